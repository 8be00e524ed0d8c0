package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Has no fields, so createView can be called any number of times and each call returns a separate
 * hierarchy.
 */
public class sdk_step3_view_layout {
	
/**
 * The returned root gets no layout params here, so the parent or window it is attached to decides
 * its size.
 */
public View createView(Context context){
		
		
		// The bg2 background of this root column shows behind every area that has no color of its
		// own, such as the heading and the button region.
		LinearLayout view0 = new LinearLayout(context,null);
				view0.setBackgroundColor(ResLoader.getColor(R.color.bg2));
				view0.setOrientation(LinearLayout.VERTICAL);
				
							
				// The outer title container and the inner RelativeLayout both get title_h height
				// and title_bg_color, so the bar reads as one block.
				LinearLayout title = new LinearLayout(context,null);
						title.setId(R.id.title);
						title.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
						title.setOrientation(LinearLayout.VERTICAL);
						
									
								
						RelativeLayout view2 = new RelativeLayout(context,null);
								view2.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
								// Horizontal padding keeps the back button away from the screen
								// edge by the page margin.
								view2.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
										
									ImageButton back = new ImageButton(context,null);
												back.setId(R.id.back);																			
												// The icon is set as the background, so it is
												// stretched to title_back_w by title_back_h; the
												// FIT_CENTER type on the next line acts only on an
												// image drawable.
												back.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
												back.setScaleType(ImageView.ScaleType.FIT_CENTER);
											RelativeLayout.LayoutParams back_lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),ResLoader.getDim(R.dimen.title_back_h));
													// The button is left-aligned and vertically centred,
													// while the caption is centred in the whole bar, so
													// the caption stays centred on screen whatever the
													// button's width.
													back_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
													back_lp.addRule(RelativeLayout.CENTER_VERTICAL);
							view2.addView(back, back_lp);
											
							TextView textView3 = new TextView(context,null);
												textView3.setTextColor(android.graphics.Color.WHITE);
												textView3.setText("收银台-示例支付");
												textView3.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
										RelativeLayout.LayoutParams activity_view2_lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
													activity_view2_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
							view2.addView(textView3, activity_view2_lp);
										
						
				LinearLayout.LayoutParams view2_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.title_h));
                title.addView(view2, view2_lp);
							
						LinearLayout.LayoutParams activity_title_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.title_h));
                view0.addView(title, activity_title_lp);
													
								
						// The heading is inset by the page margin on the left, top and right.
						TextView textView5 = new TextView(context,null);
									textView5.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
									textView5.setText("设置移动支付密码");
									textView5.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
							LinearLayout.LayoutParams activity_textView5_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									activity_textView5_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
					view0.addView(textView5, activity_textView5_lp);
										
					// This panel holds both password rows, and its savepanel id lets callers find
					// the whole input block at once.
					LinearLayout inputpanel1 = new LinearLayout(context,null);
								inputpanel1.setId(R.id.savepanel);
								inputpanel1.setOrientation(LinearLayout.VERTICAL);
								
											
											// This top line spans the full width, unlike the inset
											// divider between the two rows.
											View view5 = new View(context,null);
											view5.setBackgroundColor(ResLoader.getColor(R.color.line_color));
											LinearLayout.LayoutParams inputpanel1_view5_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
									inputpanel1.addView(view5, inputpanel1_view5_lp);
														
											
											// The first row is white and vertically centred, and
											// it is padded only on the left so the clear icon can
											// reach the right edge.
											LinearLayout view6 = new LinearLayout(context,null);
													view6.setGravity(Gravity.CENTER_VERTICAL);
													view6.setBackgroundColor(ResLoader.getColor(R.color.white));
													view6.setOrientation(LinearLayout.HORIZONTAL);
													view6.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
													
														
														TextView textView21 = new TextView(context,null);
																	textView21.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
																	textView21.setText("设置密码");
																	textView21.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
															// The label, field and icon in this row have
															// zero-width bases with weights 3, 8 and 1, so they
															// share the width 3:8:1; from 360 usable pixels the
															// label gets 90, the field 240 and the icon 30.
															LinearLayout.LayoutParams view6_textview21_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
																	view6_textview21_lp.weight = 3;
											view6.addView(textView21, view6_textview21_lp);
														
														EditText paypwd = new EditText(context,null);
																			paypwd.setId(R.id.paypwd);
																			// NEXT makes the keyboard's action key move focus on
																			// to the confirm field, which uses DONE instead.
																			paypwd.setImeOptions(EditorInfo.IME_ACTION_NEXT);
																			// A text password: shown as dots, and the keyboard
																			// neither suggests nor learns it.
																			paypwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
																			// A null background removes the EditText's default
																			// underline, so the white row and the dividers serve
																			// as its frame.
																			paypwd.setBackgroundDrawable(null);
																			paypwd.setTextColor(ResLoader.getColor(R.color.input_txt_color));
																			paypwd.setHintTextColor(ResLoader.getColor(R.color.hint_color));
																			// The dot masking is also set directly as a
																			// transformation, on top of the password input type.
																			paypwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
																			paypwd.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));			
																			paypwd.setHint("请输入密码");
																	LinearLayout.LayoutParams view6_paypwd_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
																			view6_paypwd_lp.weight = 8;
											view6.addView(paypwd, view6_paypwd_lp);
														
														ImageView sdk_step3_view_layout_inputpwd_img = new ImageView(context,null);
																			// The icon starts INVISIBLE rather than GONE, so its
																			// weight-1 slot stays reserved and the field keeps
																			// its width when the icon is shown.
																			sdk_step3_view_layout_inputpwd_img.setVisibility(View.INVISIBLE);
																			sdk_step3_view_layout_inputpwd_img.setId(R.id.sdk_step3_view_layout_inputpwd_img);
																			sdk_step3_view_layout_inputpwd_img.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
																			sdk_step3_view_layout_inputpwd_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);	
																	// MATCH_PARENT height lets the icon fill the
																	// editor_h row, and CENTER_INSIDE keeps the drawable
																	// from being enlarged past its own size.
																	LinearLayout.LayoutParams view6_sdk_step3_view_layout_inputpwd_img_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.MATCH_PARENT);
																			view6_sdk_step3_view_layout_inputpwd_img_lp.weight = 1;
											view6.addView(sdk_step3_view_layout_inputpwd_img, view6_sdk_step3_view_layout_inputpwd_img_lp);
																		
													
											// Both password rows use editor_h as their fixed
											// height.
											LinearLayout.LayoutParams inputpanel1_view6_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
									inputpanel1.addView(view6, inputpanel1_view6_lp);
														
											
											// This divider sits between the rows, and the margins
											// below inset it by the page margin on both sides.
											View vertical3 = new View(context,null);
													vertical3.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
													vertical3.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
											LinearLayout.LayoutParams inputpanel1_vertical3_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(1,"dp"));
													inputpanel1_vertical3_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
									inputpanel1.addView(vertical3, inputpanel1_vertical3_lp);
														
											
											// The second row mirrors the first, so sizes, weights
											// and colors must change in both rows to keep the
											// label and field columns aligned.
											LinearLayout view7 = new LinearLayout(context,null);
													view7.setGravity(Gravity.CENTER_VERTICAL);
													view7.setBackgroundColor(ResLoader.getColor(R.color.white));
													view7.setOrientation(LinearLayout.HORIZONTAL);
													view7.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
													
														
														TextView textView24 = new TextView(context,null);
																	textView24.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
																	textView24.setText("确认密码");
																	textView24.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
															LinearLayout.LayoutParams view7_textView24_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
																	view7_textView24_lp.weight = 3;
											view7.addView(textView24, view7_textView24_lp);
																		
														
														EditText repwd = new EditText(context,null);
																			repwd.setId(R.id.repwd);
																			// DONE on this last field ends the input instead of
																			// moving focus on.
																			repwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
																			repwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
																			repwd.setBackgroundDrawable(null);
																			repwd.setTextColor(ResLoader.getColor(R.color.input_txt_color));
																			repwd.setHintTextColor(ResLoader.getColor(R.color.hint_color));
																			repwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
																			repwd.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
																			repwd.setHint("请再次输入密码");
																	LinearLayout.LayoutParams view7_repwd_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
																			view7_repwd_lp.weight = 8;
											view7.addView(repwd, view7_repwd_lp);
														
														// This clear icon for the confirm field is hidden
														// and sized the same way as the first one.
														ImageView sdk_step3_view_layout_confirmpwd_img = new ImageView(context,null);
																			sdk_step3_view_layout_confirmpwd_img.setVisibility(View.INVISIBLE);
																			sdk_step3_view_layout_confirmpwd_img.setId(R.id.sdk_step3_view_layout_confirmpwd_img);
																			sdk_step3_view_layout_confirmpwd_img.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
																			sdk_step3_view_layout_confirmpwd_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
																	LinearLayout.LayoutParams view7_sdk_step3_view_layout_confirmpwd_img_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.MATCH_PARENT);
																			view7_sdk_step3_view_layout_confirmpwd_img_lp.weight = 1;
											view7.addView(sdk_step3_view_layout_confirmpwd_img, view7_sdk_step3_view_layout_confirmpwd_img_lp);
																		
													
												LinearLayout.LayoutParams inputpanel1_view7_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
										inputpanel1.addView(view7, inputpanel1_view7_lp);
															
									LinearLayout.LayoutParams activity_inputpanel1_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
											// A margin on all four sides sets the panel apart from
											// the heading above and the button region below.
											activity_inputpanel1_lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin));
					view0.addView(inputpanel1, activity_inputpanel1_lp);
										
					
					RelativeLayout view29 = new RelativeLayout(context,null);
							view29.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0,"dp"));
									
								Button nextStep = new Button(context,null);
										nextStep.setId(R.id.nextStep);
										nextStep.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
										nextStep.setTextColor(ResLoader.getColor(R.color.white));
										nextStep.setText("下一步");
										nextStep.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
								// The button has no rule, so it sits at the region's top, spans
								// its padded width and is input_next_h tall.
								RelativeLayout.LayoutParams view29_nextStep_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.input_next_h));
								view29.addView(nextStep, view29_nextStep_lp);
														
								TextView textView31 = new TextView(context,null);
										textView31.setGravity(Gravity.CENTER);
										textView31.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
										textView31.setText(ResLoader.getString(R.string.copy_right));
										textView31.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
								RelativeLayout.LayoutParams view29_textView31_lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
										view29_textView31_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
										view29_textView31_lp.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.page_left_right_margin));
								view29.addView(textView31, view29_textView31_lp);
														
						LinearLayout.LayoutParams activity_view29_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
								// The sms_next_top_margin top margin sets the gap between the
								// panel and the button.
								activity_view29_lp.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.sms_next_top_margin), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
					view0.addView(view29, activity_view29_lp);
				LinearLayout.LayoutParams view0_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// The root is returned unattached, and the caller adds it to a window or parent.
		return view0;
	}
}
