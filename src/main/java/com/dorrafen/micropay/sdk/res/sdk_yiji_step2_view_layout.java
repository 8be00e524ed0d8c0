/*
 * Builds in code, with no XML layout, the view tree for one payment form screen: a fixed title bar
 * with a back button, then a scrolling column with a read-only card summary row, a credit card
 * block (expiry date and CVN2) that starts hidden, a mobile number row, a verification code row
 * with a request button, a limit notice and a finish button. createView is the only entry point.
 * It takes every color, dimension, drawable and string through ResLoader and returns the root
 * without attaching it. The interactive and changeable views get ids from R.id so other code can
 * find them with findViewById; nothing here attaches listeners or fills in data.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;

/**
 * Holds no fields, so one instance can build any number of independent trees, and each call makes
 * fresh views from the context it is given.
 */
public class sdk_yiji_step2_view_layout {

    /**
     * Returns a vertical LinearLayout with no parent, which the caller must attach. Children are
     * stacked in the order they are added, so the order of the addView calls below is the
     * on-screen order from top to bottom.
     */
    public View createView(Context mContext) {
        android.widget.LinearLayout rootView = new android.widget.LinearLayout(mContext, null);
        // The rows below have white backgrounds and neither the ScrollView nor contentLayout sets
        // one, so this bg2 color is what shows in the margins between rows.
        rootView.setBackgroundColor(ResLoader.getColor(R.color.bg2));
        rootView.setOrientation(android.widget.LinearLayout.VERTICAL);
        //Title
        android.widget.LinearLayout titleLayout = new android.widget.LinearLayout(mContext, null);
        // The id lets other code find the whole title bar.
        titleLayout.setId(R.id.title);
        titleLayout.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        titleLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // A RelativeLayout inside the bar lets the back button and the title be placed
        // independently of each other. Its padding is the page margin on the left and right and
        // zero dp on top and bottom.
        android.widget.RelativeLayout titleRl = new android.widget.RelativeLayout(mContext, null);
        titleRl.setBackgroundColor(ResLoader.getColor(R.color.title_bg_color));
        titleRl.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
        android.widget.ImageButton backImg = new android.widget.ImageButton(mContext, null);
        backImg.setId(R.id.back);
        // The icon is set as the background, so it is stretched to the title_back_w by
        // title_back_h box given in backLP.
        backImg.setBackgroundDrawable(ResLoader.getDrawable(R.drawable.sdk_back_ico));
        backImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        android.widget.RelativeLayout.LayoutParams backLP = new android.widget.RelativeLayout.LayoutParams(ResLoader.getDim(R.dimen.title_back_w), ResLoader.getDim(R.dimen.title_back_h));
        // The button sits at the left edge inside titleRl's padding and is centered vertically.
        backLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backLP.addRule(RelativeLayout.CENTER_VERTICAL);
        titleRl.addView(backImg, backLP);
        android.widget.TextView titleTV = new android.widget.TextView(mContext, null);
        titleTV.setTextColor(Color.WHITE);
        titleTV.setText("收银台-易极付");
        titleTV.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title on the full bar width, not on the space beside the
        // button, so the button's width does not shift it.
        titleLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleRl.addView(titleTV, titleLP);
        LinearLayout.LayoutParams titleRlLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
        titleLayout.addView(titleRl, titleRlLp);
        // The bar and its inner RelativeLayout are both title_h tall, so the inner layout fills
        // the bar exactly.
        LinearLayout.LayoutParams titleLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.title_h));
        rootView.addView(titleLayout, titleLayoutLP);
        //Content
        android.widget.ScrollView rootLayout = new android.widget.ScrollView(mContext, null);
        android.widget.LinearLayout contentLayout = new android.widget.LinearLayout(mContext, null);
        contentLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        //卡类型
        android.widget.LinearLayout cardTypeLl = new android.widget.LinearLayout(mContext, null);
        cardTypeLl.setGravity(Gravity.CENTER_VERTICAL);
        cardTypeLl.setBackgroundColor(ResLoader.getColor(R.color.white));
        cardTypeLl.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView cardTypeTip = new android.widget.TextView(mContext, null);
        cardTypeTip.setGravity(Gravity.CENTER_VERTICAL);
        cardTypeTip.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        // The trailing spaces are part of the label text. They widen the wrap_content label and
        // push the value column to the right.
        cardTypeTip.setText("卡类型      ");
        cardTypeTip.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        cardTypeTip.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams cardTypeTipLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cardTypeLl.addView(cardTypeTip, cardTypeTipLp);
        // The three values form a chain: cardType at the left, cardNo to its right, then bankName
        // to the right of cardNo. Each is separated by bankname_cardtype_margin.
        android.widget.RelativeLayout cardTypeRl = new android.widget.RelativeLayout(mContext, null);
        android.widget.TextView cardType = new android.widget.TextView(mContext, null);
        // The RIGHT_OF rules below refer to the ids of cardType and cardNo. RelativeLayout ignores
        // a rule whose anchor is not a sibling, so changing these ids without changing the rules
        // would stack the values at the left edge.
        cardType.setId(R.id.cardType);
        cardType.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        cardType.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        RelativeLayout.LayoutParams cardTypeLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardTypeLp.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        cardTypeRl.addView(cardType, cardTypeLp);
        android.widget.TextView cardNo = new android.widget.TextView(mContext, null);
        cardNo.setId(R.id.cardNo);
        cardNo.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        // Kept to one line and cut with an ellipsis at the end, so a long number does not wrap and
        // push the row taller than editor_h.
        cardNo.setSingleLine(true);
        cardNo.setEllipsize(TextUtils.TruncateAt.END);
        cardNo.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        RelativeLayout.LayoutParams cardNoLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardNoLp.addRule(RelativeLayout.RIGHT_OF, R.id.cardType);
        cardNoLp.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        cardTypeRl.addView(cardNo, cardNoLp);
        android.widget.TextView bankName = new android.widget.TextView(mContext, null);
        bankName.setId(R.id.bankName);
        bankName.setTextColor(ResLoader.getColor(R.color.gray_txt_color_dark));
        bankName.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        RelativeLayout.LayoutParams bankNameLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bankNameLp.addRule(RelativeLayout.RIGHT_OF, R.id.cardNo);
        bankNameLp.setMargins(ResLoader.getDim(R.dimen.bankname_cardtype_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        cardTypeRl.addView(bankName, bankNameLp);
        // The width is 0 and the weight is 10. This is the only weighted child in cardTypeLl, so
        // it takes all the width left after the label; the value 10 only matters relative to other
        // weighted siblings.
        LinearLayout.LayoutParams cardTypeRlLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        cardTypeRlLp.weight = 10;
        cardTypeLl.addView(cardTypeRl, cardTypeRlLp);
        android.widget.LinearLayout.LayoutParams cardTypeLlLp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
        // The page margin above and below separates this row from the title bar and from whatever
        // follows it.
        cardTypeLlLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin));
        contentLayout.addView(cardTypeLl, cardTypeLlLp);
        //信用卡
        android.widget.LinearLayout creditCardLayout = new android.widget.LinearLayout(mContext, null);
        // GONE takes no space, so until other code finds this block by its id and changes its
        // visibility, the mobile row sits right below the card row.
        creditCardLayout.setVisibility(View.GONE);
        creditCardLayout.setId(R.id.sdk_yiji_step2_view_layout_show_creditcard_ll);
        creditCardLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.TextView creditTip = new android.widget.TextView(mContext, null);
        creditTip.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        creditTip.setText("信用卡信息补全");
        // There is no left padding, the right padding is the page margin and the bottom padding is
        // 8 dp. The tip therefore starts at the content edge while the row labels below are
        // indented by their own left padding.
        creditTip.setPadding(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(8, "dp"));
        android.widget.LinearLayout.LayoutParams creditTipLp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        creditCardLayout.addView(creditTip, creditTipLp);
        //有效期
        android.widget.LinearLayout validDateLl = new android.widget.LinearLayout(mContext, null);
        // This row has its own id, as does cvvPanel below, so each can be found apart from the
        // enclosing credit card block.
        validDateLl.setId(R.id.validDatePanel);
        validDateLl.setBackgroundColor(ResLoader.getColor(R.color.white));
        validDateLl.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView validDate = new android.widget.TextView(mContext, null);
        validDate.setGravity(Gravity.CENTER_VERTICAL);
        validDate.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        validDate.setText("有效期    ");
        validDate.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        validDate.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams validDateLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        validDateLl.addView(validDate, validDateLp);
        EditText editValidDate = new EditText(mContext, null);
        editValidDate.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
        editValidDate.setId(R.id.validDate);
        editValidDate.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The input type asks for a numeric keyboard. IME_ACTION_DONE above gives that keyboard a
        // done action instead of next.
        editValidDate.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A null background removes the default EditText frame. The white row and the separator
        // lines are then the only decoration.
        editValidDate.setBackgroundDrawable(null);
        editValidDate.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        editValidDate.setHintTextColor(ResLoader.getColor(R.color.hint_color));
        editValidDate.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        // The hint asks for the expiry as four digits with no separator, for example 0313 for
        // 03/13.
        editValidDate.setHint("有效期，如03/13就输入0313");
        LinearLayout.LayoutParams editValidDateLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The edit field (weight 10) and the clear icon (weight 1) both have width 0, so the width
        // left after the label is split 10:1. For example, 220 px left gives 200 px to the field
        // and 20 px to the icon.
        editValidDateLp.weight = 10;
        validDateLl.addView(editValidDate, editValidDateLp);
        ImageView validDateClear = new ImageView(mContext, null);
        // INVISIBLE, unlike GONE, keeps the icon's 1/11 slot. The edit field's width therefore
        // does not change when the icon is made visible.
        validDateClear.setVisibility(View.INVISIBLE);
        validDateClear.setId(R.id.sdk_yiji_step2_view_layout_validDate_clear_img);
        validDateClear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
        validDateClear.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The height fills the row so the icon's touch area covers it. CENTER_INSIDE centers the
        // drawable and only scales it down if it is larger than the slot.
        LinearLayout.LayoutParams validDateClearLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        validDateClearLp.weight = 1;
        validDateLl.addView(validDateClear, validDateClearLp);
        android.widget.LinearLayout.LayoutParams validDateLlLp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
        creditCardLayout.addView(validDateLl, validDateLlLp);
        // A separator 1 dp high, inset by the page margin on both sides, between the expiry row
        // and the CVN2 row.
        android.view.View line = new android.view.View(mContext, null);
        line.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        android.widget.LinearLayout.LayoutParams lineLp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
        lineLp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
        creditCardLayout.addView(line, lineLp);

        //CVN2
        android.widget.LinearLayout cvvPanel = new android.widget.LinearLayout(mContext, null);
        // cvvPanel wraps the CVN2 row in a vertical layout with its own id, apart from the row
        // itself.
        cvvPanel.setId(R.id.cvvpanel);
        cvvPanel.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.LinearLayout cvn2Ll = new android.widget.LinearLayout(mContext, null);
        cvn2Ll.setBackgroundColor(ResLoader.getColor(R.color.white));
        cvn2Ll.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView cvn2Tv = new android.widget.TextView(mContext, null);
        cvn2Tv.setGravity(Gravity.CENTER_VERTICAL);
        cvn2Tv.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        cvn2Tv.setText("CVN2      ");
        cvn2Tv.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        cvn2Tv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams cvn2TvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cvn2Ll.addView(cvn2Tv, cvn2TvLp);
        // Unlike the other inputs, this field gets no DigitsKeyListener; only its numeric input
        // type is set. Nothing here limits how many digits it takes.
        EditText cvv = new EditText(mContext, null);
        cvv.setId(R.id.cvv);
        cvv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvv.setBackgroundDrawable(null);
        cvv.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        cvv.setHintTextColor(ResLoader.getColor(R.color.hint_color));
        cvv.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        // The hint asks for the last three or four digits on the back of the card.
        cvv.setHint("银行卡背面末三位或四位数字");
        LinearLayout.LayoutParams cvvLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        cvvLp.weight = 10;
        cvn2Ll.addView(cvv, cvvLp);
        ImageView cvvClear = new ImageView(mContext, null);
        cvvClear.setVisibility(View.INVISIBLE);
        cvvClear.setId(R.id.sdk_yiji_step2_view_layout_cvn_clear_img);
        cvvClear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
        cvvClear.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams cvvClearLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        cvvClearLp.weight = 1;
        cvn2Ll.addView(cvvClear, cvvClearLp);
        // The CVN2 row is editor_h tall, and cvvPanel wraps its content around it.
        cvvPanel.addView(cvn2Ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h)));
        creditCardLayout.addView(cvvPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With wrap_content height, the block, once shown, is as tall as the tip, the two editor_h
        // rows and the 1 dp line.
        contentLayout.addView(creditCardLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //手机号
        android.widget.LinearLayout mobileLl = new android.widget.LinearLayout(mContext, null);
        mobileLl.setBackgroundColor(ResLoader.getColor(R.color.white));
        mobileLl.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView mobileTip = new android.widget.TextView(mContext, null);
        mobileTip.setGravity(Gravity.CENTER_VERTICAL);
        mobileTip.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        mobileTip.setText("手机号    ");
        mobileTip.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        mobileTip.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams mobileTipLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mobileLl.addView(mobileTip, mobileTipLp);
        EditText editMobile = new EditText(mContext, null);
        // The key listener accepts only the ten digit characters.
        editMobile.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        editMobile.setId(R.id.mobile);
        editMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        editMobile.setBackgroundDrawable(null);
        editMobile.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        editMobile.setHintTextColor(ResLoader.getColor(R.color.hint_color));
        editMobile.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        // The hint asks for the mobile number registered with the bank.
        editMobile.setHint("银行预留手机号");
        LinearLayout.LayoutParams editMobileLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        editMobileLp.weight = 10;
        mobileLl.addView(editMobile, editMobileLp);


        ImageView mobileClear = new ImageView(mContext, null);
        mobileClear.setVisibility(View.INVISIBLE);
        mobileClear.setId(R.id.sdk_yiji_step2_view_layout_mobile_clear_img);
        mobileClear.setImageDrawable(ResLoader.getDrawable(R.drawable.sdk_cancel));
        mobileClear.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams mobileClearLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        // The field and clear icon use the same 10:1 split as the expiry row, and the icon again
        // starts INVISIBLE so it keeps its slot.
        mobileClearLp.weight = 1;
        mobileLl.addView(mobileClear, mobileClearLp);
        android.widget.LinearLayout.LayoutParams mobileLlLp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
        // Only a top margin is set. The separator and the verification code row sit directly below
        // with no gap.
        mobileLlLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        contentLayout.addView(mobileLl, mobileLlLp);
        // A separator 1 dp high, inset by the page margin, between the mobile row and the
        // verification code row.
        android.view.View line2 = new android.view.View(mContext, null);
        line2.setBackgroundColor(ResLoader.getColor(R.color.gray_light));
        android.widget.LinearLayout.LayoutParams line2Lp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
        line2Lp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
        contentLayout.addView(line2, line2Lp);
        //验证码
        android.widget.LinearLayout captchaLl = new android.widget.LinearLayout(mContext, null);
        captchaLl.setBackgroundColor(ResLoader.getColor(R.color.white));
        captchaLl.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.TextView captchaTip = new android.widget.TextView(mContext, null);
        captchaTip.setGravity(Gravity.CENTER_VERTICAL);
        captchaTip.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        captchaTip.setText("验证码    ");
        captchaTip.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        captchaTip.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        LinearLayout.LayoutParams captchaTip2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        captchaLl.addView(captchaTip, captchaTip2);

        // The field and the request button are nested in their own horizontal layout, so their
        // split applies only to the width left after the label.
        android.widget.LinearLayout captchaRL = new android.widget.LinearLayout(mContext, null);
        captchaRL.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        EditText captchaEdit = new EditText(mContext, null);
        captchaEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        captchaEdit.setId(R.id.sdk_yiji_step2_view_layout_captcha_et);
        captchaEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        captchaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        captchaEdit.setBackgroundDrawable(null);
        captchaEdit.setTextColor(ResLoader.getColor(R.color.input_txt_color));
        captchaEdit.setHintTextColor(ResLoader.getColor(R.color.hint_color));
        captchaEdit.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        captchaEdit.setHint("请输入验证码");
        LinearLayout.LayoutParams captchaEdit2 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The field has weight 6 and the button weight 4, both with width 0, so they share the
        // nested layout 60:40. For example, 250 px gives 150 px to the field and 100 px to the
        // button.
        captchaEdit2.weight = 6;
        captchaRL.addView(captchaEdit, captchaEdit2);
        // This is a TextView, not a Button, so it has no default button background or minimum
        // size. Its look comes only from btn_bg and the white text, and other code reaches it
        // through its id.
        android.widget.TextView captchaBtn = new android.widget.TextView(mContext, null);
        captchaBtn.setGravity(Gravity.CENTER);
        captchaBtn.setId(R.id.sdk_yiji_step2_view_layout_var_btn);
        captchaBtn.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        captchaBtn.setTextColor(ResLoader.getColor(R.color.white));
        captchaBtn.setText("获取验证码");
        captchaBtn.setTextSize(ResLoader.getDim(R.dimen.middium_txt_size));
        // Height MATCH_PARENT makes the button fill the row's editor_h height.
        LinearLayout.LayoutParams captchaBtnLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        captchaBtnLp.weight = 4;
        captchaRL.addView(captchaBtn, captchaBtnLp);

        LinearLayout.LayoutParams captchaBtnRLLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        // The nested layout is the only weighted child of captchaLl, so with width 0 it takes all
        // the width after the label.
        captchaBtnRLLp.weight = 10;
        captchaLl.addView(captchaRL, captchaBtnRLLp);
        android.widget.LinearLayout.LayoutParams captchaLlLp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.editor_h));
        // No margins are set, so this row sits directly under line2.
        contentLayout.addView(captchaLl, captchaLlLp);
        android.widget.TextView tip = new android.widget.TextView(mContext, null);
        tip.setId(R.id.limit_trip);
        tip.setTextColor(ResLoader.getColor(R.color.gray_txt_color));
        // The notice text comes from a string resource, unlike the literal labels elsewhere in
        // this layout. Its id lets other code find it.
        tip.setText(ResLoader.getString(R.string.pay_limit_trip));
        tip.setPadding(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
        android.widget.LinearLayout.LayoutParams tipLp = new android.widget.LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The only margin is on top, protocol_trip_margin, which separates the notice from the
        // verification code row.
        tipLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.protocol_trip_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        contentLayout.addView(tip, tipLp);
        // The text size is set after the view is added to the layout; the view re-measures, so the
        // order does not change the result.
        tip.setTextSize(ResLoader.getDim(R.dimen.small_txt_size));
        //完成按钮
        android.widget.Button nextBtn = new android.widget.Button(mContext, null);
        nextBtn.setId(R.id.sdk_yiji_step2_view_layout_next_btn);
        nextBtn.setBackgroundColor(ResLoader.getColor(R.color.btn_bg));
        nextBtn.setTextColor(ResLoader.getColor(R.color.white));
        nextBtn.setText("完成");
        nextBtn.setTextSize(ResLoader.getDim(R.dimen.large_txt_size));
        // The finish button spans the full content width and is input_next_h tall. The page margin
        // above it separates it from the notice.
        android.widget.LinearLayout.LayoutParams nextBtnLp = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.dimen.input_next_h));
        nextBtnLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        contentLayout.addView(nextBtn, nextBtnLp);
        // ScrollView extends FrameLayout, so its child takes FrameLayout params. The page margin
        // on both sides insets the whole form, so each row is the screen width minus two page
        // margins.
        android.widget.FrameLayout.LayoutParams contentLayoutLp = new android.widget.FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutLp.setMargins(ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.dimen.page_left_right_margin), ResLoader.getDim(0, "dp"));
        rootLayout.addView(contentLayout, contentLayoutLp);
        // In the vertical root, a wrap_content height is capped at the space left below the title
        // bar. A form taller than that scrolls inside the ScrollView.
        LinearLayout.LayoutParams rootLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(rootLayout, rootLayoutLp);
        LinearLayout.LayoutParams rootLp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The tree is returned without a parent. Every view in it was created from mContext, so
        // the caller must attach it within that context.
        return rootView;
    }
}
