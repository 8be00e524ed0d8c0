/*
 * Builds one row of a bound-card list in code: a horizontal LinearLayout holding three empty
 * TextViews for bank name, card type and card number, which callers fill later by the ids
 * bankName, cardType and cardNo. createView makes a new row on each call and keeps no state.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_bind_bank_item_layout {

    public View createView(Context context) {
        //唯一根结点:
        LinearLayout ds_root_view = new LinearLayout(context, null);
        // No orientation is set, so LinearLayout's default horizontal direction lines the three
        // texts up side by side, and this gravity centers them vertically.
        ds_root_view.setGravity(Gravity.CENTER_VERTICAL);
        ds_root_view.setPadding(
                ResLoader.getDim(10.0, "dp"),
                ResLoader.getDim(10.0, "dp"),
                ResLoader.getDim(10.0, "dp"),
                ResLoader.getDim(10.0, "dp"));

        {
            //银行名
            TextView bankName = new TextView(context, null);
            bankName.setId(R.id.bankName);
            bankName.setTextColor(ResLoader.getColor(R.color.black));
            bankName.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
            // Zero width with weight 1 on each of the three texts splits the width left after the
            // 10dp padding evenly, whatever the text lengths. For example, a 360dp row leaves
            // 340dp, about 113dp per column.
            LinearLayout.LayoutParams bankName_params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            bankName_params.weight = 1.0F;
            ds_root_view.addView(bankName,bankName_params);
        }

        {
            //银行卡类型
            TextView cardType = new TextView(context, null);
            cardType.setId(R.id.cardType);
            cardType.setTextColor(ResLoader.getColor(R.color.black));
            cardType.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
            LinearLayout.LayoutParams cardType_params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            cardType_params.weight = 1.0F;
            ds_root_view.addView(cardType,cardType_params);
        }

        {
            //银行卡后4位
            TextView cardNo = new TextView(context,null);
            cardNo.setId(R.id.cardNo);
            cardNo.setTextColor(ResLoader.getColor(R.color.black));
            cardNo.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
            LinearLayout.LayoutParams cardNo_params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
            cardNo_params.weight = 1.0F;
            ds_root_view.addView(cardNo,cardNo_params);
        }
        return ds_root_view;
    }
}
