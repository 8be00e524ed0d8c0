/*
 * Drives the SDK's login branch. onLogin pays from the demo with account type 0 and goes from the
 * card screen to the login screen through "change way". login fills name and password, ticks the
 * agreement box and presses next. The tests check that a good login sets the is_login and userId
 * tags on SDKApplication, that bad or empty input keeps the login screen with a toast, that an
 * uncertified account is certified first, and that backing out through a confirm dialog logs out.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroSelectCardView;
import com.dorrafen.micropay.sdk.view.MacroCertifyUserView;
import com.dorrafen.micropay.sdk.view.MacroPayChangeWayLoginView;
import com.dorrafen.micropay.sdk.view.MacroUserProtocolView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends GatewayTest {

    /** Demo -> 7 -> 5 -> "change way" -> 21. */
    YijiPayActivity onLogin() {
        openDemo(0, "");
        YijiPayActivity sdk = payFromDemo("20");
        onScreen(sdk, MacroSelectCardView.class);
        click(sdk, R.id.sdk_havepwd_changeway_tv);
        onScreen(sdk, MacroPayChangeWayLoginView.class);
        return sdk;
    }

    void login(YijiPayActivity sdk, String name, String password) {
        type(sdk, R.id.accountName_et, name);
        // The agreement box is ticked every time, so a refusal never comes from an unticked box.
        type(sdk, R.id.password_et, password);
        ((CheckBox) sdk.findViewById(R.id.sdk_changeway_login_checkbox)).setChecked(true);
        // Gives the password field focus, as a user who just typed there would have, before
        // pressing next.
        shadowOf(sdk).setCurrentFocus(sdk.findViewById(R.id.password_et));
        click(sdk, R.id.nextStep);
    }

    @Test
    public void certifiedUserLogsInAndReturnsToTheCard() {
        YijiPayActivity sdk = onLogin();
        login(sdk, "zhangsan", "login123");
        onScreen(sdk, MacroSelectCardView.class);
        assertEquals(true, SDKApplication.getInstance().getTag("is_login"));
        assertEquals(USER, SDKApplication.getInstance().getTag("userId"));
    }

    @Test
    public void wrongPasswordOrEmptyFieldsAreRefused() {
        YijiPayActivity sdk = onLogin();
        login(sdk, "zhangsan", "wrong");
        // A wrong password needs the gateway's reply, so the test waits for it. The two
        // empty-field cases toast without waiting, so they are checked at once.
        until(() -> "用户名或密码错误".equals(toast()));
        login(sdk, "", "login123");
        assertEquals("您还没有输入易极付账户名", toast());
        login(sdk, "zhangsan", "");
        assertEquals("您还没有输入密码", toast());
        // Every refusal leaves the login screen showing.
        assertTrue(sdk.getCurrentView() instanceof MacroPayChangeWayLoginView);
    }

    @Test
    public void uncertifiedUserIsCertifiedLoggedInAndLogsOutOnBack() {
        YijiPayActivity sdk = onLogin();
        login(sdk, "lisi", "login456");
        onScreen(sdk, MacroCertifyUserView.class);
        type(sdk, R.id.sdk_certify_user_layout_realname_et, "李四");
        type(sdk, R.id.sdk_certify_user_layout_certno_et, "110101199404044321");
        click(sdk, R.id.sdk_certify_user_layout_submit_btn);
        onScreen(sdk, MacroPayChangeWayLoginView.class);
        // After certification, the userId tag holds this second account's user id, not USER.
        assertEquals("20140526010000000002", SDKApplication.getInstance().getTag("userId"));
        // Back on the logged-in screen opens a confirm dialog. Its positive button logs out and
        // returns to the card screen, where is_login is false.
        sdk.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        onScreen(sdk, MacroSelectCardView.class);
        assertEquals(false, SDKApplication.getInstance().getTag("is_login"));
    }

    @Test
    public void agreementOpens() {
        YijiPayActivity sdk = onLogin();
        click(sdk, R.id.sdk_changeway_login_layout_agreement);
        onScreen(sdk, MacroUserProtocolView.class);
    }
}
