package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.TextUtils;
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

public class sdk_havepwd_selectcard_view_layout {

	/**
	 * Builds the tree from the bottom up: each child is set up and added to its parent with its
	 * own LayoutParams, and only then is that parent added one level higher. The LayoutParams type
	 * therefore matches the parent's type: RelativeLayout.LayoutParams inside p2, p3_3 and p9_3,
	 * and LinearLayout.LayoutParams everywhere else.
	 */
	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context, null);
		root.setBackgroundColor(ResLoader.getColor(R.color.bg1));
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout content = new LinearLayout(context, null);
		content.setOrientation(LinearLayout.VERTICAL);

		// Title bar. In a RelativeLayout, CENTER_IN_PARENT on the title ignores its siblings, so
		// the title stays centred in the whole bar whatever the width of the back button.
		RelativeLayout p2 = new RelativeLayout(context, null);
		p2.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
		p2.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(
						R.dimen.page_left_right_margin), ResLoader.getDim(0,
						"dp"));

		ImageButton p2_2 = new ImageButton(context, null);
		// The back id is the only handle other code has on this button.
		p2_2.setId(R.id.back);
		p2_2.setBackgroundDrawable(ResLoader
				.getDrawable(R.drawable.sdk_back_ico));
		p2_2.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams p2_2_2 = new RelativeLayout.LayoutParams(
				ResLoader.getDim(R.dimen.title_back_w),
				ResLoader.getDim(R.dimen.title_back_h));
		p2_2_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p2_2_2.addRule(RelativeLayout.CENTER_VERTICAL);
		p2.addView(p2_2, p2_2_2);

		TextView p2_3 = new TextView(context, null);
		p2_3.setTextColor(0xffffffff);
		p2_3.setText("收银台-易极付");
		// The dimension is an sp text size, unscaled, and is read in the TextView's default unit,
		// sp.
		p2_3.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		RelativeLayout.LayoutParams p2_3_5 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p2_3_5.addRule(RelativeLayout.CENTER_IN_PARENT);
		p2.addView(p2_3, p2_3_5);
		// The bar fills the width, and its height is fixed at title_h rather than wrapping its
		// children.
		LinearLayout.LayoutParams p2_6 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.title_h));
		content.addView(p2, p2_6);

		// Order banner. Its two columns share the width by weight: seller and order details on the
		// left, the amount on the right.
		LinearLayout p3 = new LinearLayout(context, null);
		p3.setGravity(Gravity.CENTER_VERTICAL);
		p3.setId(R.id.trade_banner);
		p3.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));
		p3.setOrientation(LinearLayout.HORIZONTAL);
		p3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(
						R.dimen.page_left_right_margin), ResLoader.getDim(0,
						"dp"));

		LinearLayout p3_2 = new LinearLayout(context, null);
		p3_2.setOrientation(LinearLayout.VERTICAL);

				/* 商户名 */
		TextView p3_2_1 = new TextView(context, null);
		p3_2_1.setId(R.id.sellerName);
		p3_2_1.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		// A single line with a middle ellipsis keeps a long seller name on one row while still
		// showing its start and end.
		p3_2_1.setSingleLine(true);
		p3_2_1.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		p3_2_1.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams p3_2_1_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p3_2.addView(p3_2_1, p3_2_1_2);

		LinearLayout p3_2_3 = new LinearLayout(context, null);
		p3_2_3.setOrientation(LinearLayout.HORIZONTAL);

		TextView p3_2_3_1 = new TextView(context, null);
		p3_2_3_1.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		p3_2_3_1.setText("订单号:");
		p3_2_3_1.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams p3_2_3_1_3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p3_2_3.addView(p3_2_3_1, p3_2_3_1_3);

	     /* 订单号 */
		TextView p3_2_3_2 = new TextView(context, null);
		p3_2_3_2.setId(R.id.tradeNo);
		p3_2_3_2.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		// The order number is kept to one line in the same way. Its label to the left keeps its
		// full width because both sit in a horizontal LinearLayout.
		p3_2_3_2.setSingleLine(true);
		p3_2_3_2.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		p3_2_3_2.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams p3_2_3_2_8 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p3_2_3.addView(p3_2_3_2, p3_2_3_2_8);

		LinearLayout.LayoutParams p3_2_9 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p3_2.addView(p3_2_3, p3_2_9);
		     
		   /* 汇率面板 */
		LinearLayout rate = new LinearLayout(context, null);
    	// GONE takes the rate panel out of layout entirely, so the left column shows only seller
    	// and order number until code finds ratePanel by id and makes it visible.
    	rate.setVisibility(View.GONE);
    	rate.setId(R.id.ratePanel);
   
    	/*  交易美金金额   **/
    	TextView tv = new TextView(context, null);
		tv.setId(R.id.swapAmount);
		tv.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		// Placeholder text that stays until other code fills the swapAmount view.
		tv.setText("$0.00");
		tv.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams rateTv_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rate.addView(tv, rateTv_2);
    	
	     /*  汇率    **/
		TextView hl = new TextView(context, null);
		hl.setId(R.id.hlTxt);
		hl.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		hl.setText("汇率：");
		hl.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams rateTv_3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The left margin sets the label apart from the amount text just before it in the same
		// row.
		rateTv_3.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		rate.addView(hl, rateTv_3);
		
       /*  汇率值    **/
		tv = new TextView(context, null);
		tv.setId(R.id.rate);
		tv.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		// Starts empty, so the rate panel shows no value until the rate view is filled.
		tv.setText("");
		tv.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams rateTv_4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rate.addView(tv, rateTv_4);

		LinearLayout.LayoutParams rate_5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p3_2.addView(rate, rate_5);
	
		// A zero width plus a weight lets LinearLayout split the banner's inner width in a 3:2
		// ratio. For example, 500 px after padding gives 300 px to this column and 200 px to the
		// amount.
		LinearLayout.LayoutParams p_3_2_10 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p_3_2_10.weight = 3;
		p3.addView(p3_2, p_3_2_10);

		RelativeLayout p3_3 = new RelativeLayout(context, null);
             /* 订单金额*/
		TextView p3_3_1 = new TextView(context, null);
		p3_3_1.setId(R.id.tradeAmount);
		p3_3_1.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		p3_3_1.setText("￥0.00");
		p3_3_1.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		RelativeLayout.LayoutParams p3_3_1_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The amount is pinned to the right edge of its column and centred vertically within the
		// banner's height.
		p3_3_1_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p3_3_1_2.addRule(RelativeLayout.CENTER_VERTICAL);
		p3_3.addView(p3_3_1, p3_3_1_2);
		LinearLayout.LayoutParams p3_6 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		p3_6.weight = 2;
		p3.addView(p3_3, p3_6);
		LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.trade_banner_h));
		content.addView(p3, p5);

		// A full-width divider, 1dp tall, between the banner and the prompt.
		View v6 = new View(context, null);
		v6.setBackgroundColor(ResLoader.getColor(R.color.line_color));
		LinearLayout.LayoutParams v6_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0, "dp"));
		content.addView(v6, v6_2);

		TextView tv7 = new TextView(context, null);
		tv7.setTextColor(ResLoader.getColor(R.color.input_txt_color));
		tv7.setText("选择支付的银行卡");
		tv7.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(
						R.dimen.page_left_right_margin), ResLoader.getDim(0,
						"dp"));
		tv7.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams tv7_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The top and bottom margins are both select_card_trip_margin, so the prompt sits evenly
		// between the two dividers.
		tv7_2.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.select_card_trip_margin),
				ResLoader.getDim(0, "dp"), ResLoader
						.getDim(R.dimen.select_card_trip_margin));
		content.addView(tv7, tv7_2);

		View v8 = new View(context, null);
		v8.setBackgroundColor(ResLoader.getColor(R.color.line_color));
		LinearLayout.LayoutParams v8_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0, "dp"));
		content.addView(v8, v8_2);

		// Row for the selected card, on a white background, with its height fixed at editor_h.
		LinearLayout p9 = new LinearLayout(context, null);
		p9.setGravity(Gravity.CENTER_VERTICAL);
		p9.setBackgroundColor(ResLoader.getColor(R.color.white));
		p9.setOrientation(LinearLayout.HORIZONTAL);
		p9.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(
						R.dimen.page_left_right_margin), ResLoader.getDim(0,
						"dp"));

		TextView p9_1 = new TextView(context, null);
		p9_1.setText("卡类型");
		p9_1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams p9_1_2 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Weights 2 and 9 over zero widths split the row. For example, 550 px of inner width gives
		// 100 px to the label and 450 px to the card details.
		p9_1_2.weight = 2;

		p9.addView(p9_1, p9_1_2);

		RelativeLayout p9_3 = new RelativeLayout(context, null);
		// The selectedBank id covers the whole card-detail container, so it can be found as one
		// view apart from its text fields.
		p9_3.setId(R.id.selectedBank);

		/** 银行名称 **/
		TextView p9_3_1 = new TextView(context, null);
		p9_3_1.setId(R.id.bankName);
		p9_3_1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		RelativeLayout.LayoutParams p9_3_1_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p9_3_1_2.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		p9_3.addView(p9_3_1, p9_3_1_2);
		
		/** 卡类型 **/
		TextView cardType = new TextView(context, null);
		cardType.setId(R.id.cardType);
		cardType.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		RelativeLayout.LayoutParams cardType_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF is resolved through the bankName id inside this same RelativeLayout. If
		// bankName lost its id or moved to another parent, the rule could not resolve and cardType
		// would sit at the left edge on top of the bank name.
		cardType_2.addRule(RelativeLayout.RIGHT_OF,R.id.bankName);
		cardType_2.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		p9_3.addView(cardType, cardType_2);

		/** 卡号 **/
		TextView cardNo = new TextView(context, null);
		cardNo.setId(R.id.cardNo);
		cardNo.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		RelativeLayout.LayoutParams cardNo_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The card number is pinned to the right edge regardless of how wide the bank name and
		// card type are.
		cardNo_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p9_3.addView(cardNo, cardNo_2);

		LinearLayout.LayoutParams p9_2 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0, "dp"),
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p9_2.weight = 9;
		p9.addView(p9_3, p9_2);
		LinearLayout.LayoutParams v9_2 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.editor_h));
		content.addView(p9, v9_2);

		View v10 = new View(context, null);
		v10.setBackgroundColor(ResLoader.getColor(R.color.line_color));
		LinearLayout.LayoutParams v10_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(1.0, "dp"));
		// The bottom margin input_card_support sets the gap between this divider and the
		// other-cards link below.
		v10_2.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader
						.getDim(R.dimen.input_card_support));
		content.addView(v10, v10_2);

		TextView tv11 = new TextView(context, null);
		tv11.setId(R.id.useOtherCards);
		tv11.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		tv11.setText("使用其它银行卡>>");
		// Clickable lets this text take touches. The useOtherCards id is how a listener can be
		// attached to it.
		tv11.setClickable(true);

		tv11.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(
						R.dimen.page_left_right_margin), ResLoader.getDim(0,
						"dp"));

		tv11.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
		LinearLayout.LayoutParams tv11_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// LinearLayout adds neighbouring margins together. This bottom margin and the button's top
		// margin are both next_support_margin, so if that dimension is 20 px the gap is 40 px.
		tv11_2.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.select_card_trip_margin),
				ResLoader.getDim(0, "dp"), ResLoader
						.getDim(R.dimen.next_support_margin));
		content.addView(tv11, tv11_2);

		Button bt12 = new Button(context, null);
		bt12.setId(R.id.nextStep);
		// A flat colour replaces the button's default background drawable. The nextStep id is the
		// handle for its click.
		bt12.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
		bt12.setTextColor(ResLoader.getColor(R.color.white));
		bt12.setText("下一步");
		bt12.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
		LinearLayout.LayoutParams bt12_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.dimen.input_next_h));
		bt12_2.setMargins(ResLoader
				.getDim(R.dimen.page_left_right_margin), ResLoader
				.getDim(R.dimen.next_support_margin), ResLoader
				.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,
				"dp"));
		content.addView(bt12, bt12_2);

		TextView tv13 = new TextView(context, null);
		tv13.setId(R.id.sdk_havepwd_changeway_tv);
		tv13.setTextColor(ResLoader.getColor(R.color.green_txt_color));
		tv13.setText("使用易极付账户进行登录");
		LinearLayout.LayoutParams tv13_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Because the width wraps, this gravity centres the link horizontally inside the vertical
		// content column.
		tv13_2.gravity = Gravity.CENTER_HORIZONTAL;
		// A fixed 24dp gap above the link, independent of the dimension resources used elsewhere.
		tv13_2.setMargins(ResLoader.getDim(0, "dp"),ResLoader.getDim(24, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader
						.getDim(0, "dp"));
		content.addView(tv13, tv13_2);

		// The content column wraps its height, which leaves the rest of the root's height for the
		// footer.
		LinearLayout.LayoutParams c_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		root.addView(content, c_2);

		// ///////copyRight//////////////

		TextView p15 = new TextView(context, null);
		p15.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		p15.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
		p15.setText(ResLoader.getString(R.string.copy_right));
		p15.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
		LinearLayout.LayoutParams p15_2 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		p15_2.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.input_trips_bottom_margin));
		root.addView(p15, p15_2);

		LinearLayout.LayoutParams f_2 = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The root carries no LayoutParams of its own, so the container it is added to decides its
		// size.
		return root;
	}

}
