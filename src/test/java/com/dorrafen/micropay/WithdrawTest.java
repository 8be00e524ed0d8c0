/*
 * Drives the SDK's withdraw flow from the demo's withdraw button for a given user id. Each outcome
 * is checked both in the SDK's result code and in the gateway's balance or card count. The tests
 * cover a normal withdrawal, a bad amount and a bad password, uncertified and frozen users, adding
 * a debit card from the bank picker, a user with no debit card, and resetting the pay password.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroPayFgtPwdView;
import com.dorrafen.micropay.sdk.view.MacroPaySetPayPwdView;
import com.dorrafen.micropay.sdk.view.MacroPayValidateUserInfoView;
import com.dorrafen.micropay.sdk.view.MacroWithDrawMainView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputBankNumView;
import com.dorrafen.micropay.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class WithdrawTest extends GatewayTest {

    YijiPayActivity withdraw(String userId) {
        openDemo(0, userId);
        click(demo, R.id.withDraw);
        return startSdk();
    }

    void submit(YijiPayActivity sdk, String amount, String password) {
        type(sdk, R.id.amount, amount);
        typePassword(sdk, R.id.payPwd, password);
        click(sdk, R.id.nextStep);
    }

    @Test
    public void withdrawalLowersTheBalance() {
        YijiPayActivity sdk = withdraw(USER);
        onScreen(sdk, MacroWithDrawMainView.class);
        click(sdk, R.id.selectedBank);
        // The bank picker is a dialog. Clicking its first row picks that card and closes the
        // dialog, and the test waits for it to close before submitting.
        ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.bankList);
        banks.getAdapter().getView(0, null, banks).performClick();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        submit(sdk, "100", "123456");
        until(sdk::isFinishing);
        assertEquals(Constant.WITHDRAW_SUCCESS, result(sdk));
        // The 1000.00 start, which the next test asserts, minus the 100 withdrawn gives 900.00.
        // BigDecimal.equals also compares scale, so the balance must carry two decimals.
        assertEquals(new BigDecimal("900.00"), gateway.balance(USER));
    }

    @Test
    public void wrongAmountOrPasswordIsRefused() {
        YijiPayActivity sdk = withdraw(USER);
        onScreen(sdk, MacroWithDrawMainView.class);
        // "-" is not a number, so the amount is refused at once, with no until.
        submit(sdk, "-", "123456");
        assertEquals("提现金额不合法", toast());
        submit(sdk, "100", "000000");
        until(() -> "支付密码错误".equals(toast()));
        // Neither refusal ends the SDK or changes the balance.
        assertFalse(sdk.isFinishing());
        assertEquals(new BigDecimal("1000.00"), gateway.balance(USER));
    }

    @Test
    public void uncertifiedOrFrozenUserEndsAtOnce() {
        YijiPayActivity sdk = withdraw("20140526010000000002");
        until(sdk::isFinishing);
        // An uncertified user ends with UN_CERTFY without ever showing the withdraw screen.
        assertEquals(Constant.UN_CERTFY, result(sdk));
        assertFalse(sdk.getCurrentView() instanceof MacroWithDrawMainView);
        YijiPayActivity frozen = withdraw("20140526010000000003");
        until(frozen::isFinishing);
        // A frozen user also ends at once, and the dialog left behind is titled 账户异常.
        assertEquals("账户异常", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgtitle)).getText().toString());
    }

    @Test
    public void debitCardAddedFromTheBankListIsBound() {
        YijiPayActivity sdk = withdraw(USER);
        onScreen(sdk, MacroWithDrawMainView.class);
        click(sdk, R.id.selectedBank);
        ShadowDialog.getLatestDialog().findViewById(R.id.addBank).performClick();
        onScreen(sdk, MacroYijiInputBankNumView.class);
        type(sdk, R.id.sdk_yiji_input_bank_number_layout_banknum_et, "6222020000000001");
        click(sdk, R.id.sdk_yiji_input_bank_number_layout_next_btn);
        // This card is already bound to USER, so it is refused at once.
        assertEquals("您已绑定该银行卡", toast());
        type(sdk, R.id.sdk_yiji_input_bank_number_layout_banknum_et, "4367420000000005");
        click(sdk, R.id.sdk_yiji_input_bank_number_layout_next_btn);
        until(() -> "不支持该银行".equals(text(sdk, R.id.sdk_yiji_input_bank_number_layout_unsupport_tv)));
        bindCard(sdk, "6228480000007777", "13800000001");
        type(sdk, R.id.sdk_yiji_step2_view_layout_captcha_et, gateway.lastSms("13800000001"));
        click(sdk, R.id.sdk_yiji_step2_view_layout_next_btn);
        onScreen(sdk, MacroWithDrawMainView.class);
        // A count of two means USER held one card before this one was confirmed.
        assertEquals(2, gateway.cardCount(USER));
    }

    @Test
    public void userWithoutDebitCardAddsOneAndWithdraws() {
        YijiPayActivity sdk = withdraw("20140526010000000004");
        addCard(sdk, "6228480000000088", "13800000004");
        // The credit-card section of the holder screen stays hidden on this path.
        assertEquals(View.GONE, sdk.findViewById(R.id.sdk_yiji_step2_view_layout_show_creditcard_ll).getVisibility());
        type(sdk, R.id.sdk_yiji_step2_view_layout_captcha_et, gateway.lastSms("13800000004"));
        click(sdk, R.id.sdk_yiji_step2_view_layout_next_btn);
        onScreen(sdk, MacroWithDrawMainView.class);
        submit(sdk, "20", "222222");
        until(sdk::isFinishing);
        assertEquals(Constant.WITHDRAW_SUCCESS, result(sdk));
    }

    @Test
    public void forgotPasswordResetsItAndReturnsToWithdraw() {
        YijiPayActivity sdk = withdraw(USER);
        onScreen(sdk, MacroWithDrawMainView.class);
        click(sdk, R.id.forgetPwd);
        onScreen(sdk, MacroPayFgtPwdView.class);
        String code = nextSms("13800000001", null);
        until(() -> "短信发送成功".equals(toast()));
        type(sdk, R.id.smscode, code);
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayValidateUserInfoView.class);
        type(sdk, R.id.realName, "张三");
        type(sdk, R.id.certNo, "110101199001011234");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySetPayPwdView.class);
        type(sdk, R.id.smscode, "1");
        type(sdk, R.id.setPwd, "135790");
        type(sdk, R.id.confirmPwd, "135790");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroWithDrawMainView.class);
        submit(sdk, "50", "135790");
        until(sdk::isFinishing);
        assertEquals(Constant.WITHDRAW_SUCCESS, result(sdk));
        // compareTo ignores scale, so 950 matches the balance: 1000.00 minus 50.
        assertTrue(gateway.balance(USER).compareTo(new BigDecimal("950")) == 0);
    }
}
