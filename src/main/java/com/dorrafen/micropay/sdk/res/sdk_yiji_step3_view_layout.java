/*
 * Builds a scrollable payment screen in code and returns its root view. On it the user enters an
 * SMS verification code and sets a payment password twice. The single method creates each widget,
 * styles it with colors, dimensions, strings and drawables from ResLoader, and then attaches it to
 * its parent with explicit layout params, working from the innermost children outward. The tree is
 * a vertical root holding a fixed-height title bar above a ScrollView. The ScrollView's content
 * stacks a tip, the code row, the password panel, and a bottom panel with the next button and a
 * footer text.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Has no fields, so a single instance can build any number of independent view trees, each tied to
 * the Context passed in.
 */
public class sdk_yiji_step3_view_layout {

	/**
	 * Every view is created with a null AttributeSet, so it starts from its class defaults plus
	 * its default style from mContext's theme, and the setters here supply everything else. Each
	 * parent is attached to its own parent only after its children are added, so the tree is
	 * complete only when the method returns. The returned root has no parent, and the caller must
	 * add it to a window or container.
	 */
	public View createView(Context mContext) {
// Layout View_1
		LinearLayout mView_1 = new LinearLayout(mContext, null);
		mView_1.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		mView_1.setOrientation(LinearLayout.VERTICAL);
// Layout_tag View_2
		LinearLayout mView_2 = new LinearLayout(mContext, null);
		// Giving the outer bar the id title lets code holding the returned root find the whole
		// title bar with findViewById.
		mView_2.setId(R.id.title);
		mView_2.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		mView_2.setOrientation(LinearLayout.VERTICAL);
// Layout_tag View_3
		RelativeLayout mView_3 = new RelativeLayout(mContext, null);
		// The inner bar repeats the title background color so that no gap shows a different color.
		// Its horizontal padding keeps the back button away from the screen edge.
		mView_3.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		mView_3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_4
		ImageButton mView_4 = new ImageButton(mContext, null);
		// The back id is how a caller finds this button to attach its click handling, since no
		// listener is set here.
		mView_4.setId(R.id.back);
		mView_4.setBackgroundDrawable(ResLoader
				.getDrawable(R.drawable.sdk_back_ico));
		mView_4.setScaleType(ImageView.ScaleType.FIT_CENTER);

		RelativeLayout.LayoutParams mLayParam_4 = new RelativeLayout.LayoutParams(
				ResLoader.getDim(R.dimen.title_back_w),
				ResLoader.getDim(R.dimen.title_back_h));

		// These two rules pin the button to the left edge inside the padding and centre it
		// vertically within the title_h height.
		mLayParam_4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mLayParam_4.addRule(RelativeLayout.CENTER_VERTICAL);
		mView_3.addView(mView_4, mLayParam_4);

// Layout_tag View_5
		TextView mView_5 = new TextView(mContext, null);
		mView_5.setTextColor(Color.WHITE);
		mView_5.setText("收银台-易极付");
		// The text size receives an sp value from getDim, unscaled, and setTextSize treats it as
		// sp. This applies to every setTextSize call in this method.
		mView_5.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

		RelativeLayout.LayoutParams mLayParam_5 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// CENTER_IN_PARENT centres the title on the whole bar rather than on the space beside the
		// back button, so the text stays centred on the screen.
		mLayParam_5.addRule(RelativeLayout.CENTER_IN_PARENT);

		mView_3.addView(mView_5, mLayParam_5);

		// The inner bar and its wrapper both use title_h, so the inner RelativeLayout fills the
		// wrapper exactly. Changing one height without the other leaves a strip of the wrapper
		// showing or clips the bar.
		LinearLayout.LayoutParams mLayParam_3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.title_h));

		mView_2.addView(mView_3, mLayParam_3);

		LinearLayout.LayoutParams mLayParam_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.title_h));

		mView_1.addView(mView_2, mLayParam_2);

// Layout View_6
		ScrollView mView_6 = new ScrollView(mContext, null);

// Layout_tag View_7
		RelativeLayout mView_7 = new RelativeLayout(mContext, null);
// Layout_tag View_8
		LinearLayout mView_8 = new LinearLayout(mContext, null);
		// The toppanel id lets callers reach the whole scrolling content column as one view.
		mView_8.setId(R.id.toppanel);
		mView_8.setOrientation(LinearLayout.VERTICAL);
