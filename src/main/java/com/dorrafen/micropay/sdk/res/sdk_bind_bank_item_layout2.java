/*
 * Builds a second form of bound-card row from a chain of RelativeLayout rules: bank name, card
 * type and card number run left to right inside a 48dp band, and a 20dp selection icon sits at the
 * right edge. The bank name and number reuse the bankName and cardNo ids of
 * sdk_bind_bank_item_layout, so code that fills views by those ids works with either row. The card
 * type uses an id of its own. Each call returns a new tree with preset text.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_bind_bank_item_layout2 {

    public View createView(Context context) {
        //唯一根结点:
        RelativeLayout ds_root_view = new RelativeLayout(context, null);
        {
            RelativeLayout card_info_rl = new RelativeLayout(context, null);
            {
                TextView bankNameTv = new TextView(context, null);
                bankNameTv.setId(R.id.bankName);
                bankNameTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                bankNameTv.setText("中国银行");
                bankNameTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                RelativeLayout.LayoutParams bankNameTv_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bankNameTv_params.addRule(RelativeLayout.CENTER_VERTICAL);
                // page_left_right_margin as the left margin keeps the row's first text in line
                // with the page edge.
                bankNameTv_params.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                card_info_rl.addView(bankNameTv, bankNameTv_params);
            }

            {
                TextView cardTypeTv = new TextView(context,null);
                cardTypeTv.setId(R.id.sdk_bind_bank_item_layout2_card_type_tv);
                cardTypeTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                cardTypeTv.setText("信用卡");
                cardTypeTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                RelativeLayout.LayoutParams cardTypeTv_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // RIGHT_OF needs bankNameTv to carry R.id.bankName in this same RelativeLayout; if
                // that id changes, the rule has no anchor and the type text falls back to the left
                // edge over the bank name. There is no margin here, so the type text sits directly
                // against the bank name.
                cardTypeTv_params.addRule(RelativeLayout.RIGHT_OF,R.id.bankName);
                cardTypeTv_params.addRule(RelativeLayout.CENTER_VERTICAL);
                card_info_rl.addView(cardTypeTv, cardTypeTv_params);
            }
            //银行卡后4位
            {
                TextView cardNoTv = new TextView(context,null);
                cardNoTv.setId(R.id.cardNo);
                cardNoTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                cardNoTv.setText("***2342");
                cardNoTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                RelativeLayout.LayoutParams cardNoTv_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Because it is chained to the type text, the number moves right whenever the bank
                // name or the type grows, always keeping the 18dp gap set below.
                cardNoTv_params.addRule(RelativeLayout.RIGHT_OF,R.id.sdk_bind_bank_item_layout2_card_type_tv);
                cardNoTv_params.addRule(RelativeLayout.CENTER_VERTICAL);
                cardNoTv_params.setMargins(ResLoader.getDim(18.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                card_info_rl.addView(cardNoTv, cardNoTv_params);
            }
            {
                ImageView selectedImg = new ImageView(context,null);
                selectedImg.setId(R.id.sdk_bind_bank_item_layout2_selected_img);
                selectedImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_selected_icon));
                RelativeLayout.LayoutParams selectedImg_params = new RelativeLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                // The icon is anchored to the band's right edge independently of the text chain,
                // so growing text does not push it. Its right margin matches the bank name's left
                // margin.
                selectedImg_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                selectedImg_params.addRule(RelativeLayout.CENTER_VERTICAL);
                selectedImg_params.setMargins(ResLoader.getDim(0.0, "dp"),
                        ResLoader.getDim(0.0, "dp"),
                        ResLoader.getDim(R.dimen.page_left_right_margin),
                        ResLoader.getDim(0.0, "dp"));

                card_info_rl.addView(selectedImg,selectedImg_params);
            }
            // MATCH_PARENT width lets ALIGN_PARENT_RIGHT reach the row's full width, and the fixed
            // 48dp height is the space that CENTER_VERTICAL centers every child within.
            RelativeLayout.LayoutParams card_info_rl_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(48.0, "dp"));
            ds_root_view.addView(card_info_rl, card_info_rl_params);
        }
        return ds_root_view;
    }
}
