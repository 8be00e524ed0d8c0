/*
 * Drives the SDK's payment flow, by way of the demo, for a member who already has a bound card.
 * onPayCheck brings each test to the pay-check screen, and pay enters the SMS code the gateway
 * recorded together with a pay password. The tests cover a successful payment, a wrong password
 * followed by a wrong code, and the forgotten-password path that sets a new password and then pays
 * with it.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroPayCheckView;
import com.dorrafen.micropay.sdk.view.MacroSelectCardView;
import com.dorrafen.micropay.sdk.view.MacroPayFgtPwdView;
import com.dorrafen.micropay.sdk.view.MacroPaySetPayPwdView;
import com.dorrafen.micropay.sdk.view.MacroPaySuccessView;
import com.dorrafen.micropay.sdk.view.MacroPayValidateUserInfoView;
import com.dorrafen.micropay.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PayBoundCardTest extends GatewayTest {

    /**
     * The bound-card member's mobile number, which is used to read back from the gateway each SMS
     * code sent during these flows.
     */
    static final String MOBILE = "13900000001";

    /** Demo -> 7 -> 5 (the member's bound card) -> 6. */
    YijiPayActivity onPayCheck() {
        openDemo(0, "");
        YijiPayActivity sdk = payFromDemo("20");
        onScreen(sdk, MacroSelectCardView.class);
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayCheckView.class);
        return sdk;
    }

    /**
     * Types the password through typePassword rather than type, since that field is a password
     * field, and submits both values with one click.
     */
    void pay(YijiPayActivity sdk, String code, String password) {
        type(sdk, R.id.sdk_havepwd_paycheck_view_confirm_et, code);
        typePassword(sdk, R.id.paypwd, password);
        click(sdk, R.id.nextStep);
    }

    /** Also in a merchant app whose manifest has no meta-data for the SDK. */
    @Test
    public void boundCardPaysWithSmsCodeAndPayPassword() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the package's metaData to null through the Robolectric package-manager shadow
        // before the SDK starts, so every later read of the host app's meta-data finds none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        YijiPayActivity sdk = onPayCheck();
        // The code read here is whichever code was last sent to MOBILE by the time screen 6 shows.
        pay(sdk, gateway.lastSms(MOBILE), "888888");
        onScreen(sdk, MacroPaySuccessView.class);
        click(sdk, R.id.sdk_paysuccess_layout_complete_btn);
        assertEquals(Constant.RESULT_SUCCESS, result(sdk));
    }

    @Test
    public void wrongPayPasswordOrSmsCodeIsRefusedOnScreenSix() {
        YijiPayActivity sdk = onPayCheck();
        pay(sdk, gateway.lastSms(MOBILE), "000000");
        // The two failures come in this order so that each message is reached on its own: the
        // right code with a wrong password, then a wrong code with the right password. until waits
        // for the reply's toast.
        until(() -> "支付密码错误".equals(toast()));
        pay(sdk, "000000", "888888");
        until(() -> "验证码错误".equals(toast()));
        assertTrue(sdk.getCurrentView() instanceof MacroPayCheckView);
    }

    @Test
    public void forgotPasswordResetsItAndPays() {
        YijiPayActivity sdk = onPayCheck();
        // Kept so it can be handed to nextSms, and each later SMS step passes on the code that
        // came before it.
        String code = gateway.lastSms(MOBILE);
        click(sdk, R.id.forgetPwd);
        onScreen(sdk, MacroPayFgtPwdView.class);
        code = nextSms(MOBILE, code);
        type(sdk, R.id.smscode, code);
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayValidateUserInfoView.class);
        type(sdk, R.id.realName, "赵六");
        type(sdk, R.id.certNo, "110101198803034567");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySetPayPwdView.class);
        type(sdk, R.id.smscode, nextSms(MOBILE, code));
        typePassword(sdk, R.id.setPwd, "246810");
        typePassword(sdk, R.id.confirmPwd, "246810");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySuccessView.class);

        // A second payment starts from scratch. The old password 888888 is now refused and 246810
        // is accepted, which shows the reset reached the gateway.
        YijiPayActivity next = onPayCheck();
        pay(next, gateway.lastSms(MOBILE), "888888");
        until(() -> "支付密码错误".equals(toast()));
        pay(next, gateway.lastSms(MOBILE), "246810");
        onScreen(next, MacroPaySuccessView.class);
    }
}
