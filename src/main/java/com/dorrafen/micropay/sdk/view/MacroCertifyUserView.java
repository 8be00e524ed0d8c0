/*
 * Drives a payment-SDK screen that runs in one of three modes, chosen by app-wide tags read once
 * when the screen is created: real-name certification, identity confirmation before an NFC
 * payment, or bank-card validation before a password reset. In every mode the submit button first
 * checks the name and an 18-character ID number through isValide, then sends a mode-specific
 * request. All replies return through handResponse, which dispatches on the service name, so one
 * reply usually triggers the next request. Certification chains into login, trade lookup and
 * bound-card lookup. NFC mode chains from the NFC activity result into a bank lookup, the NFC
 * payment and trade polling, which shares a retry budget across both polling methods.
 */
package com.dorrafen.micropay.sdk.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.NFCUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SystemUtil;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One view class serves all three modes; the mode flags decide which labels appear, what submit
 * sends and how a queryTradeInfo reply is read.
 */
public class MacroCertifyUserView extends BaseView {
    private static final String VERIFYCODE = "HGELQE24XE";
    private EditText mRealNameEt;
    private EditText mCertNoEt;
    private String mRealName;
    private String mCertNo;
    /**
     * Retry budget shared by reQueryTradeNoDelay and reQueryTrade. Each call decrements it, and
     * nothing in this class resets it, so together they send at most five trade queries.
     */
    private int count =5;
    /**
     * Delay in milliseconds before a polled trade query is sent by reQueryTrade.
     */
    private int interval= 2000;
    private TextView mShowMsg;
    /**
     * bbi and cbi come from app tags in onCreateDone; tdf also comes from a tag, but
     * onQueryTradeInfoResponse replaces it with the parsed server reply.
     */
    private CardBindInfo bbi;
    private CardBinInfo cbi;
    private TradeDetailInfo tdf;
    private ImageView mUserName_clear;
    private ImageView mCertNum_clear;
    private ImageView mValideDate_clear;
    private ImageView mCvn2_clear;
    private EditText mValidDate_et;
    private EditText mCvn2_et;
    private Button mCompleteBtn;
    private String userId;
    /**
     * Bank card number read from the NFC activity result; nfcPay later sends it.
     */
    private String bank_num;
    /**
     * Set to true each time a trade query is sent from the polling methods.
     */
    boolean queryStart;
    private TextView mUsernameTv;
    /**
     * Mode flags. If more than one is set, certification wins over complete-user-info, which wins
     * over reset-password, both here and on submit.
     */
    private boolean isCertifyUser;
    private boolean isCompleteUserInfo;
    private boolean isResetPwd;

    public MacroCertifyUserView(BaseActivity activity) {
        super(activity);
    }

    /**
     * Builds a string of length digits, each drawn independently, so repeats are possible (length
     * 3 might give "707"). A length of zero or less returns an empty string.
     */
    public static String getRandomNum(int length) {
        String[] beforeShuffle = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        String afterShuffle = "";
        if (length > 0) {
            Random ra = new Random();
            int beforeShuffleLength = beforeShuffle.length;
            for (int i = 0; i < length; i++) {
                afterShuffle = afterShuffle + beforeShuffle[ra.nextInt(beforeShuffleLength)];
            }
        }
        return afterShuffle;
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_certify_user_layout);
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        // initValue must run before the mode branch below, because it sets the flags that the
        // branch reads.
        initValue();
        cbi = (CardBinInfo) mYjApp.getTag("bankBinInfo");
        bbi = (CardBindInfo) mYjApp.getTag("cardBindInfo");
        tdf = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        // Falls back to an empty string when no userId tag is stored.
        userId = mYjApp.getTag("userId", "").toString();
        mShowMsg = (TextView) findViewById(R.id.sdk_certify_user_layout_showmsg_tv);
        mUsernameTv = (TextView) findViewById(R.id.sdk_certify_user_layout_username_tv);
        mRealNameEt = (EditText) findViewById(R.id.sdk_certify_user_layout_realname_et);
        mCertNoEt = (EditText) findViewById(R.id.sdk_certify_user_layout_certno_et);
        mCompleteBtn = (Button) findViewById(R.id.sdk_certify_user_layout_submit_btn);

        mUserName_clear =(ImageView) findViewById(R.id.sdk_certify_user_layout_username_clear_img);
        mCertNum_clear  =(ImageView) findViewById(R.id.sdk_certify_user_layout_certno_clear_img);
        mValideDate_clear	=(ImageView) findViewById(R.id.validDate_clear);
        mCvn2_clear = (ImageView) findViewById(R.id.cvv2_clear);

