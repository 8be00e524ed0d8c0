/*
 * Builds the identity-check screen in code, with no XML: createView stacks a title bar, a prompt
 * line, two labelled input rows, a hidden block of card fields and a confirm button in one
 * vertical LinearLayout, then returns that root. Colors, sizes and drawables mostly come from
 * ResLoader keyed by R ids. Every input row uses the same three-slot weight pattern of label,
 * field and clear icon. The class has no fields, so ids set here are the only way to reach these
 * views once the method returns, and each call builds a fresh, independent tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * 身份验证页面 布局
 */
public class sdk_certify_user_layout {

	/**
	 * mContext is passed to every view constructor, so the whole tree is tied to that Context. The
	 * root is returned without being attached to anything, and the caller decides where it goes.
	 */
	public View createView(Context mContext) {
		// lp and llp are reused as variables, but each is given a new params object before every
		// addView, because a view added with a params object keeps that object. Changing an old
		// one in place after adding would also change the view that already holds it.
		RelativeLayout.LayoutParams lp;
		LinearLayout.LayoutParams llp;
		// Children appear top to bottom in the order of the addView calls below, so moving a block
		// means moving its addView call.
		LinearLayout layout = new LinearLayout(mContext, null);
		layout.setBackgroundColor(ResLoader.getColor(R.color.bg2));
		layout.setOrientation(LinearLayout.VERTICAL);
		{
			RelativeLayout titleRl = new RelativeLayout(mContext, null);
			titleRl.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
			// Only left and right padding is set, so the back button and the title are centred
			// vertically over the full title_h height.
			titleRl.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
					ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
			{
				ImageButton backImg = new ImageButton(mContext, null);
				backImg.setId(R.id.sdk_certify_user_layout_back_img);
				backImg.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
				backImg.setScaleType(ScaleType.FIT_CENTER);
				lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),
						ResLoader.getDim(R.dimen.title_back_h));
				// The back button is pinned to the left edge and centred vertically at the fixed
				// size title_back_w by title_back_h, and its icon is stretched to fit by
				// FIT_CENTER.
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				titleRl.addView(backImg, lp);

				TextView titleTv = new TextView(mContext, null);
				titleTv.setTextColor(Color.WHITE);
				titleTv.setText("收银台-易极付");
				titleTv.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));// 大号字体
				lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// CENTER_IN_PARENT centres the title on the whole bar, not on the space right of
				// the back button, so the title stays in the middle whatever the button's width.
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				titleRl.addView(titleTv, lp);
			}
			llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
			layout.addView(titleRl, llp);

			TextView loginTv = new TextView(mContext, null);
			// The id lets this prompt line be found and its text replaced after the tree is built;
			// the text set here is only the starting value.
			loginTv.setId(R.id.sdk_certify_user_layout_showmsg_tv);
			loginTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color));// 灰色字体
			loginTv.setText("验证身份信息");
			loginTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));// 中号字体
			llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The same page margin on all four sides spaces the prompt away from the title bar
			// above and the name row below.
			llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),
					ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(R.dimen.page_left_right_margin),
					ResLoader.getDim(R.dimen.page_left_right_margin));
			layout.addView(loginTv, llp);

			// ////////// 真实姓名
			{
				// No orientation is set, so this row uses LinearLayout's default horizontal layout
				// and lays out label, field and icon left to right.
				LinearLayout trueNameRl = new LinearLayout(mContext, null);
				trueNameRl.setBackgroundColor(ResLoader.getColor(R.color.white));
				{
					TextView trueNameTv = new TextView(mContext, null);
					trueNameTv.setGravity(Gravity.CENTER_VERTICAL);
					trueNameTv.setId(R.id.sdk_certify_user_layout_username_tv);
					trueNameTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color));// 灰色字体
					trueNameTv.setText("真实姓名");
					trueNameTv.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
							ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
							ResLoader.getDim(0, "dp"));
					trueNameTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));// 中号字体
					// Label, field and icon all have width 0 and weights 3, 8 and 1, so the row's
					// width is split 3:8:1 out of 12. For a row 1200 px wide, that gives 300 px,
					// 800 px and 100 px.
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
					llp.weight = 3;
					trueNameRl.addView(trueNameTv, llp);

					EditText trueNameEt = new EditText(mContext, null);
					trueNameEt.setId(R.id.sdk_certify_user_layout_realname_et);
					// IME_ACTION_NEXT makes the keyboard's action key move focus on to the
					// following field rather than close the keyboard.
					trueNameEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					// A null background removes EditText's default underline, so the field blends
					// into the white row.
					trueNameEt.setBackgroundDrawable(null);
					trueNameEt.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));// 设置輸入框字体颜色
					trueNameEt.setHintTextColor(ResLoader.getColor(R.color.hint_color));
					trueNameEt.setSingleLine(true);
					trueNameEt.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
					trueNameEt.setHint("请输入真实姓名");
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
					llp.weight = 8;
					trueNameRl.addView(trueNameEt, llp);

					ImageView clearImg = new ImageView(mContext, null);
					// INVISIBLE rather than GONE keeps the icon's one-twelfth slot reserved, so
					// showing or hiding it never resizes the edit field beside it.
					clearImg.setVisibility(View.INVISIBLE);
					clearImg.setId(R.id.sdk_certify_user_layout_username_clear_img);
					clearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
					clearImg.setScaleType(ScaleType.CENTER_INSIDE);
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
					llp.weight = 1;
					trueNameRl.addView(clearImg, llp);
				}
				// Each row has the fixed height editor_h with page margins left and right; the
				// label fills that height and centres its text.
				llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
				llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
				layout.addView(trueNameRl, llp);
			}

			// ///线
			{
				View line = new View(mContext, null);
				line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
				llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
				// The divider is 1 dp high and inset 32 dp on each side, independently of the page
				// margin used by the rows.
				llp.setMargins(ResLoader.getDim(32, "dp"), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(32, "dp"), ResLoader.getDim(0, "dp"));
				layout.addView(line, llp);
			}
			// //////////// 身份证号码
			{
				LinearLayout idcardNumRl = new LinearLayout(mContext, null);
				idcardNumRl.setBackgroundColor(ResLoader.getColor(R.color.white));
				{
					TextView idcardNumTv = new TextView(mContext, null);
					idcardNumTv.setGravity(Gravity.CENTER_VERTICAL);
					idcardNumTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color));// 灰色字体
					idcardNumTv.setText("证件号码");
					idcardNumTv.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
							ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
							ResLoader.getDim(0, "dp"));
					idcardNumTv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));// 中号字体
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
					llp.weight = 3;
					idcardNumRl.addView(idcardNumTv, llp);

					EditText idcardNumEt = new EditText(mContext, null);
					idcardNumEt.setId(R.id.sdk_certify_user_layout_certno_et);
					// This is the last visible field, so IME_ACTION_DONE makes the keyboard's
					// action key finish input instead of moving on.
					idcardNumEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
					idcardNumEt.setBackgroundDrawable(null);
					idcardNumEt.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));// 设置输入框字体颜色
					idcardNumEt.setHintTextColor(ResLoader.getColor(R.color.hint_color));
					idcardNumEt.setSingleLine(true);
					idcardNumEt.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
					idcardNumEt.setHint("请输入本人身份证号码");
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
					llp.weight = 8;
					idcardNumRl.addView(idcardNumEt, llp);

					ImageView clearImg = new ImageView(mContext, null);
					clearImg.setVisibility(View.INVISIBLE);
					clearImg.setId(R.id.sdk_certify_user_layout_certno_clear_img);
					clearImg.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
					clearImg.setScaleType(ScaleType.CENTER_INSIDE);
					llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
					llp.weight = 1;
					idcardNumRl.addView(clearImg, llp);
				}
				llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
				llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
				layout.addView(idcardNumRl, llp);
			}

			// ////////////////////// 添加信用卡信息
			{
				LinearLayout creditCardRl = new LinearLayout(mContext, null);
				// GONE makes the whole card block take no space, so the confirm button sits
				// directly under the ID row until the block is made visible by its id.
				creditCardRl.setVisibility(View.GONE);
				creditCardRl.setId(R.id.llcreditCard);
				// The block is vertical: a heading, a divider, the expiry row, a divider, the CVN2
				// row and a final divider.
				creditCardRl.setOrientation(LinearLayout.VERTICAL);
				{
					TextView titleTv = new TextView(mContext, null);
					titleTv.setTextColor(ResLoader.getColor(R.color.gray_txt_color)); // 设置字体颜色
					titleTv.setText("信用卡支付信息补全");
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					llp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin),
							ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin));
					creditCardRl.addView(titleTv, llp);

					View line = new View(mContext, null);
					line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
					// These margins add to the block's own page margins set when it is added to
					// the root. With a page margin of 16 dp, this divider would start 48 dp from
					// the screen edge.
					llp.setMargins(ResLoader.getDim(32, "dp"), ResLoader.getDim(0, "dp"),
							ResLoader.getDim(32, "dp"), ResLoader.getDim(0, "dp"));
					creditCardRl.addView(line, llp);

					LinearLayout rl = new LinearLayout(mContext, null);
					// Unlike the name and ID rows, these rows centre their children vertically, so
					// the WRAP_CONTENT field sits in the middle of the editor_h height.
					rl.setGravity(Gravity.CENTER_VERTICAL);
					rl.setBackgroundColor(ResLoader.getColor(R.color.white));
					rl.setOrientation(LinearLayout.HORIZONTAL);
					{
						TextView tv1 = new TextView(mContext, null);
						tv1.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
						tv1.setText("有效期");
						tv1.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
								ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
								ResLoader.getDim(0, "dp"));
						tv1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
						llp.weight = 3;
						rl.addView(tv1, llp);

						EditText et = new EditText(mContext, null);
						// Both the key listener and the number input type limit this field to
						// digits, so the date is typed without a slash.
						et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
						et.setId(R.id.validDate);
						et.setImeOptions(EditorInfo.IME_ACTION_DONE);
						et.setInputType(InputType.TYPE_CLASS_NUMBER);
						et.setBackgroundDrawable(null);
						et.setTextColor(ResLoader.getColor(R.color.input_txt_color)); // 设置输入框字体颜色
						et.setHintTextColor(ResLoader.getColor(R.color.hint_color));
						et.setSingleLine(true);
						et.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
						// The hint asks for the date as four digits, for example 03/13 entered as
						// 0313; nothing in this layout limits the length.
						et.setHint("有效期，如03/13就输入0313");
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
						llp.weight = 8;
						rl.addView(et, llp);

						ImageView img = new ImageView(mContext, null);
						img.setVisibility(View.INVISIBLE);
						img.setId(R.id.validDate_clear);
						img.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
						img.setScaleType(ScaleType.CENTER_INSIDE);
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
						llp.weight = 1;
						rl.addView(img, llp);
					}
					// No margins are set here, because the block's margins already inset the row
					// from the page edges.
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
					creditCardRl.addView(rl, llp);

					View line1 = new View(mContext, null);
					line1.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
					// This divider is inset by the page margin inside a block that is already
					// inset by the page margin, so it ends up twice the page margin from the
					// screen edge.
					llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
							ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
					creditCardRl.addView(line1, llp);

					LinearLayout rl2 = new LinearLayout(mContext, null);
					rl2.setGravity(Gravity.CENTER_VERTICAL);
					rl2.setBackgroundColor(ResLoader.getColor(R.color.white));
					rl2.setOrientation(LinearLayout.HORIZONTAL);
					{
						TextView tv1 = new TextView(mContext, null);
						tv1.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
						tv1.setText("CVN2");
						tv1.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),
								ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
								ResLoader.getDim(0, "dp"));
						tv1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
						llp.weight = 3;
						rl2.addView(tv1, llp);

						EditText et = new EditText(mContext, null);
						et.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
						et.setId(R.id.cvv2);
						et.setImeOptions(EditorInfo.IME_ACTION_DONE);
						et.setInputType(InputType.TYPE_CLASS_NUMBER);
						et.setBackgroundDrawable(null);
						et.setTextColor(ResLoader.getColor(R.color.input_txt_color)); // 设置输入框字体颜色
						et.setHintTextColor(ResLoader.getColor(R.color.hint_color));
						et.setSingleLine(true);
						et.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
						// The hint asks for the three or four digits on the back of the card; the
						// field uses the same digit-only setup as the expiry field.
						et.setHint("银行卡背面末三位或四位数字");
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
						llp.weight = 8;
						rl2.addView(et, llp);

						ImageView img = new ImageView(mContext, null);
						img.setVisibility(View.INVISIBLE);
						img.setId(R.id.cvv2_clear);
						img.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
						img.setScaleType(ScaleType.CENTER_INSIDE);
						llp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
						llp.weight = 1;
						rl2.addView(img, llp);
					}
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
					creditCardRl.addView(rl2, llp);

					View line2 = new View(mContext, null);
					line2.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
					llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
					llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
							ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
					creditCardRl.addView(line2, llp);
				}
				// The block spans the page's width, as the other rows do.
				llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"),
						ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
				layout.addView(creditCardRl, llp);
			}
			// ///// 确认

			Button nextBtn = new Button(mContext, null);
			// The button is reachable only through this id; no click listener is attached here.
			nextBtn.setId(R.id.sdk_certify_user_layout_submit_btn);
			// A plain color background replaces the button's default drawable, so it shows no
			// built-in press state from that drawable.
			nextBtn.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));// 设置按钮颜色 R.color.btn_bg
			nextBtn.setTextColor(ResLoader.getColor(R.color.white));
			nextBtn.setText("确认");
			nextBtn.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));// 大号字体
			llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_next_h));
			// The 48 dp top margin separates the button from whatever is directly above it: the ID
			// row while the card block is hidden, or the block's last divider once it is shown.
			llp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(48, "dp"),
					ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
			layout.addView(nextBtn, llp);
		}
		llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// The root gets no layout params of its own here; it takes params from whatever container
		// the caller adds it to.
		return layout;
	}
}
