/*
 * Builds the screen shown after a successful payment, entirely in code, and returns a new view
 * tree on each call to createView. A vertical white root stacks a title bar, a centered message
 * area, a 1dp divider and a bar holding a single confirm button. The three text views get ids but
 * no text here, so they show nothing until something finds them by id and fills them in. Sizes and
 * colors come from ResLoader.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.R.color;
import com.dorrafen.micropay.sdk.R.dimen;

/**
 * 支付成功的布局
 */
public class sdk_payok_view_layout {
	/**
	 * 构造支付成功界面
	 */
	public View createView(Context mContext) {
		// Vertical orientation is required; the LinearLayout default is horizontal.
		LinearLayout rootView = new LinearLayout(mContext, null);
		rootView.setBackgroundColor(ResLoader.getColor(color.white));
		rootView.setOrientation(LinearLayout.VERTICAL);
		{
			LinearLayout linearLayout2 = new LinearLayout(mContext, null);
			linearLayout2.setId(R.id.title);
			linearLayout2.setBackgroundColor(ResLoader
					.getColor(color.white));
			linearLayout2.setOrientation(LinearLayout.VERTICAL);
			{
				RelativeLayout relativeLayout3 = new RelativeLayout(
						mContext, null);
				{
					TextView textView4 = new TextView(mContext, null);
					textView4.setId(R.id.msgtitle);
					textView4.setTextColor(ResLoader
							.getColor(color.green_txt_color));
					textView4.setTextSize(ResLoader
							.getDim(dimen.large_txt_size));
					RelativeLayout.LayoutParams layoutParam4 = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					// Centers the title both horizontally and vertically within that full-height
					// area.
					layoutParam4
							.addRule(RelativeLayout.CENTER_IN_PARENT);
					relativeLayout3.addView(textView4, layoutParam4);
				}
				// Height 0dp with weight 1 gives the inner RelativeLayout all of the bar's space.
				// Nothing else competes for it, so a title_h of 48 yields an inner height of 48.
				LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ResLoader.getDim(0.0, "dp"));
				layoutParam5.weight = 1.0f;
				linearLayout2.addView(relativeLayout3, layoutParam5);
			}
			LinearLayout.LayoutParams layoutParam6 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ResLoader
							.getDim(dimen.title_h));
			rootView.addView(linearLayout2, layoutParam6);
		}
		{
			LinearLayout linearLayout7 = new LinearLayout(mContext, null);
			// Gravity.CENTER centers the two wrap_content rows horizontally. The 20dp top and 30dp
			// bottom padding leave more room below the messages than above, before the divider.
			linearLayout7.setGravity(Gravity.CENTER);
			linearLayout7.setOrientation(LinearLayout.VERTICAL);
			linearLayout7.setPadding(
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(20.0, "dp"),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(30.0, "dp"));
			{
				// Each message text sits in its own wrap_content row, so its horizontal position
				// is set by the outer container's gravity.
				LinearLayout linearLayout8 = new LinearLayout(mContext,
						null);
				{
					TextView textView9 = new TextView(mContext, null);
					textView9.setGravity(Gravity.CENTER_HORIZONTAL);
					textView9.setId(R.id.trip);
					// No text color is set, so this line uses the TextView default, unlike the
					// green line below it.
					textView9.setTextSize(ResLoader.getDim(dimen.middium_txt_size));
					LinearLayout.LayoutParams layoutParam9 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout8.addView(textView9, layoutParam9);
				}
				LinearLayout.LayoutParams layoutParam10 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				linearLayout7.addView(linearLayout8, layoutParam10);
			}
			{
				LinearLayout linearLayout11 = new LinearLayout(mContext,
						null);
				{
					TextView textView12 = new TextView(mContext, null);
					textView12.setGravity(Gravity.CENTER_HORIZONTAL);
					textView12.setId(R.id.trip2);
					textView12.setTextColor(ResLoader
							.getColor(color.green_txt_color));
					textView12.setTextSize(ResLoader
							.getDim(dimen.large_txt_size));
					LinearLayout.LayoutParams layoutParam12 = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					linearLayout11.addView(textView12, layoutParam12);
				}
				LinearLayout.LayoutParams layoutParam13 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				linearLayout7.addView(linearLayout11, layoutParam13);
			}
			LinearLayout.LayoutParams layoutParam14 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rootView.addView(linearLayout7, layoutParam14);
		}
		{
			// A full-width 1dp line in hint_color. It has no margins, so it runs edge to edge,
			// unlike the padded sections around it.
			View view15 = new View(mContext, null);
			view15.setBackgroundColor(ResLoader.getColor(color.hint_color));
			LinearLayout.LayoutParams layoutParam15 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ResLoader.getDim(
							1.0, "dp"));
			rootView.addView(view15, layoutParam15);
		}
		{
			LinearLayout linearLayout16 = new LinearLayout(mContext, null);
			// The bar is title_h high. CENTER_VERTICAL centers the input_next_h-high button within
			// it when the button is shorter than the bar.
			linearLayout16.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout16.setOrientation(LinearLayout.VERTICAL);
			linearLayout16.setPadding(
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(0.0, "dp"),
					ResLoader.getDim(dimen.page_left_right_margin),
					ResLoader.getDim(0.0, "dp"));
			{
				Button button17 = new Button(mContext, null);
				button17.setId(R.id.nextStep);
				// A null background removes the button's default frame, leaving only the green
				// text visible.
				button17.setBackgroundDrawable(null);
				button17.setTextColor(ResLoader
						.getColor(color.green_txt_color));
				button17.setText("确定");
				button17.setTextSize(ResLoader
						.getDim(dimen.large_txt_size));
				LinearLayout.LayoutParams layoutParam17 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, ResLoader.getDim(
								dimen.input_next_h));
				linearLayout16.addView(button17, layoutParam17);
			}
			LinearLayout.LayoutParams layoutParam18 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ResLoader
							.getDim(dimen.title_h));
			rootView.addView(linearLayout16, layoutParam18);
		}
		LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		return rootView;
	}
}
