/*
 * Pays trades with a card the member has not bound yet. Typing partnerUserId M0002 into the demo
 * makes the SDK open on the card-number screen, followed by the holder screen, where the name, id,
 * mobile and SMS code are entered. The tests check a paid trade together with its status at the
 * gateway, a wrong code, details changed after the code was sent, a refusal shown on the fail
 * page, an unsupported card, and the supported-bank list with its icons. They also cover a second
 * start for a trade that is already paid, and a start with a required parameter missing.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YiJiPayPlugin;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroInputCardView;
import com.dorrafen.micropay.sdk.view.MacroInputMoreView;
import com.dorrafen.micropay.sdk.view.MacroPayFailView;
import com.dorrafen.micropay.sdk.view.MacroPaySuccessView;
import com.dorrafen.micropay.sdk.view.MacroSupportedBankView;
import com.dorrafen.micropay.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class PayNewCardTest extends GatewayTest {

    /** Demo, for a member with no bound card -> 7 -> 1. */
    YijiPayActivity onScreenOne(String amount) {
        openDemo(0, "");
        type(demo, R.id.partnerUserId, "M0002");
        YijiPayActivity sdk = payFromDemo(amount);
        onScreen(sdk, MacroInputCardView.class);
        return sdk;
    }

    /** Demo -> 7 -> 1 (card number) -> 2 (holder, SMS code); returns the SDK on screen 2 ready to pay. */
    YijiPayActivity throughScreenTwo(String amount, String cardNo) {
        YijiPayActivity sdk = onScreenOne(amount);
        type(sdk, R.id.cardNo, cardNo);
        click(sdk, R.id.nextStep);
        // This number is typed after next was clicked, so it must not reach screen 2. The
        // assertion below expects the tail of the number typed before the click.
        type(sdk, R.id.cardNo, "6228480000000099");
        onScreen(sdk, MacroInputMoreView.class);
        // Screen 2 shows only the last four digits. For 6222020000000009, substring(12) gives
        // 0009, which is displayed as (尾号 0009).
        assertEquals("(尾号 " + cardNo.substring(12) + ")", text(sdk, R.id.cardNo));
        type(sdk, R.id.sdk_step2_view_realname_et, "钱七");
        type(sdk, R.id.idcard, "110101199505054321");
        type(sdk, R.id.mobile, "13700000007");
        // Requests the SMS code. Callers type the code only after the success toast has appeared.
        click(sdk, R.id.sdk_step2_view_layout_var_btn);
        until(() -> "短信发送成功".equals(toast()));
        return sdk;
    }

    @Test
    public void newCardPaysTheTrade() {
        YijiPayActivity sdk = throughScreenTwo("12.50", "6222020000000009");
        type(sdk, R.id.sdk_step2_view_layout_captcha_et, gateway.lastSms("13700000007"));
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySuccessView.class);
        click(sdk, R.id.sdk_paysuccess_layout_complete_btn);
        assertEquals(Constant.RESULT_SUCCESS, result(sdk));
        assertTrue(sdk.isFinishing());
        // The order number shown by the demo is checked at the gateway, so the test proves the
        // trade is finished there and not only reported as finished by the SDK.
        assertEquals("TRADE_FINISHED", gateway.tradeStatus(text(demo, R.id.textOrderNo)));
    }

    @Test
    public void wrongSmsCodeKeepsTheUserOnScreenTwo() {
        YijiPayActivity sdk = throughScreenTwo("12.50", "6222020000000009");
        type(sdk, R.id.sdk_step2_view_layout_captcha_et, "000000");
        click(sdk, R.id.nextStep);
        until(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the user on the holder screen to try again.
        assertTrue(sdk.getCurrentView() instanceof MacroInputMoreView);
    }

    @Test
    public void detailsChangedAfterTheCodeWasSentNeedANewCode() {
        YijiPayActivity sdk = onScreenOne("12.50");
        type(sdk, R.id.cardNo, "6222020000000001");
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroInputMoreView.class);
        type(sdk, R.id.sdk_step2_view_realname_et, "张三");
        type(sdk, R.id.idcard, "110101199001011234");
        type(sdk, R.id.mobile, "13800000001");
        click(sdk, R.id.sdk_step2_view_layout_var_btn);
        until(() -> "短信发送成功".equals(toast()));
        type(sdk, R.id.sdk_step2_view_realname_et, "钱七");
        // After the name is changed, asking for a code again is refused with the message to check
        // the entered details against the card.
        click(sdk, R.id.sdk_step2_view_layout_var_btn);
        until(() -> "请核对输入信息与银行卡信息是否一致".equals(toast()));
        // The code sent for the earlier details is typed anyway. The SDK answers that a code must
        // be fetched first, and the trade stays unpaid.
        type(sdk, R.id.sdk_step2_view_layout_captcha_et, gateway.lastSms("13800000001"));
        click(sdk, R.id.nextStep);
        // This is checked at once, without until, so the refusal must already show by the time the
        // click returns.
        assertEquals("请先获取验证码", toast());
        assertEquals("WAIT_BUYER_PAY", gateway.tradeStatus(text(demo, R.id.textOrderNo)));
    }

    @Test
    public void refusedPaymentEndsOnTheFailPage() {
        // 60000 goes over the card's single-payment limit, and the fail page gives that limit as
        // its reason.
        YijiPayActivity sdk = throughScreenTwo("60000", "6222020000000009");
        type(sdk, R.id.sdk_step2_view_layout_captcha_et, gateway.lastSms("13700000007"));
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPayFailView.class);
        assertEquals("超过银行卡单笔限额", text(sdk, R.id.sdk_payfail_layout_reson_tv));
        click(sdk, R.id.sdk_payfail_layout_complete_btn);
        assertEquals(Constant.RESULT_FAILURE, result(sdk));
    }

    @Test
    public void unsupportedCardIsRefusedOnScreenOne() {
        YijiPayActivity sdk = onScreenOne("1");
        type(sdk, R.id.cardNo, "9999000011112222");
        click(sdk, R.id.nextStep);
        // The refusal appears in the supportTxt field of screen 1, not in a toast.
        until(() -> "不支持该银行".equals(text(sdk, R.id.supportTxt)));
    }

    @Test
    public void supportedBanksAreListedWithTheirIcons() {
        YijiPayActivity sdk = onScreenOne("1");
        click(sdk, R.id.supportBankList);
        onScreen(sdk, MacroSupportedBankView.class);
        ListView banks = (ListView) sdk.findViewById(R.id.bankList);
        // Waits until the list has loaded its three banks. Building row 0 with getView is what the
        // test relies on to fetch an icon into the cache directory as ICBC.png.
        until(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3);
        banks.getAdapter().getView(0, null, banks);
        until(new File(sdk.getCacheDir(), "ICBC.png")::exists);
    }

    @Test
    public void paidTradeEndsAtOnce() {
        YijiPayActivity sdk = throughScreenTwo("1", "6222020000000009");
        type(sdk, R.id.sdk_step2_view_layout_captcha_et, gateway.lastSms("13700000007"));
        click(sdk, R.id.nextStep);
        onScreen(sdk, MacroPaySuccessView.class);
        // Clicking pay again starts the SDK for the demo's trade, which is already paid. The new
        // activity finishes by itself with RESULT_EXCEPTION and a toast saying the trade was paid.
        click(demo, R.id.btnPay);
        YijiPayActivity again = startSdk();
        until(again::isFinishing);
        assertEquals(Constant.RESULT_EXCEPTION, result(again));
        assertEquals("该笔交易已经付款成功", toast());
    }

    @Test
    public void missingParametersEndWithAnException() {
        openDemo(0, "");
        // Each row puts its values in the positions that PARTNER, KEY and the other arguments take
        // in the second loop's call. The first row has no partner and the second has no key.
        String[][] cases = {{null, KEY, "T1", "S", "M"}, {PARTNER, null, "T1", "S", "M"}};
        for (String[] c : cases) {
            YiJiPayPlugin.startPay(demo, 1, c[0], c[3], c[2], c[1], c[4]);
            assertEquals(Constant.RESULT_EXCEPTION, result(startSdk()));
        }
        // Each extra is removed on its own from the intent that startPay built. The activity is
        // then built directly from the edited intent, so every missing extra is shown to end the
        // SDK by itself.
        for (String missing : new String[]{"kYjParamOrderID", "kYjParamSellerID", "kYjParamMemberID"}) {
            YiJiPayPlugin.startPay(demo, 1, PARTNER, "S", "T1", KEY, "M");
            Intent intent = shadowIntent();
            Bundle extras = intent.getExtras();
            extras.remove(missing);
            intent.replaceExtras(extras);
            assertEquals(Constant.RESULT_EXCEPTION, result(Robolectric.buildActivity(YijiPayActivity.class, intent).setup().get()));
        }
    }

    /**
     * Gets the intent that startPay passed to startActivityForResult, which Robolectric records
     * instead of launching the activity.
     */
    private Intent shadowIntent() {
        return org.robolectric.Shadows.shadowOf(demo).getNextStartedActivityForResult().intent;
    }
}
