/*
 * Builds the withdrawal screen in code as one vertical column, top to bottom: a title bar with a
 * back button, a banner showing the withdrawable balance, a bank-card selector row, an add-card
 * row, a limit notice, the amount and pay-password inputs, a forgot-password link, a confirm
 * button, an error line and a footer. Every color, size, drawable and shared string is fetched
 * through ResLoader. Sizes come either from dimension resources or from a literal number paired
 * with a unit string. Views that carry data or take taps get fixed ids from R.id, so code holding
 * the returned tree can find them with findViewById, fill them in and attach listeners; nothing
 * here wires behaviour or keeps state. Children are appended to the column in on-screen order, so
 * moving an addView call moves the row.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * The class has no fields, so one instance can build any number of screens, and each call returns
 * an independent tree.
 */
public class sdk_withdraw_main_view_layout {
/**
 * Each call makes a fresh set of views that reuse the same ids. Any lookup must therefore be done
 * on the tree this call returned, not on an earlier one.
 */
public View createView(Context mContext){
LinearLayout mRow1 = new LinearLayout(mContext, null);
mRow1.setBackgroundColor(ResLoader.getColor(R.color.bg1));
mRow1.setOrientation(LinearLayout.VERTICAL);
// The title bar is a RelativeLayout so the back button can pin to the left edge while the title
// stays centred across the full width, whatever the button's size.
RelativeLayout mRow2 = new RelativeLayout(mContext, null);
mRow2.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
// Only horizontal padding is applied, using the shared page margin. Top and bottom are zero, so
// the fixed title_h height set below governs the vertical space.
mRow2.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
ImageButton mCell1 = new ImageButton(mContext, null);
// The back id is the hook for the caller's back action.
mCell1.setId(R.id.back);
mCell1.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
mCell1.setScaleType(ImageView.ScaleType.FIT_CENTER);
RelativeLayout.LayoutParams mCell1Layout = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),ResLoader.getDim(R.dimen.title_back_h));
mCell1Layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
mCell1Layout.addRule(RelativeLayout.CENTER_VERTICAL);
mRow2.addView(mCell1, mCell1Layout);
TextView mCell2 = new TextView(mContext, null);
mCell2.setTextColor(Color.WHITE);
// The title is a literal string, unlike the limit notice and footer, which come from string
// resources.
mCell2.setText("提现-易极付");
mCell2.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
RelativeLayout.LayoutParams mCell2Layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell2Layout.addRule(RelativeLayout.CENTER_IN_PARENT);
mRow2.addView(mCell2, mCell2Layout);
LinearLayout.LayoutParams mRow2Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.title_h));
mRow1.addView(mRow2, mRow2Layout);
// The banner has a fixed trade_banner_h height. CENTER_VERTICAL gravity centres the label and
// amount line as a group within that height.
LinearLayout mRow6 = new LinearLayout(mContext, null);
mRow6.setGravity(Gravity.CENTER_VERTICAL);
mRow6.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));
mRow6.setOrientation(LinearLayout.VERTICAL);
mRow6.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
TextView mCell4 = new TextView(mContext, null);
mCell4.setText("可提现余额 :");
mCell4.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams mCell4Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mRow6.addView(mCell4, mCell4Layout);
// This horizontal line holds the amount and its unit. Its CENTER layout gravity centres the line
// horizontally inside the vertical banner, while the label above stays left-aligned.
LinearLayout mCell5 = new LinearLayout(mContext, null);
mCell5.setOrientation(LinearLayout.HORIZONTAL);
TextView mCell5_col1 = new TextView(mContext, null);
// The amount text starts empty. Whoever holds the tree fills it through the balance id.
mCell5_col1.setId(R.id.balance);
mCell5_col1.setTextColor(ResLoader.getColor(R.color.green_txt_color));
// The amount uses a literal 30sp size, twice the 15sp of the unit beside it, so the number
// dominates the banner.
mCell5_col1.setTextSize(ResLoader.getDim(30.0,"sp"));
LinearLayout.LayoutParams mCell5_col1Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell5.addView(mCell5_col1, mCell5_col1Layout);
TextView mCell5_col3 = new TextView(mContext, null);
mCell5_col3.setTextColor(ResLoader.getColor(R.color.gray));
mCell5_col3.setText("元");
mCell5_col3.setTextSize(ResLoader.getDim(15.0,"sp"));
LinearLayout.LayoutParams mCell5_col3Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
// A 5dp left margin keeps the unit from touching the amount.
mCell5_col3Layout.setMargins(ResLoader.getDim(5.0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"));
mCell5.addView(mCell5_col3, mCell5_col3Layout);
LinearLayout.LayoutParams mCell5Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell5Layout.gravity=Gravity.CENTER;
mRow6.addView(mCell5, mCell5Layout);
LinearLayout.LayoutParams mRow6Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.trade_banner_h));
mRow1.addView(mRow6, mRow6Layout);
// Two 1dp dividers are stacked here. The first closes the banner. The second sits 10dp lower, so a
// strip of the root's bg1 background shows between them before the white rows start.
View mCell6 = new View(mContext, null);
mCell6.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell6Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mRow1.addView(mCell6, mCell6Layout);
View mCell7 = new View(mContext, null);
mCell7.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell7Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mCell7Layout.setMargins(ResLoader.getDim((double)0,"dp"),ResLoader.getDim(10.0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"));
mRow1.addView(mCell7, mCell7Layout);
LinearLayout mRow8 = new LinearLayout(mContext, null);
mRow8.setGravity(Gravity.CENTER_VERTICAL);
// The selectedBank id is set on the whole row rather than on its texts, so a listener on it makes
// the entire row the tap target.
mRow8.setId(R.id.selectedBank);
mRow8.setBackgroundColor(ResLoader.getColor(R.color.white));
mRow8.setOrientation(LinearLayout.HORIZONTAL);
mRow8.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
// The card summary chains three texts with RIGHT_OF rules: bankName, then cardType 8.5dp after it,
// then cardNo directly after cardType. Those rules refer to the ids set on the texts, so dropping
// or changing an id leaves its neighbour without an anchor, and the texts overlap at the left
// edge.
RelativeLayout mCell9 = new RelativeLayout(mContext, null);
TextView mCell9_col1 = new TextView(mContext, null);
mCell9_col1.setId(R.id.bankName);
mCell9_col1.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell9_col1.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
RelativeLayout.LayoutParams mCell9_col1Layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell9.addView(mCell9_col1, mCell9_col1Layout);
TextView mCell9_col2 = new TextView(mContext, null);
mCell9_col2.setId(R.id.cardType);
mCell9_col2.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell9_col2.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
RelativeLayout.LayoutParams mCell9_col2Layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell9_col2Layout.addRule(RelativeLayout.RIGHT_OF,R.id.bankName);
mCell9_col2Layout.setMargins(ResLoader.getDim(8.5,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"));
mCell9.addView(mCell9_col2, mCell9_col2Layout);
TextView mCell9_col3 = new TextView(mContext, null);
mCell9_col3.setId(R.id.cardNo);
mCell9_col3.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell9_col3.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
RelativeLayout.LayoutParams mCell9_col3Layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mCell9_col3Layout.addRule(RelativeLayout.RIGHT_OF,R.id.cardType);
mCell9.addView(mCell9_col3, mCell9_col3Layout);
// The summary has zero width and weight 9. The arrow icon is the only other child and has a fixed
// 20dp width, so the summary takes all remaining width whatever the weight value is.
LinearLayout.LayoutParams mCell9Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell9Layout.weight=9;
mRow8.addView(mCell9, mCell9Layout);
ImageView mCell10 = new ImageView(mContext, null);
mCell10.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_select_bank));
LinearLayout.LayoutParams mCell10Layout = new LinearLayout.LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(30.0,"dp"));
mRow8.addView(mCell10, mCell10Layout);
LinearLayout.LayoutParams mRow8Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
mRow1.addView(mRow8, mRow8Layout);
// The add-card row copies the selected-card row's height, padding, background and arrow icon so
// the two look alike. Its addBank id is the hook for its tap handler.
LinearLayout mRow11 = new LinearLayout(mContext, null);
mRow11.setGravity(Gravity.CENTER_VERTICAL);
mRow11.setId(R.id.addBank);
mRow11.setBackgroundColor(ResLoader.getColor(R.color.white));
mRow11.setOrientation(LinearLayout.HORIZONTAL);
mRow11.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
TextView mCell12 = new TextView(mContext, null);
mCell12.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell12.setText("添加银行卡");
mCell12.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams mCell12Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell12Layout.weight=9;
mRow11.addView(mCell12, mCell12Layout);
ImageView mCell13 = new ImageView(mContext, null);
mCell13.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_select_bank));
LinearLayout.LayoutParams mCell13Layout = new LinearLayout.LayoutParams(ResLoader.getDim(20.0,"dp"),ResLoader.getDim(30.0,"dp"));
mRow11.addView(mCell13, mCell13Layout);
LinearLayout.LayoutParams mRow11Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
mRow1.addView(mRow11, mRow11Layout);
// This divider's 5dp bottom margin and the next divider's 5dp top margin frame the limit notice
// with equal space above and below.
View mCell14 = new View(mContext, null);
mCell14.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell14Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mCell14Layout.setMargins(ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(5.0,"dp"));
mRow1.addView(mCell14, mCell14Layout);
TextView mCell15 = new TextView(mContext, null);
// The limit_trip id lets the caller replace the default notice text loaded from resources.
mCell15.setId(R.id.limit_trip);
mCell15.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
mCell15.setText(ResLoader.getString(R.string.withdraw_limit_trip));
mCell15.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
mCell15.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
LinearLayout.LayoutParams mCell15Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mRow1.addView(mCell15, mCell15Layout);
View mCell16 = new View(mContext, null);
mCell16.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell16Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mCell16Layout.setMargins(ResLoader.getDim((double)0,"dp"),ResLoader.getDim(5.0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"));
mRow1.addView(mCell16, mCell16Layout);
LinearLayout mRow17 = new LinearLayout(mContext, null);
mRow17.setGravity(Gravity.CENTER_VERTICAL);
mRow17.setBackgroundColor(ResLoader.getColor(R.color.white));
mRow17.setOrientation(LinearLayout.HORIZONTAL);
mRow17.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
TextView mCell18 = new TextView(mContext, null);
mCell18.setText("提现金额");
mCell18.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
// The amount row splits its width by weights 3, 9 and 0.5, which sum to 12.5. For example, with
// 1000px of width inside the padding, the label gets 240px, the input 720px and the unit 40px.
LinearLayout.LayoutParams mCell18Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell18Layout.weight=3;
mRow17.addView(mCell18, mCell18Layout);
EditText mCell19 = new EditText(mContext, null);
mCell19.setId(R.id.amount);
// IME_ACTION_NEXT makes the keyboard's action key move focus to the following field instead of
// closing the keyboard.
mCell19.setImeOptions(EditorInfo.IME_ACTION_NEXT);
mCell19.setInputType(InputType.TYPE_CLASS_TEXT);
// Removing the default background drops the EditText's own underline, so the field blends into the
// white row, and the 1dp dividers mark the rows instead.
mCell19.setBackgroundDrawable(null);
mCell19.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell19.setHintTextColor(ResLoader.getColor(R.color.hint_color));
mCell19.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
mCell19.setHint("请输入提现金额");
LinearLayout.LayoutParams mCell19Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell19Layout.weight=9;
mRow17.addView(mCell19, mCell19Layout);
TextView mCell20 = new TextView(mContext, null);
mCell20.setText("元");
mCell20.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams mCell20Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell20Layout.weight=0.5f;
mRow17.addView(mCell20, mCell20Layout);
LinearLayout.LayoutParams mRow17Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
mRow1.addView(mRow17, mRow17Layout);
View mCell21 = new View(mContext, null);
mCell21.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell21Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mRow1.addView(mCell21, mCell21Layout);
LinearLayout mRow22 = new LinearLayout(mContext, null);
mRow22.setGravity(Gravity.CENTER_VERTICAL);
mRow22.setBackgroundColor(ResLoader.getColor(R.color.white));
mRow22.setOrientation(LinearLayout.HORIZONTAL);
mRow22.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
TextView mCell23 = new TextView(mContext, null);
mCell23.setText("支付密码");
mCell23.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
// The password row uses weights 3, 9 and 1, which sum to 13. For example, with 1300px of width,
// the label gets 300px, the input 900px and the clear icon 100px.
LinearLayout.LayoutParams mCell23Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell23Layout.weight=3;
mRow22.addView(mCell23, mCell23Layout);
EditText mCell24 = new EditText(mContext, null);
mCell24.setId(R.id.payPwd);
mCell24.setImeOptions(EditorInfo.IME_ACTION_NEXT);
// The password input-type variation and the transformation method below together mask the typed
// characters.
mCell24.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
mCell24.setBackgroundDrawable(null);
mCell24.setTextColor(ResLoader.getColor(R.color.input_txt_color));
mCell24.setHintTextColor(ResLoader.getColor(R.color.hint_color));
// Masks the typed password on screen.
mCell24.setTransformationMethod(PasswordTransformationMethod.getInstance());
mCell24.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
mCell24.setHint("请输入支付密码");
LinearLayout.LayoutParams mCell24Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.WRAP_CONTENT);
mCell24Layout.weight=9;
mRow22.addView(mCell24, mCell24Layout);
ImageView mCell25 = new ImageView(mContext, null);
// The clear icon starts INVISIBLE rather than GONE. It still takes its weight-1 slot, so showing
// it later does not resize the password field.
mCell25.setVisibility(View.INVISIBLE);
mCell25.setId(R.id.payPwd_clear);
mCell25.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
mCell25.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
// MATCH_PARENT height gives the clear icon the whole row height as its touch area. CENTER_INSIDE
// keeps the drawable at or below its natural size within that area.
LinearLayout.LayoutParams mCell25Layout = new LinearLayout.LayoutParams(ResLoader.getDim((double)0,"dp"),ViewGroup.LayoutParams.MATCH_PARENT);
mCell25Layout.weight=1;
mRow22.addView(mCell25, mCell25Layout);
LinearLayout.LayoutParams mRow22Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
mRow1.addView(mRow22, mRow22Layout);
View mCell26 = new View(mContext, null);
mCell26.setBackgroundColor(ResLoader.getColor(R.color.line_color));
LinearLayout.LayoutParams mCell26Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp"));
mRow1.addView(mCell26, mCell26Layout);
TextView mCell27 = new TextView(mContext, null);
// Right gravity, combined with a full-width layout, places the link text at the right edge, just
// inside the page-margin padding.
mCell27.setGravity(Gravity.RIGHT);
mCell27.setId(R.id.forgetPwd);
mCell27.setBackgroundDrawable(null);
mCell27.setTextColor(ResLoader.getColor(R.color.green_txt_color));
mCell27.setText("忘记密码 >");
mCell27.setClickable(true);
mCell27.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
mCell27.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams mCell27Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
// Equal top and bottom margins from pwd_top_bottom_margin space the link between the password row
// and the confirm button.
mCell27Layout.setMargins(ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.pwd_top_bottom_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.pwd_top_bottom_margin));
mRow1.addView(mCell27, mCell27Layout);
Button mCell28 = new Button(mContext, null);
// The nextStep id is the hook for the confirm action.
mCell28.setId(R.id.nextStep);
mCell28.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
mCell28.setTextColor(ResLoader.getColor(R.color.white));
mCell28.setText("确认提现");
mCell28.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
// The button has a fixed input_next_h height. It uses horizontal margins rather than padding, so
// its coloured background itself is inset from the screen edges.
LinearLayout.LayoutParams mCell28Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.input_next_h));
mCell28Layout.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
mRow1.addView(mCell28, mCell28Layout);
// The error row has a fixed editor_h height, so its space is reserved even while errMsg is empty.
// Showing a message therefore does not shift the footer below.
LinearLayout mRow29 = new LinearLayout(mContext, null);
mRow29.setOrientation(LinearLayout.HORIZONTAL);
mRow29.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim((double)0,"dp"));
TextView mCell30 = new TextView(mContext, null);
mCell30.setId(R.id.errMsg);
mCell30.setTextColor(ResLoader.getColor(R.color.Red));
mCell30.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams mCell30Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
mRow29.addView(mCell30, mCell30Layout);
LinearLayout.LayoutParams mRow29Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.editor_h));
mRow1.addView(mRow29, mRow29Layout);
// The footer is the last child and has MATCH_PARENT height, so it takes all height left in the
// column. Its BOTTOM|CENTER gravity puts the text at the bottom centre, and the bottom padding
// lifts it off the edge.
TextView mCell31 = new TextView(mContext, null);
mCell31.setGravity(Gravity.BOTTOM|Gravity.CENTER);
mCell31.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
mCell31.setText(ResLoader.getString(R.string.copy_right));
mCell31.setPadding(ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim((double)0,"dp"),ResLoader.getDim(R.dimen.input_trips_bottom_margin));
mCell31.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
LinearLayout.LayoutParams mCell31Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
mCell31Layout.gravity=Gravity.BOTTOM;
mRow1.addView(mCell31, mCell31Layout);
LinearLayout.LayoutParams mRow1Layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
// No layout parameters are attached to the root, so the container it is added to decides its size.
return mRow1;
}
}