// Layout_tag View_9
		TextView mView_9 = new TextView(mContext, null);
		// The smstrip id lets callers find the tip text view; its initial text comes from the
		// sms_trip string resource.
		mView_9.setId(R.id.smstrip);
		mView_9.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		mView_9.setText(ResLoader.getString(R.string.sms_trip));
		mView_9.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(R.dimen.page_left_right_margin));
		mView_9.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

		LinearLayout.LayoutParams mLayParam_9 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mView_8.addView(mView_9, mLayParam_9);

// Layout_tag View_10
		LinearLayout mView_10 = new LinearLayout(mContext, null);
		mView_10.setOrientation(LinearLayout.HORIZONTAL);
		mView_10.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_11
		EditText mView_11 = new EditText(mContext, null);
		// This listener accepts only the ten digit characters, so letters and symbols typed or
		// pasted are rejected.
		mView_11.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		mView_11.setId(R.id.smscode);
		// IME_ACTION_NEXT makes the keyboard's action key move focus onward. This starts the chain
		// code field, then password, then confirmation, and the confirmation field ends the chain
		// with DONE.
		mView_11.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// TYPE_CLASS_NUMBER asks the soft keyboard for a numeric layout to match the digit-only
		// input.
		mView_11.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
		mView_11.setBackgroundColor(ResLoader.getColor(R.color.white));
		mView_11.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		// Single-line mode stops Enter from inserting a newline and keeps the field from growing
		// past the fixed row height.
		mView_11.setSingleLine(true);
		mView_11.setPadding(ResLoader.getDim(R.dimen.sms_input_padding),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"));
		mView_11.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		mView_11.setHint("填写验证码");

		LinearLayout.LayoutParams mLayParam_11 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		// With zero width and weight 1, the code field takes whatever width is left after the
		// button measures its wrap-content width. For example, a 300px row with 16px padding on
		// each side and a 100px button leaves 300 - 32 - 100 = 168px for the field.
		mLayParam_11.weight = 1.0f;

		mView_10.addView(mView_11, mLayParam_11);

// Layout_tag View_12
		Button mView_12 = new Button(mContext, null);
		// The resend id lets callers find the button that requests a code; its initial label reads
		// "get verification code".
		mView_12.setId(R.id.resend);
		mView_12.setBackgroundColor(ResLoader.getColor(R.color.sms_color));
		mView_12.setTextColor(ResLoader.getColor(R.color.white));
		mView_12.setText("获取验证码");
		// Single-line mode keeps the label from wrapping when the button is narrow, because its
		// height is fixed by the row.
		mView_12.setSingleLine(true);
		mView_12.setPadding(ResLoader.getDim(10, "dp"),
				ResLoader.getDim(10, "dp"), ResLoader.getDim(10, "dp"),
				ResLoader.getDim(10, "dp"));
		mView_12.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

		LinearLayout.LayoutParams mLayParam_12 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		mView_10.addView(mView_12, mLayParam_12);

		// The row's height is fixed at input_sms_h, and both children use MATCH_PARENT height, so
		// the input and the button always line up at the same height.
		LinearLayout.LayoutParams mLayParam_10 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.input_sms_h));

		mView_8.addView(mView_10, mLayParam_10);

// Layout_tag View_13
		LinearLayout mView_13 = new LinearLayout(mContext, null);
		// llPaypwd wraps the heading and the savepanel block, so changing this one view's
		// visibility shows or hides the whole password section together.
		mView_13.setId(R.id.llPaypwd);
		mView_13.setOrientation(LinearLayout.VERTICAL);
// Layout_tag View_14
		View mView_14 = new View(mContext, null);
		// A MATCH_PARENT by 1dp view with a line color acts as a horizontal divider. The same
		// pattern repeats above and below each password row.
		mView_14.setBackgroundColor(ResLoader.getColor(R.color.line_color));

		LinearLayout.LayoutParams mLayParam_14 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));

		mView_13.addView(mView_14, mLayParam_14);

// Layout_tag View_15
		LinearLayout mView_15 = new LinearLayout(mContext, null);
		mView_15.setOrientation(LinearLayout.VERTICAL);
		mView_15.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_16
		TextView mView_16 = new TextView(mContext, null);
		mView_16.setGravity(Gravity.CENTER_VERTICAL);
		mView_16.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		mView_16.setText("设置移动支付密码");
		mView_16.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

		LinearLayout.LayoutParams mLayParam_16 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mView_15.addView(mView_16, mLayParam_16);

		LinearLayout.LayoutParams mLayParam_15 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The name_trip_margin above and below separates the heading from the divider above and
		// the input rows below.
		mLayParam_15.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.name_trip_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.name_trip_margin));

		mView_13.addView(mView_15, mLayParam_15);

