/*
 * Builds the payment-method picker screen in code, without XML: a vertical stack of a 48dp title
 * bar, a 2dp separator, a fixed-height bank list, a 1dp separator and a 48dp "add bank card" row.
 * createView returns a new tree on each call and keeps no state, so every caller gets its own
 * views. Colors, drawables and sizes come from ResLoader, which is given either a resource id or a
 * value with a unit. Callers find the views afterwards through the ids set here: title, back icon,
 * title text, bankList and addBank.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_banklist_view_layout {

    public View createView(Context context) {
        //唯一根结点:
        LinearLayout ds_root_view = new LinearLayout(context, null);
        // Children stack top to bottom in the order of the addView calls below, so moving a block
        // reorders the screen.
        ds_root_view.setBackgroundColor(ResLoader.getColor(R.color.white));
        ds_root_view.setOrientation(LinearLayout.VERTICAL);

        {
            //title
            RelativeLayout title = new RelativeLayout(context, null);
            title.setId(R.id.title);
            {
                ImageView back_img = new ImageView(context, null);
                back_img.setId(R.id.sdk_banklist_view_layout_back_img);
                back_img.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_dialog_back_ico));
                // Padding of 10dp on each side inside the 40dp square set below leaves a 20dp area
                // for the back icon, which CENTER_CROP fills, cropping whichever side overflows.
                back_img.setPadding(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(10.0, "dp"));
                back_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams back_img_params = new RelativeLayout.LayoutParams(ResLoader.getDim(40.0, "dp"),ResLoader.getDim(40.0, "dp"));
                back_img_params.addRule(RelativeLayout.CENTER_VERTICAL);
                title.addView(back_img, back_img_params);

                TextView msgtitle = new TextView(context, null);
                msgtitle.setId(R.id.msgtitle);
                msgtitle.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                msgtitle.setText("请选择支付方式");
                // ResLoader.getDim(18, "sp") gives 18 unscaled, and setTextSize(float) reads it as
                // sp, so the density is applied once.
                msgtitle.setTextSize(ResLoader.getDim(18.0, "sp"));
                RelativeLayout.LayoutParams msgtitle_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // CENTER_IN_PARENT centers the title over the whole bar, not over the space right
                // of the back icon, so the title stays at the middle of the bar whatever the
                // icon's size.
                msgtitle_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                title.addView(msgtitle, msgtitle_params);
            }
            // FILL_PARENT is the older name of MATCH_PARENT, so the bar spans the root's full
            // width.
            LinearLayout.LayoutParams title_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(48.0, "dp"));
            ds_root_view.addView(title, title_params);
        }
        {
            View split = new View(context, null);
            split.setBackgroundColor(ResLoader.getColor(R.color.banklist_sparator));
            LinearLayout.LayoutParams split_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(2.0, "dp"));
            ds_root_view.addView(split, split_params);
        }
        {
            ListView bankList = new ListView(context, null);
            bankList.setId(R.id.bankList);
            // The list height is fixed at 200dp rather than wrapping its items: with few rows the
            // leftover space stays empty, with many the list scrolls inside that band, and the add
            // row below never moves. The params name is used as it stands.
            LinearLayout.LayoutParams user_protocol_tv_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(200.0, "dp"));
            ds_root_view.addView(bankList, user_protocol_tv_params);
        }
        {
            //分割线
            View middle_split = new View(context, null);
            middle_split.setBackgroundColor(ResLoader.getColor(R.color.banklist_sparator));
            LinearLayout.LayoutParams middle_split_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(1.0, "dp"));
            ds_root_view.addView(middle_split, middle_split_params);
        }
        {
            //添加银行卡:
            RelativeLayout addBank = new RelativeLayout(context, null);
            addBank.setId(R.id.addBank);
            // Horizontal padding from page_left_right_margin insets both the text and the arrow;
            // vertical padding is zero, so only the 48dp height set below decides the row's
            // height.
            addBank.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                    ResLoader.getDim(0.0, "dp"),
                    ResLoader.getDim(R.dimen.page_left_right_margin),
                    ResLoader.getDim(0.0, "dp"));
            {
                TextView addBankTv = new TextView(context,null);
                addBankTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
                addBankTv.setText("添加银行卡");
                addBankTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
                RelativeLayout.LayoutParams addBankTv_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With no horizontal rule, the text sits at the row's left padding edge.
                addBankTv_params.addRule(RelativeLayout.CENTER_VERTICAL);
                addBank.addView(addBankTv,addBankTv_params);
            }

            {
                ImageView selectedImg = new ImageView(context,null);
                selectedImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_right_arrow));
                RelativeLayout.LayoutParams selectedImg_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The arrow is pinned to the right padding edge; neither child has an id, so only
                // the row itself, through addBank, can be looked up.
                selectedImg_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                selectedImg_params.addRule(RelativeLayout.CENTER_VERTICAL);
                addBank.addView(selectedImg,selectedImg_params);
            }
            LinearLayout.LayoutParams addBank_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ResLoader.getDim(48.0, "dp"));
            ds_root_view.addView(addBank, addBank_params);
        }
        return ds_root_view;
    }
}
