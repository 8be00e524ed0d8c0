/*
 * Builds a credit card details page entirely in code, with no XML layout. The page has a title bar
 * with a back button, then a block holding a heading, an expiry-date row, a CVN2 row and a confirm
 * button. Every color, drawable and size comes from ResLoader, either by R resource or by a number
 * and unit. The one method keeps no state and builds a new tree on each call. It sets ids on the
 * back button, both inputs, both clear icons and the confirm button, so those views can be looked
 * up by id in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_nfc_input_more {

    /**
     * Each child is configured and then added to its parent, and rows go into the middle block top
     * to bottom, so the order on screen is the order of the addView calls. Nothing is cached, so
     * two calls give two independent trees built on the given Context.
     */
    public View createView(Context mContext){

        // The numbered names do not follow screen order: view is the expiry label, view0 the
        // expiry input, view1 its clear icon, view2 the CVN2 input, view3 its clear icon and view4
        // the confirm button.
        RelativeLayout view9;
        LinearLayout view7;
        TextView view6;
        View view5;
        ImageView view3;
        EditText view2;
        TextView view;
        ImageView view1;
        EditText view0;
        Button view4;
        ImageButton view11;


        // The root is a vertical stack holding the title bar and then the middle block.
        LinearLayout rootLayout = new LinearLayout(mContext,null);

        rootLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
        rootLayout.setOrientation(LinearLayout.VERTICAL);


        //title layout
        view9 = new RelativeLayout(mContext,null);

        view9.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        // Only left and right padding is set, which moves the back button in from the bar's left
        // edge.
        view9.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"));
        view11 = new ImageButton(mContext,null);
        view11.setId(R.id.back);
        // The icon is set as the background, so it is drawn stretched to the title_back_w by
        // title_back_h size given below.
        view11.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        view11.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams backBtnParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),ResLoader.getDim(R.dimen.title_back_h));
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        view9.addView(view11,backBtnParams);

        //title
        TextView view10Txt = new TextView(mContext,null);
        view10Txt.setTextColor(Color.parseColor("#ffffff"));
        view10Txt.setText("收银台-示例钱包");
        // Text sizes from ResLoader.getDim are sp values, unscaled, and setTextSize reads them
        // as sp.
        view10Txt.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        RelativeLayout.LayoutParams view10TxtParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title on the whole bar rather than on the space beside the
        // back button, so it stays centered across the screen width.
        view10TxtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view9.addView(view10Txt,view10TxtParams);


        // The title bar fills the width and has the fixed height title_h.
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
        rootLayout.addView(view9,titleLayoutParams);


        //middle



        view7 = new LinearLayout(mContext,null);
        // view7 holds all content below the title bar, and its id lets the whole block be found as
        // one view.
        view7.setId(R.id.llcreditCard);
        view7.setOrientation(LinearLayout.VERTICAL);
        view6 = new TextView(mContext,null);
        view6.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        view6.setText("信用卡支付信息补全");
        LinearLayout.LayoutParams view6Params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The heading gets page_left_right_margin above and below and no side margin.
        view6Params.setMargins(ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin));
        view7.addView(view6,view6Params);

        view5 = new View(mContext,null);
        view5.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

        LinearLayout.LayoutParams view5Params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
        // This first divider is 1dp high and inset 32dp on each side, while the later dividers are
        // inset by page_left_right_margin.
        view5Params.setMargins(ResLoader.getDim(32d, "dp"),ResLoader.getDim(0d, "dp"),ResLoader.getDim(32d, "dp"),ResLoader.getDim(0d, "dp"));
        view7.addView(view5,view5Params);


        LinearLayout clearLayout = new LinearLayout(mContext, null);
        clearLayout.setGravity(Gravity.CENTER_VERTICAL);
        clearLayout.setBackgroundColor(ResLoader.getColor(R.color.white));
        clearLayout.setOrientation(LinearLayout.HORIZONTAL);


        view = new TextView(mContext,null);
        view.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        view.setText("有效期");
        view.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
        view.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        // Each row gives its three children zero width and weights of 3, 8 and 1, for a total of
        // 12. On a 360px row that splits into 90px for the label, 240px for the input and 30px for
        // the clear icon.
        LinearLayout.LayoutParams view0Params =
                new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        view0Params.weight = 3f;

        clearLayout.addView(view,view0Params);

        view0 = new EditText(mContext,null);
        // Only the digits 0 to 9 can be typed. For a card showing 03/13, the slash cannot be
        // entered, so the user types 0313 as the hint asks.
        view0.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        view0.setId(R.id.sdk_nfc_input_more_validDate_et);

        // Together with setSingleLine below, this makes the keyboard offer a Done action instead
        // of inserting a newline.
        view0.setImeOptions(EditorInfo.IME_ACTION_DONE);

        view0.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Removing the default EditText background drops its frame, so the row's white background
        // shows behind the text.
        view0.setBackgroundDrawable(null);
        view0.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        view0.setHintTextColor(ResLoader.getColor(R.color.hint_color));

        view0.setSingleLine(true);



        view0.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        view0.setHint("卡正面有效期，如03/13就输入0313");


        LinearLayout.LayoutParams view0ParamsInput =
                new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        view0ParamsInput.weight = 8f;
        clearLayout.addView(view0,view0ParamsInput);

        view1 = new ImageView(mContext,null);
        // INVISIBLE, not GONE, keeps the icon's 1/12 slot, so the input's width does not change
        // when the icon is later shown.
        view1.setVisibility(View.INVISIBLE);
        view1.setId(R.id.validDate_clear);
        view1.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
        view1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LinearLayout.LayoutParams view1Params =
                new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        view1Params.weight = 1f;
        clearLayout.addView(view1,view1Params);

        // Each row has the fixed height editor_h. The clear icon's MATCH_PARENT height fills that
        // height, and CENTER_INSIDE keeps the icon unstretched within it.
        LinearLayout.LayoutParams clearLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
        view7.addView(clearLayout,clearLayoutParams);



        // The divider under the expiry row uses the page margin as its inset.
        View view5b = new View(mContext,null);
        view5b.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

        LinearLayout.LayoutParams view5bParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
        view5bParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"));
        view7.addView(view5b,view5bParams);


        LinearLayout clearLayout2 = new LinearLayout(mContext, null);
        clearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        clearLayout2.setBackgroundColor(ResLoader.getColor(R.color.white));
        clearLayout2.setOrientation(LinearLayout.HORIZONTAL);


        TextView view2Label = new TextView(mContext,null);
        view2Label.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        view2Label.setText("CVN2");
        view2Label.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
        view2Label.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams view2LabelParams =
                new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        view2LabelParams.weight = 3f;

        clearLayout2.addView(view2Label,view2LabelParams);

        // The CVN2 input repeats the expiry input's setup: digits only, a Done action, a single
        // line, no frame, and the same colors and text size. Only its id and hint differ.
        view2 = new EditText(mContext,null);
        view2.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        view2.setId(R.id.sdk_nfc_input_more_cvn2_et);
        view2.setImeOptions(EditorInfo.IME_ACTION_DONE);

        view2.setInputType(InputType.TYPE_CLASS_NUMBER);
        view2.setBackgroundDrawable(null);

        view2.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        view2.setHintTextColor(ResLoader.getColor(R.color.hint_color));

        view2.setSingleLine(true);

        view2.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        view2.setHint("银行卡背面末三位或四位数字");


        LinearLayout.LayoutParams view2Params =
                new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        view2Params.weight = 8f;
        clearLayout2.addView(view2,view2Params);

        // The CVN2 clear icon follows the same rule as the expiry one and stays INVISIBLE in its
        // slot until shown.
        view3 = new ImageView(mContext,null);
        view3.setVisibility(View.INVISIBLE);
        view3.setId(R.id.cvv2_clear);
        view3.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
        view3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LinearLayout.LayoutParams view3Params =
                new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        view3Params.weight = 1f;
        clearLayout2.addView(view3,view3Params);

        LinearLayout.LayoutParams clearLayoutParams2 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
        view7.addView(clearLayout2,clearLayoutParams2);



        // This divider closes the CVN2 row.
        View view5c = new View(mContext,null);
        view5c.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

        LinearLayout.LayoutParams view5cParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
        view5cParams.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"));
        view7.addView(view5c,view5cParams);



        view4 = new Button(mContext,null);

        // The confirm button is full width with the height input_next_h. Its id is how a click
        // handler would be attached to the returned tree.
        view4.setId(R.id.sdk_nfc_input_more_confirm_btn);
        view4.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        view4.setTextColor(ResLoader.getColor(R.color.white));
        view4.setText("确认");
        view4.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

        LinearLayout.LayoutParams view4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.input_next_h));
        // The 48dp top margin separates the button from the last divider.
        view4Params.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(48d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"));

        view7.addView(view4,view4Params);

        LinearLayout.LayoutParams view7Params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The middle block is inset by page_left_right_margin on both sides, so this inset adds to
        // the margins its own children set.
        view7Params.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0d, "dp"));
        rootLayout.addView(view7,view7Params);

        LinearLayout.LayoutParams llCenterlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Only the root is returned. Attaching it to a window or dialog is left to whoever calls
        // this method.
        return rootLayout;
    }

}