        mValidDate_et = (EditText) findViewById(R.id.validDate);
        mCvn2_et = (EditText) findViewById(R.id.cvv2);

        int mainColor = ResLoader.getColor(R.color.green_txt_color);
        // Same colour for both colour arguments, drawn with the shared input-button corner radius.
        mCompleteBtn.setBackgroundDrawable(UiUtil.createRoundShape( 1, ResLoader.getDim(R.dimen.input_next_roundRadius), mainColor,
                mainColor, null));
        ImageView  mBack_img = (ImageView) findViewById(R.id.sdk_certify_user_layout_back_img);
        mBack_img.setOnClickListener(this);
        // At most one show method runs; with no flag set, the layout keeps its default texts.
        if (isCertifyUser) {
            showCertifyUser();
        }else if (isCompleteUserInfo) {
            showCompleteUserInfo();
        }else if (isResetPwd){
            showResetPwd();
        }
        mCompleteBtn.setOnClickListener(this);
        mUserName_clear.setOnClickListener(this);
        mCertNum_clear.setOnClickListener(this);
        mValideDate_clear.setOnClickListener(this);
        mCvn2_clear.setOnClickListener(this);
        // Each input is paired with its clear icon so typing and clearing stay in step.
        mRealNameEt.addTextChangedListener(new TextClearUtil(mRealNameEt,mUserName_clear));
        mCertNoEt.addTextChangedListener(new TextClearUtil(mCertNoEt,mCertNum_clear));
        mValidDate_et.addTextChangedListener(new TextClearUtil(mValidDate_et,mValideDate_clear));
        mCvn2_et.addTextChangedListener(new TextClearUtil(mCvn2_et,mCvn2_clear));
    }

    private void initValue() {
        // Reads the three one-shot mode tags and then resets them to false, so a later load of a
        // view that reads these tags does not inherit this screen's mode.
        isCertifyUser = (Boolean) mYjApp.getTag("userCertify", false);
        isCompleteUserInfo=(Boolean) mYjApp.getTag("complete_user_info", false);
        isResetPwd=(Boolean)mYjApp.getTag("isResetPwd",false);
        mYjApp.setTag("userCertify",false);
        mYjApp.setTag("complete_user_info", false);
        mYjApp.setTag("isResetPwd", false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sdk_certify_user_layout_back_img:
                onBackPressed();
                break;
            case R.id.sdk_certify_user_layout_username_clear_img:
                mRealNameEt.setText("");
                mRealNameEt.requestFocus();
                break;
            case R.id.sdk_certify_user_layout_certno_clear_img:
                mCertNoEt.setText("");
                mCertNoEt.requestFocus();
                break;
            case R.id.validDate_clear:
                mValidDate_et.setText("");
                mValidDate_et.requestFocus();
                break;
            case R.id.cvv2_clear:
                mCvn2_et.setText("");
                mCvn2_et.requestFocus();
                break;
            // Submit dispatches with the same precedence used in onCreateDone.
            case R.id.sdk_certify_user_layout_submit_btn:
                if(isCertifyUser){
                    doCertifyUser();
                }else if (isCompleteUserInfo) {
                    doCompleteUserInfo();
                }else if(isResetPwd){
                    doValidBankCard();
                }
                break;
        }
    }

    /**
     * Reset-password submit: after name and ID checks, sends the card validation request, adding
     * expiry and CVN2 only for cards that need them.
     */
    private void doValidBankCard() {
        if(isValide()){
            if(CardTypeUtil.isNeedValidDate(cbi)){
                String  validTime = ((EditText)findViewById(R.id.validDate)).getText().toString().trim();
                String  cvn = ((EditText)findViewById(R.id.cvv2)).getText().toString();
                if(TextUtils.isEmpty(validTime)){
                    this.showToast("请输入有效期");
                }else if(validTime.length()!=4){
                    this.showToast("请输入4位有效期");
                }else if(TextUtils.isEmpty(cvn)){
                    this.showToast("请输入cvn2号");
                }else if(cvn.length()!=3&&cvn.length()!=4){
                    this.showToast("请输入3位或4位cvn2号");
                }else {
                    // Swaps the two halves of the expiry, so input "1225" becomes "2512" before it
                    // is stored and sent.
                    validTime = validTime.substring(2,4)+validTime.substring(0,2);
                    // The swapped expiry and the CVN2 are also kept as app tags alongside the
                    // request.
                    mYjApp.setTag("validDate", validTime);
                    mYjApp.setTag("cvv2", cvn);
                    // mCertNo was refreshed by isValide just above; the name is read again trimmed
                    // from the field.
                    send(SdkClient.requestValidateBankCard(bbi.bankAccountNo, mCertNo, mRealNameEt.getText().toString().trim(), bbi.cardType, bbi.mobileNo,
                            cvn, validTime, bbi.bankCode));
                }
            }else{
                // Cards that need no expiry send empty strings for CVN2 and expiry.
                send(SdkClient.requestValidateBankCard(bbi.bankAccountNo, mCertNo, mRealNameEt.getText().toString().trim(), bbi.cardType, bbi.mobileNo, "",
                        "", bbi.bankCode));
            }
        }
    }

    private void doCompleteUserInfo() {
        if (isValide()) {
            // Name and ID go into app tags before NFC starts. The NFC outcome returns through
            // onActivityResult, not through this method.
            mYjApp.setTag("real_name", mRealName);
            mYjApp.setTag("cert_no", mCertNo);
            NFCUtil.startNFC(mContext);
        }
    }

    private void doCertifyUser() {
        if (isValide()) {
            // Reply arrives in handResponse as realNameCertifySimple or another service name; this
            // method only sends.
            send(SdkClient.realNameCertify(userId, mRealName, mCertNo));
        }
    }

    private void showCompleteUserInfo() {
        mShowMsg.setText("NFC支付需要确认您的身份信息");
        mUsernameTv.setText("持卡人姓名");
        mRealNameEt.setHint("请输入真实姓名");
        mCompleteBtn.setText("确定");
    }

    private void showCertifyUser() {
        mShowMsg.setText("首次支付需要进行下方的实名认证");
        mUsernameTv.setText("持卡人");
        mRealNameEt.setHint("请输入真实姓名");
        mCompleteBtn.setText("下一步");
    }
    private void showResetPwd(){
        // The credit-card block stays hidden unless the card needs an expiry. When shown, it is
        // prefilled from the valid_time and cvn2 tags if they are non-empty.
        if(CardTypeUtil.isNeedValidDate(cbi)){
            findViewById(R.id.llcreditCard).setVisibility(View.VISIBLE);
            String validtime =  mYjApp.getTag("valid_time","").toString();
            String cvn2 =  mYjApp.getTag("cvn2","").toString();
            if(!TextUtils.isEmpty(validtime)){
                ((EditText)findViewById(R.id.validDate)).setText(validtime);
            }
            if(!TextUtils.isEmpty(cvn2)){
                ((EditText)findViewById(R.id.cvv2)).setText(cvn2);
            }
        }
    }

    /**
     * Refreshes mRealName and mCertNo from the inputs and returns true only when both are present
     * and the ID is 18 characters. Otherwise it shows one toast for the first failed check.
     */
    public boolean isValide() {
        boolean isValide = false;
        mRealName = mRealNameEt.getText().toString().trim();
        // The ID is not trimmed, so surrounding spaces count toward the 18 characters.
        mCertNo = mCertNoEt.getText().toString();

        if (TextUtils.isEmpty(mRealName)) {
            // The empty-name toast wording depends on whether the screen is in complete-user-info
            // mode.
            if (isCompleteUserInfo) {
                showToast("请输入持卡人姓名");
            }else{
                showToast("请输入真实姓名");
            }
        } else if (TextUtils.isEmpty(mCertNo)) {
            showToast("请输入本人身份证号");
        } else if (mCertNo.length() != 18) {
            showToast("身份证号码长度不合法");
        } else {
            isValide = true;
        }
        return isValide;
    }



    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable e) {
        super.handResponse(statusCode, service, response, e);
        // Replies that are not HTTP 200, or that carry an exception, get no handling here beyond
        // the superclass.
        if (statusCode == 200 && e == null) {
            if ("realNameCertifySimple".equals(service)) {
                try {
                    // response.get throws JSONException when resultCode is absent; it is caught
                    // below and nothing further happens.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        String tradeNo = mYjApp.getTag("kYjParamOrderID").toString();
                        String partnerId = mYjApp.getTag("kYjParamPartnerID").toString();
                        String mUserName = mYjApp.getTag("login_user_name", "").toString();
                        String cipherPassword = mYjApp.getTag("login_password", "").toString();
                        // After certification succeeds, logs in again with the stored login name,
                        // password, order and partner IDs and device identifiers, so the flow
                        // continues through onMobileLoginResponse.
                        send(SdkClient.mobileLogin(partnerId, mUserName, cipherPassword, SystemUtil.getIMEI(mContext), SystemUtil.getSimSerialNo(mContext), tradeNo), true);
                    } else {
                        showToast("实名认证失败");
                        DialogUtils.dismissProgressDialog();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }if ("mobileLogin".equals(service)) {
                onMobileLoginResponse(response);
            }else if("validateBankCard".equals(service)){
                try {
                    if("EXECUTE_SUCCESS".equals(response.get("resultCode"))){
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SET_PAYPWD);
                    }else{
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }else if("mpayPFPay".equals(service)){
                try {
                    String rsCode = response.getString("resultCode");
                    // Success queries the trade at once; EXECUTE_PROCESSING queries after the
                    // delay. Both draw on the same retry budget.
                    if("EXECUTE_SUCCESS".equals(rsCode)){
                        reQueryTradeNoDelay();
                    } else if("NFC_VERIFY_FAIL".equals(response.get("resultCode"))) {
                        DialogUtils.dismissProgressDialog();
                        showToast(response.get("resultMessage").toString());
                    } else if("VERIFY_CODE_VALIDATE_FAIL".equals(rsCode)){
                        DialogUtils.dismissProgressDialog();
                        showToast(response.get("resultMessage").toString());
                    } else if("EXECUTE_PROCESSING".equals(rsCode)){
                        reQueryTrade();
                    }else if ("PAY_FAIL".equals(rsCode)) {
                        // PAY_FAIL stores the server message under a shared constant, whereas
                        // NO_MONEY and DEDUCT_FAIL store PAY_RESULT and PAY_RESULT_MSG tags before
                        // loading the same fail view.
                        mYjApp.setTag(Constants.FAIL_INFOMATION, response.get("resultMessage").toString());
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("NO_MONEY".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT",rsCode);
                        mYjApp.setTag("PAY_RESULT_MSG","余额不足");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    }else if("DEDUCT_FAIL".equals(rsCode)){
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        mYjApp.setTag("PAY_RESULT", rsCode);
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                        DialogUtils.dismissProgressDialog();
                    } else{
                        // Any other result code is handed to the superclass's default handling.
                        defaultDealWith(service, response);
                        DialogUtils.dismissProgressDialog();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else if ("queryTradeInfo".equals(service)) {
                // In complete-user-info mode a trade reply is a poll of the NFC payment. Otherwise
                // it is the first trade lookup after login.
                if (isCompleteUserInfo) {
                    TradeDetailInfo rs = getGson().fromJson(response.toString(), TradeDetailInfo.class);
                    if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
                        // These four statuses mean the payment is still in progress, so polling
                        // continues. Any other status is final and becomes PAY_RESULT for
                        // gotoResultPage.
                        if("WAIT_BUYER_PAY".equals(rs.tradeStatus) || "DEDUCT_APPLY".equals(rs.tradeStatus) ||
                                   "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus) || "TRADE_PAY".equals(rs.tradeStatus)){
                            reQueryTrade();
                        }else{
                            mYjApp.setTag("PAY_RESULT",rs.tradeStatus);
                            gotoResultPage();
                            DialogUtils.dismissProgressDialog();
                        }
                    } else{
                        // A non-success reply also consumes one retry instead of ending the poll.
                        reQueryTrade();
                    }
                } else {
                    onQueryTradeInfoResponse(response);
                }
            }else if ("mpayQueryUserInfo".equals(service)) {
                onMpayQueryUserInfo(response);
            }else if ("queryBindCard".equals(service)) {
                queryBindCard(response);
            }
        else if ("querySupportBank".equals(service)) {
            querySupportBank(response);
        }

            }
    }

    /**
     * Handles the login reply: a failure shows the server message or a fallback, and success
     * stores the userId and then checks account state.
     */
    private void onMobileLoginResponse(JSONObject response) {
        if (!"EXECUTE_SUCCESS".equals(response.optString("resultCode"))) {
            // 登陆失败
            DialogUtils.dismissProgressDialog();
            String message = response.optString("resultMessage");
            // optString gives an empty string for a missing key, so the trim check covers both
            // missing and blank messages.
            if (message == null || message.trim().length() == 0) {
                message = "登录失败，请重试";
            }
            showToast(message);
        } else {
            // 登陆成功
            try{
                mYjApp.setTag("userId",response.get("userId"));
            }catch (JSONException e){
                e.printStackTrace();
            }
            // Status W is checked before certification. An account that is not certified
            // (certifyStatus other than A) is sent to the certify view with the userCertify flag
            // set, which initValue consumes.
            if ("W".equals(response.optString("userStatus"))) {
                DialogUtils.dismissProgressDialog();
                showToast("您的账户未激活，请到官网激活账户");
            } else if (!"A".equals(response.optString("certifyStatus"))) {
                // 未实名认证，进入实名认证页
            	DialogUtils.dismissProgressDialog();
            	mYjApp.setTag("userCertify",true);
            	BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_CERTIFY_USER);
            } else {
                String tradeNo = mYjApp.getTag("kYjParamOrderID").toString();
                // A fully valid account looks up the trade; the reply returns as queryTradeInfo.
                send(SdkClient.requestTradeInfo(tradeNo),true);
            }
        }
    }
    /**
     * Queries right away while budget remains. With count at 5, calls one to five send requests
     * (post-decrement compares 5 to 1 with 0), and the sixth marks WAIT_BUYER_PAY and opens the
     * fail view.
     */
    private void reQueryTradeNoDelay(){
        if(count--> 0){
            queryStart = true;
            send(SdkClient.requestTradeInfo(tdf.tradeNo),true);
        }else{
            mYjApp.setTag("PAY_RESULT","WAIT_BUYER_PAY");
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
            DialogUtils.dismissProgressDialog();
        }
    }
    private void reQueryTrade() {
        if(count--> 0){
            // The query is queued on the submit button's message queue after interval
            // milliseconds.
            mCompleteBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryStart = true;
                    send(SdkClient.requestTradeInfo(tdf.tradeNo),true);
                }
            }, interval);
        }else{
            mYjApp.setTag("PAY_RESULT","WAIT_BUYER_PAY");
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
            DialogUtils.dismissProgressDialog();
        }
    }
    /**
     * Handles the bank lookup made after NFC: decides from the first listed bank whether more
     * input is needed or the NFC payment can be sent.
     */
    private void querySupportBank(JSONObject response){
        try {
            List<CardBinInfo> lst = null;
            // If banks is missing, String.valueOf yields "null", which Gson parses to null, so lst
            // stays null and the no-data branch runs.
            lst = getGson().fromJson(String.valueOf(response.optJSONArray("banks")),
                                     new TypeToken<List<CardBinInfo>>() {
                                     }.getType());
            // Both SUCCESS and EXECUTE_SUCCESS count as success here.
            if("SUCCESS".equals(response.getString("resultCode")) || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))){
                if(lst!=null&&lst.size()>0){
                    String bankName =  lst.get(0).bankName;
                    String  bankCode = lst.get(0).bankCode;
                    String cardType = lst.get(0).cardType;
                    // Only the first entry is checked: a debit card whose bank code matches CMB in
                    // any case goes to the extra-input view. Every other card pays directly, with
                    // two empty strings in the nfcPay call.
                    if("DEBIT_CARD".equals(cardType) && "CMB".equalsIgnoreCase(bankCode)){
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_NFC_INPUT_MORE);
                    }else{
                        send(SdkClient.nfcPay(tdf.tradeNo, bank_num, "", "", mRealName, mCertNo), true);
                    }
                }else{
                    // An empty list hides the bank list and shows the no-data view.
                    findViewById(R.id.bankList).setVisibility(View.GONE);
                    findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
                }
            }else if ("BANK_NOT_SUPPORT".equals(response.getString("resultCode"))) {
                showToast("不支持的银行渠道或卡类型");
                DialogUtils.dismissProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the NFC request code that carry data are handled.
        if (requestCode == BrivoFen.reqCod && data != null) {
            Bundle mBundle = data.getExtras();
            String result_Msg = mBundle.getString("result");
            int result_Code = mBundle.getInt("code");
            String result_Data = mBundle.getString("data");
            // Success needs code 0 and an exact match on the result message.
            if(result_Code==0&&result_Msg.equals("认证成功")){
                try {
                    JSONObject jsonObject =new JSONObject(result_Data);
                    bank_num = jsonObject.getString("bankno");
                    mYjApp.setTag("NFC_BANK_NUM",bank_num);
                    // The outOrderId value is discarded, but a missing key throws here, so the
                    // bank info request is skipped.
                    jsonObject.getString("outOrderId");
                    send(SdkClient.requestBankInfo(bank_num, "1.0"),true);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }else{
                showToast("NFC获取信息失败");
            }
        }
    }

    /**
     * Parses the trade reply into tdf; any failure or closed/finished trade ends the activity with
     * RESULT_EXCEPTION.
     */
    private void onQueryTradeInfoResponse(JSONObject object) {
        try {
            tdf = getGson().fromJson(object.toString(), TradeDetailInfo.class);
        }catch(Exception e){
            Log.e("SdkClient", "查询交易信息响应", e);
            showToast("查询订单信息失败！");
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
            return;
        }
        // The outside order number is stored only when it is non-blank; otherwise a warning is
        // logged and the flow continues.
        if (tdf.outOrderNo != null && tdf.outOrderNo.trim().length() != 0) {
            mYjApp.setTag("kYjParamOutOrderID", tdf.outOrderNo);
        } else {
            Log.w("SdkClient", "The trade info returned from server are not found!");
        }
        // Checks run in order: server result, then closed, then finished. Only an open trade
        // proceeds.
        if (!"EXECUTE_SUCCESS".equals(tdf.getResultCode())) {
            // 未成功
            showToast("查询订单信息失败！");
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
        } else if ("TRADE_CLOSED".equals(tdf.tradeStatus)) {
            showToast("该笔交易已经关闭");
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
        } else if ("TRADE_FINISHED".equals(tdf.tradeStatus)) {
            showToast("该笔交易已经付款成功");
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
        } else {
            // 成功
            mYjApp.setTag("tradeDetailInfo", tdf);
            mYjApp.setTag("tradeNo", tdf.tradeNo);
            // Order type 2 first queries user info, then bound cards with the buyer ID. Other
            // types query bound cards at once with a null buyer ID.
            if (!"2".equals(tdf.orderType)) {
                String partnerUserId = mYjApp.getTag("kYjParamMemberID").toString();
                send(SdkClient.requestQueryBindCardInfo(partnerUserId, SystemUtil.getIMEI(mContext), null, tdf.tradeNo));
            } else {
                String partnerId = mYjApp.getTag("kYjParamPartnerID").toString();
                send(SdkClient.mpayQueryUserInfo(tdf.buyerId, partnerId));
            }
        }
    }

    private void onMpayQueryUserInfo(JSONObject responseString) {
        String resultCode = responseString.optString("resultCode");
        String resultMessage = responseString.optString("resultMessage");
        if (!"EXECUTE_SUCCESS".equals(resultCode)) {
            if (TextUtils.isEmpty(resultMessage)) {
                resultMessage = "查询用户出错";
            }
            showToast(resultMessage);
        } else {
            // optInt gives 0 when mPayStatus is absent; the value is stored as a string.
            int mPayStatus = responseString.optInt("mPayStatus");
            mYjApp.setTag("mPayStatus", String.valueOf(mPayStatus));
            String partnerUserId = mYjApp.getTag("kYjParamMemberID").toString();
            String deviceId = SystemUtil.getIMEI(mContext);
            send(SdkClient.requestQueryBindCardInfo(partnerUserId, deviceId, tdf.buyerId, tdf.tradeNo));
        }
    }

    private void queryBindCard(JSONObject responseString){
        // For order type 2, a list of cards is expected. Any other type expects one card object,
        // stores it if parsed, and leaves via the superclass back action.
        if ("2".equals(tdf.orderType)) {
            List<CardBindInfo> banks = null;
            String resultCode = null;
            try {
                resultCode = responseString.getString("resultCode");
                // If bankCards is missing, resultCode may already be set while banks stays null,
                // so the input-card view opens.
                banks = getGson().fromJson(responseString.getJSONArray("bankCards").toString(),
                                                          new TypeToken<List<CardBindInfo>>() {
                                                          }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a success code with at least one card leads to the select-card view; every
            // other case sets hasBankCard false.
            if ("EXECUTE_SUCCESS".equals(resultCode) && banks != null && banks.size() > 0) {
                Constants.hasBankCard = true;
                mYjApp.setTag("bindBank", banks);
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
            } else {
                Constants.hasBankCard = false;
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
            }
        } else {
            CardBindInfo carb = null;
            try {
                carb = getGson().fromJson(responseString.toString(), CardBindInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (carb != null) {
                mYjApp.setTag("bindBank", carb);
            }
            super.onBackPressed();
        }
    }



    /**
     * Stores the trade amount and shows the success view only when PAY_RESULT is TRADE_FINISHED.
     * For example, a final TRADE_CLOSED status leads to the fail view.
     */
    private void gotoResultPage() {
        mYjApp.setTag("PAY_MONEY", tdf.tradeAmount);
        BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
                ? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
    }
}
