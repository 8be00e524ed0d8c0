package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * New card, second step: the trade and card summary, the card holder's details, valid date and
 * CVN2 for the cards that need them, and the SMS code.
 */
public class sdk_step2_view_layout {

	public View createView(Context context) {
		LinearLayout view0 = new LinearLayout(context, null);
		view0.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		view0.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout title = new RelativeLayout(context, null);
		title.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		title.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), 0, ResLoader.getDim(R.dimen.page_left_right_margin), 0);
		ImageButton back = new ImageButton(context, null);
		back.setId(R.id.back);
		back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
		RelativeLayout.LayoutParams back_lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
		back_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		back_lp.addRule(RelativeLayout.CENTER_VERTICAL);
		title.addView(back, back_lp);
		TextView titleText = new TextView(context, null);
		titleText.setTextColor(Color.WHITE);
		titleText.setText("收银台-示例支付");
		titleText.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		RelativeLayout.LayoutParams titleText_lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		titleText_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.addView(titleText, titleText_lp);
		view0.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h)));

		ScrollView scroll = new ScrollView(context, null);
		LinearLayout form = new LinearLayout(context, null);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), 0, ResLoader.getDim(R.dimen.page_left_right_margin), 0);
		scroll.addView(form);
		view0.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		form.addView(infoRow(context, "商户名称", R.id.sellerName));
		form.addView(infoRow(context, "订单号", R.id.tradeNo));
		form.addView(infoRow(context, "订单金额", R.id.tradeAmount));
		LinearLayout card = new LinearLayout(context, null);
		card.setGravity(Gravity.CENTER_VERTICAL);
		card.addView(text(context, R.id.bankName, ResLoader.getColor(R.color.gray_txt_color_dark)));
		card.addView(text(context, R.id.cardType, ResLoader.getColor(R.color.gray_txt_color_dark)));
		card.addView(text(context, R.id.cardNo, ResLoader.getColor(R.color.gray_txt_color_dark)));
		form.addView(card);

		LinearLayout credit = new LinearLayout(context, null);
		credit.setId(R.id.sdk_step2_view_layout_credit_ll);
		credit.setOrientation(LinearLayout.VERTICAL);
		credit.setVisibility(View.GONE);
		credit.addView(inputRow(context, "有效期", R.id.sdk_step2_view_validtime_et, "如03/13就输入0313", InputType.TYPE_CLASS_NUMBER, R.id.sdk_step2_view_layout_validtime_img));
		credit.addView(inputRow(context, "CVN2", R.id.sdk_step2_view_cvn_et, "卡背面末三位", InputType.TYPE_CLASS_NUMBER, R.id.sdk_step2_view_layout_cvn_img));
		form.addView(credit);

		form.addView(inputRow(context, "姓名", R.id.sdk_step2_view_realname_et, "请输入持卡人姓名", InputType.TYPE_CLASS_TEXT, R.id.sdk_step2_view_layout_nameclear_img));
		form.addView(inputRow(context, "身份证", R.id.idcard, "请输入身份证号码", InputType.TYPE_CLASS_TEXT, R.id.sdk_step2_view_layout_clear_idcard_img));
		form.addView(inputRow(context, "手机号", R.id.mobile, "请输入银行预留手机号", InputType.TYPE_CLASS_PHONE, R.id.sdk_step2_view_layout_clear_phoneno_btn));

		LinearLayout captcha = new LinearLayout(context, null);
		captcha.setGravity(Gravity.CENTER_VERTICAL);
		captcha.setBackgroundColor(ResLoader.getColor(R.color.white));
		EditText captcha_et = new EditText(context, null);
		captcha_et.setId(R.id.sdk_step2_view_layout_captcha_et);
		captcha_et.setInputType(InputType.TYPE_CLASS_NUMBER);
		captcha_et.setHint("请输入验证码");
		captcha_et.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		captcha.addView(captcha_et, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		TextView var_btn = new TextView(context, null);
		var_btn.setId(R.id.sdk_step2_view_layout_var_btn);
		var_btn.setText("　获取验证码　");
		var_btn.setTextColor(Color.WHITE);
		var_btn.setBackgroundColor(0xff41a62e);
		var_btn.setPadding(ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(8, "dp"));
		captcha.addView(var_btn);
		LinearLayout.LayoutParams captcha_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		captcha_lp.topMargin = ResLoader.getDim(10, "dp");
		form.addView(captcha, captcha_lp);

		Button nextStep = new Button(context, null);
		nextStep.setId(R.id.nextStep);
		nextStep.setText("确认付款");
		nextStep.setTextColor(Color.WHITE);
		nextStep.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		LinearLayout.LayoutParams nextStep_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
		nextStep_lp.topMargin = ResLoader.getDim(20, "dp");
		form.addView(nextStep, nextStep_lp);
		return view0;
	}

	private TextView text(Context context, int id, int color) {
		TextView tv = new TextView(context, null);
		tv.setId(id);
		tv.setTextColor(color);
		tv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		tv.setPadding(0, ResLoader.getDim(5, "dp"), ResLoader.getDim(5, "dp"), ResLoader.getDim(5, "dp"));
		return tv;
	}

	private LinearLayout infoRow(Context context, String label, int id) {
		LinearLayout row = new LinearLayout(context, null);
		row.addView(text(context, View.NO_ID, ResLoader.getColor(R.color.gray_txt_color)));
		((TextView) row.getChildAt(0)).setText(label + "：");
		row.addView(text(context, id, ResLoader.getColor(R.color.gray_txt_color_dark)));
		return row;
	}

	private LinearLayout inputRow(Context context, String label, int id, String hint, int inputType, int clearId) {
		LinearLayout row = new LinearLayout(context, null);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setBackgroundColor(ResLoader.getColor(R.color.white));
		TextView labelView = text(context, View.NO_ID, ResLoader.getColor(R.color.gray_txt_color_dark));
		labelView.setText(label);
		row.addView(labelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
		EditText field = new EditText(context, null);
		field.setId(id);
		field.setInputType(inputType);
		field.setBackgroundDrawable(null);
		field.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		field.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		field.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		field.setHint(hint);
		row.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 8));
		ImageView clear = new ImageView(context, null);
		clear.setId(clearId);
		clear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		clear.setVisibility(View.INVISIBLE);
		row.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout.LayoutParams row_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		row_lp.topMargin = ResLoader.getDim(1, "dp");
		row.setLayoutParams(row_lp);
		return row;
	}
}
