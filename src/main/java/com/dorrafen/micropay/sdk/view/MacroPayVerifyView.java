/*
 * Drives the card-payment verification step: it checks an optional payment password, submits the
 * payment, then polls the trade status until it reaches a final state or the retry budget runs
 * out. The payment and resend requests read their inputs from tags on mYjApp, and every outcome is
 * written back as tags such as PAY_RESULT before the next view is loaded. The count and queryStart
 * fields are shared across the click handler, the response handler and both re-query methods, so
 * the order of those calls decides what happens when a request fails. An SMS content observer is
 * registered on creation to autofill the code field, and it is unregistered on every exit path.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroPayVerifyView extends BaseView {
    private TradeDetailInfo tdf;
    private CardBinInfo bbi;
    private CheckBox isBindCheckBox;
    private EditText paypwd;
    private EditText repwd;
    private int count = 10;
    private int interval = 5000;
    /**
     * True once a status query has been sent; handResponse uses it to tell a failed payment
     * request (retry with a query) from a failed status query (give up).
     */
    boolean queryStart;
    private EditText smscode;

    private ImageView paypwd_clear;
    private ImageView repwd_clear;

    public MacroPayVerifyView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_step3_view_layout);
    }

    /**
     * Also serves as the host for the delayed status queries posted in reQueryTrade.
     */
    View nextBtn;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), color, color, null));
        // Both beans are read from app tags set earlier in the flow; a missing tag leaves the
        // field null.
        tdf = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        bbi = (CardBinInfo) mYjApp.getTag("bankBinInfo");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.resend).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Server configuration overrides the field defaults, so with no config there are at most
        // 10 status queries spaced 5000 ms apart.
        count = mYjApp.getIntConfig("tryPayCount", 10);
        interval = mYjApp.getIntConfig("tryPayInterval", 5 * 1000);
        nextBtn.setEnabled(true);
        registryReceiver();
        paypwd = (EditText) findViewById(R.id.paypwd);
        repwd = (EditText) findViewById(R.id.repwd);
        paypwd_clear = (ImageView) findViewById(R.id.sdk_step3_view_layout_inputpwd_img);
        repwd_clear = (ImageView) findViewById(R.id.sdk_step3_view_layout_confirmpwd_img);
        paypwd.addTextChangedListener(new TextClearUtil(paypwd, paypwd_clear));
        repwd.addTextChangedListener(new TextClearUtil(repwd, repwd_clear));
        paypwd_clear.setOnClickListener(this);
        repwd_clear.setOnClickListener(this);
    }


    private SmsContent content;

    private void registryReceiver() {
        // The Handler is bound to the looper of the calling thread, so onChange runs on that
        // thread; the smscode field found here is the one the observer fills.
        content = new SmsContent((YijiPayActivity) getContext(), new Handler(), (EditText) findViewById(R.id.smscode));
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, content);
    }

    /**
     * Called from the result path, onStop and onBackPressed so the observer does not outlive the
     * view.
     */
    private void unRegistryReceiver() {
        if (content != null) {
            getContext().getContentResolver().unregisterContentObserver(content);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextStep) {
            try {

                String pwd = ((EditText) findViewById(R.id.paypwd)).getText().toString().trim();
                // The password rules apply only when the save-card box is checked; the length is
                // measured after trimming, so six spaces count as empty.
                if (isBindCheckBox.isChecked() && pwd.length() < 6) {
                    showToast("保存卡前,请至少输入６位支付密码");
                    return;
                }
                String repwd = ((EditText) findViewById(R.id.repwd)).getText().toString().trim();
                if (isBindCheckBox.isChecked() && !pwd.equals(repwd)) {
                    // An empty confirmation only refocuses that field, while a non-empty mismatch
                    // clears both fields and restarts at the first one.
                    if (repwd.length() == 0) {
                        ((EditText) findViewById(R.id.repwd)).setText("");
                        findViewById(R.id.repwd).requestFocus();
                        showToast("请再次确认输入支付密码");
                    } else {
                        ((EditText) findViewById(R.id.paypwd)).setText("");
                        ((EditText) findViewById(R.id.repwd)).setText("");
                        findViewById(R.id.paypwd).requestFocus();
                        showToast("两次输入支付密码不同，请重新设置");
                    }
                    return;
                }


                // A missing tag makes toString throw, which the catch below only logs, so the
                // payment is not sent.
                String bankAccountName = mYjApp.getTag("bankAccountName").toString();
                String mobileNo = mYjApp.getTag("mobile").toString();
                String certNo = mYjApp.getTag("certNo").toString();
                // Reset so that an error on this payment request leads to a status query rather
                // than straight to the result page.
                queryStart = false;
                send(SdkClient.requestPayNow(tdf.tradeNo, tdf.swapCurrency, bankAccountName, mobileNo, certNo, bbi.cardNo, bbi.bankCode, bbi.cardType, "", "", isBindCheckBox.isChecked(), pwd, mYjApp.getTag("captcha").toString(), "", "", "", ""), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.resend) {
            try {
                String mobile = mYjApp.getTag("mobile").toString();
                send(SdkClient.requestResendCode(mobile, tdf.tradeNo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.sdk_step3_view_layout_inputpwd_img) {
            paypwd.setText("");
            paypwd.requestFocus();
        } else if (v.getId() == R.id.sdk_step3_view_layout_confirmpwd_img) {
            repwd.setText("");
            repwd.requestFocus();
        }
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {

        if (statusCode == 200 && error == null) {
            if ("mobilePay".equals(service)) {
                try {
                    String rsCode = response.getString("resultCode");
                    // Success here means the payment was accepted, not settled, so the status is
                    // checked at once without waiting for the interval.
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        this.reQueryTradeNoDelay();
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(rsCode)) {
                        this.reQueryTrade();
                    } else if ("PAY_FAIL".equals(rsCode)) {
                        // Only this failure code also stores the server message for the result
                        // page.
                        mYjApp.setTag("PAY_RESULT", "TRADE_PAY_FAIL");
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        this.unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    } else if ("NO_MONEY".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "NO_MONEY");
                        this.unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    } else if ("DEDUCT_FAIL".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
                        this.unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    } else {
                        defaultDealWith(service, response);
                        DialogUtils.dismissProgressDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Treating a malformed reply as an error sends it through the retry-or-give-up
                    // logic at the end of this method.
                    error = e;
                }
            } else if ("getVerifyCode".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            } else if ("queryTradeInfo".equals(service)) {
                // Status replies are mapped onto TradeDetailInfo with Gson rather than read field
                // by field.
                TradeDetailInfo rs = getGson().fromJson(response.toString(),
                        TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
                    // These four statuses count as still in progress; any other status is final
                    // and is stored unchanged as PAY_RESULT.
                    if ("WAIT_BUYER_PAY".equals(rs.tradeStatus)
                            || "DEDUCT_APPLY".equals(rs.tradeStatus)
                            || "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)
                            || "TRADE_PAY".equals(rs.tradeStatus)) {
                        this.reQueryTrade();
                    } else {
                        mYjApp.setTag("PAY_RESULT", rs.tradeStatus);
                        this.unRegistryReceiver();
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    }
                } else {
                    // A query that did not execute successfully still uses up one attempt from
                    // count.
                    this.reQueryTrade();
                }

            }
        }
        if (error != null) {
            // Example: a network error on the payment request, with queryStart false, starts
            // polling; an error on a status query, with queryStart true, ends the flow as
            // WAIT_BUYER_PAY.
            if (!queryStart) {
                reQueryTrade();
            } else {
                mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
                this.unRegistryReceiver();
                this.gotoResultPage();
                DialogUtils.dismissProgressDialog();
            }

        } else {
            // With no error, every response also reaches the base handler, including those handled
            // above.
            super.handResponse(statusCode, service, response, error);
        }
    }

    @Override
    public void onStop() {
        this.unRegistryReceiver();
        super.onStop();
    }

    private void reQueryTrade() {
        // Post-decrement: with count 10, calls one to ten send a query and the eleventh gives up,
        // so polling lasts about 50 seconds at the 5000 ms default.
        if (count-- > 0) {
            nextBtn.postDelayed(
                    new Runnable() {

                        @Override
                        public void run() {
                            // Set inside the runnable so queryStart turns true only when a query
                            // is actually sent.
                            queryStart = true;
                            send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
                        }
                    }, interval);

        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            this.unRegistryReceiver();
            gotoResultPage();
            DialogUtils.dismissProgressDialog();
        }
    }

    /**
     * 立即查询交易状态，不延迟
     */
    private void reQueryTradeNoDelay() {
        // Shares the count budget with reQueryTrade, so this immediate query also uses up one
        // attempt.
        if (count-- > 0) {
            queryStart = true;
            send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            this.unRegistryReceiver();
            gotoResultPage();
            DialogUtils.dismissProgressDialog();
        }
    }

    private void gotoResultPage() {
        // Posting moves the view switch onto the UI thread; the same view is loaded for every
        // outcome, which is carried by the PAY_RESULT tag set beforehand.
        post(new Runnable() {
            @Override
            public void run() {
                mYjApp.setTag("PAY_MONEY", tdf.tradeAmount);
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_SUCCESS);
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.unRegistryReceiver();
        super.onBackPressed();
    }

    /**
     * 短信读取
     */
    class SmsContent extends ContentObserver {
        private Activity activity = null;
        private String smsContent = "";
        private EditText verifyText = null;
        /**
         * The observer is registered on the SMS root, but reads only this inbox URI.
         */
        public static final String SMS_URI_INBOX = "content://sms/inbox";

        public SmsContent(Activity activity, Handler handler,
                          EditText verifyText) {
            super(handler);
            this.activity = activity;
            this.verifyText = verifyText;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            Cursor cursor = null;// 光标
            try {
                // 读取收件箱中未读的短信
                cursor = activity.managedQuery(Uri.parse(SMS_URI_INBOX),
                        new String[]{"_id", "address", "body", "read"},
                        "read=?", new String[]{"0"}, "date desc");
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (cursor.moveToFirst()) {
                        String smsbody = cursor.getString(cursor
                                .getColumnIndex("body"));

                        // Example: a body of "code:123456 ..." has the colon at index 4, so
                        // substring(5, 11) yields "123456"; with fewer than six characters after
                        // the colon substring throws, and the catch absorbs it.
                        int idx = smsbody.indexOf(':');
                        // The code is taken only from a message that contains the fixed marker
                        // string.
                        if (idx != -1 && smsbody.indexOf("易极付") != -1) {
                            smsContent = smsbody.substring(idx + 1, idx + 7);
                            verifyText.setText(smsContent);
                        }

                        // Logged for any unread message, whether or not a code was extracted.
                        Log.i("sms", "detected yijifu sms code ");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
