/*
 * Drives the step where the user enters an SMS code and a new payment password twice, then either
 * pays with the bound card or resets the password. On open it reads the bound card and trade from
 * mYjApp tags and requests an SMS code; a successful send starts a 60-second countdown on the
 * resend button. The next button checks the input and sends a pay or reset request built partly
 * from tags MacroPayValidateUserInfoView stored. handResponse routes the replies. A processing
 * payment, or an error on a payment reply, starts timed status queries through reQueryTrade, which
 * share count and queryStart and end on a success or failure view.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONException;
import org.json.JSONObject;

/** 极简支付-设置支付密码 */
@SuppressLint("ViewConstructor")
public class MacroPaySetPayPwdView extends BaseView {

    /**
     * Also posts the delayed status queries in reQueryTrade, besides acting as the next button.
     */
    View nextBtn;
    private EditText  setPwd;
    private EditText  smscode;
    private TextView mCaptchaTv;

    /**
     * Created in onCreateDone but started only when a getVerifyCode reply succeeds;
     * cancelCountDownTimer stops it.
     */
    private TimeCount time;

    private EditText confirmPwd;
    private EditText cvv2;
    private ImageView                setPwd_clear, confirmPwd_clear;
    private CardBindInfo             cardBindInfo;
    private TradeDetailInfo          tradeDetailInfo;

    /**
     * Query budget shared by reQueryTrade and reQueryTradeNoDelay. The post-decrement check passes
     * for 10, 9 ... 1, so at most 10 status queries are sent before the view gives up with
     * WAIT_BUYER_PAY.
     */
    private int count = 10;

    /**
     * Delay in milliseconds before each polled status query, so 10 polls span about 50 seconds.
     */
    private int interval = 5000;


