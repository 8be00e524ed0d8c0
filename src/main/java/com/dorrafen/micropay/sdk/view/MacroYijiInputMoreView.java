/*
 * Collects the phone number, plus expiry and CVN2 for cards that need a valid date, for a card
 * whose BIN info was stored earlier under the "bankBinInfo" tag, then binds it in two requests.
 * The captcha button validates the fields, snapshots them and sends mobileAddBankCards. A
 * successful reply stores pactNo, starts a 60-second countdown and allows the next button to send
 * mobileConfirmBind with the typed SMS code. A successful confirm triggers a bound-card query
 * whose list is stored under "bindBank" before the next view loads. The snapshot fields, pactNo,
 * isSendCode and couldBindCard carry state between these steps, and handResponse sets the last
 * three.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SystemUtil;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册银行卡信息页
 */

@SuppressLint("ViewConstructor")
public class MacroYijiInputMoreView extends BaseView {
    /**
     * Only set when tag "1" is not "2"; when null, buyerId is read from the PARAM_USERID tag
     * instead and the bound-card query gets a null trade number.
     */
    TradeDetailInfo tradeInfo;
    /**
     * Must be non-null after onCreateDone, because updateBank and updateTrip read its fields
     * directly; its card type also decides whether expiry and CVN2 are required.
     */
    CardBinInfo cardBinInfo;
    /**
     * Holds the SMS code that the next button sends with mobileConfirmBind.
     */
    private EditText mCaptchaEt;
    /**
     * Serves as both the send-code button and the countdown display driven by TimeCount.
     */
    private TextView mCaptchaTv;

    public MacroYijiInputMoreView(BaseActivity context) {
        super(context);
    }

