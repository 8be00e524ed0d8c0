/*
 * Builds a payment screen's view tree in code, without XML: a title bar with a back button, an SMS
 * verification-code row with a resend control, two masked payment-password rows with clear icons,
 * and a finish button. createView creates each widget from the given Context, styles it with
 * colors, dimensions and drawables from ResLoader, and nests it under its container. The
 * containers are a vertical root, a title strip and a scrolling content column. Nothing is stored
 * between calls. Interactive views get R.id ids so that code holding the returned root can find
 * them. No listeners or text values beyond static labels are set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * Has no fields, so each createView call yields a new, independent tree and calls do not affect
 * one another.
 */
public class sdk_yiji_fgtpwd_step3_view_layout {

	/**
	 * Each view is built with a null AttributeSet, so its look comes from theme defaults plus the
	 * setter calls below.
	 */
	public View createView(final Context mContext) {
		LinearLayout linearLayout00 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		linearLayout00.setBackgroundColor(ResLoader.getColor(R.color.bg2));

		// The vertical root stacks two children: the fixed-height title strip first, then the
		// scrolling form below it.
		linearLayout00.setOrientation(LinearLayout.VERTICAL);
		LinearLayout linearLayout01 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		// The title strip gets its own id, so other code can locate the header within the returned
		// tree.
		linearLayout01.setId(R.id.title); 
		linearLayout01.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

		linearLayout01.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout02 = new RelativeLayout(mContext, null); //android.widget.RelativeLayout
		relativeLayout02.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));

		// Horizontal padding of page_left_right_margin keeps the back button inset from the screen
		// edge, while vertical padding is zero.
		relativeLayout02.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		ImageButton back = new ImageButton(mContext, null); //android.widget.ImageButton
		back.setId(R.id.back); 
		// The icon is set as the background, so it is drawn stretched to the title_back_w by
		// title_back_h size given in back_lp.
		back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));

		back.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams back_lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
		back_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		back_lp.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout02.addView(back, back_lp);
		TextView textView04 = new TextView(mContext, null); //android.widget.TextView
		textView04.setTextColor(Color.WHITE);

		textView04.setText("收银台-ExamplePay"); 
		textView04.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		RelativeLayout.LayoutParams textView04_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The title is centered against the whole bar, not placed relative to the back button, so
		// it stays centered whatever the button's width.
		textView04_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout02.addView(textView04, textView04_lp);
		// The inner RelativeLayout and its LinearLayout wrapper both take title_h, so the wrapper
		// adds no extra height.
		LinearLayout.LayoutParams relativeLayout02_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
		linearLayout01.addView(relativeLayout02, relativeLayout02_lp);
		LinearLayout.LayoutParams linearLayout01_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
		linearLayout00.addView(linearLayout01, linearLayout01_lp);
		// ScrollView lets the form scroll when it is taller than the space left under the title,
		// for example with the soft keyboard open.
		ScrollView scrollView05 = new ScrollView(mContext, null); //android.widget.ScrollView
		LinearLayout linearLayout06 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		linearLayout06.setOrientation(LinearLayout.VERTICAL);
		TextView textView07 = new TextView(mContext, null); //android.widget.TextView
		textView07.setId(R.id.sdk_yiji_fgtpwd_step3_view_layout_desc_tv); 
		textView07.setTextColor(ResLoader.getColor(R.color.gray_txt_color));

		// The string holds a literal %s placeholder, and nothing here formats it. The view has an
		// id so that its text can be replaced through the returned tree.
		textView07.setText("已向%s发送短信,请在输入框中输入付款校验码以完成付款"); 
		LinearLayout.LayoutParams textView07_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textView07_lp.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout06.addView(textView07, textView07_lp);
		LinearLayout linearLayout08 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		// Horizontal row for the code entry. Its white background shows through the borderless
		// field.
		linearLayout08.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout08.setBackgroundColor(ResLoader.getColor(R.color.white));

		linearLayout08.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView09 = new TextView(mContext, null); //android.widget.TextView
		textView09.setGravity(Gravity.CENTER_VERTICAL);
		textView09.setTextColor(ResLoader.getColor(R.color.gray_txt_color));

		textView09.setText("验证码"); 
		textView09.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		textView09.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// Each row child has a zero-dp base width, so the weights split the row 3:5:4. On a 1200
		// px row the label gets 300, the field 500 and the resend control 400.
		LinearLayout.LayoutParams textView09_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		textView09_lp.weight = (float)3.0;
		linearLayout08.addView(textView09, textView09_lp);
		EditText smscode = new EditText(mContext, null); //android.widget.EditText
		// Only the characters 0 to 9 are accepted, and the IME is asked for a number keyboard with
		// a Done action.
		smscode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		smscode.setId(R.id.smscode); 
		smscode.setImeOptions(EditorInfo.IME_ACTION_DONE);
		smscode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Clearing the background removes the EditText's default underline box, so the field
		// blends into the row's white background.
		smscode.setBackgroundDrawable(null);
		smscode.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		smscode.setHintTextColor(ResLoader.getColor(R.color.hint_color));

		smscode.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		smscode.setHint("请输入验证码");
		LinearLayout.LayoutParams smscode_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
		smscode_lp.weight = (float)5.0;
		linearLayout08.addView(smscode, smscode_lp);
		// A TextView is styled as a button (btn_bg fill, white centered text) and given an id.
		// Click handling has to be attached through that id.
		TextView resend = new TextView(mContext, null); //android.widget.TextView
		resend.setGravity(Gravity.CENTER);
		resend.setId(R.id.resend); 
		resend.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		resend.setTextColor(ResLoader.getColor(R.color.white));

		resend.setText("获取验证码"); 
		resend.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// Match_parent height makes the resend block fill the row's full editor_h height, while
		// the code field only wraps its content and is centered vertically.
		LinearLayout.LayoutParams resend_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		resend_lp.weight = (float)4.0;
		linearLayout08.addView(resend, resend_lp);
		// Every input row uses the fixed editor_h height. This row also gets a
		// page_left_right_margin gap above it to separate it from the description text.
		LinearLayout.LayoutParams linearLayout08_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
		linearLayout08_lp.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout06.addView(linearLayout08, linearLayout08_lp);
		TextView textView10 = new TextView(mContext, null); //android.widget.TextView
		textView10.setTextColor(ResLoader.getColor(R.color.gray_txt_color));

		// Section heading above the two password rows. Its top and bottom margins set the space
		// around it.
		textView10.setText("重置移动支付密码"); 
		textView10.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams textView10_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textView10_lp.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin));
		textView10_lp.weight = (float)2.0;
		linearLayout06.addView(textView10, textView10_lp);
		LinearLayout linearLayout11 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		linearLayout11.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout11.setBackgroundColor(ResLoader.getColor(R.color.white));

		linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView12 = new TextView(mContext, null); //android.widget.TextView
		textView12.setGravity(Gravity.CENTER_VERTICAL);
		textView12.setTextColor(ResLoader.getColor(R.color.gray_txt_color));

		textView12.setText("设置支付密码"); 
		textView12.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		textView12.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// The password rows split 4:8:1 across 13 parts. On a 1300 px row the label gets 400, the
		// field 800 and the clear icon 100.
		LinearLayout.LayoutParams textView12_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		textView12_lp.weight = (float)4.0;
		linearLayout11.addView(textView12, textView12_lp);
		EditText setPwd = new EditText(mContext, null); //android.widget.EditText
		setPwd.setId(R.id.setPwd); 
		setPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		setPwd.setBackgroundDrawable(null);
		setPwd.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		setPwd.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		// A text password, not limited to digits the way the SMS code field is; the keyboard
		// neither suggests nor learns it, and the transformation masks what is displayed.
		setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		setPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		setPwd.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		setPwd.setHint("请输入支付密码");
		LinearLayout.LayoutParams setPwd_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
		setPwd_lp.weight = (float)8.0;
		linearLayout11.addView(setPwd, setPwd_lp);
		ImageView setPwd_clear = new ImageView(mContext, null); //android.widget.ImageView
		// INVISIBLE rather than GONE keeps the icon's 1/13 share of the row, so showing it later
		// does not resize the password field.
		setPwd_clear.setVisibility(View.INVISIBLE);
		setPwd_clear.setId(R.id.setPwd_clear); 
		setPwd_clear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));

		setPwd_clear.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams setPwd_clear_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		setPwd_clear_lp.weight = (float)1.0;
		linearLayout11.addView(setPwd_clear, setPwd_clear_lp);
		LinearLayout.LayoutParams linearLayout11_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
		linearLayout06.addView(linearLayout11, linearLayout11_lp);
		// A 1dp divider inset 32dp on each side separates the set and confirm rows, which
		// otherwise touch with no gap.
		View view13 = new View(mContext, null); //android.view.View
		view13.setBackgroundColor(ResLoader.getColor(R.color.gray_light));

		LinearLayout.LayoutParams view13_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		view13_lp.setMargins(ResLoader.getDim(32d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(32d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout06.addView(view13, view13_lp);
		LinearLayout linearLayout14 = new LinearLayout(mContext, null); //android.widget.LinearLayout
		linearLayout14.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout14.setBackgroundColor(ResLoader.getColor(R.color.white));

		linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView15 = new TextView(mContext, null); //android.widget.TextView
		textView15.setGravity(Gravity.CENTER_VERTICAL);
		textView15.setTextColor(ResLoader.getColor(R.color.gray_txt_color));

		textView15.setText("确认支付密码"); 
		textView15.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		textView15.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams textView15_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		textView15_lp.weight = (float)4.0;
		linearLayout14.addView(textView15, textView15_lp);
		// The confirmation field repeats the password field's setup under its own id, so the two
		// entries can be read separately and compared.
		EditText confirmPwd = new EditText(mContext, null); //android.widget.EditText
		confirmPwd.setId(R.id.confirmPwd); 
		confirmPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		confirmPwd.setBackgroundDrawable(null);
		confirmPwd.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		confirmPwd.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		confirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		confirmPwd.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		confirmPwd.setHint("请输入支付密码");
		LinearLayout.LayoutParams confirmPwd_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
		confirmPwd_lp.weight = (float)8.0;
		linearLayout14.addView(confirmPwd, confirmPwd_lp);
		// This clear icon has its own id and starts hidden, just like the one in the row above.
		ImageView confirmPwd_clear = new ImageView(mContext, null); //android.widget.ImageView
		confirmPwd_clear.setVisibility(View.INVISIBLE);
		confirmPwd_clear.setId(R.id.confirmPwd_clear); 
		confirmPwd_clear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));

		confirmPwd_clear.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams confirmPwd_clear_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp"), ViewGroup.LayoutParams.MATCH_PARENT);
		confirmPwd_clear_lp.weight = (float)1.0;
		linearLayout14.addView(confirmPwd_clear, confirmPwd_clear_lp);
		LinearLayout.LayoutParams linearLayout14_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
		linearLayout06.addView(linearLayout14, linearLayout14_lp);
		// The finish button spans the column's width at input_next_h height, with a 30dp top
		// margin separating it from the password rows.
		Button nextStep = new Button(mContext, null); //android.widget.Button
		nextStep.setId(R.id.nextStep); 
		nextStep.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		nextStep.setTextColor(ResLoader.getColor(R.color.white));

		nextStep.setText("完成"); 
		nextStep.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		LinearLayout.LayoutParams nextStep_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_next_h));
		nextStep_lp.setMargins(ResLoader.getDim(0d, "dp"), ResLoader.getDim(30d, "dp"), ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		linearLayout06.addView(nextStep, nextStep_lp);
		// FrameLayout params are used because ScrollView lays out its single child as a
		// FrameLayout does. The page margins inset the whole form from both screen edges.
		FrameLayout.LayoutParams linearLayout06_lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout06_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		scrollView05.addView(linearLayout06, linearLayout06_lp);
		// Wrap_content height lets the scroll area take only the form's height below the title,
		// rather than stretching to the bottom.
		LinearLayout.LayoutParams scrollView05_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout00.addView(scrollView05, scrollView05_lp);
		LinearLayout.LayoutParams linearLayout00_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The root is returned unattached, and the code that adds it to a parent decides its size
		// there.
		return linearLayout00;
	}
}
