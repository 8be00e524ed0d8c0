/*
 * Builds the screen shown after a failed payment, entirely in code, and returns a new view tree on
 * each call to createView. A vertical root stacks four parts from top to bottom: a title bar, an
 * order card, a status section and a full-width confirm button. Colors, dimensions and drawables
 * are all resolved through ResLoader rather than XML. Views that show order data, or that need
 * click handling, get ids from R.id so they can be found with findViewById. The text set here is
 * what the screen shows unless something replaces it.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.R.color;
import com.dorrafen.micropay.sdk.R.dimen;
import com.dorrafen.micropay.sdk.R.drawable;

/**
 * 支付失败的布局
 */
public class sdk_payfail_layout {

	/**
	 * 创建支付失败布局(动态生成)
	 */
	public View createView(Context mContext) {
		// Vertical orientation must be set explicitly because LinearLayout defaults to horizontal,
		// which would place the four sections side by side.
		LinearLayout rootView = new LinearLayout(mContext, null);
		rootView.setBackgroundColor(ResLoader.getColor(color.bg2));
		rootView.setOrientation(LinearLayout.VERTICAL);
		{
			// Title bar. A RelativeLayout lets the back button and the title be positioned
			// independently. Its left and right padding equal the page margin, so the button
			// starts the same distance from the screen edge as the card below.
			RelativeLayout relativeLayout3 = new RelativeLayout(mContext, null);
			relativeLayout3
					.setBackgroundColor(ResLoader.getColor(color.title_bg_color));
			relativeLayout3.setPadding(
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(0.0, "dp"),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(0.0, "dp"));
			{
				ImageButton imageButton2 = new ImageButton(mContext, null);
				// The id is the handle callers use to find this button and attach a click
				// listener.
				imageButton2.setId(R.id.sdk_payfail_layout_back);
				// The icon is set as the background, so it is stretched to fill the title_back_w
				// by title_back_h box given in the layout params.
				imageButton2.setBackgroundDrawable(ResLoader
						.getDrawable(drawable.sdk_back_ico));
				imageButton2.setScaleType(ScaleType.FIT_CENTER);
				RelativeLayout.LayoutParams layoutParam2 = new RelativeLayout.LayoutParams(
						ResLoader.getDim(dimen.title_back_w),
						ResLoader.getDim(dimen.title_back_h));
				// Pins the button to the left edge and centers it vertically within the
				// title_h-high bar.
				layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				layoutParam2.addRule(RelativeLayout.CENTER_VERTICAL);
				relativeLayout3.addView(imageButton2, layoutParam2);
			}
			{
				TextView textView4 = new TextView(mContext, null);
				textView4.setTextColor(Color.WHITE);
				textView4.setText("收银台-汇通宝");
				textView4.setTextSize(ResLoader
						.getDim(dimen.large_txt_size));
				RelativeLayout.LayoutParams layoutParam4 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// CENTER_IN_PARENT centers the title over the whole bar, independent of the back
				// button, so the button does not push it off-center.
				layoutParam4.addRule(RelativeLayout.CENTER_IN_PARENT);
				relativeLayout3.addView(textView4, layoutParam4);
			}
			LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ResLoader
							.getDim(dimen.title_h));
			rootView.addView(relativeLayout3, layoutParam5);
			}
		{
			// Order card. Padding on all four sides equals the page margin. Combined with the
			// equal outer margins applied when it is added, its content sits two page margins in
			// from the screen edge. For example, if the margin resolves to 16, the content starts
			// 32 in.
			LinearLayout linearLayout34 = new LinearLayout(mContext, null);
			linearLayout34.setId(R.id.trade_banner);
			linearLayout34.setBackgroundColor(ResLoader
					.getColor(color.white));
			linearLayout34.setOrientation(LinearLayout.VERTICAL);
			linearLayout34.setPadding(
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(dimen.page_left_right_margin));
			{
				TextView textView36 = new TextView(mContext, null);
				textView36.setTextColor(ResLoader
						.getColor(color.green_txt_color));
				textView36.setText("订单信息");
				LinearLayout.LayoutParams layoutParam36 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				linearLayout34.addView(textView36, layoutParam36);
			}
			{
				// A 1dp divider with 8dp above and below, so it takes 17dp of vertical space
				// between the header and the order row.
				View view37 = new View(mContext, null);
				view37.setBackgroundColor(ResLoader
						.getColor(color.gray_light));
				LinearLayout.LayoutParams layoutParam37 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ResLoader.getDim(
								1.0, "dp"));
				layoutParam37.setMargins(ResLoader.getDim(0.0, "dp"),
						ResLoader.getDim(8.0, "dp"), ResLoader.getDim(
								0.0, "dp"), ResLoader.getDim(8.0, "dp"));
				linearLayout34.addView(view37, layoutParam37);
			}
			{
				// Orientation is left at the horizontal default, so the label and the order number
				// sit on one line, with the number directly after the label.
				LinearLayout linearLayout38 = new LinearLayout(mContext,
						null);
				{
					TextView textView39 = new TextView(mContext, null);
					textView39.setTextColor(ResLoader
							.getColor(color.gray_txt_color));
					textView39.setText("订单编号:  ");
					LinearLayout.LayoutParams layoutParam39 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout38.addView(textView39, layoutParam39);
				}
				{
					TextView textView40 = new TextView(mContext, null);
					// The id lets code look up this view and replace the order number text.
					textView40.setId(R.id.sdk_payfail_layout_ordernum_tv);
					textView40.setTextColor(ResLoader
							.getColor(color.gray_txt_color));
					textView40.setText("12345678");
					LinearLayout.LayoutParams layoutParam40 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout38.addView(textView40, layoutParam40);
				}
				LinearLayout.LayoutParams layoutParam41 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				linearLayout34.addView(linearLayout38, layoutParam41);
			}
			{
				TextView textView42 = new TextView(mContext, null);
				textView42.setId(R.id.sdk_payfail_layout_seller_tv);
				textView42.setTextColor(ResLoader
						.getColor(color.gray_txt_color_dark));
				textView42.setText("全新夏季新款八五折优惠服装海澜之家男士衬衫一件，50名先来送打折券");
				// MATCH_PARENT width makes long descriptions wrap inside the card instead of
				// widening it. The 8dp top margin separates this text from the order row.
				LinearLayout.LayoutParams layoutParam42 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				layoutParam42.setMargins(ResLoader
						.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
						ResLoader.getDim(0.0, "dp"), ResLoader
								.getDim(0.0, "dp"));
				linearLayout34.addView(textView42, layoutParam42);
			}
			{
				View view43 = new View(mContext, null);
				view43.setBackgroundColor(ResLoader
						.getColor(color.gray_light));
				LinearLayout.LayoutParams layoutParam43 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ResLoader.getDim(
								1.0, "dp"));
				layoutParam43.setMargins(ResLoader.getDim(0.0, "dp"),
						ResLoader.getDim(8.0, "dp"), ResLoader.getDim(
								0.0, "dp"), ResLoader.getDim(8.0, "dp"));
				linearLayout34.addView(view43, layoutParam43);
			}
			{
				LinearLayout linearLayout44 = new LinearLayout(mContext,
						null);
				// On this horizontal, full-width row, Gravity.RIGHT pushes the label and the
				// amount together to the right end of the card.
				linearLayout44.setGravity(Gravity.RIGHT);
				{
					TextView textView45 = new TextView(mContext, null);
					textView45.setTextColor(ResLoader
							.getColor(color.gray_txt_color));
					textView45.setText("实付金额:  ");
					LinearLayout.LayoutParams layoutParam45 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout44.addView(textView45, layoutParam45);
				}
				{
					TextView textView46 = new TextView(mContext, null);
					textView46.setId(R.id.sdk_payfail_layout_amount_tv);
					textView46.setTextColor(ResLoader
							.getColor(color.green_txt_color));
					textView46.setText("￥1000.00");
					// The amount is larger than its label. A horizontal LinearLayout aligns
					// children on their text baseline by default, so the two still read as one
					// line.
					textView46.setTextSize(ResLoader
							.getDim(dimen.large_txt_size));
					LinearLayout.LayoutParams layoutParam46 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout44.addView(textView46, layoutParam46);
				}
				LinearLayout.LayoutParams layoutParam47 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				linearLayout34.addView(linearLayout44, layoutParam47);
			}
			// Outer margins of one page margin on every side. These stack with the card's own
			// padding.
			LinearLayout.LayoutParams layoutParam48 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParam48
					.setMargins(ResLoader
							.getDim(dimen.page_left_right_margin),
							ResLoader
									.getDim(dimen.page_left_right_margin),
							ResLoader
									.getDim(dimen.page_left_right_margin),
							ResLoader
									.getDim(dimen.page_left_right_margin));
			rootView.addView(linearLayout34, layoutParam48);
		}
		{
			// Status section, with the same white background as the card. Its left and right
			// margins match the card's, so the edges line up. Its top margin is 0, so the gap
			// above it is only the card's bottom margin.
			LinearLayout linearLayout49 = new LinearLayout(mContext, null);
			linearLayout49.setBackgroundColor(ResLoader
					.getColor(color.white));
			linearLayout49.setOrientation(LinearLayout.VERTICAL);
			{
				// A row of fixed 50dp height, holding the failure icon and the status text side by
				// side.
				LinearLayout linearLayout50 = new LinearLayout(mContext,
						null);
				{
					ImageView imageView51 = new ImageView(mContext, null);
					imageView51.setImageDrawable(ResLoader
							.getDrawable(drawable.sdk_pay_fail));
					LinearLayout.LayoutParams layoutParam51 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					// 12dp on every side of the icon. Inside the 50dp row this leaves 50 − 12 − 12
					// = 26dp of height for the icon.
					layoutParam51
							.setMargins(ResLoader
									.getDim(12.0, "dp"),
									ResLoader
											.getDim(12.0, "dp"),
									ResLoader
											.getDim(12.0, "dp"),
									ResLoader
											.getDim(12.0, "dp"));
					linearLayout50.addView(imageView51, layoutParam51);
				}
				{
					TextView textView52 = new TextView(mContext, null);
					// The text's height fills the 50dp row, and Gravity.CENTER places the text at
					// the row's vertical middle, level with the icon area.
					textView52.setGravity(Gravity.CENTER);
					textView52
							.setId(R.id.sdk_payfail_layout_payfail_tv);
					textView52.setTextColor(ResLoader
							.getColor(color.yellow_txt_color));
					textView52.setText("处理失败");
					// The size is given directly as 18 in sp units, not as a dimen resource like
					// the other text sizes.
					textView52.setTextSize(ResLoader
							.getDim(18.0, "sp"));
					LinearLayout.LayoutParams layoutParam52 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
					linearLayout50.addView(textView52, layoutParam52);
				}
				LinearLayout.LayoutParams layoutParam53 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ResLoader.getDim(
								50.0, "dp"));
				linearLayout49.addView(linearLayout50, layoutParam53);
			}
			{
				TextView textView54 = new TextView(mContext, null);
				textView54
						.setId(R.id.sdk_payfail_layout_detail);
				textView54.setTextColor(ResLoader
						.getColor(color.gray_txt_color));
				textView54.setText("抱歉，您的订单支付失败");
				LinearLayout.LayoutParams layoutParam54 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// A 50dp left indent. The reason label below uses the same 50dp, so the detail
				// line and the reason line start at the same horizontal position.
				layoutParam54.setMargins(ResLoader.getDim(50.0, "dp"),
						ResLoader.getDim(0.0, "dp"), ResLoader.getDim(
								0.0, "dp"), ResLoader.getDim(0.0, "dp"));
				linearLayout49.addView(textView54, layoutParam54);
			}
			{
				// The label and the reason value share one horizontal container. The container has
				// its own id, so the pair can be looked up as a unit as well as individually.
				LinearLayout payfail_contain = new LinearLayout(mContext,
						null);
				payfail_contain
						.setId(R.id.sdk_payfail_layout_reason_ll);
				payfail_contain
						.setOrientation(LinearLayout.HORIZONTAL);
				{
					TextView textView68 = new TextView(mContext, null);
					textView68.setTextColor(ResLoader
							.getColor(color.gray_txt_color));
					textView68.setText("原因：");
					LinearLayout.LayoutParams layoutParam68 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					layoutParam68
							.setMargins(ResLoader
									.getDim(50.0, "dp"),
									ResLoader
											.getDim(0.0, "dp"),
									ResLoader
											.getDim(0.0, "dp"),
									ResLoader
											.getDim(0.0, "dp"));
					payfail_contain.addView(textView68, layoutParam68);
				}
				{
					TextView textView72 = new TextView(mContext, null);
					textView72
							.setId(R.id.sdk_payfail_layout_reson_tv);
					textView72.setTextColor(ResLoader
							.getColor(color.gray_txt_color));
					textView72.setText("不明");
					LinearLayout.LayoutParams layoutParam72 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					payfail_contain.addView(textView72, layoutParam72);
				}
				LinearLayout.LayoutParams layoutParam73 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				// 12dp above and below separates the reason line from the detail text and from the
				// bottom edge of the white section.
				layoutParam73.setMargins(ResLoader.getDim(0.0, "dp"),
						ResLoader.getDim(12.0, "dp"), ResLoader
								.getDim(0.0, "dp"), ResLoader.getDim(
								12.0, "dp"));
				linearLayout49.addView(payfail_contain, layoutParam73);
			}
			LinearLayout.LayoutParams layoutParam67 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParam67.setMargins(ResLoader
					.getDim(dimen.page_left_right_margin), ResLoader
					.getDim(0.0, "dp"), ResLoader
					.getDim(dimen.page_left_right_margin), ResLoader
					.getDim(0.0, "dp"));
			rootView.addView(linearLayout49, layoutParam67);
		}
		{
			Button button78 = new Button(mContext, null);
			button78.setId(R.id.sdk_payfail_layout_complete_btn);
			button78.setBackgroundColor(ResLoader.getColor(color.btn_bg));
			button78.setTextColor(ResLoader.getColor(color.white));
			button78.setText("确认");
			button78.setTextSize(ResLoader.getDim(dimen.large_txt_size));
			// The width matches the parent minus the page margins, so the button's sides line up
			// with the card and the status section. The top gap comes from
			// input_trips_bottom_margin, and the bottom margin is zero.
			LinearLayout.LayoutParams layoutParam78 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ResLoader.getDim(
							dimen.input_next_h));
			layoutParam78.setMargins(ResLoader
					.getDim(dimen.page_left_right_margin), ResLoader
					.getDim(dimen.input_trips_bottom_margin),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(0.0, "dp"));
			rootView.addView(button78, layoutParam78);
		}
		LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return rootView;
	}

}
