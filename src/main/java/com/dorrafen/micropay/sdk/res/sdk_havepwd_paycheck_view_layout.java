/*
 * Builds in code, with no XML inflation, a payment-check screen and returns its root view. The
 * root RelativeLayout holds one vertical column: a fixed-height title bar with a back button and a
 * centred title, then a ScrollView whose single vertical child stacks the form. The form has an
 * SMS hint, a verification-code row with a resend button, a hidden block for the card's expiry and
 * CVN2, a password row, a note, a next button and a forgot-password link. Colours, sizes and
 * drawables come from ResLoader. No listeners or behaviour are attached here; the views that need
 * wiring are given ids instead.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Has no fields, so each instance carries no state and one instance can build any number of
 * screens.
 */
public class sdk_havepwd_paycheck_view_layout {
    /**
     * Each call builds a new, unattached tree from mContext and returns its root; the caller must
     * add it to a window or parent itself. Views are created bottom-up: each child is configured,
     * then added to its parent with explicit LayoutParams, and each parent is added to its own
     * parent only after it is filled.
     */
    public View createView(Context mContext) {
        // The outermost container and the returned view; it holds only linearLayout1, which fills
        // it in both directions.
        RelativeLayout relativeLayout1 = new RelativeLayout(mContext, null);
        relativeLayout1.setBackgroundColor(ResLoader.getColor(R.color.bg2));
        // The vertical column that puts the title bar above the scrollable form; the title bar
        // gets a fixed height, and the ScrollView below it gets the rest.
        LinearLayout linearLayout1 = new LinearLayout(mContext, null);
        linearLayout1.setBackgroundColor(ResLoader
                .getColor(R.color.bg2));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // The title bar. Horizontal padding keeps the back button off the screen edges; vertical
        // padding is passed as 0 dp.
        RelativeLayout relativeLayout2 = new RelativeLayout(mContext, null);
        relativeLayout2.setBackgroundColor(ResLoader
                .getColor(R.color.title_bg_color));
        //@formatter:off
        relativeLayout2.setPadding(ResLoader
                        .getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"),
                ResLoader
                        .getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"));
        //@formatter:on
        ImageButton imageButton1 = new ImageButton(mContext, null);
        // Given an id so the caller can find the back button with findViewById and attach its
        // click handling.
        imageButton1.setId(R.id.back);
        imageButton1.setBackgroundDrawable(ResLoader
                .getDrawable(R.drawable.sdk_back_ico));
        // Scales the image to fit the button, but the icon is set as the background, which is
        // stretched to the button's bounds rather than scaled.
        imageButton1.setScaleType(ScaleType.FIT_CENTER);
        //@formatter:off
        RelativeLayout.LayoutParams relativeLayout_layoutParams1 = new RelativeLayout.LayoutParams(
                ResLoader.getDim(R.dimen.title_back_w),
                ResLoader.getDim(R.dimen.title_back_h));
        //@formatter:on
        relativeLayout_layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Pins the back button to the left edge and centres it vertically within the bar's fixed
        // height.
        relativeLayout_layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayout2.addView(imageButton1, relativeLayout_layoutParams1);
        // The title label, drawn in white over the title bar colour.
        TextView textView1 = new TextView(mContext, null);
        textView1.setTextColor(Color.WHITE);
        textView1.setText("收银台-易极付");
        // getDim returns the sp text size unscaled, and setTextSize with one argument reads it
        // as sp.
        textView1.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        //@formatter:off
        RelativeLayout.LayoutParams relativeLayout_layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        relativeLayout_layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        // CENTER_IN_PARENT centres the title on the whole bar and does not position it relative to
        // the back button, so a long title can run under the button.
        relativeLayout2.addView(textView1, relativeLayout_layoutParams2);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.title_h));
        //@formatter:on
        linearLayout1.addView(relativeLayout2, linearLayout_layoutParams1);
        // A ScrollView takes a single direct child, so every form element goes into linearLayout2
        // and only that layout is added here.
        ScrollView scrollView1 = new ScrollView(mContext, null);
        // The vertical form. Rows are added in the order they appear on screen, top to bottom.
        LinearLayout linearLayout2 = new LinearLayout(mContext, null);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        TextView textView2 = new TextView(mContext, null);
        // The SMS hint line has an id so its text can be replaced at run time; its initial text
        // comes from ResLoader rather than a literal.
        textView2.setId(R.id.smstrip);
        textView2.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView2.setText(ResLoader.getString(R.string.sms_trip));
        //@formatter:off
        textView2.setPadding(ResLoader
                .getDim(R.dimen.page_left_right_margin), 
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader
                        .getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        //@formatter:on
        textView2.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout2.addView(textView2, linearLayout_layoutParams2);
        // The verification-code row: a white strip with a label, an input and a resend button side
        // by side.
        LinearLayout linearLayout3 = new LinearLayout(mContext, null);
        linearLayout3.setBackgroundColor(ResLoader
                .getColor(R.color.white));
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // The row labels use CENTER_VERTICAL gravity and MATCH_PARENT height, so the label text
        // stays centred in the row's fixed editor_h height.
        TextView textView3 = new TextView(mContext, null);
        textView3.setGravity(Gravity.CENTER_VERTICAL);
        textView3.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView3.setText("验证码");
        //@formatter:off
        textView3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader
                .getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        //@formatter:on
        textView3.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams3 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams3.weight = 3;
        // The width is passed as 0 dp, so the row width is split by weight: 3 + 6 + 4 = 13 parts.
        // In a 1040 px row, the label gets 240 px, the input 480 px and the button 320 px.
        linearLayout3.addView(textView3, linearLayout_layoutParams3);
        // The verification-code input. Its id is the handle the caller uses to read the entered
        // code.
        EditText editText1 = new EditText(mContext, null);
        //@formatter:off
        KeyListener digitsKeyListener = DigitsKeyListener
                .getInstance("1234567890");
        //@formatter:on
        editText1.setKeyListener(digitsKeyListener);
        // Other code can only reach the view through the returned tree, so it is located with
        // findViewById on this id.
        editText1.setId(R.id.sdk_havepwd_paycheck_view_confirm_et);
        //@formatter:off
        editText1.setImeOptions(EditorInfo.IME_ACTION_DONE
                | (EditorInfo.IME_ACTION_DONE & EditorInfo.IME_ACTION_GO));
        //@formatter:on
        editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Clearing the background removes the EditText's default underline and padding box, so the
        // field blends into the white row.
        editText1.setBackgroundDrawable(null);
        editText1.setTextColor(ResLoader
                .getColor(R.color.gray_txt_color_dark));
        editText1
                .setHintTextColor(ResLoader.getColor(R.color.hint_color));
        editText1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        editText1.setHint("请输入验证码");
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams4 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams4.weight = 6;
        // Weight 6 of 13 makes the input the widest part of this row. WRAP_CONTENT height lets it
        // keep its own text height inside the row.
        linearLayout3.addView(editText1, linearLayout_layoutParams4);
        // A text view acting as the resend button. The id lets the caller attach the click handler
        // and change its text, for example during a countdown.
        TextView textView4 = new TextView(mContext, null);
        textView4.setGravity(Gravity.CENTER);
        textView4.setId(R.id.resend);
        textView4.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        textView4.setTextColor(ResLoader.getColor(R.color.white));
        textView4.setText("获取验证码");
        textView4.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams5 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams5.weight = 4;
        // MATCH_PARENT height makes the button's coloured background cover the full row height;
        // the gravity set earlier centres the text both ways.
        linearLayout3.addView(textView4, linearLayout_layoutParams5);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        //@formatter:on
        linearLayout_layoutParams6.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"));
        // Left and right margins match those of the other input rows, so all rows line up in one
        // column.
        linearLayout2.addView(linearLayout3, linearLayout_layoutParams6);
        // The card block starts GONE, so it takes no space and the password row sits right under
        // the code row. Its id lets the caller show it when card details are needed.
        LinearLayout linearLayout4 = new LinearLayout(mContext, null);
        linearLayout4.setVisibility(View.GONE);
        linearLayout4.setId(R.id.sdk_havepwd_paycheck_view_layout_credit_ll);
        linearLayout4.setOrientation(LinearLayout.VERTICAL);
        // The block's heading gets page margins on every side, which separates it from the code
        // row above.
        TextView textView5 = new TextView(mContext, null);
        textView5.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView5.setText("信用卡信息补全");
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams7.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        linearLayout4.addView(textView5, linearLayout_layoutParams7);
        // A divider line. It uses a height of 1 dp and 32 dp side margins, so it is indented from
        // the edges of the rows it separates.
        View view1 = new View(mContext, null);
        view1.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        //@formatter:on
        linearLayout_layoutParams8.setMargins(ResLoader.getDim(32.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        linearLayout4.addView(view1, linearLayout_layoutParams8);
        // The expiry row. Its structure matches the code row, but the third slot is a clear icon
        // instead of a button.
        LinearLayout linearLayout5 = new LinearLayout(mContext, null);
        linearLayout5.setBackgroundColor(ResLoader
                .getColor(R.color.white));
        linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView6 = new TextView(mContext, null);
        textView6.setGravity(Gravity.CENTER_VERTICAL);
        textView6.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView6.setText("有效期");
        //@formatter:off
        textView6.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader
                        .getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        //@formatter:on
        textView6.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams9 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams9.weight = 3;
        linearLayout5.addView(textView6, linearLayout_layoutParams9);
        // The expiry input. It accepts numeric input only, and the hint asks for the month and
        // year as four digits with no slash.
        EditText editText2 = new EditText(mContext, null);
        editText2.setId(R.id.sdk_havepwd_paycheck_view_validtime_et);
        // IME_ACTION_NEXT makes the keyboard's action key move focus to the next field instead of
        // closing the keyboard.
        editText2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText2.setBackgroundDrawable(null);
        editText2.setTextColor((ResLoader.getColor(R.color.input_txt_color)));
        editText2
                .setHintTextColor((ResLoader.getColor(R.color.hint_color)));
        editText2.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        editText2.setHint("有效期，如03/13就输入0313");
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams10 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams10.weight = 9;
        // Weights here are 3 + 9 + 1 = 13, the same total as the code row, so the labels of all
        // rows keep the same 3/13 width. In a 1040 px row this gives 240, 720 and 80 px.
        linearLayout5.addView(editText2, linearLayout_layoutParams10);
        // The clear icon is INVISIBLE rather than GONE, so it keeps its 1/13 slot. Showing it
        // later does not shrink or shift the input. Its id lets the caller toggle it and handle
        // taps.
        ImageView imageView1 = new ImageView(mContext, null);
        imageView1.setVisibility(View.INVISIBLE);
        imageView1
                .setId(R.id.sdk_havepwd_paycheck_view_layout_validtime_img);
        imageView1.setImageDrawable((ResLoader.getDrawable(R.drawable.sdk_cancel)));
        imageView1.setScaleType(ScaleType.CENTER_INSIDE);
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams11 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams11.weight = 1;
        // CENTER_INSIDE keeps the icon at its own size inside the narrow slot, shrinking it only
        // if the slot is smaller.
        linearLayout5.addView(imageView1, linearLayout_layoutParams11);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams12 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        //@formatter:on
        linearLayout_layoutParams12.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"));
        // The expiry row has the same editor_h height and side margins as the other input rows.
        linearLayout4.addView(linearLayout5, linearLayout_layoutParams12);
        // A second indented divider between the expiry and CVN2 rows, sized like the first.
        View view2 = new View(mContext, null);
        view2.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams13 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(1.0, "dp"));
        //@formatter:on
        linearLayout_layoutParams13.setMargins(ResLoader.getDim(32.0, "dp"),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(32.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        linearLayout4.addView(view2, linearLayout_layoutParams13);
        // The CVN2 row. Its label, input and clear-icon layout mirrors the expiry row, with the
        // same weights.
        LinearLayout linearLayout6 = new LinearLayout(mContext, null);
        linearLayout6.setBackgroundColor(ResLoader
                .getColor(R.color.white));
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView7 = new TextView(mContext, null);
        textView7.setGravity(Gravity.CENTER_VERTICAL);
        textView7.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView7.setText("CVN2");
        //@formatter:off
        textView7.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader
                .getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        //@formatter:on
        textView7.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams14 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams14.weight = 3;
        linearLayout6.addView(textView7, linearLayout_layoutParams14);
        // The CVN2 input. It accepts numeric input only, and its hint asks for the last three or
        // four digits on the back of the card.
        EditText editText3 = new EditText(mContext, null);
        editText3.setId(R.id.sdk_havepwd_paycheck_view_cvn_et);
        editText3.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText3.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText3.setBackgroundDrawable(null);
        editText3.setTextColor((ResLoader.getColor(R.color.input_txt_color)));
        editText3
                .setHintTextColor((ResLoader.getColor(R.color.hint_color)));
        editText3.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        editText3.setHint("银行卡背面末三位或四位数字");
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams15 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams15.weight = 9;
        linearLayout6.addView(editText3, linearLayout_layoutParams15);
        // Hidden but space-holding clear icon for the CVN2 field, with its own id for the caller.
        ImageView imageView2 = new ImageView(mContext, null);
        imageView2.setVisibility(View.INVISIBLE);
        imageView2.setId(R.id.sdk_havepwd_paycheck_view_layout_cvn_img);
        imageView2.setImageDrawable((ResLoader.getDrawable(R.drawable.sdk_cancel)));
        imageView2.setScaleType(ScaleType.CENTER_INSIDE);
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams16 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams16.weight = 1;
        linearLayout6.addView(imageView2, linearLayout_layoutParams16);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams17 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        //@formatter:on
        linearLayout_layoutParams17.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader
                        .getDim(0.0, "dp"));
        // All three parts of the card block are in place, and the block is added to the form once,
        // right after the code row.
        linearLayout4.addView(linearLayout6, linearLayout_layoutParams17);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams18 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout2.addView(linearLayout4, linearLayout_layoutParams18);
        // The password row. Its weights are 3/9/1, like the card rows, so its label lines up with
        // them.
        LinearLayout linearLayout7 = new LinearLayout(mContext, null);
        linearLayout7.setBackgroundColor(ResLoader
                .getColor(R.color.white));
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView8 = new TextView(mContext, null);
        textView8.setGravity(Gravity.CENTER_VERTICAL);
        textView8.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView8.setText("密    码");
        //@formatter:off
        textView8.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader
                .getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(0.0, "dp"));
        //@formatter:on
        textView8.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams19 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams19.weight = 3;
        linearLayout7.addView(textView8, linearLayout_layoutParams19);
        // The password input. Its id is the handle the caller uses to read the password.
        EditText editText4 = new EditText(mContext, null);
        editText4.setId(R.id.paypwd);
        editText4.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // A text password: any key can be typed, and the keyboard neither suggests nor learns it.
        editText4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText4.setBackgroundDrawable(null);
        editText4.setTextColor((ResLoader.getColor(R.color.input_txt_color)));
        editText4
                .setHintTextColor((ResLoader.getColor(R.color.hint_color)));
        // Shows each typed character as a dot on screen, while getText still returns the typed
        // characters.
        editText4.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        editText4.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        editText4.setHint("请输入密码");
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams20 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams20.weight = 9;
        // Weight 9 of 13, the same as the card inputs, so all full-width inputs share one column.
        linearLayout7.addView(editText4, linearLayout_layoutParams20);
        // The password's clear icon keeps its slot while hidden. It has an id so the caller can
        // show it and clear the field.
        ImageView imageView3 = new ImageView(mContext, null);
        imageView3.setVisibility(View.INVISIBLE);
        imageView3.setId(R.id.paypwd_clear);
        imageView3.setImageDrawable((ResLoader.getDrawable(R.drawable.sdk_cancel)));
        imageView3.setScaleType(ScaleType.CENTER_INSIDE);
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams21 = new LinearLayout.LayoutParams(
                ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout_layoutParams21.weight = 1;
        // This completes the row's 3 + 9 + 1 = 13 weight split.
        linearLayout7.addView(imageView3, linearLayout_layoutParams21);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams22 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.editor_h));
        //@formatter:on
        linearLayout_layoutParams22.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        // Unlike the other input rows, this row also has top and bottom page margins, which set it
        // apart from the rows above and the note below.
        linearLayout2.addView(linearLayout7, linearLayout_layoutParams22);
        // The note under the password field. It uses the small text size, a left margin that
        // aligns it with the rows, and a 15 dp bottom margin before the button.
        TextView textView9 = new TextView(mContext, null);
        textView9.setTextColor((ResLoader.getColor(R.color.gray_txt_color)));
        textView9.setText("此密码为易极付的支付密码，保障您的支付安全。");
        textView9.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams23 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams23.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"),
                ResLoader.getDim(15.0, "dp"));
        linearLayout2.addView(textView9, linearLayout_layoutParams23);
        // The next button. Its id lets the caller attach the submit action.
        Button button1 = new Button(mContext, null);
        button1.setId(R.id.nextStep);
        button1.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        button1.setTextColor(ResLoader.getColor(R.color.white));
        button1.setText("下一步");
        // The button label uses the large text size, the same as the title.
        button1.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams24 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResLoader.getDim(R.dimen.input_next_h));
        //@formatter:on
        linearLayout_layoutParams24.setMargins(
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        // The button spans the form width minus the page margins. Its height is the fixed
        // input_next_h rather than the text height.
        linearLayout2.addView(button1, linearLayout_layoutParams24);
        // The forgot-password link, drawn as text. It has an id so the caller can attach its click
        // handler.
        TextView textView10 = new TextView(mContext, null);
        textView10.setGravity(Gravity.RIGHT);
        textView10.setId(R.id.forgetPwd);
        textView10.setBackgroundDrawable(null);
        textView10.setTextColor((ResLoader.getColor(R.color.green_txt_color)));
        textView10.setText("忘记密码 >");
        // Marks the text view as clickable, so it reacts to touches even before a listener is set.
        textView10.setClickable(true);
        //@formatter:off
        textView10.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader
                .getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin),
                ResLoader.getDim(R.dimen.page_left_right_margin));
        //@formatter:on
        textView10.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        //@formatter:off
        LinearLayout.LayoutParams 
        linearLayout_layoutParams25 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //@formatter:on
        linearLayout_layoutParams25.gravity = Gravity.RIGHT;
        // In a vertical LinearLayout, layout gravity RIGHT pushes this wrap-content view to the
        // right edge. The view's own RIGHT gravity only aligns the text inside it.
        linearLayout2.addView(textView10, linearLayout_layoutParams25);
        //@formatter:off
        FrameLayout.LayoutParams frameLayout_layoutParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        scrollView1.addView(linearLayout2, frameLayout_layoutParams1);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams26 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        linearLayout1.addView(scrollView1, linearLayout_layoutParams26);
        //@formatter:off
        RelativeLayout.LayoutParams relativeLayout_layoutParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        relativeLayout1.addView(linearLayout1, relativeLayout_layoutParams3);
        //@formatter:off
        LinearLayout.LayoutParams linearLayout_layoutParams27 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //@formatter:on
        return relativeLayout1;
    }
}
