/*
 * Collects the user's real name and ID number, plus card expiry and cvv2 when the bound card needs
 * a validity date, then checks them and sends one request. With tag "1" not equal to "2" it
 * validates the bound card; otherwise it stores certNo and userName and calls resetMPayPwd. It
 * also stores the validDate and cvv2 tags, which MacroPaySetPayPwdView reads when paying.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONException;
import org.json.JSONObject;

/** 极简支付-验证用户信息 */
@SuppressLint("ViewConstructor")
public class MacroPayValidateUserInfoView extends BaseView {

    View nextBtn;
    private EditText                 realName, certNo, validDate, cvv2;
    private ImageView                realName_clear, certNo_clear, validDate_clear, cvv2_clear;
    private CardBindInfo             cardBindInfo;

    public MacroPayValidateUserInfoView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_yiji_fgtpwd_step2_view_layout);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        realName = (EditText) findViewById(R.id.realName);
        certNo = (EditText) findViewById(R.id.certNo);
        validDate = (EditText) findViewById(R.id.validDate);
        cvv2 = (EditText) findViewById(R.id.cvv2);
        nextBtn.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                ResLoader.getDim(R.dimen.input_next_roundRadius), color, color, null));
        // Must be present, since its fields are read when the request is sent.
        cardBindInfo = (CardBindInfo) mYjApp.getTag("current_bindBank");
        // The block holding expiry and cvv2 is hidden when tag "1" equals "2", or when the card
        // needs no validity date.
        if(!mYjApp.getTag("1").equals("2")){
            if(!CardTypeUtil.isNeedValidDate(cardBindInfo)){
                findViewById(R.id.llcreditCard).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.llcreditCard).setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(this);
        nextBtn.setEnabled(true);
        realName_clear = (ImageView) findViewById(R.id.realName_clear);
        certNo_clear = (ImageView) findViewById(R.id.certNo_clear);
        validDate_clear = (ImageView) findViewById(R.id.validDate_clear);
        cvv2_clear = (ImageView) findViewById(R.id.cvv2_clear);

        realName.addTextChangedListener(new TextClearUtil(realName, realName_clear));
        certNo.addTextChangedListener(new TextClearUtil(certNo, certNo_clear));
        validDate.addTextChangedListener(new TextClearUtil(validDate, validDate_clear));
        cvv2.addTextChangedListener(new TextClearUtil(cvv2, cvv2_clear));
        realName_clear.setOnClickListener(this);
        certNo_clear.setOnClickListener(this);
        validDate_clear.setOnClickListener(this);
        cvv2_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.nextStep) { // 下一步
            String userName = realName.getText().toString();
            String crtNo = certNo.getText().toString();

            // Checks run in order and only the first failure is shown: name, ID number, then, for
            // cards needing a validity date, a non-empty expiry and cvv2, an expiry of exactly 4
            // chars and a cvv2 of 3 or 4 chars.
            if (userName.trim().length() == 0) {
                showToast("请输入真实姓名");
            } else if (crtNo.trim().length() == 0) {
                showToast("请输入身份证号码");
            } else if (CardTypeUtil.isNeedValidDate(cardBindInfo) && validDate.getText().toString().trim().length() == 0) {
                showToast("请输入信用卡有效期");
            } else if (CardTypeUtil.isNeedValidDate(cardBindInfo) && cvv2.getText().toString().trim().length() == 0) {
                showToast("请输入信用卡cvn2");
            }  else if (CardTypeUtil.isNeedValidDate(cardBindInfo) && ((EditText) findViewById(R.id.validDate)).getText().toString().length() != 4) {
                showToast("请填写4位有效期");
            } else if (CardTypeUtil.isNeedValidDate(cardBindInfo) && cvv2.getText().toString().length() != 3 && cvv2.getText().toString().length() != 4) {
                showToast("请填写3位或者4位cvn2");
            } else {
                String validTime = ((EditText) findViewById(R.id.validDate)).getText().toString().trim();
                // Swaps the first two and the last two characters, so "0327" becomes "2703"; an
                // empty value is stored unchanged.
                if (validTime != null && validTime.length() > 0) {
                    String tmp1 = validTime.substring(2);
                    String tmp2 = validTime.substring(0, 2);
                    validTime = tmp1 + tmp2;
                }
                // These two tags are what MacroPaySetPayPwdView passes to requestPayNow for cards
                // that need a validity date.
                mYjApp.setTag("validDate", validTime);
                mYjApp.setTag("cvv2",
                        ((EditText) findViewById(R.id.cvv2)).getText().toString());
                try {
                    if (!mYjApp.getTag("1").equals("2")){
                        // The cvv2 sent here is the raw field text, while validTime is the
                        // trimmed, swapped form.
                        send(SdkClient.requestValidateBankCard(cardBindInfo.bankAccountNo, crtNo,
                                userName, cardBindInfo.cardType, cardBindInfo.mobileNo, ((EditText) findViewById(R.id.cvv2)).getText().toString(), validTime,
                                cardBindInfo.bankCode));

                    } else {
                        // Kept for the later resetMPayPwd call in MacroPaySetPayPwdView, which
                        // sends them with the user's new password and "UPDATE".
                        mYjApp.setTag("certNo", crtNo);
                        mYjApp.setTag("userName", userName);
                        // This reset call sends a fixed password string and an empty last
                        // argument; its success loads the password step.
                        send(SdkClient.resetMPayPwd(mYjApp.getTag("userId").toString(),
                                crtNo, userName, "abcdef", ""));
                    }

                } catch (Exception e) {
                    // Failures while building or sending the request, such as toString on a
                    // missing tag, are only logged.
                    e.printStackTrace();
                }
            }
        } else if (vId == R.id.back) {
            onBackPressed();
        } else if (vId == R.id.realName_clear) {
            realName.setText("");
            realName.requestFocus();
        } else if (vId == R.id.certNo_clear) {
            certNo.setText("");
            certNo.requestFocus();
        } else if (vId == R.id.validDate_clear) {
            validDate.setText("");
            validDate.requestFocus();
        } else if (vId == R.id.cvv2_clear) {
            cvv2.setText("");
            cvv2.requestFocus();
        }
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        if (statusCode == 200 && error == null) {
            if ("validateBankCard".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        // A successful card validation and a successful identity check both load
                        // MACROPAY_SET_PAYPWD.
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SET_PAYPWD);
                    } else {
                        // On a non-success code the server's resultMessage is shown, and the user
                        // stays on this view to correct the input.
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }

            } else if ("resetMPayPwd".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SET_PAYPWD);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            }
        }
        // The base handler runs only for replies without an error; network errors and the JSON
        // failures assigned above get no further handling in this view.
        if (error == null){
            super.handResponse(statusCode,service,response,error);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
