/*
 * Builds, entirely in code, the view tree for a form step that asks for a real name and an ID card
 * number, then for a card's expiry date and CVN2, followed by a next-step button. The single
 * method createView stacks a title bar, a caption, the form block and the button vertically. Every
 * color, dimension and drawable comes through ResLoader by R key. No listeners or state live here;
 * each view that other code needs to reach, such as the edit fields, their clear icons, the back
 * button and the next button, gets an R.id for lookup in the returned tree.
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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Holds no fields, so each createView call builds a fresh, independent tree and one instance can
 * serve for several screens.
 */
public class sdk_yiji_fgtpwd_step2_view_layout {
	
	/**
	 * Returns the root LinearLayout. The Context goes to every view constructor, and the null
	 * attribute sets mean nothing comes from XML, so the calls below set every visual property.
	 */
	public View createView(Context mContext)
	{
		LinearLayout linearLayout0 = new LinearLayout(mContext,null);
		// The root's bg2 backdrop shows around the caption and button and between the white form
		// rows, which visually separates the sections.
		linearLayout0.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		linearLayout0.setOrientation(LinearLayout.VERTICAL);
		// titleLL carries the R.id.title id and wraps titleRL. Both get the same title_bg_color
		// and title_h height, so the bar reads as one strip.
		LinearLayout titleLL = new LinearLayout(mContext,null);
		titleLL.setId(R.id.title);
		titleLL.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		titleLL.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout titleRL = new RelativeLayout(mContext,null);
		titleRL.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		// The horizontal page-margin padding keeps the back button off the screen edge. Top and
		// bottom padding are requested as zero dp, so vertical centering uses the full bar height.
		titleRL.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(0d,"dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d,"dp"));
		ImageButton backBtn = new ImageButton(mContext,null);
		backBtn.setId(R.id.back);
		backBtn.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
		backBtn.setScaleType(ScaleType.FIT_CENTER);
		// The back button has a fixed title_back_w by title_back_h size, and its icon is set as a
		// background, so it stretches to exactly these bounds.
		LayoutParams backBtnLP = new LayoutParams(ResLoader.getDim(R.dimen.title_back_w)
				, ResLoader.getDim(R.dimen.title_back_h));
		backBtnLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backBtnLP.addRule(RelativeLayout.CENTER_VERTICAL);
		titleRL.addView(backBtn,backBtnLP);
		TextView titleTV = new TextView(mContext,null);
		titleTV.setTextColor(Color.WHITE);
		// The title, like every label and hint in this method, is a literal in code rather than a
		// string resource.
		titleTV.setText("收银台-易极付");
		titleTV.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		LayoutParams titleTVLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centers the title over the whole bar, not just the space right of the
		// back button, so the text stays centered whatever the button's width.
		titleTVLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleRL.addView(titleTV,titleTVLP);
		LinearLayout.LayoutParams titleRLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.title_h));
		titleLL.addView(titleRL, titleRLLP);
		LinearLayout.LayoutParams titleLLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.title_h));
		linearLayout0.addView(titleLL,titleLLLP);
		
		// This caption sits above the form. The page margin on all four sides insets it from the
		// screen edges and spaces it from the title bar and the rows below.
		TextView idInfoTV = new TextView(mContext,null);
		idInfoTV.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		idInfoTV.setText("验证身份信息");
		LinearLayout.LayoutParams idInfoTVLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		idInfoTVLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(R.dimen.page_left_right_margin));
		linearLayout0.addView(idInfoTV,idInfoTVLP);

		// linearLayout1 is the form block; it stacks the name row, a divider, the ID row, a
		// divider and then the card group, in that order.
		LinearLayout linearLayout1 = new LinearLayout(mContext,null);
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout linearLayout11 = new LinearLayout(mContext,null);
		linearLayout11.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout11.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
		// Only the left side gets padding; the right padding is zero dp, so the clear icon sits
		// flush with the row's right edge.
		linearLayout11.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(0d,"dp"),  ResLoader.getDim(0d,"dp")
				,  ResLoader.getDim(0d,"dp"));
		TextView realNameTV = new TextView(mContext,null);
		realNameTV.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		realNameTV.setText("真实姓名");
		realNameTV.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// Each row splits its width by weight 3 : 9 : 1 across label, field and clear icon, with
		// zero dp base widths so weight alone decides. For a row 1300 px wide after padding, the
		// label gets 300 px, the field 900 px and the icon 100 px.
		LinearLayout.LayoutParams realNameTVLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		realNameTVLP.weight = 3;
		linearLayout11.addView(realNameTV,realNameTVLP);
		EditText realNameET = new EditText(mContext,null);
		realNameET.setId(R.id.realName)
		;
		// IME_ACTION_DONE gives this field's soft keyboard a Done action instead of a next-field
		// action. Every field here uses the same setting.
		realNameET.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Clearing the EditText background removes its default underline; the white row and the
		// gray divider beneath it give the separation instead.
		realNameET.setBackgroundDrawable(null);
		realNameET.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		realNameET.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		realNameET.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		realNameET.setHint("请输入真实姓名");
		LinearLayout.LayoutParams realNameETLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		realNameETLP.weight = 9;
		linearLayout11.addView(realNameET,realNameETLP);
		ImageView realNameClearImg = new ImageView(mContext,null);
		// INVISIBLE rather than GONE keeps the icon's weight slot, so the field keeps its 9/13
		// share and does not change width when the icon is shown. The id realName_clear pairs it
		// with the realName field for lookup.
		realNameClearImg.setVisibility(View.INVISIBLE);
		realNameClearImg.setId(R.id.realName_clear);
		realNameClearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		realNameClearImg.setScaleType(ScaleType.CENTER_INSIDE);
		// The MATCH_PARENT height gives the icon the full editor_h row height as its tap area,
		// while CENTER_INSIDE keeps the cancel drawable from being scaled up to fill it.
		LinearLayout.LayoutParams realNameClearImgLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.MATCH_PARENT);
		realNameClearImgLP.weight = 1;
		linearLayout11.addView(realNameClearImg,realNameClearImgLP);
		// Every input row gets the fixed editor_h height, so the rows line up regardless of text
		// size.
		LinearLayout.LayoutParams linearLayout11LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.editor_h));
		linearLayout1.addView(linearLayout11, linearLayout11LP);
		
		// This divider is a gray_light line requested as 1 dp tall. Its side margins inset it by
		// the page margin at both ends, so it is shorter than the rows.
		View realNameView = new View(mContext,null);
		realNameView.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
		LinearLayout.LayoutParams realNameViewLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		realNameViewLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		linearLayout1.addView(realNameView, realNameViewLP);
		
		LinearLayout linearLayout12 = new LinearLayout(mContext,null);
		linearLayout12.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout12.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout12.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout12.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		TextView idCardTV = new TextView(mContext,null);
		idCardTV.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		idCardTV.setText("身份证号");
		idCardTV.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams idCardTVLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		idCardTVLP.weight = 3;
		linearLayout12.addView(idCardTV,idCardTVLP);
		EditText idCardET = new EditText(mContext,null);
		// The ID field uses the id certNo. Unlike the expiry and CVN2 fields, it sets no key
		// listener or input type.
		idCardET.setId(R.id.certNo);
		idCardET.setImeOptions(EditorInfo.IME_ACTION_DONE);
		idCardET.setBackgroundDrawable(null);
		idCardET.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		idCardET.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		idCardET.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		idCardET.setHint("请输入身份证号码");
		LinearLayout.LayoutParams idCardETLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		idCardETLP.weight = 9;
		linearLayout12.addView(idCardET,idCardETLP);
		ImageView idCardClearImg = new ImageView(mContext,null);
		idCardClearImg.setVisibility(View.INVISIBLE);
		idCardClearImg.setId(R.id.certNo_clear);
		idCardClearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		idCardClearImg.setScaleType(ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams idCardClearImgLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.MATCH_PARENT);
		idCardClearImgLP.weight = 1;
		linearLayout12.addView(idCardClearImg,idCardClearImgLP);
		LinearLayout.LayoutParams linearLayout12LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.editor_h));
		linearLayout1.addView(linearLayout12, linearLayout12LP);
		
		View idCardView = new View(mContext,null);
		idCardView.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
		LinearLayout.LayoutParams idCardViewLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		idCardViewLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		linearLayout1.addView(idCardView, idCardViewLP);
		
		// creditCardLL groups the expiry and CVN2 rows and their dividers under the single id
		// llcreditCard. Those two rows can therefore be shown or hidden together through one view
		// while the name and ID rows stay.
		LinearLayout creditCardLL = new LinearLayout(mContext,null);
		creditCardLL.setId(R.id.llcreditCard);
		creditCardLL.setOrientation(LinearLayout.VERTICAL);
		LinearLayout linearLayout13 = new LinearLayout(mContext,null);
		linearLayout13.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout13.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout13.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout13.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		TextView validTimeTV = new TextView(mContext,null);
		validTimeTV.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		validTimeTV.setText("有效期");
		validTimeTV.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams validTimeTVLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		validTimeTVLP.weight = 3;
		linearLayout13.addView(validTimeTV,validTimeTVLP);
		EditText validTimeET = new EditText(mContext,null);
		// The digits-only key listener, together with the number input type set below, limits this
		// field to 0 through 9 and brings up a numeric keyboard.
		validTimeET.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		validTimeET.setId(R.id.validDate);
		validTimeET.setImeOptions(EditorInfo.IME_ACTION_DONE);
		validTimeET.setInputType(InputType.TYPE_CLASS_NUMBER);
		validTimeET.setBackgroundDrawable(null);
		validTimeET.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		validTimeET.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		validTimeET.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		// The hint asks for the expiry printed on the card front as four digits without the slash;
		// a card showing 03/13 is entered as 0313.
		validTimeET.setHint("卡正面有效期，如03/13就输入0313");
		LinearLayout.LayoutParams validTimeETLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		validTimeETLP.weight = 9;
		linearLayout13.addView(validTimeET,validTimeETLP);
		ImageView validTimeClearImg = new ImageView(mContext,null);
		validTimeClearImg.setVisibility(View.INVISIBLE);
		validTimeClearImg.setId(R.id.validDate_clear);
		validTimeClearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		validTimeClearImg.setScaleType(ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams validTimeClearImgLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.MATCH_PARENT);
		validTimeClearImgLP.weight = 1;
		
		linearLayout13.addView(validTimeClearImg,validTimeClearImgLP);
		LinearLayout.LayoutParams linearLayout13LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.editor_h));
		creditCardLL.addView(linearLayout13, linearLayout13LP);
		
		View creditCardView = new View(mContext,null);
		creditCardView.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
		LinearLayout.LayoutParams creditCardViewLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		creditCardViewLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		creditCardLL.addView(creditCardView, creditCardViewLP);
		
		LinearLayout linearLayout14 = new LinearLayout(mContext,null);
		linearLayout14.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout14.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout14.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout14.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(0d, "dp"), ResLoader.getDim(0d, "dp"));
		TextView cvn2TV = new TextView(mContext,null);
		cvn2TV.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		cvn2TV.setText("CVN2");
		cvn2TV.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams cvn2TVLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		cvn2TVLP.weight = 3;
		linearLayout14.addView(cvn2TV,cvn2TVLP);
		EditText cvn2ET = new EditText(mContext,null);
		// This field has the same digit restriction as the expiry field; its hint asks for the
		// three or four digits on the back of the card.
		cvn2ET.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		cvn2ET.setId(R.id.cvv2);
		cvn2ET.setImeOptions(EditorInfo.IME_ACTION_DONE);
		cvn2ET.setInputType(InputType.TYPE_CLASS_NUMBER);
		cvn2ET.setBackgroundDrawable(null);
		cvn2ET.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		cvn2ET.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		cvn2ET.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		cvn2ET.setHint("银行卡背面末三位或四位数字");
		LinearLayout.LayoutParams cvn2ETLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.WRAP_CONTENT);
		cvn2ETLP.weight = 9;
		linearLayout14.addView(cvn2ET,cvn2ETLP);
		ImageView cvn2ClearImg = new ImageView(mContext,null);
		cvn2ClearImg.setVisibility(View.INVISIBLE);
		cvn2ClearImg.setId(R.id.cvv2_clear);
		cvn2ClearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		cvn2ClearImg.setScaleType(ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams cvn2ClearImgLP = new LinearLayout.LayoutParams(ResLoader.getDim(0d, "dp")
				, LayoutParams.MATCH_PARENT);
		cvn2ClearImgLP.weight = 1;
		linearLayout14.addView(cvn2ClearImg,cvn2ClearImgLP);
		LinearLayout.LayoutParams linearLayout14LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.editor_h));
		creditCardLL.addView(linearLayout14, linearLayout14LP);
		
		View cvn2View = new View(mContext,null);
		cvn2View.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
		LinearLayout.LayoutParams cvn2ViewLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
		cvn2ViewLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0d, "dp"));
		creditCardLL.addView(cvn2View, cvn2ViewLP);
		
		// The card group fills the form block's width, as the rows above it do.
		LinearLayout.LayoutParams creditCardLLLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout1.addView(creditCardLL,creditCardLLLP);
		
		// The form block's side margins add to each row's left padding, so labels start two page
		// margins from the screen edge. Dividers span the block minus one page margin on each
		// side.
		LinearLayout.LayoutParams linearLayout1LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout1LP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(0d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(0d, "dp"));
		linearLayout0.addView(linearLayout1,linearLayout1LP);
		
		// The nextStep id lets calling code attach the button's action. It is added after the form
		// block, so it sits last in the vertical stack.
		Button nextStepBtn = new Button(mContext,null);
		nextStepBtn.setId(R.id.nextStep);
		nextStepBtn.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		nextStepBtn.setTextColor(ResLoader.getColor(R.color.white));
		nextStepBtn.setText("下一步");
		nextStepBtn.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		LinearLayout.LayoutParams nextStepBtnLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
				, ResLoader.getDim(R.dimen.input_next_h));
		// A 30 dp top margin separates the button from the last divider, and its side margins
		// match the form block's so both edges align.
		nextStepBtnLP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(30d, "dp")
				, ResLoader.getDim(R.dimen.page_left_right_margin)
				, ResLoader.getDim(0d, "dp"));
		linearLayout0.addView(nextStepBtn,nextStepBtnLP);
		
		LinearLayout.LayoutParams linearLayout0LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// The root is returned without LayoutParams of its own; whatever container it is added to
		// supplies them.
		return linearLayout0;
	}
}