// Layout_tag View_17
		LinearLayout mView_17 = new LinearLayout(mContext, null);
		// The savepanel id groups the two password rows, their dividers and the note, so callers
		// can reach them as one block.
		mView_17.setId(R.id.savepanel);
		mView_17.setOrientation(LinearLayout.VERTICAL);
// Layout_tag View_18
		View mView_18 = new View(mContext, null);
		mView_18.setBackgroundColor(ResLoader.getColor(R.color.line_color));

		LinearLayout.LayoutParams mLayParam_18 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));

		mView_17.addView(mView_18, mLayParam_18);

// Layout_tag View_19
		LinearLayout mView_19 = new LinearLayout(mContext, null);
		// CENTER_VERTICAL lines up the label, the input and the 20dp clear icon along the middle
		// of the editor_h-tall row.
		mView_19.setGravity(Gravity.CENTER_VERTICAL);
		mView_19.setBackgroundColor(ResLoader.getColor(R.color.white));
		mView_19.setOrientation(LinearLayout.HORIZONTAL);
		mView_19.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_20
		TextView mView_20 = new TextView(mContext, null);
		mView_20.setText("设置密码");
		mView_20.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

		LinearLayout.LayoutParams mLayParam_20 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The label and the input share the width left after the fixed-size clear icon in a 3:9
		// ratio. For example, 240px left over gives the label 60px and the input 180px.
		mLayParam_20.weight = 3.0f;

		mView_19.addView(mView_20, mLayParam_20);

// Layout_tag View_21
		EditText mView_21 = new EditText(mContext, null);
		// The paypwd id is how callers read the first password entry.
		mView_21.setId(R.id.paypwd);
		mView_21.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		// The password variation keeps the keyboard from suggesting or learning the password; the
		// PasswordTransformationMethod set below hides the characters.
		mView_21.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
		// Removing the background drops the EditText's default underline, so the field blends into
		// the white row.
		mView_21.setBackgroundDrawable(null);
		mView_21.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		mView_21.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		mView_21.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		mView_21.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		mView_21.setHint("请输入密码");

		LinearLayout.LayoutParams mLayParam_21 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayParam_21.weight = 9.0f;

		mView_19.addView(mView_21, mLayParam_21);

// Layout_tag View_22
		ImageView mView_22 = new ImageView(mContext, null);
		// INVISIBLE rather than GONE keeps the icon's 20dp slot and margin in the layout, so the
		// input's width does not change when the icon is shown.
		mView_22.setVisibility(View.INVISIBLE);
		// The clear icon gets its own id so callers can find it, show it and attach click
		// handling, since no listener is set here.
		mView_22.setId(R.id.paypwd_clear);
		mView_22.setBackgroundDrawable(ResLoader
				.getDrawable(R.drawable.sdk_cancel));

		LinearLayout.LayoutParams mLayParam_22 = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
		// The 8dp right margin adds to the row's right padding, so the icon sits a little farther
		// in from the edge than the text.
		mLayParam_22.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"),
				ResLoader.getDim(0, "dp"));

		mView_19.addView(mView_22, mLayParam_22);

		LinearLayout.LayoutParams mLayParam_19 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.editor_h));

		mView_17.addView(mView_19, mLayParam_19);

// Layout_tag View_23
		View mView_23 = new View(mContext, null);
		mView_23.setBackgroundColor(ResLoader.getColor(R.color.line_color));

		LinearLayout.LayoutParams mLayParam_23 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));

		mView_17.addView(mView_23, mLayParam_23);

// Layout_tag View_24
		LinearLayout mView_24 = new LinearLayout(mContext, null);
		mView_24.setGravity(Gravity.CENTER_VERTICAL);
		mView_24.setBackgroundColor(ResLoader.getColor(R.color.white));
		mView_24.setOrientation(LinearLayout.HORIZONTAL);
		mView_24.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_25
		TextView mView_25 = new TextView(mContext, null);
		mView_25.setText("确认密码");
		mView_25.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));

		LinearLayout.LayoutParams mLayParam_25 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayParam_25.weight = 3.0f;

		mView_24.addView(mView_25, mLayParam_25);

// Layout_tag View_26
		EditText mView_26 = new EditText(mContext, null);
		// The repwd id is how callers read the confirmation entry to compare it with paypwd.
		mView_26.setId(R.id.repwd);
		// IME_ACTION_DONE ends the focus chain at this last input, so the keyboard offers a finish
		// action instead of moving on.
		mView_26.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mView_26.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
		mView_26.setBackgroundDrawable(null);
		mView_26.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		mView_26.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		mView_26.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		mView_26.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		mView_26.setHint("请再次输入密码");

		LinearLayout.LayoutParams mLayParam_26 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayParam_26.weight = 9.0f;

		mView_24.addView(mView_26, mLayParam_26);

