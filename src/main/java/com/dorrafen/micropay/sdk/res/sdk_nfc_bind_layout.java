/*
 * Builds the bind-card payment screen entirely in code and returns it as one view tree. Every
 * colour, dimension, drawable and string except the literal texts comes from ResLoader, keyed by R
 * constants. Each brace block creates one child, gives it LayoutParams and adds it to its parent;
 * a container is attached only after its own children are in it. The order of addView calls on the
 * root sets the top-to-bottom order: title bar, order banner, bind checkbox, hidden description,
 * first-time form with phone, SMS code and password fields, then the finish button.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

public class sdk_nfc_bind_layout {
/**
 * Keeps no state between calls, so each call returns a new, unattached tree built with mContext.
 * Other code can find the interactive parts through the R.id values set here, such as
 * phone_num_et, send_msg_tv, set_paypwd_et and complete_bt.
 */
public View createView(Context mContext) {

// Vertical root that stacks the children in the order they are added.
LinearLayout view0 = new LinearLayout(mContext, null);
view0.setOrientation(LinearLayout.VERTICAL);

{
RelativeLayout view1 = new RelativeLayout(mContext, null);
view1.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
// Only the horizontal padding is non-zero, because getDim(0,"dp") gives zero for top and bottom;
// the bar's height comes from title_h when it is added to the root.
view1.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0,"dp"));

{
ImageButton view2 = new ImageButton(mContext, null);
view2.setId(R.id.back);
view2.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
view2.setScaleType(ImageView.ScaleType.FIT_CENTER);
RelativeLayout.LayoutParams view2LP = new RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w),ResLoader.getDim(R.dimen.title_back_h));
// Pins the back button to the bar's left edge, centred vertically inside the title_h height.
view2LP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
view2LP.addRule(RelativeLayout.CENTER_VERTICAL);

view1.addView(view2, view2LP);
}{
TextView view3 = new TextView(mContext, null);
view3.setTextColor(Color.WHITE);
view3.setText("收银台-易极付");
view3.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
RelativeLayout.LayoutParams view3LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
// CENTER_IN_PARENT centres the title across the whole bar width, not the space right of the back
// button, so the title stays centred whatever size the button is.
view3LP.addRule(RelativeLayout.CENTER_IN_PARENT);

view1.addView(view3, view3LP);
}view0.addView(view1,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.title_h)));} 

{
// Horizontal banner: a text column on the left and the amount on the right, with the height fixed
// by trade_banner_h.
LinearLayout view4 = new LinearLayout(mContext, null);
view4.setGravity(Gravity.CENTER_VERTICAL);
view4.setId(R.id.trade_banner);
view4.setBackgroundColor(ResLoader.getColor(R.color.banner_bg_color));
view4.setOrientation(LinearLayout.HORIZONTAL);
view4.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0,"dp"));

{
LinearLayout view5 = new LinearLayout(mContext, null);
view5.setOrientation(LinearLayout.VERTICAL);

{
TextView view6 = new TextView(mContext, null);
view6.setId(R.id.sellerName);
view6.setTextColor(ResLoader.getColor(R.color.green_txt_color));
view6.setText("大众点评网");
view6.setSingleLine(true);
// With single-line mode, a long name is shortened in the middle, so both its start and its end
// stay visible.
view6.setEllipsize(TextUtils.TruncateAt.MIDDLE);
view6.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
LayoutParams view6LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

view5.addView(view6, view6LP);
}{
LinearLayout view7 = new LinearLayout(mContext, null);
view7.setOrientation(LinearLayout.HORIZONTAL);

{
TextView view8 = new TextView(mContext, null);
view8.setTextColor(ResLoader.getColor(R.color.green_txt_color));
view8.setText("订单号:");
view8.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
LayoutParams view8LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

view7.addView(view8, view8LP);
}{
TextView view9 = new TextView(mContext, null);
view9.setId(R.id.tradeNo);
view9.setTextColor(ResLoader.getColor(R.color.green_txt_color));
view9.setText("12345");
view9.setSingleLine(true);
view9.setEllipsize(TextUtils.TruncateAt.MIDDLE);
view9.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
LayoutParams view9LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

view7.addView(view9, view9LP);
}LayoutParams view7LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

view5.addView(view7, view7LP);
}LinearLayout.LayoutParams view5LP = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), LayoutParams.WRAP_CONTENT);
// This is the only weighted child of the banner, so the value 3 itself doesn't matter: the column
// takes all leftover width. For example, a 600px inner width and a 150px amount leave 450px for
// the column.
view5LP.weight = 3;

view4.addView(view5, view5LP);
}{
TextView view10 = new TextView(mContext, null);
view10.setId(R.id.tradeAmount);
view10.setTextColor(ResLoader.getColor(R.color.green_txt_color));
// The amount has no weight and wraps its text, so a longer amount narrows the column to its left.
view10.setText("￥1220.00");
view10.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
LayoutParams view10LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

view4.addView(view10, view10LP);
}view0.addView(view4,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.dimen.trade_banner_h)));} 

