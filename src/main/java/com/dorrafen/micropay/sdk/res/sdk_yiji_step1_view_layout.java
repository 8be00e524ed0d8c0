/*
 * Builds, entirely in code, the first screen of a card payment cashier and returns it as one view
 * tree; no XML layout is inflated. Every color, dimension, drawable and string is looked up
 * through ResLoader by its R id, and the dp values in the code also go through ResLoader. The
 * class has no fields, so each createView call builds a fresh, independent tree. Top to bottom,
 * the screen holds a title bar, an order card, a cardholder row, an add-card row, a next button, a
 * hidden link and a footer. The interactive and data-bearing views carry R ids so the caller can
 * find them in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_yiji_step1_view_layout {
    /**
     * Each view is built with mContext and a null AttributeSet, so no XML attributes or style
     * apply. Its whole look comes from the setter calls below. The method returns the outer
     * column, which is not yet attached to any parent.
     */
    public View createView(Context mContext) {
        // The root column has exactly two children, added at the end: the content column, which
        // wraps its height, and the footer, which takes the rest of the screen.
        LinearLayout linearLayout = new LinearLayout(mContext, null);
        linearLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The content column stacks every section in the order it is added below. Moving an
        // addView call therefore moves that section on screen.
        LinearLayout linearLayout2 = new LinearLayout(mContext, null);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The title bar is inset left and right by the page margin. Its height is set to title_h
        // only when it is added to the content column.
        RelativeLayout relativeLayout = new RelativeLayout(mContext, null);
        relativeLayout.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        relativeLayout.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"));
        ImageButton imageButton = new ImageButton(mContext, null);
        // The back button gets R.id.back so the caller can look it up and attach a click handler.
        // The drawable is set as the background, so it is stretched to the title_back_w by
        // title_back_h box.
        imageButton.setId(R.id.back);
        imageButton.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout.addView(imageButton, layoutParams);
        TextView textView = new TextView(mContext, null);
        textView.setTextColor(Color.WHITE);
        textView.setText("收银台-易极付");
        // ResLoader.getDim gives text sizes in sp, unscaled, and TextView.setTextSize(float)
        // reads them as sp. This applies to every setTextSize call in this method.
        textView.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title across the whole bar, not in the space to the right
        // of the back button. The title stays centered on screen whatever the button's width.
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(textView, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.title_h));
        linearLayout2.addView(relativeLayout, layoutParams3);
        LinearLayout linearLayout3 = new LinearLayout(mContext, null);
        linearLayout3.setId(R.id.trade_banner);
        linearLayout3.setBackgroundColor(ResLoader.getColor(R.color.white));
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        linearLayout3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        TextView textView2 = new TextView(mContext, null);
        textView2.setTextColor(ResLoader.getColor(R.color.green_txt_color));
        textView2.setText("订单信息");
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(textView2, layoutParams4);
        View view = new View(mContext, null);
        view.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0d, "dp"));
        layoutParams5.setMargins(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(8.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(8.0d, "dp"));
        linearLayout3.addView(view, layoutParams5);
        // No orientation is set, so LinearLayout's default horizontal orientation puts the label
        // and the order number on one line.
        LinearLayout linearLayout4 = new LinearLayout(mContext, null);
        TextView textView3 = new TextView(mContext, null);
        textView3.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView3.setText("订单编号:  ");
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout4.addView(textView3, layoutParams6);
        TextView textView4 = new TextView(mContext, null);
        // The order number is found by R.id.tradeNo. Its text here is whatever is shown until
        // other code replaces it.
        textView4.setId(R.id.tradeNo);
        textView4.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView4.setText("12345678");
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout4.addView(textView4, layoutParams7);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(linearLayout4, layoutParams8);
        TextView textView5 = new TextView(mContext, null);
        // The description view is full card width and wraps its height. Long text therefore breaks
        // over several lines inside the card instead of widening it.
        textView5.setId(R.id.sellerName);
        textView5.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        textView5.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.setMargins(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(8.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"));
        linearLayout3.addView(textView5, layoutParams9);
        View view2 = new View(mContext, null);
        view2.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0d, "dp"));
        layoutParams10.setMargins(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(8.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(8.0d, "dp"));
        linearLayout3.addView(view2, layoutParams10);
        // Gravity RIGHT pushes the label and amount as a pair to the right edge of this full-width
        // row.
        LinearLayout linearLayout5 = new LinearLayout(mContext, null);
        linearLayout5.setGravity(Gravity.RIGHT);
        TextView textView6 = new TextView(mContext, null);
        textView6.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView6.setText("实付金额:  ");
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout5.addView(textView6, layoutParams11);
        TextView textView7 = new TextView(mContext, null);
        // The amount is found by R.id.tradeAmount and uses the large text size, so it stands out
        // from its gray label.
        textView7.setId(R.id.tradeAmount);
        textView7.setTextColor(ResLoader.getColor(R.color.green_txt_color));
        textView7.setText("￥1000.00");
        textView7.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout5.addView(textView7, layoutParams12);
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout3.addView(linearLayout5, layoutParams13);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams14.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        // These margins separate the card from the title bar above and from the cardholder row
        // below by one page margin each.
        linearLayout2.addView(linearLayout3, layoutParams14);
        // In the cardholder row, the right inset comes from the row's padding and the left inset
        // from the label's own padding. That is why the row's left padding is zero.
        LinearLayout linearLayout6 = new LinearLayout(mContext, null);
        linearLayout6.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout6.setBackgroundColor(ResLoader.getColor(R.color.white));
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout6.setPadding(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"));
        TextView textView8 = new TextView(mContext, null);
        textView8.setGravity(Gravity.CENTER_VERTICAL);
        textView8.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView8.setText("持卡人");
        textView8.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"));
        textView8.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        android.widget.LinearLayout.LayoutParams layoutParams15 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(0.0d, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        // The label has width 0 and weight 3, while the name view has wrap_content and weight 9.
        // The name first gets its text width, then the leftover space is split 3:9. With 400px
        // left over, the label gets 100px and the name gets its text width plus 300px.
        layoutParams15.weight = 3.0f;
        linearLayout6.addView(textView8, layoutParams15);
        TextView textView9 = new TextView(mContext, null);
        textView9.setId(R.id.realName);
        textView9.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        textView9.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams16.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"));
        layoutParams16.weight = 9.0f;
        linearLayout6.addView(textView9, layoutParams16);
        TextView textView13 = new TextView(mContext, null);
        // The balance view, found by R.id.balance, has no weight and no preset text, so it takes
        // only the width of whatever text it is given.
        textView13.setId(R.id.balance);
        textView13.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        textView13.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams layoutParams26 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams26.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"));
        linearLayout6.addView(textView13, layoutParams26);
        ImageView imageView = new ImageView(mContext, null);
        imageView.setId(R.id.btn_tip);
        imageView.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_tip));
        // The tip icon has a fixed 20dp by 20dp size and no weight. It keeps its size, the balance
        // keeps its text's width, and the two weighted text views share what is left.
        android.widget.LinearLayout.LayoutParams layoutParams17 = new android.widget.LinearLayout.LayoutParams(
                ResLoader.getDim(20.0d, "dp"), ResLoader.getDim(20.0d, "dp"));
        linearLayout6.addView(imageView, layoutParams17);
        // The row is exactly editor_h high, with side margins only. The order card's bottom margin
        // supplies the gap above it.
        LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        layoutParams18.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0d, "dp"));
        linearLayout2.addView(linearLayout6, layoutParams18);
        // The add-card row is found by its R id, so the caller can use the whole white bar as one
        // click target.
        RelativeLayout relativeLayout2 = new RelativeLayout(mContext, null);
        relativeLayout2.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout2.setId(R.id.sdk_yiji_step1_view_layout_addbank_ll);
        relativeLayout2.setBackgroundColor(ResLoader.getColor(R.color.white));
        TextView textView10 = new TextView(mContext, null);
        textView10.setGravity(Gravity.CENTER_VERTICAL);
        textView10.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView10.setText("添加银行卡");
        textView10.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"));
        textView10.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        android.widget.RelativeLayout.LayoutParams layoutParams19 = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams19.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout2.addView(textView10, layoutParams19);
        ImageView imageView2 = new ImageView(mContext, null);
        imageView2.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_addcard));
        android.widget.RelativeLayout.LayoutParams layoutParams20 = new android.widget.RelativeLayout.LayoutParams(
                ResLoader.getDim(18.0d, "dp"), ResLoader.getDim(18.0d, "dp"));
        // ALIGN_PARENT_RIGHT plus a right margin of one page margin keeps the 18dp icon inset from
        // the row's right edge by the same amount as the label's left padding.
        layoutParams20.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams20.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams20.setMargins(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0d, "dp"));
        relativeLayout2.addView(imageView2, layoutParams20);
        LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        // Top and bottom margins of one page margin put a gap between this row and both the
        // cardholder row and the button.
        layoutParams21.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        linearLayout2.addView(relativeLayout2, layoutParams21);
        // The next button's solid background color replaces the platform button background. It is
        // found by its R id.
        Button button = new Button(mContext, null);
        button.setId(R.id.sdk_yiji_step1_view_layout_next_btn);
        button.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        button.setTextColor(ResLoader.getColor(R.color.white));
        button.setText("下一步");
        button.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.input_next_h));
        // The button sits input_support_next below the add-card row. Its bottom margin is zero, so
        // the hidden link's top margin sets the gap beneath it.
        layoutParams22.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.input_support_next), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0d, "dp"));
        linearLayout2.addView(button, layoutParams22);
        // GONE keeps the link out of layout entirely, so it takes no space until some code makes
        // it visible through its R id.
        TextView textView11 = new TextView(mContext, null);
        textView11.setVisibility(View.GONE);
        textView11.setId(R.id.sdk_yiji_step1_view_layout_change_payway_tv);
        textView11.setTextColor(ResLoader.getColor(R.color.green_txt_color));
        textView11.setText("使用其他方式支付");
        textView11.setPadding(ResLoader.getDim(4.0d, "dp"), ResLoader.getDim(4.0d, "dp"),
                ResLoader.getDim(4.0d, "dp"), ResLoader.getDim(4.0d, "dp"));
        textView11.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout gravity RIGHT aligns this wrap-content link to the right side of the vertical
        // content column. Its right margin lines it up with the button's right edge.
        layoutParams23.gravity = Gravity.RIGHT;
        layoutParams23.setMargins(ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0d, "dp"));
        linearLayout2.addView(textView11, layoutParams23);
        LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The content column wraps its height, so whatever screen height it does not use is left
        // for the footer added next.
        linearLayout.addView(linearLayout2, layoutParams24);
        // The footer text comes from the copy_right string resource. Gravity BOTTOM with bottom
        // padding input_trips_bottom_margin places it just above the bottom of its area.
        TextView textView12 = new TextView(mContext, null);
        textView12.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        textView12.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        textView12.setText(ResLoader.getString(R.string.copy_right));
        textView12.setPadding(ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(0.0d, "dp"),
                ResLoader.getDim(0.0d, "dp"), ResLoader.getDim(R.dimen.input_trips_bottom_margin));
        textView12.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
        // A MATCH_PARENT height after the wrap-content column lets the footer fill the remaining
        // height. Its bottom gravity then holds the text near the bottom of the screen.
        LinearLayout.LayoutParams layoutParams25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(textView12, layoutParams25);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The caller receives the root column and is responsible for attaching it, for example
        // with setContentView or addView.
        return linearLayout;
    }
}
