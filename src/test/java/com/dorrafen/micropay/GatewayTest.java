package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.micropay.sdk.PaypluginTestDemo;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroYijiInputBankNumView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputCardView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputMoreView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Gateway;

/**
 * Runs the demo and the SDK as the program joins them, against the stand-in gateway on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GatewayTest {

    /**
     * Partner and key must be the pair the gateway accepts; any other key gets SIGN_ERROR.
     */
    static final String PARTNER = "20140411020055684571";
    static final String KEY = "c9cef22553af973d4b04a012f9cb8ea8";
    static final String MEMBER = "M0001";
    /**
     * Seller id, also the user id a certified login and a member buyer resolve to.
     */
    static final String USER = "20140526010000000001";

    Gateway gateway;
    String url;
    PaypluginTestDemo demo;

    @Before
    public void startGateway() throws Exception {
        gateway = new Gateway();
        url = gateway.start(0);
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /** Runs the main looper, clock included, until the condition holds or 10 s have passed. */
    static void until(BooleanSupplier condition) {
        // Ten seconds of wall time. Each round also moves the looper clock 200 ms, so app time can
        // run well past ten seconds. The condition is only checked after a first round.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Wrapped because the callers and the lambdas declare no checked exceptions.
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Waits for an SMS code to the mobile number other than the one before, and gives it. */
    String nextSms(String mobile, String before) {
        // Comparing against the earlier code stops an old SMS from being reused; with before null,
        // any code counts.
        until(() -> gateway.lastSms(mobile) != null && !gateway.lastSms(mobile).equals(before));
        return gateway.lastSms(mobile);
    }

    static String toast() {
        // Text of the latest toast in this test, or null if none has shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into a password field, which the keyboard is not to suggest or learn. */
    static void typePassword(Activity activity, int id, String text) {
        int type = ((EditText) activity.findViewById(id)).getInputType();
        // Variation bits only. A text password is 0x81, and 0x81 & 0xff0 = 0x80. A numeric
        // password is 0x12, which gives 0x10 and fails.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, type & InputType.TYPE_MASK_VARIATION);
        type(activity, id, text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The demo, its form pointed at the stand-in gateway, with the given account type. */
    PaypluginTestDemo openDemo(int accountType, String buyerId) {
        demo = Robolectric.buildActivity(PaypluginTestDemo.class).setup().get();
        // Lets posted setup work finish before typing, so it cannot overwrite the typed values.
        shadowOf(Looper.getMainLooper()).idle();
        type(demo, R.id.partnerId, PARTNER);
        type(demo, R.id.securityId, KEY);
        type(demo, R.id.sellerUserId, USER);
        type(demo, R.id.partnerUserId, MEMBER);
        type(demo, R.id.buyerUserId, buyerId);
        type(demo, R.id.serverUrl, url);
        ((Spinner) demo.findViewById(R.id.accountType)).setSelection(accountType);
        return demo;
    }

    /** "Get order number", then the order number field holds the trade the gateway created. */
    String createTrade(String amount) {
        type(demo, R.id.textTradeAmount, amount);
        click(demo, R.id.btnGetOrderId);
        // Only a filled order number ends the wait, so a refused trade ends in a timeout.
        until(() -> text(demo, R.id.textOrderNo).length() > 0);
        return text(demo, R.id.textOrderNo);
    }

    /** Creates a trade from the open demo, presses "pay" and starts the SDK as Android would. */
    YijiPayActivity payFromDemo(String amount) {
        createTrade(amount);
        click(demo, R.id.btnPay);
        return startSdk();
    }

    /** Starts the SDK activity that the demo asked for, as Android would. */
    YijiPayActivity startSdk() {
        // Takes the intent off Robolectric's queue and throws if the demo started nothing for a
        // result.
        Intent intent = shadowOf(demo).getNextStartedActivityForResult().intent;
        // The SDK is built with the demo's own intent, so it sees exactly the extras the demo
        // sent.
        return Robolectric.buildActivity(YijiPayActivity.class, intent).setup().get();
    }

    /** Waits until the SDK shows the screen, a BaseViewManager id's class. */
    static void onScreen(YijiPayActivity sdk, Class<? extends View> screen) {
        until(() -> screen.isInstance(sdk.getCurrentView()));
    }

    /** From 12: "add card", then bindCard. */
    static void addCard(YijiPayActivity sdk, String cardNo, String mobile) {
        onScreen(sdk, MacroYijiInputCardView.class);
        click(sdk, R.id.sdk_yiji_step1_view_layout_addbank_ll);
        bindCard(sdk, cardNo, mobile);
    }

    /** 26 (card number) -> 13 (mobile), until the binding's SMS code is sent. */
    static void bindCard(YijiPayActivity sdk, String cardNo, String mobile) {
        onScreen(sdk, MacroYijiInputBankNumView.class);
        type(sdk, R.id.sdk_yiji_input_bank_number_layout_banknum_et, cardNo);
        click(sdk, R.id.sdk_yiji_input_bank_number_layout_next_btn);
        onScreen(sdk, MacroYijiInputMoreView.class);
        type(sdk, R.id.mobile, mobile);
        click(sdk, R.id.sdk_yiji_step2_view_layout_var_btn);
        // A "(" appearing in the button label is taken as the sign that the code was sent.
        until(() -> text(sdk, R.id.sdk_yiji_step2_view_layout_var_btn).contains("("));
    }

    static int result(Activity activity) {
        // Only meaningful after the SDK has called setResult.
        return shadowOf(activity).getResultCode();
    }
}
