/*
 * Confirms a payment with a bound card and then polls the trade until it reaches a final state.
 * onCreateDone reads the card BIN, trade and bound-card objects that earlier views left in the app
 * tags. It also starts a 60-second resend countdown and registers an SMS observer that fills in
 * the verification code. The next-step click checks the inputs and sends the bind-pay request.
 * handResponse then moves through retry logic shared by reQueryTrade and reQueryTradeNoDelay,
 * which use the count, interval and queryStart fields. Each final outcome sets PAY_RESULT and
 * loads a success or failure view, and most of these paths unregister the observer first.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroPayCheckView extends BaseView {
    private TimeCount time;// 倒计时,发送验证码
    private EditText pwd; // 支付密码
    private EditText cvv2; // cvv2
    private EditText validDate; // 有效期
    private EditText smscode; // 短信验证码
    private CardBindInfo cbi;
    private CardBinInfo bi;
    private TradeDetailInfo tdf;
    private ImageView pwd_clear; // 支付密码 ImageView
    private ImageView validDate_clear; // 有效期 ImageView
    private ImageView cvv2_clear; // cvv2 ImageView
    /**
     * The initial 5 is replaced in onCreateDone by the tryPayCount config (fallback 10). Every
     * poll in reQueryTrade or reQueryTradeNoDelay uses up one, so the two methods share a single
     * retry budget.
     */
    private int count = 5;// 重试次数,默认5次
    /**
     * Replaced in onCreateDone by the tryPayInterval config (fallback 5000 ms); used only by
     * reQueryTrade as the delay before each poll.
     */
    private int interval = 2000;// 重试间隔,默认2秒
    View nextBtn;
    /**
     * False while the bind-pay request is in flight and true once a trade poll has been sent;
     * handResponse uses it to decide what an error means.
     */
    boolean queryStart;
    private TextView smsBtn;

    public MacroPayCheckView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_havepwd_paycheck_view_layout);
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);
        int bkgColor = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                ResLoader.getDim(R.dimen.input_next_roundRadius),
                bkgColor, bkgColor, null));
        smsBtn = (TextView) findViewById(R.id.resend);
        smsBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                ResLoader.getDim(R.dimen.input_next_roundRadius),
                0xFFA8A8A8,
                0xFFA8A8A8, new int[] {0xFFA8A8A8, 0xFFC3C3C3, 0xFFA8A8A8}));
        smscode = (EditText) findViewById(R.id.sdk_havepwd_paycheck_view_confirm_et);
        // 60 seconds with one-second ticks, started at once, so the resend button stays disabled
        // until onFinish runs.
        time = new TimeCount(60 * 1000, 1000);// 构造CountDownTimer对象
        time.start();

        validDate = (EditText) findViewById(R.id.sdk_havepwd_paycheck_view_validtime_et);
        pwd = (EditText) findViewById(R.id.paypwd);
        cvv2 = (EditText) findViewById(R.id.sdk_havepwd_paycheck_view_cvn_et);

        // All three tags must be set by earlier views; a missing cardBindInfo makes the
        // mobile-number masking below throw.
        bi = (CardBinInfo) mYjApp.getTag("bankBinInfo");
        tdf = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        cbi = (CardBindInfo) mYjApp.getTag("cardBindInfo");

        if (CardTypeUtil.isNeedValidDate(bi)) {
            findViewById(R.id.sdk_havepwd_paycheck_view_layout_credit_ll)
                    .setVisibility(View.VISIBLE);
        }

        findViewById(R.id.resend).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.forgetPwd).setOnClickListener(this);

        TextView smstrip = (TextView) findViewById(R.id.smstrip);
        // Masks the middle of the number, so "13812345678" becomes "138****5678". This needs at
        // least four characters.
        String sl = cbi.mobileNo.substring(0, 3)
                + "****"
                + cbi.mobileNo.substring(cbi.mobileNo.length() - 4);
        smstrip.setText(String.format(ResLoader.getString(R.string.sms_trip), new Object[] {sl}));
        // 支付请求重试
        count = mYjApp.getIntConfig("tryPayCount", 10);
        interval = mYjApp.getIntConfig("tryPayInterval", 5000);
        nextBtn.setEnabled(true);
        // Registered on every view creation; unRegistryReceiver undoes it on back, stop, and most
        // final-result paths.
        registryReceiver();

        pwd_clear = (ImageView) findViewById(R.id.paypwd_clear);
        validDate_clear = (ImageView) findViewById(R.id.sdk_havepwd_paycheck_view_layout_validtime_img);
        cvv2_clear = (ImageView) findViewById(R.id.sdk_havepwd_paycheck_view_layout_cvn_img);

        // Each field is paired with its clear icon; the icon clicks are handled in onClick.
        pwd.addTextChangedListener(new TextClearUtil(pwd, pwd_clear));
        validDate.addTextChangedListener(new TextClearUtil(validDate,validDate_clear));
        cvv2.addTextChangedListener(new TextClearUtil(cvv2,cvv2_clear));

        // 设置点击事件（用于清空文本框）
        pwd_clear.setOnClickListener(this);
        validDate_clear.setOnClickListener(this);
        cvv2_clear.setOnClickListener(this);
    }

    private void registryReceiver() {
        // The observer writes any detected code straight into the verification-code field. The
        // Handler takes the current thread's looper, so callbacks arrive on the thread that
        // created the view.
        content = new SmsContent((YijiPayActivity) getContext(), new Handler(),
                ((EditText) findViewById(R.id.sdk_havepwd_paycheck_view_confirm_et)));
        getContext().getContentResolver().registerContentObserver(
                Uri.parse("content://sms/"), true, content);
    }

    private void unRegistryReceiver() {
        if (content != null) {
            getContext().getContentResolver().unregisterContentObserver(content);
        }
    }

    @Override
    public void onClick(View v) {

        // Validation runs in a fixed order: verification code, then expiry and CVN when the card
        // needs them, then the password. The first failure shows a toast and stops.
        if (v.getId() == R.id.nextStep) {

            try {
                String verifyCode = ((EditText) findViewById(R.id.sdk_havepwd_paycheck_view_confirm_et))
                        .getText().toString();
                if (verifyCode.trim().length() == 0) {
                    showToast("请输入验证码");
                    return;
                }

                String vDate = validDate.getText().toString();
                String cvv = cvv2.getText().toString();
                if (CardTypeUtil.isNeedValidDate(bi)) {
                    if (vDate.length() != 4) {
                        showToast("请填写4位有效期");
                        return;
                    }
                    // Swaps the two halves of the four-digit entry, so "1226" is sent as "2612".
                    vDate = vDate.substring(2, 4) + vDate.substring(0, 2); // 前后两位互换
                    if ((cvv.length() != 3) && (cvv.length() != 4)) {
                        showToast("请填写3位或者4位CVN2");
                        return;
                    }

                }
                String pwdStr = pwd.getText().toString().trim();
                // The length is checked after trimming; fewer than six characters only shows a
                // toast, and nothing is sent.
                if (pwdStr.length() < 6) {
                    showToast("请输入至少６位支付密码");
                } else {
                    // Marks that any error on the coming response belongs to the pay request, so
                    // handResponse starts polling instead of giving up.
                    queryStart = false;
                    if (CardTypeUtil.isNeedValidDate(bi)) {
                        send(SdkClient.requestBindPay(pwdStr,
                                        tdf.tradeNo, bi.cardNo, vDate, cvv,
                                        verifyCode, bi.bankCode, cbi.cardType,
                                        cbi.mobileNo));
                    } else {
                        // Cards that need no expiry date send empty strings for the date and the
                        // CVN.
                        send(SdkClient.requestBindPay(pwdStr,
                                        tdf.tradeNo, bi.cardNo, "", "",
                                        verifyCode, bi.bankCode, cbi.cardType,
                                        cbi.mobileNo));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.resend) {
            // The countdown restarts before the request; a failed send response resets the button
            // through cancelCountDownTimer.
            time.start();
            try {
                send(SdkClient.requestResendCode(cbi.mobileNo, tdf.tradeNo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.forgetPwd) {
            // Order type "2" saves the typed expiry and CVN in tags before going to identity
            // certification; other types go to the forgot-password view.
            if (tdf.orderType != null && tdf.orderType.equals("2")) {
                mYjApp.setTag("isResetPwd", true);
                mYjApp.setTag("valid_time", validDate.getText().toString());
                mYjApp.setTag("cvn2", cvv2.getText().toString());
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_CERTIFY_USER);
            } else {
                // 忘记密码
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_FORGET_PWD);
            }
        } else if (v.getId() == R.id.paypwd_clear) {
            pwd.setText("");
            pwd.requestFocus();
        } else if (v.getId() == R.id.sdk_havepwd_paycheck_view_layout_validtime_img) {
            validDate.setText("");
            validDate.requestFocus();
        } else if (v.getId() == R.id.sdk_havepwd_paycheck_view_layout_cvn_img) {
            cvv2.setText("");
            cvv2.requestFocus();
        }

    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response,
            Throwable error) {
        if (statusCode == HttpURLConnection.HTTP_OK && error == null) {
            String rsCode = "";
            if ("mobileBindPay".equals(service)) {
                try {
                    rsCode = response.getString("resultCode");
                    // Success is confirmed by an immediate trade poll, not a delayed one.
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        reQueryTradeNoDelay();
                        return;
                    } else if ("VERIFY_CODE_VALIDATE_FAIL".equals(rsCode)) {
                        showToast(response.get("resultMessage").toString());
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(rsCode)) {
                        reQueryTrade();
                    } else if ("PAY_FAIL".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "TRADE_PAY_FAIL");
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    } else if ("NO_MONEY".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "NO_MONEY");
                        mYjApp.setTag("PAY_RESULT_MSG", "余额不足");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("DEDUCT_FAIL".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        unRegistryReceiver();
                        DialogUtils.dismissProgressDialog();
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else {
                        this.defaultDealWith(service, response);
                        DialogUtils.dismissProgressDialog();
                    }

                } catch (JSONException e) {
                    error = e;
                    e.printStackTrace();
                }
            } else if ("getVerifyCode".equals(service)) {

                try {
                    rsCode = response.get("resultCode").toString();
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        showToast("短信发送成功");
                        time.start();
                    } else {
                        // On a failed send the button is re-enabled at once, so the user can ask
                        // again without waiting out the countdown.
                        cancelCountDownTimer();
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    error = e;
                    e.printStackTrace();
                }

            } else if ("queryTradeInfo".equals(service)) {
                // Polling reply: the four pending statuses and any unsuccessful query schedule
                // another delayed poll. Any other status is stored as PAY_RESULT and ends the
                // flow, as success only for "TRADE_FINISHED".
                final TradeDetailInfo rs = getGson().fromJson(response.toString(),
                        TradeDetailInfo.class);
                // 查询成功
                if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
                    if ("WAIT_BUYER_PAY".equals(rs.tradeStatus)
                            || "DEDUCT_APPLY".equals(rs.tradeStatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)
                            || "TRADE_PAY".equals(rs.tradeStatus)) {
                        reQueryTrade();
                    } else {
                        mYjApp.setTag("PAY_RESULT",
                                rs.tradeStatus);
                        unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    }
                } else {
                    reQueryTrade();
                }
            }

        }
        // An error after the pay request (queryStart false) still starts polling, since the
        // payment may have gone through. An error on a poll ends the flow with WAIT_BUYER_PAY,
        // which gotoResultPage shows as the failure view.
        if (error != null) {
            if (!queryStart) {
                reQueryTrade();
            }else{
                mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
                unRegistryReceiver();
                gotoResultPage();
                DialogUtils.dismissProgressDialog();
            }

            // Skips the base handler for every error; a non-200 status without an error still
            // reaches it.
            return;
        }
        super.handResponse(statusCode, service, response, error);
    }

    /** 以下为处理手机短信验证码 ********* */
    class SmsContent extends ContentObserver {
        /**
         * On any SMS change, reads the newest unread inbox message. If the body contains a colon
         * and a fixed brand string, the six characters after the first colon become the
         * verification code.
         */
        public static final String SMS_URI_INBOX = "content://sms/inbox";
        private Activity activity = null;
        private String smsContent = "";
        private EditText verifyText = null;

        public SmsContent(Activity activity, Handler handler, EditText text) {
            super(handler);
            this.activity = activity;
            this.verifyText = text;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Cursor cursor = null;

            try {
                // 查询收件箱中的未读短信
                cursor = activity.managedQuery(
                        Uri.parse("content://sms/inbox"),
                        new String[] {"_id", "address", "body", "read"},
                        "read=?", new String[] {"0"}, "date desc");
                if (cursor != null) {
                    cursor.moveToFirst();

                    if (cursor.moveToFirst()) {
                        String smsbody = cursor.getString(cursor
                                .getColumnIndex("body"));
                        int idx = smsbody.indexOf(':');
                        if ((idx != -1) && (smsbody.indexOf("易极付") != -1)) {
                            // For a body with ":482913" after the brand text, the code is
                            // "482913". Fewer than six characters after the colon makes substring
                            // throw, and the catch below swallows it.
                            smsContent = smsbody.substring(idx + 1, idx + 7);
                            verifyText.setText(smsContent);
                        }
                        // Logged whenever an unread message exists, whether or not a code was
                        // extracted.
                        Log.i("sms", "detected yijifu sms code ");
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }

    }

    // end sms callback
    private SmsContent content;

    /**
     * Drives the resend button: disabled and grey with the seconds left while counting, then
     * re-enabled and green.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            smsBtn.setEnabled(true);
            smsBtn.setText("获取验证码");
            smsBtn.setBackgroundColor(0xFF41A62E);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            smsBtn.setEnabled(false);
            // With 59000 ms left this shows "获取验证码(59)", because integer division drops the
            // remainder.
            smsBtn.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
            smsBtn.setBackgroundColor(0xFFBEBEBE);
        }
    }

    /** 以上为处理手机短信验证码 ********* */
    private void reQueryTradeNoDelay() {
        // Post-decrement: with count at 10, ten polls are allowed in total across this method and
        // reQueryTrade before the flow gives up.
        if (count-- > 0) {
            queryStart = true;
            // 查询订单
            send(SdkClient.requestTradeInfo(tdf.tradeNo),true);
        } else {
            // 重试次数用完
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");

            unRegistryReceiver();
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
            DialogUtils.dismissProgressDialog();
        }
    }

    private void reQueryTrade() {
        // 次数没有用完，延迟后重新查询
        if (count-- > 0) {
            // The delay is fixed when the poll is scheduled; posting through the button runs the
            // query later on the UI thread.
            final long delay = interval;
            nextBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set before sending, so an error on this poll ends the flow instead of
                    // scheduling another one.
                    queryStart = true;
                    // 查询订单
                    send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
                }
            }, delay);

        } else {
            // 重试次数用完
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            unRegistryReceiver();
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
            DialogUtils.dismissProgressDialog();
        }
    }

    private void gotoResultPage() {
        // Stores the amount for the result view; only a PAY_RESULT of exactly "TRADE_FINISHED"
        // selects the success view.
        mYjApp.setTag("PAY_MONEY", tdf.tradeAmount);
        BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
                ? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
    }

    // 页面回退，释放回调和空间资源
    @Override
    public void onBackPressed() {
        // The observer is dropped before leaving so it no longer writes into this view's field.
        unRegistryReceiver();
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        unRegistryReceiver();
        super.onStop();
    }

    /**
     * Stops the countdown and restores the same button state that onFinish sets.
     */
    private void cancelCountDownTimer() {
        if (time != null) {
            time.cancel();
            smsBtn.setEnabled(true);
            smsBtn.setText("获取验证码");
            smsBtn.setBackgroundColor(0xFF41A62E);
        }
    }

}
