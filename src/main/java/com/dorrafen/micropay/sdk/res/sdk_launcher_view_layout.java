/*
 * Builds the launch screen in code: a RelativeLayout with a background drawable, four circle
 * images and a logo. Every image is anchored to the top edge and placed by margins read through
 * ResLoader. The circles get the ids circle1 to circle4 so other code can find them in the
 * returned tree, but the logo has no id. Each call builds new views and keeps no state.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_launcher_view_layout {

	/**
	 * Every child is anchored to the parent's top and to one side or the horizontal centre. Its
	 * final position comes only from its margins, not from any sibling.
	 */
	public  View createView(Context context) {
		RelativeLayout root = new RelativeLayout(context, null);
		root.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_start_bg));

		ImageView circle1 = new ImageView(context, null);
		circle1.setId(R.id.circle1);
		circle1.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_circle_1));
		RelativeLayout.LayoutParams c_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// circle1 is anchored to the top-right corner, so its right margin, not a left one, sets
		// its distance from the edge.
		c_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		c_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		c_2.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.circle1_marginTop),
				ResLoader.getDim(R.dimen.circle1_marginRight),
				ResLoader.getDim(0, "dp"));

		root.addView(circle1, c_2);

		ImageView circle2 = new ImageView(context, null);
		circle2.setId(R.id.circle2);
		circle2.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_circle_2));
		RelativeLayout.LayoutParams d_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		d_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		d_2.addRule(RelativeLayout.CENTER_HORIZONTAL);

		d_2.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.circle2_marginTop),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		root.addView(circle2, d_2);
 
		ImageView circle3 = new ImageView(context, null);
		circle3.setId(R.id.circle3);
		// circle3 reuses the same drawable as circle2 and differs only in where it is placed.
		circle3.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_circle_2));
		RelativeLayout.LayoutParams e_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		e_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		e_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		e_2.setMargins(ResLoader.getDim(R.dimen.circle3_marginLeft),
				ResLoader.getDim(R.dimen.circle3_marginTop),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		root.addView(circle3, e_2);

		ImageView circle4 = new ImageView(context, null);
		circle4.setId(R.id.circle4);
		// circle4 uses sdk_circle_3, the only view here that draws it.
		circle4.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_circle_3));
		RelativeLayout.LayoutParams f_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		f_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		f_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		f_2.setMargins(ResLoader.getDim(R.dimen.circle4_marginLeft),
				ResLoader.getDim(R.dimen.circle4_marginTop),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		root.addView(circle4, f_2);

		ImageView logo = new ImageView(context, null);
		logo.setImageDrawable(ResLoader
				.getDrawable(R.drawable.sdk_start_logo_normal));
		RelativeLayout.LayoutParams g_2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The logo is centred horizontally. Its top margin logo_marginTop alone sets how far down
		// it sits.
		g_2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		g_2.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		g_2.setMargins(ResLoader.getDim(0, "dp"),
				ResLoader.getDim(R.dimen.logo_marginTop),
				ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

		root.addView(logo, g_2);

		LinearLayout.LayoutParams h_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The root is returned without LayoutParams, so its size depends on the container it is
		// attached to.
		return root;
	}

}
