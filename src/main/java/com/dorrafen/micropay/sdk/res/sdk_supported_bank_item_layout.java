/*
 * Builds one row of the supported-bank list and returns its vertical container. The row is 64dp
 * tall, with a logo, the bank name and a right-aligned card type, and it is followed by an inset
 * 1dp divider. The bank and card texts hold fixed default values until code that finds them by the
 * bankName and cardName ids replaces them; the logo starts with no image and is reached through
 * its own id. The returned container has no layout params set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Has no fields, so each createView call returns an independent row, which suits building one per
 * list item.
 */
public class sdk_supported_bank_item_layout {
	
public View createView(Context context){
		
		
			LinearLayout view1 = new LinearLayout(context,null);
					view1.setOrientation(LinearLayout.VERTICAL); 
							
						LinearLayout view2 = new LinearLayout(context,null);
								view2.setGravity(Gravity.CENTER_VERTICAL);
								view2.setOrientation(LinearLayout.HORIZONTAL); 
										
									ImageView sdk_supported_bank_item_img = new ImageView(context,null);
											sdk_supported_bank_item_img.setId(R.id.sdk_supported_bank_item_img);
											// FIT_XY stretches the logo to exactly bank_logo_w by
											// bank_logo_h, ignoring its aspect ratio.
											sdk_supported_bank_item_img.setScaleType(ImageView.ScaleType.FIT_XY); 
									LinearLayout.LayoutParams view2_sdk_supported_bank_item_img_lp = new LinearLayout.LayoutParams(ResLoader.getDim(R.dimen.bank_logo_w),ResLoader.getDim(R.dimen.bank_logo_h));
										view2_sdk_supported_bank_item_img_lp.gravity = Gravity.CENTER_VERTICAL;
										// Only a left margin is set, indenting the logo by the
										// page margin.
										view2_sdk_supported_bank_item_img_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
							view2.addView(sdk_supported_bank_item_img, view2_sdk_supported_bank_item_img_lp);
													
										
										TextView bankName = new TextView(context,null);
												bankName.setId(R.id.bankName);
												bankName.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
												bankName.setText("中国农业银行");
												bankName.setTextSize(ResLoader.getDim(16,"sp"));
										LinearLayout.LayoutParams view2_bankName_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
												// The left margin separates the name from the logo
												// by the page margin.
												view2_bankName_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
								view2.addView(bankName, view2_bankName_lp);
															
								TextView cardName = new TextView(context,null);
										// The card type is MATCH_PARENT wide, so it takes the
										// width left after the logo and name, and right gravity
										// puts its text at the row's right end.
										cardName.setGravity(Gravity.RIGHT);
										cardName.setId(R.id.cardName);
										cardName.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
										cardName.setText("储蓄卡");
										// Right padding keeps the card type off the edge by the
										// page margin.
										cardName.setPadding(ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
										cardName.setTextSize(ResLoader.getDim(16,"sp"));
					LinearLayout.LayoutParams view2_cardName_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								view2.addView(cardName, view2_cardName_lp);
															
						// The row's fixed 64dp height, with the centred gravity on the row,
						// vertically centres the logo and both texts.
						LinearLayout.LayoutParams view1_view2_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(64,"dp"));
				view1.addView(view2, view1_view2_lp);
									
							
							// This divider uses gray_light, and its margins inset it by the page
							// margin on both sides.
							View vertical1 = new View(context,null);
									vertical1.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
							LinearLayout.LayoutParams view1_vertical1_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
									view1_vertical1_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
					view1.addView(vertical1, view1_vertical1_lp);
											
		LinearLayout.LayoutParams view1_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		return view1;
	}
}
