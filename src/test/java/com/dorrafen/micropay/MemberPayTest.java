/*
 * Pays 30 as a member (account type 2) from the demo with a buyer id. A user with a bound card
 * picks it, enters the SMS code the gateway sent and the pay password, and the SDK ends with
 * RESULT_SUCCESS. A forgotten password is reset through certification and a fresh SMS code. A user
 * with no card binds one, and the gateway's card count is checked after a right code and after a
 * wrong one.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroPayCheckView;
import com.dorrafen.micropay.sdk.view.MacroCertifyUserView;
import com.dorrafen.micropay.sdk.view.MacroPaySetPayPwdView;
import com.dorrafen.micropay.sdk.view.MacroPaySuccessView;
import com.dorrafen.micropay.sdk.view.MacroYijiSelectCardView;
import com.dorrafen.micropay.util.Constant;

import org.junit.Test;

public class MemberPayTest extends GatewayTest {

    /**
     * A buyer with no bound card on the gateway, so the SDK starts from "add card".
     */
    static final String NO_CARD_USER = "20140526010000000004";

    YijiPayActivity memberPay(String buyerId) {
        openDemo(2, buyerId);
        return payFromDemo("30");
    }

    @Test
    public void memberPaysWithABoundCard() {
        YijiPayActivity sdk = memberPay(USER);
        onScreen(sdk, MacroYijiSelectCardView.class);
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayCheckView.class);
        // The code is read from the gateway's record for the card's mobile number, as the SMS the
        // user would receive.
        type(sdk, R.id.sdk_havepwd_paycheck_view_confirm_et, gateway.lastSms("13800000001"));
        type(sdk, R.id.paypwd, "123456");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySuccessView.class);
        click(sdk, R.id.sdk_paysuccess_layout_complete_btn);
        assertEquals(Constant.RESULT_SUCCESS, result(sdk));
    }

    @Test
    public void forgotPasswordGoesThroughScreen23() {
        YijiPayActivity sdk = memberPay(USER);
        onScreen(sdk, MacroYijiSelectCardView.class);
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayCheckView.class);
        // Keeps the first code so that nextSms waits for a different code, the one sent for the
        // reset, instead of reusing this one.
        String code = gateway.lastSms("13800000001");
        click(sdk, R.id.forgetPwd);
        onScreen(sdk, MacroCertifyUserView.class);
        type(sdk, R.id.sdk_certify_user_layout_realname_et, "张三");
        type(sdk, R.id.sdk_certify_user_layout_certno_et, "110101199001011234");
        click(sdk, R.id.sdk_certify_user_layout_submit_btn);
        onScreen(sdk, MacroPaySetPayPwdView.class);
        type(sdk, R.id.smscode, nextSms("13800000001", code));
        type(sdk, R.id.setPwd, "654321");
        type(sdk, R.id.confirmPwd, "654321");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySuccessView.class);
    }

    /** 7 -> 12 -> 26 -> 13, with the SMS code of the binding sent. */
    YijiPayActivity bindingSent() {
        YijiPayActivity sdk = memberPay(NO_CARD_USER);
        addCard(sdk, "6222020000000044", "13800000004");
        return sdk;
    }

    @Test
    public void addedCardIsBoundAndChosen() {
        YijiPayActivity sdk = bindingSent();
        type(sdk, R.id.sdk_yiji_step2_view_layout_captcha_et, gateway.lastSms("13800000004"));
        click(sdk, R.id.sdk_yiji_step2_view_layout_next_btn);
        onScreen(sdk, MacroYijiSelectCardView.class);
        // The chosen card shows its last four digits: 0044 for 6222020000000044.
        assertTrue(text(sdk, R.id.cardNo).contains("0044"));
        assertEquals(1, gateway.cardCount(NO_CARD_USER));
        // Back leaves the card screen; the test only waits for some other view to show.
        sdk.onBackPressed();
        until(() -> !(sdk.getCurrentView() instanceof MacroYijiSelectCardView));
    }

    @Test
    public void wrongSmsCodeDoesNotBind() {
        YijiPayActivity sdk = bindingSent();
        // A wrong code brings a toast and leaves the buyer with no bound card.
        type(sdk, R.id.sdk_yiji_step2_view_layout_captcha_et, "000000");
        click(sdk, R.id.sdk_yiji_step2_view_layout_next_btn);
        until(() -> "验证码错误".equals(toast()));
        assertEquals(0, gateway.cardCount(NO_CARD_USER));
    }
}
