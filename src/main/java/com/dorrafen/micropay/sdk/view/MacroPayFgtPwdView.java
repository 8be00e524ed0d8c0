/*
 * Runs the SMS verification step: it shows a masked mobile number, sends a code as soon as it
 * opens, and checks the code the user enters. The tag "1" decides which pair of services is used.
 * When it equals "2", smsCaptchaSend and smsCaptchaVerify are used with the mobile number held in
 * tag "mobileNo". Otherwise getVerifyCode and validateVerifyCode are used with the bound card's
 * number and the trade number. A 60-second TimeCount locks the resend button after each send, and
 * an SmsContent observer fills in a code from the SMS inbox; that observer is registered on
 * creation and removed on stop or back. A successful verify loads the user-info validation view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroPayFgtPwdView extends BaseView {

    private EditText smscode;

    /**
     * Drives the resend button. It is started on creation, on each resend tap and after a
     * successful send, and cancelled by cancelCountDownTimer.
     */
    private TimeCount time;

    private Button smsBtn;

    private TradeDetailInfo tradeDetailInfo;

    /**
     * Read only when tag "1" is not "2", so it must be set in that case or the mobileNo access
     * throws.
     */
    private CardBindInfo cardBindInfo;
    /**
     * Stays null until registryReceiver runs; unRegistryReceiver checks for that null.
     */
    private SmsContent content;

    public MacroPayFgtPwdView(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_yiji_fgtpwd_step1_view_layout);
    }

    View nextBtn;
    boolean queryStart;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);

        final int green = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green, green, null));

        smsBtn = (Button) findViewById(R.id.resend);
        smsBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius),
                   0xffa8a8a8, 0xffa8a8a8,
                   new int[]{0xffa8a8a8,0xffc3c3c3,0xffa8a8a8}
        ));

        smscode = (EditText) findViewById(R.id.smscode);
        int stroke = ResLoader.getColor(R.color.line_color);
        smscode.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), stroke, 0xffffffff, null));

        // Both objects come from the shared app tag store and are never set here. In the card
        // branch, tradeDetailInfo also supplies the tradeNo for each request.
        tradeDetailInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        cardBindInfo = (CardBindInfo) mYjApp.getTag("current_bindBank");

        findViewById(R.id.back).setOnClickListener(this);

        TextView smstrip = (TextView) findViewById(R.id.smstrip);
        String showTrip = "";
        // getTag("1") must not be null, or equals throws. The mask keeps the first three and last
        // four characters, e.g. "13812345678" becomes "138****5678", so the number needs at least
        // four characters.
        if(!mYjApp.getTag("1").equals("2")){
            showTrip = cardBindInfo.mobileNo.substring(0, 3) + "****" + cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4);
        }else{
            showTrip = mYjApp.getTag("mobileNo").toString();
            showTrip = showTrip.substring(0, 3) + "****" + showTrip.substring(showTrip.length() - 4);
        }
        smstrip.setText(String.format(ResLoader.getString(R.string.sms_trip), showTrip));

        // Runs 60 seconds with a 1-second tick. onTick disables the resend button and shows the
        // seconds left.
        time = new TimeCount(60 * 1000, 1000);
        // Started before the first request so the resend button is locked while that SMS is on its
        // way.
        time.start();

        findViewById(R.id.resend).setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        nextBtn.setEnabled(true);

        // Uses the same branch and requests as the resend tap, so the first code goes out without
        // any user action.
        if(!mYjApp.getTag("1").equals("2")){
            send(SdkClient.requestResendCode(cardBindInfo.mobileNo, tradeDetailInfo.tradeNo));
        }else {
            Log.i("用户绑定手机号：","resp-->"+mYjApp.getTag("mobileNo").toString());
            send(SdkClient.smsCaptchaSend("MOBILE_NO", mYjApp.getTag("mobileNo").toString(),"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
        }

        // Registered after the send so that an incoming code can be copied into the input field.
        registryReceiver();
    }

    private void registryReceiver() {
        // getContext() must be a YijiPayActivity or this cast throws. The Handler is built on the
        // calling (UI) thread, so onChange runs there and can set the EditText.
        content = new SmsContent((YijiPayActivity) getContext(), new Handler(), (EditText) findViewById(R.id.smscode));
        // notifyForDescendants is true, so a change under any sms sub-URI fires onChange.
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, content);
    }

    private void unRegistryReceiver() {
        if (content != null) {
            getContext().getContentResolver().unregisterContentObserver(content);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nextStep) {
            try {
                // Runs before the empty check, so any tap on next stops the countdown and unlocks
                // resend, even when no code was typed.
                cancelCountDownTimer();
                String verifyCode = ((EditText) findViewById(R.id.smscode)).getText().toString();
                // An empty or whitespace-only code shows a toast and sends nothing.
                if (verifyCode.trim().length() == 0) {
                    showToast("请输入验证码");
                } else {
                queryStart=false;
                if(!mYjApp.getTag("1").equals("2")) {
                    send(SdkClient.validateVerifyCode(tradeDetailInfo.tradeNo,verifyCode),true);
                }else {
                 // The captchaId comes from a successful "smsCaptchaSend" reply; if none has
                 // arrived, an empty one is sent and the gateway's refusal is shown.
                 send(SdkClient.smsCaptchaVerify(mYjApp.getTag("captchaId", "").toString(),verifyCode));
                }
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.resend) {
            // CountDownTimer.start restarts the full 60 seconds, even if a countdown is already
            // running.
            time.start();
            try {
                if(!mYjApp.getTag("1").equals("2")){
                send(SdkClient.requestResendCode(cardBindInfo.mobileNo, tradeDetailInfo.tradeNo));
                }else{
                    Log.i("用户绑定手机号：", "resp-->" + mYjApp.getTag("mobileNo").toString());
                    send(SdkClient.smsCaptchaSend("MOBILE_NO", mYjApp.getTag("mobileNo").toString(),"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(view.getId()==R.id.back){
            onBackPressed();
        }
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Any other status, or a non-null error, goes straight to super. A JSONException caught
        // below replaces error, so super sees the parse failure.
        if (statusCode == 200 && error == null) {
            if ("validateVerifyCode".equals(service)) {
                try {
                    // response.get throws JSONException when resultCode is missing, and the catch
                    // block below then hands it on as the error.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_VALIDATE_USERINFO);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
                // The progress dialog is closed only for the two verify services; the send replies
                // leave it as it is.
                DialogUtils.dismissProgressDialog();
            } else if ("getVerifyCode".equals(service)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        time.start();
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            }else if("smsCaptchaSend".equals(service)){

                try{
                    if("EXECUTE_SUCCESS".equals(response.get("resultCode"))){
                        showToast("短信发送成功");
                        // Keeps the captchaId so that a later smsCaptchaVerify can match the code
                        // to this send.
                        mYjApp.setTag("captchaId", response.get("captchaId"));
                        time.start();
                    }else{
                        // A failed send stops the countdown so the user can ask again at once.
                        cancelCountDownTimer();
                        showToast("短信发送失败");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    error = e;
                }

            }else if("smsCaptchaVerify".equals(service)){
                try{
                    if("EXECUTE_SUCCESS".equals(response.get("resultCode"))){
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_VALIDATE_USERINFO);
                    }else{
                        showToast(response.getString("resultMessage"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    error = e;
                }
                DialogUtils.dismissProgressDialog();
            }
        }
        super.handResponse(statusCode, service, response, error);
    }

    @Override
    public void onStop() {
        unRegistryReceiver();
        super.onStop();
    }

    /**
     * time is set in onCreateDone, so the null check matters only if this runs before creation
     * finishes.
     */
    private void cancelCountDownTimer() {
        if(time!=null) {
            time.cancel();
            smsBtn.setEnabled(true);
            smsBtn.setText("　获取验证码　 ");
            smsBtn.setBackgroundColor(0xff41a62e);
        }
    }

    @Override
    public void onBackPressed() {
        unRegistryReceiver();
        super.onBackPressed();
    }

    /**
     * Listens for SMS changes and copies a code into the given EditText. It reads the newest
     * unread inbox message and, if it holds a colon and a fixed keyword, takes the six characters
     * after the first colon. Any failure, including a body with fewer than six characters after
     * the colon, is caught and only printed.
     */
    class SmsContent extends ContentObserver {

        private Activity activity = null;
        private String smsContent = "";
        private EditText verifyText = null;
        public static final String SMS_URI_INBOX = "content://sms/inbox";

        public SmsContent(Activity activity, Handler handler, EditText verifyText) {
            super(handler);
            this.activity = activity;
            this.verifyText = verifyText;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // Selection read=0 with "date desc" puts the newest unread message in the first
                // row. managedQuery leaves the cursor's lifecycle to the activity.
                Cursor cursor = activity.managedQuery(
                        Uri.parse(SMS_URI_INBOX), new String[]{"_id",
                        "address", "body", "read"}, "read=?",
                        new String[]{"0"}, "date desc");
                if (cursor != null) {
                    cursor.moveToFirst(); // 游标移动到第一项
                    if (cursor.moveToFirst()) {
                        String smsbody = cursor.getString(cursor
                                .getColumnIndex("body"));
                        int idx=smsbody.indexOf(':');
                        if (idx != -1&&smsbody.indexOf("易极付")!=-1) {
                            // For a body such as "...:123456..." with the colon at idx,
                            // substring(idx + 1, idx + 7) yields "123456".
                            smsContent = smsbody.substring(idx + 1, idx + 7);
                            verifyText.setText(smsContent);
                        }
                        Log.i("sms", "detected yijifu sms code ");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts down on the thread that created it and changes smsBtn in place. onTick locks the
     * button and onFinish unlocks it.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            smsBtn.setEnabled(true);
            smsBtn.setText("　获取验证码　");
            smsBtn.setBackgroundColor(0xff41a62e);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            smsBtn.setEnabled(false);
            // Whole seconds are truncated, e.g. 42999 ms left shows "(42)".
            smsBtn.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
            smsBtn.setBackgroundColor(0xffbebebe);
        }
    }
}
