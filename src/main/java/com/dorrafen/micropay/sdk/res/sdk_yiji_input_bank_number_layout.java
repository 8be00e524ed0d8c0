/*
 * Builds a payment-card entry screen in code rather than from XML and returns it as one view tree.
 * The screen stacks, top to bottom: a title bar with a back button, a cardholder-name row, a
 * card-number row with a hidden clear icon, a row with an error text and a supported-banks link,
 * and a full-width next button. Every color, drawable and size is read through ResLoader, either
 * by resource id or as a literal value with a "dp" unit. Only the widgets given an id here can be
 * looked up later in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Holds no fields, so each call to createView builds a fresh, independent tree and one instance
 * can be reused.
 */
public class sdk_yiji_input_bank_number_layout {
	/**
	 * mContext is passed to every widget constructor. Widgets are created, configured and added
	 * parent-last, so each container is attached to its own parent only after its children are in
	 * place.
	 */
	public  View createView(Context mContext) {
		android.widget.LinearLayout firstLayout = new android.widget.LinearLayout(mContext, null);
		// The root's bg2 color shows through the margins around the white input rows, which is
		// what separates them visually.
		firstLayout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		firstLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
		// This wrapper only carries the R.id.title id and the title color around the
		// RelativeLayout that positions the back button and title.
		android.widget.LinearLayout linearLayout2 = new android.widget.LinearLayout(mContext, null);
		linearLayout2.setId(R.id.title);
		linearLayout2.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		linearLayout2.setOrientation(android.widget.LinearLayout.VERTICAL);
		android.widget.RelativeLayout relativeLayout3 = new android.widget.RelativeLayout(mContext, null);
		relativeLayout3.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		// Horizontal padding of one page margin and zero vertical padding, so the back button sits
		// one margin in from the left edge and is centered vertically by its own rule.
		relativeLayout3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
		android.widget.ImageButton imageButton4 = new android.widget.ImageButton(mContext, null);
		imageButton4.setId(R.id.back);
		imageButton4.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
		imageButton4.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
		// The back button has a fixed width and height taken from title_back_w and title_back_h,
		// pinned to the left and vertically centered.
		android.widget.RelativeLayout.LayoutParams layoutParams5 = new android.widget.RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),ResLoader.getDim(R.dimen.title_back_h));
		layoutParams5.addRule(android.widget.RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams5.addRule(android.widget.RelativeLayout.CENTER_VERTICAL);
		relativeLayout3.addView(imageButton4, layoutParams5);
		android.widget.TextView textView6 = new android.widget.TextView(mContext, null);
		textView6.setTextColor(android.graphics.Color.WHITE);
		textView6.setText("收银台-易极付");
		// The size passed to setTextSize is read as sp by the platform; ResLoader gives text sizes
		// as sp, unscaled, so they are scaled once.
		textView6.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		android.widget.RelativeLayout.LayoutParams layoutParams7 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centers the title on the full bar width, not on the space to the right
		// of the back button.
		layoutParams7.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
		relativeLayout3.addView(textView6, layoutParams7);
		// Both the inner bar and the wrapper below get title_h as their height, so the title bar
		// is exactly title_h tall.
		android.widget.LinearLayout.LayoutParams layoutParams8 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,ResLoader. getDim(R.dimen.title_h));
		linearLayout2.addView(relativeLayout3, layoutParams8);
		android.widget.LinearLayout.LayoutParams layoutParams9 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
		firstLayout.addView(linearLayout2, layoutParams9);
		android.widget.LinearLayout linearLayout10 = new android.widget.LinearLayout(mContext, null);
		linearLayout10.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout10.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		android.widget.TextView textView11 = new android.widget.TextView(mContext, null);
		textView11.setGravity(android.view.Gravity.CENTER_VERTICAL);
		textView11.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
		textView11.setText("持卡人");
		textView11.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
		// A width of 0 plus a weight lets LinearLayout share the row's width by weight. Here the
		// label has weight 1 and the field weight 3, so on a 400px row the label gets 100px and
		// the field 300px.
		android.widget.LinearLayout.LayoutParams layoutParams12 = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams12.weight = 1;
		linearLayout10.addView(textView11, layoutParams12);
		android.widget.EditText editText13 = new android.widget.EditText(mContext, null);
		editText13.setId(R.id.sdk_yiji_input_bank_number_layout_username_et);
		// A null background removes the EditText's default underline, so the field blends into the
		// white row.
		editText13.setBackgroundDrawable(null);
		editText13.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		editText13.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		editText13.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		editText13.setHint("木**");
		android.widget.LinearLayout.LayoutParams layoutParams14 = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams14.weight = 3;
		linearLayout10.addView(editText13, layoutParams14);
		// Each input row is editor_h tall with page margins on the left, top and right and none at
		// the bottom. The top margin alone sets the gap between stacked rows.
		android.widget.LinearLayout.LayoutParams layoutParams15 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
		layoutParams15.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
		firstLayout.addView(linearLayout10, layoutParams15);
		android.widget.LinearLayout linearLayout16 = new android.widget.LinearLayout(mContext, null);
		linearLayout16.setBackgroundColor(ResLoader.getColor(R.color.white));
		linearLayout16.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		android.widget.TextView textView17 = new android.widget.TextView(mContext, null);
		textView17.setGravity(android.view.Gravity.CENTER_VERTICAL);
		textView17.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
		textView17.setText("银行卡号");
		textView17.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
		// The weights are 3 for the label, 8 for the field and 1 for the icon, 12 in total. On a
		// 480px row that gives 120, 320 and 40px. The label takes a quarter of the width, as in
		// the name row, so both fields start at the same x.
		android.widget.LinearLayout.LayoutParams layoutParams18 = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams18.weight = 3;
		linearLayout16.addView(textView17, layoutParams18);
		android.widget.EditText editText19 = new android.widget.EditText(mContext, null);
		editText19.setId(R.id.sdk_yiji_input_bank_number_layout_banknum_et);
		// TYPE_CLASS_NUMBER brings up a numeric keyboard for the card number.
		editText19.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		editText19.setBackgroundDrawable(null);
		editText19.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
		editText19.setHintTextColor(ResLoader.getColor(R.color.hint_color));
		editText19.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		editText19.setHint("请输入银行卡号");
		android.widget.LinearLayout.LayoutParams layoutParams20 = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams20.weight = 8;
		linearLayout16.addView(editText19, layoutParams20);
		android.widget.ImageView imageView21 = new android.widget.ImageView(mContext, null);
		// INVISIBLE rather than GONE keeps the icon's 1/12 slot reserved. Showing it later
		// therefore does not resize the card-number field.
		imageView21.setVisibility(android.widget.ImageView.INVISIBLE);
		imageView21.setId(R.id.sdk_yiji_input_bank_number_layout_banknum_img);
		imageView21.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
		imageView21.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
		android.widget.LinearLayout.LayoutParams layoutParams22 = new android.widget.LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams22.weight = 1;
		linearLayout16.addView(imageView21, layoutParams22);
		android.widget.LinearLayout.LayoutParams layoutParams23 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
		layoutParams23.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
		firstLayout.addView(linearLayout16, layoutParams23);
		// The two children carry no rule relative to each other. The error text stays at the
		// default top-left and the link is aligned right, so each is placed independently.
		android.widget.RelativeLayout relativeLayout24 = new android.widget.RelativeLayout(mContext, null);
		android.widget.TextView textView25 = new android.widget.TextView(mContext, null);
		// The error text is red, has 8dp padding and starts with no text.
		textView25.setId(R.id.sdk_yiji_input_bank_number_layout_unsupport_tv);
		textView25.setTextColor(ResLoader.getColor(R.color.Red));
		textView25.setPadding(ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"));
		android.widget.RelativeLayout.LayoutParams layoutParams26 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Margins on all four sides, including the bottom. That bottom margin, together with the
		// link's, is the only space above the next button, whose own top margin is zero.
		layoutParams26.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin));
		relativeLayout24.addView(textView25, layoutParams26);
		android.widget.LinearLayout linearLayout27 = new android.widget.LinearLayout(mContext, null);
		// The supported-banks link carries an id on the whole horizontal row, text then icon.
		// Lookups by that id get the container, not the TextView.
		linearLayout27.setId(R.id.sdk_yiji_input_bank_number_layout_support_bank_ll);
		linearLayout27.setOrientation(android.widget.LinearLayout.HORIZONTAL);
		linearLayout27.setPadding(ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(8.0, "dp"));
		android.widget.TextView textView28 = new android.widget.TextView(mContext, null);
		textView28.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		textView28.setText("银行支持列表");
		android.widget.LinearLayout.LayoutParams layoutParams29 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		// An 8dp right margin on the label sets the gap between the link text and its icon.
		layoutParams29.setMargins(ResLoader.getDim(0.0, "dp"),ResLoader. getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
		linearLayout27.addView(textView28, layoutParams29);
		android.widget.ImageView imageView30 = new android.widget.ImageView(mContext, null);
		imageView30.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_bank_pay_icon));
		imageView30.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
		// The icon's height is fixed at 14dp and its width wraps. CENTER_INSIDE only scales the
		// drawable down to fit, never up, and gravity centers it against the text.
		android.widget.LinearLayout.LayoutParams layoutParams31 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, ResLoader.getDim(14.0, "dp"));
		layoutParams31.gravity = android.view.Gravity.CENTER_VERTICAL;
		linearLayout27.addView(imageView30, layoutParams31);
		android.widget.RelativeLayout.LayoutParams layoutParams32 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams32.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams32.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin));
		relativeLayout24.addView(linearLayout27, layoutParams32);
		android.widget.LinearLayout.LayoutParams layoutParams33 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		firstLayout.addView(relativeLayout24, layoutParams33);

		// The next button spans the width between the left and right page margins with a height of
		// input_next_h. It has no top margin of its own.
		android.widget.Button button34 = new android.widget.Button(mContext, null);
		button34.setId(R.id.sdk_yiji_input_bank_number_layout_next_btn);
		button34.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		button34.setTextColor(ResLoader.getColor(R.color.white));
		button34.setText("下一步");
		// It uses the same large text size as the title.
		button34.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		android.widget.LinearLayout.LayoutParams layoutParams35 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,ResLoader. getDim(R.dimen.input_next_h));
		layoutParams35.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader. getDim(0.0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0.0, "dp"));
		firstLayout.addView(button34, layoutParams35);
		android.widget.LinearLayout.LayoutParams layoutParams36 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		// The root is returned with no LayoutParams of its own, so whichever parent it is added to
		// supplies them.
		return firstLayout;
	}
}
