/*
 * Builds a payment test form entirely in code and returns its root view, with no XML inflation. A
 * vertical root holds a header bar with a centred title and a scroll view below it. The scroll
 * view wraps one vertical column of rows; most rows pair a label with an input, and two thin gray
 * lines and three buttons are also added to it. Inputs, spinners and buttons get resource ids so
 * the hosting screen can look them up after adding the returned tree. Drawables, colours, strings
 * and sizes all come through ResLoader, and no state is kept between calls.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Holds no fields, so every call to createView builds a fresh, independent view tree that can be
 * attached to only one parent.
 */
public class sdk_activity_test_demo {
    /**
     * Returns the root vertical LinearLayout, fully populated. Every child view is created with
     * the same Context and a null attribute set, so styling comes only from the calls made below.
     */
    public View createView(Context mContext) {
        LinearLayout mLinearLayout00 = new LinearLayout(mContext, null);
        mLinearLayout00.setOrientation(LinearLayout.VERTICAL);
        // The header is a RelativeLayout so that a single rule can centre the title in both
        // directions, whatever height the background drawable gives the bar.
        RelativeLayout mRelativeLayout01 = new RelativeLayout(mContext, null);
        // The bar's background is fetched through ResLoader rather than from the Context's
        // resources, like every other resource lookup in this method.
        mRelativeLayout01.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_yjf_top_menu_bg));
        TextView mTextView02 = new TextView(mContext, null);
        mTextView02.setTextColor(Color.WHITE);
        mTextView02.setText("易极付（微即付）支付Demo test");
        // The text size comes from ResLoader.getDim with the unit "sp", the same helper that
        // supplies the "dp" sizes further down.
        mTextView02.setTextSize(ResLoader.getDim(18.0, "sp"));
        RelativeLayout.LayoutParams mTextView02_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title horizontally and vertically inside the bar. The bar
        // itself wraps its height, so the title's height and the background set the bar's height.
        mTextView02_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRelativeLayout01.addView(mTextView02, mTextView02_lp);
        // The header spans the full width and is added to the root before the scroll view, so it
        // stays fixed at the top while only the form below it scrolls.
        LinearLayout.LayoutParams mRelativeLayout01_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout00.addView(mRelativeLayout01, mRelativeLayout01_lp);
        // A ScrollView accepts a single direct child, so every form row is added to the one
        // vertical column created next rather than to the ScrollView itself.
        ScrollView mScrollView03 = new ScrollView(mContext, null);
        LinearLayout mLinearLayout04 = new LinearLayout(mContext, null);
        mLinearLayout04.setOrientation(LinearLayout.VERTICAL);
        // Each row is a LinearLayout left at its default horizontal orientation. The label wraps
        // its text, and the input after it uses MATCH_PARENT so it takes the remaining width of
        // the row.
        LinearLayout mLinearLayout05 = new LinearLayout(mContext, null);
        TextView mTextView06 = new TextView(mContext, null);
        mTextView06.setText("商户ID");
        LinearLayout.LayoutParams mTextView06_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout05.addView(mTextView06, mTextView06_lp);
        EditText mEditText07 = new EditText(mContext, null);
        // Because the form is built in code, ids must be set explicitly here; they are the only
        // way other code can find these fields with findViewById.
        mEditText07.setId(R.id.partnerId);
        // TYPE_CLASS_NUMBER brings up a digits-only keyboard, so this field cannot take letters
        // from the soft keyboard.
        mEditText07.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText07.setText("YOUR_PARTNER_ID");
        LinearLayout.LayoutParams mEditText07_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout05.addView(mEditText07, mEditText07_lp);
        LinearLayout.LayoutParams mLinearLayout05_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout05, mLinearLayout05_lp);
        LinearLayout mLinearLayout08 = new LinearLayout(mContext, null);
        TextView mTextView09 = new TextView(mContext, null);
        mTextView09.setText("安全码");
        LinearLayout.LayoutParams mTextView09_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout08.addView(mTextView09, mTextView09_lp);
        EditText mEditText10 = new EditText(mContext, null);
        // No input type is set on this field, so it keeps the EditText default of plain text and
        // accepts letters as well as digits.
        mEditText10.setId(R.id.securityId);
        mEditText10.setText("YOUR_SECURITY_KEY");
        LinearLayout.LayoutParams mEditText10_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout08.addView(mEditText10, mEditText10_lp);
        LinearLayout.LayoutParams mLinearLayout08_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout08, mLinearLayout08_lp);
        LinearLayout mLinearLayout11 = new LinearLayout(mContext, null);
        TextView mTextView12 = new TextView(mContext, null);
        mTextView12.setText("卖家ID");
        LinearLayout.LayoutParams mTextView12_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout11.addView(mTextView12, mTextView12_lp);
        EditText mEditText13 = new EditText(mContext, null);
        mEditText13.setId(R.id.sellerUserId);
        mEditText13.setInputType(InputType.TYPE_CLASS_NUMBER);
        // This field starts with the same text as the first field in the form.
        mEditText13.setText("YOUR_PARTNER_ID");
        LinearLayout.LayoutParams mEditText13_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout11.addView(mEditText13, mEditText13_lp);
        LinearLayout.LayoutParams mLinearLayout11_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout11, mLinearLayout11_lp);
        LinearLayout mLinearLayout14 = new LinearLayout(mContext, null);
        TextView mTextView15 = new TextView(mContext, null);
        mTextView15.setText("买家ID");
        LinearLayout.LayoutParams mTextView15_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout14.addView(mTextView15, mTextView15_lp);
        EditText mEditText16 = new EditText(mContext, null);
        mEditText16.setId(R.id.buyerUserId);
        // This field has the numeric keyboard but, unlike the rows around it, is given no starting
        // text, so it starts empty.
        mEditText16.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams mEditText16_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout14.addView(mEditText16, mEditText16_lp);
        LinearLayout.LayoutParams mLinearLayout14_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout14, mLinearLayout14_lp);
        // A plain View with a gray background and a height of 1dp, spanning the full width, acts
        // as a horizontal divider between the account rows above and the order rows below.
        View mView17 = new View(mContext, null);
        mView17.setBackgroundColor(ResLoader.getColor(R.color.gray));
        LinearLayout.LayoutParams mView17_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        mLinearLayout04.addView(mView17, mView17_lp);
        LinearLayout mLinearLayout18 = new LinearLayout(mContext, null);
        TextView mTextView19 = new TextView(mContext, null);
        mTextView19.setText("订单类型");
        LinearLayout.LayoutParams mTextView19_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout18.addView(mTextView19, mTextView19_lp);
        // No adapter is set on this Spinner here, so it shows no entries until one is attached
        // after it is looked up by R.id.orderType.
        Spinner mSpinner20 = new Spinner(mContext, null);
        mSpinner20.setId(R.id.orderType);
        LinearLayout.LayoutParams mSpinner20_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout18.addView(mSpinner20, mSpinner20_lp);
        LinearLayout.LayoutParams mLinearLayout18_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout18, mLinearLayout18_lp);
        LinearLayout mLinearLayout21 = new LinearLayout(mContext, null);
        TextView mTextView22 = new TextView(mContext, null);
        mTextView22.setText("外部订单号");
        LinearLayout.LayoutParams mTextView22_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout21.addView(mTextView22, mTextView22_lp);
        EditText mEditText23 = new EditText(mContext, null);
        mEditText23.setId(R.id.textOutBizNo);
        // With TYPE_CLASS_NUMBER and the starting text "1223455", this field holds digits only.
        mEditText23.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText23.setText("1223455");
        LinearLayout.LayoutParams mEditText23_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout21.addView(mEditText23, mEditText23_lp);
        LinearLayout.LayoutParams mLinearLayout21_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout21, mLinearLayout21_lp);
        LinearLayout mLinearLayout24 = new LinearLayout(mContext, null);
        TextView mTextView25 = new TextView(mContext, null);
        mTextView25.setText("平台会员ID号");
        LinearLayout.LayoutParams mTextView25_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout24.addView(mTextView25, mTextView25_lp);
        EditText mEditText26 = new EditText(mContext, null);
        mEditText26.setId(R.id.partnerUserId);
        // Digits-only like the order number above, and it starts with the text "123456789".
        mEditText26.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText26.setText("123456789");
        LinearLayout.LayoutParams mEditText26_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout24.addView(mEditText26, mEditText26_lp);
        LinearLayout.LayoutParams mLinearLayout24_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout24, mLinearLayout24_lp);
        LinearLayout mLinearLayout27 = new LinearLayout(mContext, null);
        TextView mTextView28 = new TextView(mContext, null);
        mTextView28.setText("交易金额");
        LinearLayout.LayoutParams mTextView28_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout27.addView(mTextView28, mTextView28_lp);
        EditText mEditText29 = new EditText(mContext, null);
        mEditText29.setId(R.id.textTradeAmount);
        // The amount field uses TYPE_CLASS_TEXT rather than TYPE_CLASS_NUMBER because a number
        // class without the decimal flag does not accept a '.', and its starting value "0.1" needs
        // one.
        mEditText29.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText29.setText("0.1");
        LinearLayout.LayoutParams mEditText29_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout27.addView(mEditText29, mEditText29_lp);
        LinearLayout.LayoutParams mLinearLayout27_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout27, mLinearLayout27_lp);
        LinearLayout mLinearLayout30 = new LinearLayout(mContext, null);
        TextView mTextView31 = new TextView(mContext, null);
        mTextView31.setText("交易名称：");
        LinearLayout.LayoutParams mTextView31_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout30.addView(mTextView31, mTextView31_lp);
        EditText mEditText32 = new EditText(mContext, null);
        mEditText32.setId(R.id.tradeName);
        mEditText32.setText("测试交易");
        LinearLayout.LayoutParams mEditText32_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout30.addView(mEditText32, mEditText32_lp);
        LinearLayout.LayoutParams mLinearLayout30_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout30, mLinearLayout30_lp);
        LinearLayout mLinearLayout33 = new LinearLayout(mContext, null);
        TextView mTextView34 = new TextView(mContext, null);
        mTextView34.setText("分润：");
        LinearLayout.LayoutParams mTextView34_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout33.addView(mTextView34, mTextView34_lp);
        EditText mEditText35 = new EditText(mContext, null);
        mEditText35.setId(R.id.fenrun);
        mEditText35.setText("");
        // The hint is shown only while the field is empty, and the field is emptied by the line
        // above. Nothing in this method checks that the entered value is above 0.
        mEditText35.setHint("必须大于0");
        LinearLayout.LayoutParams mEditText35_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout33.addView(mEditText35, mEditText35_lp);
        LinearLayout.LayoutParams mLinearLayout33_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout33, mLinearLayout33_lp);
        LinearLayout mLinearLayout36 = new LinearLayout(mContext, null);
        TextView mTextView37 = new TextView(mContext, null);
        mTextView37.setText("交易名称：");
        LinearLayout.LayoutParams mTextView37_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout36.addView(mTextView37, mTextView37_lp);
        EditText mEditText38 = new EditText(mContext, null);
        mEditText38.setId(R.id.tradeName);
        mEditText38.setText("测试交易");
        LinearLayout.LayoutParams mEditText38_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout36.addView(mEditText38, mEditText38_lp);
        LinearLayout.LayoutParams mLinearLayout36_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout36, mLinearLayout36_lp);
        LinearLayout mLinearLayout39 = new LinearLayout(mContext, null);
        TextView mTextView40 = new TextView(mContext, null);
        // The memo field starts empty and uses plain text input, so any characters are accepted.
        mTextView40.setText("交易备注");
        LinearLayout.LayoutParams mTextView40_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout39.addView(mTextView40, mTextView40_lp);
        EditText mEditText41 = new EditText(mContext, null);
        mEditText41.setId(R.id.textTradeMemo);
        mEditText41.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText41.setText("");
        LinearLayout.LayoutParams mEditText41_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout39.addView(mEditText41, mEditText41_lp);
        LinearLayout.LayoutParams mLinearLayout39_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout39, mLinearLayout39_lp);
        LinearLayout mLinearLayout42 = new LinearLayout(mContext, null);
        TextView mTextView43 = new TextView(mContext, null);
        mTextView43.setText("服务器地址：");
        LinearLayout.LayoutParams mTextView43_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout42.addView(mTextView43, mTextView43_lp);
        EditText mEditText44 = new EditText(mContext, null);
        // The server address field starts empty with plain text input; any value must come from
        // the user or from code that finds it by R.id.serverUrl.
        mEditText44.setId(R.id.serverUrl);
        mEditText44.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText44.setText("");
        LinearLayout.LayoutParams mEditText44_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout42.addView(mEditText44, mEditText44_lp);
        LinearLayout.LayoutParams mLinearLayout42_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout42, mLinearLayout42_lp);
        LinearLayout mLinearLayout45 = new LinearLayout(mContext, null);
        TextView mTextView46 = new TextView(mContext, null);
        mTextView46.setText("币种:");
        LinearLayout.LayoutParams mTextView46_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout45.addView(mTextView46, mTextView46_lp);
        EditText mEditText47 = new EditText(mContext, null);
        // A free-text currency field starts empty; a currency Spinner with its own id follows in
        // the next row.
        mEditText47.setId(R.id.currencyVal);
        mEditText47.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText47.setText("");
        LinearLayout.LayoutParams mEditText47_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout45.addView(mEditText47, mEditText47_lp);
        LinearLayout.LayoutParams mLinearLayout45_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout45, mLinearLayout45_lp);
        LinearLayout mLinearLayout48 = new LinearLayout(mContext, null);
        TextView mTextView49 = new TextView(mContext, null);
        mTextView49.setText("选择币种");
        LinearLayout.LayoutParams mTextView49_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout48.addView(mTextView49, mTextView49_lp);
        Spinner mSpinner50 = new Spinner(mContext, null);
        // Like the other Spinners here, this one is created without entries; whatever fills it
        // must find it by R.id.currency.
        mSpinner50.setId(R.id.currency);
        LinearLayout.LayoutParams mSpinner50_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout48.addView(mSpinner50, mSpinner50_lp);
        LinearLayout.LayoutParams mLinearLayout48_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout48, mLinearLayout48_lp);
        LinearLayout mLinearLayout51 = new LinearLayout(mContext, null);
        TextView mTextView52 = new TextView(mContext, null);
        mTextView52.setText("选择账户类型");
        LinearLayout.LayoutParams mTextView52_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout51.addView(mTextView52, mTextView52_lp);
        Spinner mSpinner53 = new Spinner(mContext, null);
        mSpinner53.setId(R.id.accountType);
        LinearLayout.LayoutParams mSpinner53_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout51.addView(mSpinner53, mSpinner53_lp);
        LinearLayout.LayoutParams mLinearLayout51_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout51, mLinearLayout51_lp);
        LinearLayout mLinearLayout54 = new LinearLayout(mContext, null);
        TextView mTextView55 = new TextView(mContext, null);
        mTextView55.setText("选择环境");
        LinearLayout.LayoutParams mTextView55_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout54.addView(mTextView55, mTextView55_lp);
        Spinner mSpinner56 = new Spinner(mContext, null);
        // The environment selector follows the same pattern: an id is set and the entries are left
        // for other code to supply.
        mSpinner56.setId(R.id.enviroment);
        LinearLayout.LayoutParams mSpinner56_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout54.addView(mSpinner56, mSpinner56_lp);
        LinearLayout.LayoutParams mLinearLayout54_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout54, mLinearLayout54_lp);
        // The second 1dp gray divider separates the selector rows above from the order number,
        // notify address and button rows below.
        View mView57 = new View(mContext, null);
        mView57.setBackgroundColor(ResLoader.getColor(R.color.gray));
        LinearLayout.LayoutParams mView57_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
        mLinearLayout04.addView(mView57, mView57_lp);
        LinearLayout mLinearLayout58 = new LinearLayout(mContext, null);
        TextView mTextView59 = new TextView(mContext, null);
        mTextView59.setText("订单号：");
        LinearLayout.LayoutParams mTextView59_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout58.addView(mTextView59, mTextView59_lp);
        EditText mEditText60 = new EditText(mContext, null);
        // The order number field starts empty and has no input type, so it accepts any text.
        mEditText60.setId(R.id.textOrderNo);
        mEditText60.setText("");
        LinearLayout.LayoutParams mEditText60_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout58.addView(mEditText60, mEditText60_lp);
        LinearLayout.LayoutParams mLinearLayout58_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout58, mLinearLayout58_lp);
        LinearLayout mLinearLayout61 = new LinearLayout(mContext, null);
        TextView mTextView62 = new TextView(mContext, null);
        mTextView62.setText("外部通知地址：");
        LinearLayout.LayoutParams mTextView62_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout61.addView(mTextView62, mTextView62_lp);
        EditText mEditText63 = new EditText(mContext, null);
        mEditText63.setId(R.id.notifyUrl);
        // The notify address starts with the value of the string resource R.string.notifyUrl, read
        // through ResLoader, so it can be changed in resources without editing this layout.
        mEditText63.setText(ResLoader.getString(R.string.notifyUrl));
        LinearLayout.LayoutParams mEditText63_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout61.addView(mEditText63, mEditText63_lp);
        LinearLayout.LayoutParams mLinearLayout61_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout04.addView(mLinearLayout61, mLinearLayout61_lp);
        // The three buttons are added straight to the column, not wrapped in rows, so each one
        // spans the full width. No click listeners are set here; they are reachable only through
        // their ids.
        Button mButton64 = new Button(mContext, null);
        mButton64.setId(R.id.btnGetOrderId);
        mButton64.setText("生成交易号");
        LinearLayout.LayoutParams mButton64_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is non-zero. The 5dp gap keeps each button apart from the view above
        // it, and the zero sides still go through getDim so that every size uses the same helper.
        mButton64_lp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(5.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        mLinearLayout04.addView(mButton64, mButton64_lp);
        Button mButton65 = new Button(mContext, null);
        mButton65.setId(R.id.btnPay);
        mButton65.setText("支付");
        LinearLayout.LayoutParams mButton65_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mButton65_lp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(5.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        mLinearLayout04.addView(mButton65, mButton65_lp);
        Button mButton66 = new Button(mContext, null);
        // The last button gets the same full width and 5dp top margin as the two before it.
        mButton66.setId(R.id.withDraw);
        mButton66.setText("提现");
        LinearLayout.LayoutParams mButton66_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mButton66_lp.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(5.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
        mLinearLayout04.addView(mButton66, mButton66_lp);
        // ScrollView extends FrameLayout, so its child needs FrameLayout.LayoutParams. The column
        // wraps its height, which lets it grow past the screen and become scrollable.
        FrameLayout.LayoutParams mLinearLayout04_lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp left and right margins inset the whole form from the screen edges, while the
        // header above still runs edge to edge.
        mLinearLayout04_lp.setMargins(ResLoader.getDim(10.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(10.0, "dp"), ResLoader.getDim(0.0, "dp"));
        mScrollView03.addView(mLinearLayout04, mLinearLayout04_lp);
        // The scroll view fills the width under the header and wraps its height; since it is the
        // last child of the root, it takes the space left below the bar.
        LinearLayout.LayoutParams mScrollView03_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout00.addView(mScrollView03, mScrollView03_lp);
        LinearLayout.LayoutParams mLinearLayout00_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned with no layout params of its own attached, so its size is set by
        // whatever parent it is added to, such as an Activity's content view.
        return mLinearLayout00;
    }
}