{
CheckBox view11 = new CheckBox(mContext, null);
view11.setId(R.id.saveCard);
view11.setTextColor(ResLoader.getColor(R.color.black));
view11.setText("绑定该银行卡，下次支付将无需银行卡");
// Starts checked, so binding the card is the default unless the user clears the box.
view11.setChecked(true);
view11.setPadding(ResLoader.getDim(R.dimen.checkbox_right_margin),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
view11.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams view11LP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
// Replaces the stock check mark with the sdk_checkbox_selectors drawable.
view11.setButtonDrawable(ResLoader.getDrawable(R.drawable.sdk_checkbox_selectors));
view11LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(12,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));

view0.addView(view11, view11LP);
}{
TextView view12 = new TextView(mContext, null);
// GONE takes no space, so the form below moves up until other code makes this view visible.
view12.setVisibility(View.GONE);
view12.setId(R.id.bind_card_des_tv);
view12.setText(ResLoader.getString(R.string.check_bind));
LinearLayout.LayoutParams view12LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
view12LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(12,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"));

view0.addView(view12, view12LP);
}{
LinearLayout view13 = new LinearLayout(mContext, null);
// Wraps phone, SMS code and password inputs in one container with its own id, so the whole
// first-time section can be shown or hidden at once.
view13.setId(R.id.nfc_firsttime_bind_card_ll);
view13.setOrientation(LinearLayout.VERTICAL);

{
TextView view14 = new TextView(mContext, null);
view14.setText(ResLoader.getString(R.string.input_phone_num));
LinearLayout.LayoutParams view14LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
view14LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(12,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"));

view13.addView(view14, view14LP);
}{
EditText view15 = new EditText(mContext, null);
view15.setId(R.id.phone_num_et);
view15.setPadding(ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"));
view15.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
view15.setHint("请输入您的手机号码");
LinearLayout.LayoutParams view15LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
view15LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"));

view13.addView(view15, view15LP);
}{
LinearLayout view16 = new LinearLayout(mContext, null);
view16.setOrientation(LinearLayout.HORIZONTAL);

{
EditText view17 = new EditText(mContext, null);
view17.setId(R.id.identify_msg_et);
view17.setPadding(ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"));
view17.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
view17.setHint("请输入短信验证码");
// Zero width with weight 3, against weight 2 on the send button, splits the row's leftover width
// 3:2. With 300px left after margins, the field gets 180px and the button 120px.
LinearLayout.LayoutParams view17LP = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.editor_h));
view17LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"));
view17LP.weight = 3;

view16.addView(view17, view17LP);
}{
TextView view18 = new TextView(mContext, null);
// Centres the label inside the fixed editor_h height, so it lines up with the code field beside
// it.
view18.setGravity(Gravity.CENTER);
view18.setId(R.id.send_msg_tv);
view18.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
view18.setTextColor(ResLoader.getColor(R.color.white));
view18.setText("获取短信验证码");
view18.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
LinearLayout.LayoutParams view18LP = new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"), ResLoader.getDim(R.dimen.editor_h));
view18LP.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"));
// The button has only a right margin; the code field's 16dp right margin already spaces the two
// apart.
view18LP.weight = 2;

view16.addView(view18, view18LP);
}LayoutParams view16LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

view13.addView(view16, view16LP);
}{
TextView view19 = new TextView(mContext, null);
view19.setText(ResLoader.getString(R.string.input_password));
LinearLayout.LayoutParams view19LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
view19LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(12,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(8,"dp"));

view13.addView(view19, view19LP);
}{
LinearLayout view20 = new LinearLayout(mContext, null);
// Groups the two password fields under one id so they can be toggled together, apart from the
// label above them.
view20.setId(R.id.setPwd_ll);
view20.setOrientation(LinearLayout.VERTICAL);

{
EditText view21 = new EditText(mContext, null);
view21.setId(R.id.set_paypwd_et);
// The password variation only works combined with TYPE_CLASS_TEXT; together they mask the typed
// characters.
view21.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
view21.setPadding(ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"));
view21.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
view21.setHint("设置支付密码");
LinearLayout.LayoutParams view21LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
view21LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(16,"dp"));

view20.addView(view21, view21LP);
}{
EditText view22 = new EditText(mContext, null);
view22.setId(R.id.check_paypwd_et);
view22.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
view22.setPadding(ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"),ResLoader.getDim(8,"dp"));
view22.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
view22.setHint("确认支付密码");
LinearLayout.LayoutParams view22LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
// Top margin is zero because LinearLayout margins add up and don't collapse: the field above
// already leaves a 16dp bottom margin, so this one sits 16dp below it.
view22LP.setMargins(ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(16,"dp"),ResLoader.getDim(0,"dp"));

view20.addView(view22, view22LP);
}LayoutParams view20LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

view13.addView(view20, view20LP);
}LayoutParams view13LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

view0.addView(view13, view13LP);
}{
Button view23 = new Button(mContext, null);
// Placed after the form, so when the first-time section is hidden, the button moves up under the
// checkbox.
view23.setId(R.id.complete_bt);
view23.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
view23.setTextColor(ResLoader.getColor(R.color.white));
view23.setText("完成");
view23.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
LinearLayout.LayoutParams view23LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_next_h));
// Side margins match the title and banner padding so the button lines up with them; the top gap
// comes from input_support_next.
view23LP.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(R.dimen.input_support_next),ResLoader.getDim(R.dimen.page_left_right_margin),ResLoader.getDim(0,"dp"));

view0.addView(view23, view23LP);
}
LayoutParams view0LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


// Returns the root with no parent; the caller attaches it and sets its layout.
return view0;
}
}