    public MacroPaySetPayPwdView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_yiji_fgtpwd_step3_view_layout);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        setPwd = (EditText) findViewById(R.id.setPwd);
        smscode = (EditText) findViewById(R.id.smscode);
        confirmPwd = (EditText) findViewById(R.id.confirmPwd);
        nextBtn.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                ResLoader.getDim(R.dimen.input_next_roundRadius), color, color, null));
        // Must be present in the tag, because its mobileNo is read below without a null check.
        cardBindInfo = (CardBindInfo) mYjApp.getTag("current_bindBank");
        tradeDetailInfo =(TradeDetailInfo) mYjApp.getTag("tradeDetailInfo", new TradeDetailInfo());
        findViewById(R.id.back).setOnClickListener(this);
        nextBtn.setEnabled(true);
        TextView des = (TextView) findViewById(R.id.sdk_yiji_fgtpwd_step3_view_layout_desc_tv);
        // Masks the bound phone, keeping the first 3 and last 4 chars, so "13812345678" becomes
        // "138****5678". Without a phone the check below tells the user so.
        if (!TextUtils.isEmpty(cardBindInfo.mobileNo)) {
            String sl = cardBindInfo.mobileNo.substring(0, 3) + "****"
                    + cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4);
            des.setText(String.format(ResLoader.getString(R.string.sms_trip), sl));
        }
        setPwd_clear = (ImageView) findViewById(R.id.setPwd_clear);
        confirmPwd_clear = (ImageView) findViewById(R.id.confirmPwd_clear);
        mCaptchaTv = (TextView) this.findViewById(R.id.resend);
        mCaptchaTv.setOnClickListener(this);

        setPwd.addTextChangedListener(new TextClearUtil(setPwd, setPwd_clear));
        confirmPwd.addTextChangedListener(new TextClearUtil(confirmPwd, confirmPwd_clear));
        setPwd_clear.setOnClickListener(this);
        confirmPwd_clear.setOnClickListener(this);

        if (TextUtils.isEmpty(cardBindInfo.mobileNo)){
            showToast("您还没绑定手机号");
         } else {
            // Sends the first SMS code request as soon as the view opens; the reply is handled in
            // the getVerifyCode branch of handResponse.
            send(SdkClient.requestResendCode(cardBindInfo.mobileNo,tradeDetailInfo.tradeNo));
        }

            // 60 000 ms in all with a tick every 1 000 ms, which gives the countdown from 60
            // seconds down on mCaptchaTv.
            time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Checks run in order, and the first failure shows one toast and returns: SMS code not
        // empty, trimmed password at least 6 chars, confirmation equal to it.
        if (vid == R.id.nextStep) { // 下一步
            try {
        	if(TextUtils.isEmpty(smscode.getText().toString())){
        	    showToast("请输入验证码");
        	    return;
        	}
                String smscode_str = smscode.getText().toString();
                String pwd = setPwd.getText().toString().trim();
                if(pwd.length()<6) {
                    showToast("保存卡前,请至少输入６位支付密码");
                    return;
                }
                String repwd = confirmPwd.getText().toString().trim();
                if (!pwd.equals(repwd)) {
                	
                        // An empty confirmation only refocuses that field; a real mismatch such as
                        // "123456" against "123465" clears both fields and restarts at the first.
                        if(repwd.length()==0){
                            ((EditText) findViewById(R.id.confirmPwd)).setText("");
                            findViewById(R.id.confirmPwd).requestFocus();
                            showToast("请再次确认输入支付密码");
                        }else{
                            ((EditText) findViewById(R.id.setPwd)).setText("");
                            ((EditText) findViewById(R.id.confirmPwd)).setText("");
                            findViewById(R.id.setPwd).requestFocus();
                            showToast("两次输入支付密码不同，请重新设置");
                        }

                    return;
                }

                // Tag "1" equal to "2" selects the password reset; any other value pays the trade
                // with the new password and the SMS code.
                if (!mYjApp.getTag("1").equals("2")) {
                    // Cards that need a validity date also send the validDate and cvv2 tags stored
                    // by MacroPayValidateUserInfoView; other cards send empty strings for both.
                    if(CardTypeUtil.isNeedValidDate(cardBindInfo)){
                        send(SdkClient.requestPayNow(tradeDetailInfo.tradeNo, tradeDetailInfo.swapCurrency,
                                cardBindInfo.realName, cardBindInfo.mobileNo, tradeDetailInfo.certNo,
                                cardBindInfo.bankAccountNo, cardBindInfo.bankCode, cardBindInfo.cardType,
                                mYjApp.getTag("validDate").toString(), mYjApp
                                        .getTag("cvv2").toString(),true,pwd,smscode_str,"","","",""),true);
                    }else{
                        send(SdkClient.requestPayNow(tradeDetailInfo.tradeNo, tradeDetailInfo.swapCurrency,
                                cardBindInfo.realName, cardBindInfo.mobileNo, tradeDetailInfo.certNo,
                                cardBindInfo.bankAccountNo, cardBindInfo.bankCode, cardBindInfo.cardType,
                                "", "",true,pwd,smscode_str,"","","",""),true);
                    }

                } else {
                    // certNo and userName are the tags MacroPayValidateUserInfoView stores before
                    // loading this view; "UPDATE" goes along with the new password.
                    send(SdkClient.resetMPayPwd(mYjApp.getTag("userId").toString(),
                            mYjApp.getTag("certNo").toString(), mYjApp
                                    .getTag("userName").toString(), pwd,
                            "UPDATE"));
                }

            } catch (Exception e) {

                // Exceptions while building or sending a request, such as toString on a missing
                // tag, are only logged, and the screen stays as it is.
                e.printStackTrace();
            }
        } else if (vid == R.id.back) {
            onBackPressed();
        } else if (vid == R.id.setPwd) {
            setPwd.setText("");
            setPwd.requestFocus();
        } else if (vid == R.id.confirmPwd) {
            confirmPwd.setText("");
            confirmPwd.requestFocus();
        } else if (vid == R.id.setPwd_clear) {
            ((EditText) findViewById(R.id.setPwd)).setText("");
            findViewById(R.id.setPwd).requestFocus();
        } else if (vid == R.id.confirmPwd_clear) {
            ((EditText) findViewById(R.id.confirmPwd)).setText("");
            findViewById(R.id.confirmPwd).requestFocus();
        } else if (vid == R.id.resend) {
            if (TextUtils.isEmpty(cardBindInfo.mobileNo)){
                showToast("您还没绑定手机号");
            } else {
                send(SdkClient.requestResendCode(cardBindInfo.mobileNo,tradeDetailInfo.tradeNo));
            }
         }

    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Per-service handling runs only for status 200 with no error. A JSON failure below is
        // assigned to error so the fallback at the end handles it.
        if (statusCode == 200 && error == null) {
            if ("mobilePay".equals(service)) {
                try {
                    // Each result code maps to one outcome: success and the failure codes load
                    // their views, PAY_FAIL and NO_MONEY also store a message, processing polls,
                    // and any other code goes to defaultDealWith.
                    String rsCode = response.getString("resultCode");
                    // 支付成功
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_SUCCESS);
                        // 处理中
                    } else if ("EXECUTE_PROCESSING".equals(rsCode)) {
                        reQueryTrade();
                    } else if("PAY_FAIL".equals(rsCode)){
                        mYjApp.setTag("PAY_RESULT", "TRADE_PAY_FAIL");
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("NO_MONEY".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "NO_MONEY");
                        mYjApp.setTag("PAY_RESULT_MSG", "余额不足");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("DEDUCT_FAIL".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else {
                        defaultDealWith(service, response);
                    }
                    // Runs once the result code is handled, including EXECUTE_PROCESSING, where
                    // polling goes on.
                    DialogUtils.dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }

            } else if ("queryTradeInfo".equals(service)) {
                // The reply is parsed with Gson into a fresh TradeDetailInfo, separate from the
                // tradeDetailInfo field.
                TradeDetailInfo rs = getGson().fromJson(response.toString(), TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
                    // These four statuses mean the trade is not settled yet, so another query is
                    // scheduled and one more unit of count is used.
                    if ("WAIT_BUYER_PAY".equals(rs.tradeStatus) || "DEDUCT_APPLY".equals(rs.tradeStatus)
                        || "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)
                        || "TRADE_PAY".equals(rs.tradeStatus)
                            ) {
                        reQueryTrade();
                    } else {
                        // Any other status is treated as final: it is stored as PAY_RESULT and
                        // the result view is shown, 24 for a paid trade, else 25.
                        mYjApp.setTag("PAY_RESULT", rs.tradeStatus);
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    }
                } else {
                    reQueryTrade();
                }

            } else if ("resetMPayPwd".equals(service)) {
                try {
                    // A successful reset moves on to MACROPAY_WITHDRAW_MAIN; otherwise the
                    // server's resultMessage is shown and the view stays.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_WITHDRAW_MAIN);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("getVerifyCode".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        // The countdown disables resend only after the server confirms the send,
                        // so a failed send leaves the button usable.
                        time.start();//短信发送成功开始计时
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    // This failure is not assigned to error, so the reply still reaches the base
                    // handler with error null.
                    e.printStackTrace();
                }
            }
        }
        // On a payment or status error before any status query has been sent, polling starts. Once
        // polling has begun, an error ends it with WAIT_BUYER_PAY on MACROPAY_PAY_FAIL. Other
        // errors go to the base handler.
        if (error != null && ("mobilePay".equals(service) || "queryTradeInfo".equals(service))){
            if (!queryStart){
                reQueryTrade();
            }else{
                mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
                gotoResultPage();
                DialogUtils.dismissProgressDialog();
            }
        } else {
            // Besides non-payment errors, every reply whose error is still null lands here, so the
            // base handler also sees replies already handled above.
            super.handResponse(statusCode,service,response,error);
        }
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Becomes true once a status query is actually sent; the error fallback in handResponse uses
     * it to choose between starting polling and giving up.
     */
    boolean queryStart;

    /**
     * Same budget and query as reQueryTrade but sends at once, and when the budget is spent it
     * ends through gotoResultPage, which also stores PAY_MONEY.
     */
    private void reQueryTradeNoDelay(){
        if (count-->0){
            queryStart = true;
            send(SdkClient.requestTradeInfo(tradeDetailInfo.tradeNo),true);
        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            gotoResultPage();
            DialogUtils.dismissProgressDialog();
        }
    }
    /**
     * Schedules a status query after interval through nextBtn. When the budget is spent it stores
     * WAIT_BUYER_PAY and loads MACROPAY_PAY_FAIL, not MACROPAY_PAY_SUCCESS.
     */
    private void reQueryTrade(){
        // Post-decrement: with count at 1 this sends the last query and leaves 0, so the next call
        // takes the else branch.
        if (count-->0){
            nextBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryStart = true;
                    send(SdkClient.requestTradeInfo(tradeDetailInfo.tradeNo),true);
                }
            },interval);
        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
            DialogUtils.dismissProgressDialog();
        }
    }

    /**
     * Stores the trade amount for the result view, then loads MACROPAY_PAY_SUCCESS only when
     * PAY_RESULT is exactly "TRADE_FINISHED"; every other stored status, such as WAIT_BUYER_PAY,
     * gets MACROPAY_PAY_FAIL.
     */
    private void gotoResultPage(){
        mYjApp.setTag("PAY_MONEY", tradeDetailInfo.tradeAmount);
        BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
                ? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
    }

    @Override
    public void onBackPressed() {
        // The countdown is stopped before leaving, so onTick no longer updates mCaptchaTv once
        // this view is gone.
        cancelCountDownTimer();
        super.onBackPressed();
    }

    private void cancelCountDownTimer(){
        // time stays null only until onCreateDone reaches its last line; after that the timer is
        // cancelled and the resend button gets back its enabled green look.
        if (time != null) {
            time.cancel();
            mCaptchaTv.setEnabled(true);
            mCaptchaTv.setText("　获取验证码　 ");
            mCaptchaTv.setBackgroundColor(0xFF41A62E);
        }
    }

    /**
     * Ties the countdown to the resend button: each tick disables it and turns it grey, and
     * onFinish enables it again in green.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mCaptchaTv.setEnabled(true);
            mCaptchaTv.setText("　获取验证码　");
            mCaptchaTv.setBackgroundColor(0xFF41A62E);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mCaptchaTv.setEnabled(false);
            // Integer division shows whole seconds, so 59 400 ms left displays "获取验证码(59)".
            mCaptchaTv.setText("获取验证码("+millisUntilFinished / 1000+")");
            mCaptchaTv.setBackgroundColor(0xFFBEBEBE);
        }
    }

}