// Layout_tag View_27
		ImageView mView_27 = new ImageView(mContext, null);
		mView_27.setVisibility(View.INVISIBLE);
		mView_27.setId(R.id.repwd_clear);
		mView_27.setBackgroundDrawable(ResLoader
				.getDrawable(R.drawable.sdk_cancel));

		LinearLayout.LayoutParams mLayParam_27 = new LinearLayout.LayoutParams(
				ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
		mLayParam_27.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"),
				ResLoader.getDim(0, "dp"));

		mView_24.addView(mView_27, mLayParam_27);

		LinearLayout.LayoutParams mLayParam_24 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.editor_h));

		mView_17.addView(mView_24, mLayParam_24);

// Layout_tag View_28
		View mView_28 = new View(mContext, null);
		mView_28.setBackgroundColor(ResLoader.getColor(R.color.line_color));

		LinearLayout.LayoutParams mLayParam_28 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1, "dp"));

		mView_17.addView(mView_28, mLayParam_28);

// Layout_tag View_29
		LinearLayout mView_29 = new LinearLayout(mContext, null);
		mView_29.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_30
		TextView mView_30 = new TextView(mContext, null);
		mView_30.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		mView_30.setText("此密码为易极付的移动支付密码，保障您的支付安全。");
		// The smaller text size sets this explanatory note apart from the row labels above it.
		mView_30.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

		LinearLayout.LayoutParams mLayParam_30 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mLayParam_30.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.name_trip_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.name_trip_margin));
		mView_29.addView(mView_30, mLayParam_30);

		LinearLayout.LayoutParams mLayParam_29 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mView_17.addView(mView_29, mLayParam_29);

		LinearLayout.LayoutParams mLayParam_17 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mView_13.addView(mView_17, mLayParam_17);

		LinearLayout.LayoutParams mLayParam_13 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 15dp top margin separates the password section from the code row above it.
		mLayParam_13.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(15, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		mView_8.addView(mView_13, mLayParam_13);

// Layout_tag View_31
		LinearLayout mView_31 = new LinearLayout(mContext, null);
		mView_31.setOrientation(LinearLayout.VERTICAL);
		mView_31.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"));
// Layout_tag View_32
		Button mView_32 = new Button(mContext, null);
		// The nextStep id lets callers find the main action button, whose label reads "next step".
		mView_32.setId(R.id.nextStep);
		mView_32.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		mView_32.setTextColor(ResLoader.getColor(R.color.white));
		mView_32.setText("下一步");
		mView_32.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));

		LinearLayout.LayoutParams mLayParam_32 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.input_next_h));

		mView_31.addView(mView_32, mLayParam_32);

// Layout_tag View_33
		TextView mView_33 = new TextView(mContext, null);
		// CENTER gravity plus MATCH_PARENT width centres the footer string on the screen width
		// rather than in a wrap-content box.
		mView_33.setGravity(Gravity.CENTER);
		mView_33.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
		mView_33.setText(ResLoader.getString(R.string.copy_right));
		mView_33.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));

		LinearLayout.LayoutParams mLayParam_33 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// input_trips_bottom_margin spaces the footer text below the button.
		mLayParam_33.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.input_trips_bottom_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		mView_31.addView(mView_33, mLayParam_33);

		LinearLayout.LayoutParams mLayParam_31 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// sms_next_top_margin is the gap between the password section and the bottom panel.
		mLayParam_31.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.sms_next_top_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		mView_8.addView(mView_31, mLayParam_31);

		// MATCH_PARENT in both directions makes the content column fill the RelativeLayout that
		// wraps it.
		RelativeLayout.LayoutParams mLayParam_8 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		mView_7.addView(mView_8, mLayParam_8);

		// ScrollView extends FrameLayout, so its single child takes FrameLayout params. The
		// MATCH_PARENT width stretches the content to the ScrollView's width.
		FrameLayout.LayoutParams mLayParam_7 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(0, "dp"));

		mView_6.addView(mView_7, mLayParam_7);

		// The ScrollView sits below the fixed-height title bar, so only the content scrolls while
		// the title bar stays in place.
		LinearLayout.LayoutParams mLayParam_6 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mView_1.addView(mView_6, mLayParam_6);

		LinearLayout.LayoutParams mLayParam_1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Callers look up the interactive children on this root by id (back, smscode, resend,
		// paypwd, repwd, their clear icons and nextStep). Nothing else keeps references to them
		// once the method returns.
		return mView_1;
	}

}