    View nextBtn;

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_yiji_step2_view_layout);
    }

    private EditText mobile;
    private EditText validDate;
    private EditText cvv;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.sdk_yiji_step2_view_layout_next_btn);
        int colorValue = ResLoader.getColor(R.color.green_txt_color);
        // Fill and stroke both use the same green, so the button shows as one solid rounded shape.
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), colorValue, colorValue, null));
        nextBtn.setOnClickListener(this);
        cardBinInfo = (CardBinInfo) mYjApp.getTag("bankBinInfo");

        mCaptchaTv = (TextView) findViewById(R.id.sdk_yiji_step2_view_layout_var_btn);
        mCaptchaTv.setOnClickListener(this);
        mCaptchaEt = (EditText) findViewById(R.id.sdk_yiji_step2_view_layout_captcha_et);
        findViewById(R.id.back).setOnClickListener(this);
        // Created here but only started after a successful mobileAddBankCard reply; it ticks once
        // a second for 60 seconds.
        time = new TimeCount(60000, 1000);
        // getTag("1") must not be null or this throws. Only this branch loads tradeInfo; both show
        // the credit-card row for a card that needs a valid date.
        if (!mYjApp.getTag("1").equals("2")) {
            tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
            if (CardTypeUtil.isNeedValidDate(cardBinInfo)) {
                findViewById(R.id.sdk_yiji_step2_view_layout_show_creditcard_ll).setVisibility(View.VISIBLE);
            }
            updateTrip();
        } else {
            if (CardTypeUtil.isNeedValidDate(cardBinInfo)) {
                findViewById(R.id.sdk_yiji_step2_view_layout_show_creditcard_ll).setVisibility(View.VISIBLE);
            }
            updateTrip();
        }
        updateBank();
        mobile = (EditText) findViewById(R.id.mobile);
        validDate = (EditText) findViewById(R.id.validDate);
        cvv = (EditText) findViewById(R.id.cvv);
        mobile_clear = (ImageView) findViewById(R.id.sdk_yiji_step2_view_layout_mobile_clear_img);
        validDate_clear = (ImageView) findViewById(R.id.sdk_yiji_step2_view_layout_validDate_clear_img);
        cvv_clear = (ImageView) findViewById(R.id.sdk_yiji_step2_view_layout_cvn_clear_img);

        // Each TextClearUtil pairs a field with its clear icon; the icon clicks themselves are
        // handled in onClick.
        mobile.addTextChangedListener(new TextClearUtil(mobile, mobile_clear));
        validDate.addTextChangedListener(new TextClearUtil(validDate, validDate_clear));
        cvv.addTextChangedListener(new TextClearUtil(cvv, cvv_clear));

        mobile_clear.setOnClickListener(this);
        validDate_clear.setOnClickListener(this);
        cvv_clear.setOnClickListener(this);

    }

    /**
     * Shows only the last four digits, e.g. cardNo "6222020200001234" gives "(尾号1234)"; cardNo
     * needs at least four characters or substring throws.
     */
    private void updateBank() {
        ((TextView) findViewById(R.id.cardNo)).setText("(尾号" + cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4) + ")");
        ((TextView) findViewById(R.id.cardType)).setText(SDKApplication
                .getCardType(cardBinInfo.cardType));
        ((TextView) findViewById(R.id.bankName)).setText(cardBinInfo.bankName);
    }

    /**
     * The format string receives the single-payment limit first and the daily limit second, so the
     * resource's placeholders must follow that order.
     */
    private void updateTrip() {


        TextView tv = (TextView) findViewById(R.id.limit_trip);
        String str = ResLoader.getString(R.string.pay_limit_trip);
        tv.setText(String.format(str, cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));

    }

    private TimeCount time;
    private ImageView mobile_clear;
    private ImageView cvv_clear;
    private ImageView validDate_clear;

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.sdk_yiji_step2_view_layout_next_btn) {
            // isModifyInfo returns true on any problem and has already shown its toast, so the
            // confirm request is only reached when it returns false.
            if (!isModifyInfo()) {
                String mobileNo = ((EditText) findViewById(R.id.mobile)).getText().toString().trim();
                // Both are set by a successful mobileAddBankCard reply, and a failed reply clears
                // couldBindCard, so confirming needs the latest add request to have succeeded.
                if (pactNo != null && couldBindCard) {
                    String buyerId = tradeInfo != null ? tradeInfo.buyerId : (String) mYjApp.getTag(Constant.PARAM_USERID);
                    String partnerId = (String) mYjApp.getTag("partnerId");
                    send(SdkClient.mobileConfirmBind(pactNo, mCaptchaEt.getText().toString(), "", buyerId, partnerId));
                } else {
                    showToast("申请签约失败，请验证输入信息");
                }
            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.sdk_yiji_step2_view_layout_mobile_clear_img) {
            mobile.setText("");
            mobile.requestFocus();
        } else if (v.getId() == R.id.sdk_yiji_step2_view_layout_var_btn) {
            // checkValid also snapshots the values sent here; isModifyInfo later compares the
            // fields against that snapshot.
            if (checkValid()) {
                mCaptchaEt.setText("");
                String validDate = "";
                if (!TextUtils.isEmpty(mValidate)) {
                    // Swaps the two halves of the four-character entry, e.g. "1226" becomes
                    // "2612".
                    validDate = mValidate.substring(2, 4) + mValidate.substring(0, 2);
                }
                String phoneMobile = ((EditText) findViewById(R.id.mobile)).getText().toString().trim();
                String partnerId = (String) mYjApp.getTag("partnerId");
                String buyerId = tradeInfo != null ? tradeInfo.buyerId : (String) mYjApp.getTag(Constant.PARAM_USERID);
                String accountNo = cardBinInfo.cardNo;
                // Only cards that need a valid date send CVN2 and the reordered date; other cards
                // send empty strings for both.
                if (CardTypeUtil.isNeedValidDate(cardBinInfo)) {
                    send(SdkClient.mobileAddBankCards(partnerId, buyerId, accountNo, phoneMobile, mCvv, validDate));
                } else {
                    send(SdkClient.mobileAddBankCards(partnerId, buyerId, accountNo, phoneMobile, "", ""));
                }
            }
        } else if (v.getId() == R.id.sdk_yiji_step2_view_layout_validDate_clear_img) {
            validDate.setText("");
            validDate.requestFocus();
        } else if (v.getId() == R.id.sdk_yiji_step2_view_layout_cvn_clear_img) {
            cvv.setText("");
            cvv.requestFocus();
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted. Expiry must be exactly 4
     * characters, CVN2 3 or 4, and mobile exactly 11; only length is checked here.
     */
    private boolean baseValid() {
        boolean bRet = false;
        if (CardTypeUtil.isNeedValidDate(cardBinInfo)) {
            if (TextUtils.isEmpty(validDate.getText().toString())) {
                showToast("请输入有效期");
            } else if (validDate.getText().toString().length() != 4) {
                showToast("请输入4位有效期");
            } else if (TextUtils.isEmpty(cvv.getText().toString())) {
                showToast("请输入cvn2号");
            } else if (cvv.getText().toString().length() != 3 && cvv.getText().length() != 4) {
                showToast("请输入3位或4位cvn2号");
            } else if (TextUtils.isEmpty(mobile.getText().toString())) {
                showToast("请输入手机号");
            } else if (mobile.getText().toString().length() != 11) {
                showToast("手机号码不合法");
            } else {
                bRet = true;
            }
        } else if (TextUtils.isEmpty(mobile.getText().toString())) {
            showToast("请输入手机号");
        } else if (mobile.getText().toString().length() != 11) {
            showToast("手机号码不合法");
        } else {
            bRet = true;
        }

        return bRet;
    }

    /**
     * On success, copies the current text into mValidate, mCvv and mMobile. For cards without a
     * valid date, mValidate and mCvv keep their earlier values, which start as null.
     */
    private boolean checkValid() {
        boolean bRet = false;
        if (!baseValid()) {
            bRet = false;
        } else {
            if (CardTypeUtil.isNeedValidDate(cardBinInfo)) {
                mValidate = validDate.getText().toString();
                mCvv = cvv.getText().toString();
            }
            mMobile = mobile.getText().toString();
            bRet = true;
        }
        return bRet;
    }

    private String mCvv;
    private String mValidate;
    private String mMobile;
    private String _mCvv;
    private String _mValidate;
    private String _mMobile;

    /**
     * Returns true when confirming must be blocked. It reads the current text into the underscore
     * fields and compares it with the snapshot from the last send; e.g. sending with 13800000000
     * and then typing 13900000000 asks for a new code. Only a full pass stores the mobile under
     * the "mobile" tag.
     */
    public boolean isModifyInfo() {
        boolean bRet = false;
        _mCvv = ((EditText) findViewById(R.id.cvv)).getText().toString();
        _mValidate = ((EditText) findViewById(R.id.validDate)).getText().toString();
        _mMobile = ((EditText) findViewById(R.id.mobile)).getText().toString();
        if (!baseValid()) {
            bRet = true;
        } else if (!isSendCode) {
            showToast("请先获取验证码");
            bRet = true;
        } else if (TextUtils.isEmpty(mCaptchaEt.getText().toString())) {
            showToast("请输入验证码");
            bRet = true;
        } else if (CardTypeUtil.isNeedValidDate(cardBinInfo) && (!TextUtils.equals(_mCvv, mCvv) || !TextUtils.equals(_mValidate, mValidate))) {
            showToast("您已经修改了信息，请重新发送短信验证码");
            bRet = true;
        } else if (!TextUtils.equals(_mMobile, mMobile)) {
            showToast("您已经修改了信息，请重新发送短信验证码");
            bRet = true;
        } else {
            mYjApp.setTag("mobile", mMobile);
        }

        return bRet;
    }

    /**
     * isSendCode becomes true on the first successful mobileAddBankCard reply and gates the next
     * button; pactNo is the id returned by that reply and passed to mobileConfirmBind.
     */
    private boolean isSendCode;
    private String pactNo;
    private boolean couldBindCard = false;

    @Override

    public void handResponse(int statusCode, String service, JSONObject response, Throwable throwable) {
        // Non-200 statuses or a non-null throwable skip all handling here and go straight to super
        // with the original arguments.
        if (statusCode == 200 && throwable == null) {
            if ("validateBankCard".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        String mobileNo = mobile.getText().toString();
                        // Asks for a resend using the typed mobile and the trade number from
                        // tradeInfo.
                        send(SdkClient.requestResendCode(mobileNo, tradeInfo.tradeNo));
                    } else {
                        showToast(response.get("resultMessage").toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Replacing throwable lets super see the parse error when it is called at the
                    // end.
                    throwable = e;
                }
            }
            // Uses a separate if rather than else-if, so this chain is checked even after the
            // validateBankCard branch runs.
            if ("mobileAddBankCard".equals(service)) {
                String resCode = null;
                String resMessage = null;
                try {
                    resCode = response.getString("resultCode");
                    resMessage = response.getString("resultMessage");
                    // If resultCode is missing, getString throws first, resCode stays null and the
                    // failure branch runs.
                    pactNo = response.getString("pactNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("EXECUTE_SUCCESS".equals(resCode) && (pactNo != null)) {
                    // Starting the timer disables the captcha button through onTick until onFinish
                    // enables it again.
                    time.start();
                    isSendCode = true;
                    couldBindCard = true;
                } else {
                    if (TextUtils.isEmpty(resMessage)) {
                        resMessage = "申请签约失败";
                    }
                    couldBindCard = false;
                    showToast(resMessage);
                }
            } else if ("mobileConfirmBind".equals(service)) {
                String resCode = null;
                String resMessage = null;
                try {
                    resCode = response.getString("resultCode");
                    resMessage = response.getString("resultMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("EXECUTE_SUCCESS".equals(resCode)) {
                    showToast("保存银行卡成功");
                    String buyerId = tradeInfo != null ? tradeInfo.buyerId : (String) mYjApp.getTag(Constant.PARAM_USERID);
                    // The first argument is null; the device IMEI and the trade number, if any, go
                    // with the query.
                    send(SdkClient.requestQueryBindCardInfo(null, SystemUtil.getIMEI(mContext),buyerId, tradeInfo != null ? tradeInfo.tradeNo : null));
                } else {
                    if (TextUtils.isEmpty(resMessage)) {
                        resMessage = "保存银行卡失败";
                    }
                    showToast(resMessage);

                }
            } else if ("queryBindCard".equals(service)) {
                List<CardBindInfo> queryBankList = null;
                try {
                    // optJSONArray returns null for a missing key; String.valueOf then gives
                    // "null", which Gson parses to a null list.
                    queryBankList = getGson().fromJson(String.valueOf(response.optJSONArray("bankCards")),
                            new TypeToken<List<CardBindInfo>>() {
                            }.getType());
                    String resCode = response.getString("resultCode");
                    // Both results go to the same view: 11, or in withdraw 18. Only success stores
                    // the list under "bindBank". A parse exception skips navigation entirely.
                    if ("EXECUTE_SUCCESS".equals(resCode)) {
                        mYjApp.setTag("bindBank", queryBankList);
                        BaseViewManager.loadView(mContext, mYjApp.getTag("1").equals("2")
                                ? BaseViewManager.MACROPAY_WITHDRAW_LAUNCHER : BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
                    } else {
                        showToast("保存银行卡失败");
                        BaseViewManager.loadView(mContext, mYjApp.getTag("1").equals("2")
                                ? BaseViewManager.MACROPAY_WITHDRAW_LAUNCHER : BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        super.handResponse(statusCode, service, response, throwable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result bundle carries "result", "code" and "data". Only code 0 with the matching
        // message parses data as JSON and shows "bankno" in the cardNo view, replacing the masked
        // "(尾号...)" text.
        if (requestCode == BrivoFen.reqCod) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                String result_Msg = mBundle.getString("result");
                int result_Code = mBundle.getInt("code");
                String result_Data = mBundle.getString("data");
                if (result_Code == 0 && result_Msg.equals("认证成功")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result_Data);
                        String bank_num = jsonObject.getString("bankno");
                        String outOrderId = jsonObject.getString("outOrderId");
                        ((TextView) findViewById(R.id.cardNo)).setText(bank_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("NFC获取信息失败");
                }
            }
        }

    }

    /**
     * Drives the captcha button during the wait: each tick disables it and shows the whole seconds
     * left, e.g. 42500 ms remaining shows 42, and finishing re-enables it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            mCaptchaTv.setEnabled(true);
            mCaptchaTv.setText("获取验证码");
            mCaptchaTv.setBackgroundColor(0xff41a62e);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            mCaptchaTv.setEnabled(false);
            mCaptchaTv.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
            mCaptchaTv.setBackgroundColor(0xffbebebe);
        }
    }

    /**
     * Stops the countdown and restores the same enabled button text and color that onFinish sets;
     * it does nothing if the timer was never created.
     */
    private void cancelCountDownTimer() {
        if (time != null) {
            time.cancel();
            mCaptchaTv.setEnabled(true);
            mCaptchaTv.setText("获取验证码");
            mCaptchaTv.setBackgroundColor(0xff41a62e);
        }
    }
}
