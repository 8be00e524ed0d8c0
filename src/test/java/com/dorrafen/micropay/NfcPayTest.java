/*
 * Pays through the NFC path. openDemoWithNfc declares the NFC feature before the demo opens and
 * switches the adapter on after. readCard pays as a member from the card-select screen and picks
 * the first item of the "other way" dialog. answerReader drives the reader activity the SDK
 * starts, typing a card number or cancelling, and hands its result back to the SDK. The tests
 * cover a payment from the new-card screen that asks for identity first, a plain NFC payment, a
 * card that needs expiry date and CVN2, refusals from the gateway, and a cancelled read.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.view.MacroCertifyUserView;
import com.dorrafen.micropay.sdk.view.MacroInputCardView;
import com.dorrafen.micropay.sdk.view.MacroPayFailView;
import com.dorrafen.micropay.sdk.view.MacroPayNfcInputMore;
import com.dorrafen.micropay.sdk.view.MacroPaySuccessView;
import com.dorrafen.micropay.sdk.view.MacroYijiSelectCardView;
import com.dorrafen.micropay.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

public class NfcPayTest extends GatewayTest {

    /** The demo with NFC on for the phone. */
    void openDemoWithNfc(int accountType, String buyerId) {
        // The feature is declared first because NfcAdapter.getDefaultAdapter returns null on a
        // device without NFC. The adapter is enabled only once the demo exists, since its context
        // is needed to get the adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        openDemo(accountType, buyerId);
        shadowOf(NfcAdapter.getDefaultAdapter(demo)).setEnabled(true);
    }

    /** Member pay on 11, "other way" -> NFC, then the reader reads the card. */
    YijiPayActivity readCard(String amount, String cardNo) {
        openDemoWithNfc(2, USER);
        YijiPayActivity sdk = payFromDemo(amount);
        onScreen(sdk, MacroYijiSelectCardView.class);
        click(sdk, R.id.sdk_yiji_selectcard_view_choose_other_way_tv);
        // Item 0 of the "other way" dialog is the NFC choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return answerReader(sdk, cardNo);
    }

    /** The reader the SDK started reads the card number it is given (null: cancelled) and answers. */
    static YijiPayActivity answerReader(YijiPayActivity sdk, String cardNo) {
        // The SDK must have started the reader for a result, under the reader's own request code.
        // The same intent is used later to deliver the result.
        IntentForResult started = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(BrivoFen.reqCod, started.requestCode);
        BrivoFen reader = Robolectric.buildActivity(BrivoFen.class, started.intent).setup().get();
        // The reader's form is the first child of the content view, and its children are used by
        // position. 0 is the card number field, 1 is pressed after a number is typed, and 2 is
        // pressed to cancel.
        ViewGroup form = (ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        if (cardNo == null) {
            form.getChildAt(2).performClick();
        } else {
            ((EditText) form.getChildAt(0)).setText(cardNo);
            form.getChildAt(1).performClick();
        }
        // Robolectric does not pass results between activities, so the reader's result code and
        // intent are handed to the SDK by hand.
        shadowOf(sdk).receiveResult(started.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        return sdk;
    }

    /** New card, screen 1 -> NFC -> 23 asks for the payer's identity, then the reader and pay. */
    @Test
    public void nfcChosenOnScreenOneAsksForTheIdentityAndPays() {
        openDemoWithNfc(0, "");
        // With this partner user id, the SDK opens on the card input screen instead of a bound
        // card.
        type(demo, R.id.partnerUserId, "M0002");
        YijiPayActivity sdk = payFromDemo("15");
        onScreen(sdk, MacroInputCardView.class);
        click(sdk, R.id.sdk_step1_view_layout_changeway_tv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        onScreen(sdk, MacroCertifyUserView.class);
        type(sdk, R.id.sdk_certify_user_layout_realname_et, "钱七");
        type(sdk, R.id.sdk_certify_user_layout_certno_et, "11010119950505");
        click(sdk, R.id.sdk_certify_user_layout_submit_btn);
        // A 14-digit id number is refused with a length toast, and no reader is started. The
        // 18-digit number below passes.
        assertEquals("身份证号码长度不合法", toast());
        assertNull(shadowOf(sdk).getNextStartedActivityForResult());
        type(sdk, R.id.sdk_certify_user_layout_certno_et, "110101199505054321");
        click(sdk, R.id.sdk_certify_user_layout_submit_btn);
        answerReader(sdk, "6222020000000055");
        onScreen(sdk, MacroPaySuccessView.class);
        click(sdk, R.id.sdk_paysuccess_layout_complete_btn);
        assertEquals(Constant.RESULT_SUCCESS, result(sdk));
        // Paying moves the gateway's trade from WAIT_BUYER_PAY to TRADE_FINISHED.
        assertEquals("TRADE_FINISHED", gateway.tradeStatus(text(demo, R.id.textOrderNo)));
    }

    @Test
    public void cardReadByNfcPays() {
        YijiPayActivity sdk = readCard("15", "6222020000000055");
        onScreen(sdk, MacroPaySuccessView.class);
        assertEquals("TRADE_FINISHED", gateway.tradeStatus(text(demo, R.id.textOrderNo)));
    }

    @Test
    public void cardThatNeedsDateAndCvn2GoesThroughScreen27() {
        // For this card number, the SDK asks for expiry date and CVN2 on an extra screen before
        // paying.
        YijiPayActivity sdk = readCard("15", "6214830000000066");
        onScreen(sdk, MacroPayNfcInputMore.class);
        type(sdk, R.id.sdk_nfc_input_more_validDate_et, "1228");
        type(sdk, R.id.sdk_nfc_input_more_cvn2_et, "123");
        click(sdk, R.id.sdk_nfc_input_more_confirm_btn);
        onScreen(sdk, MacroPaySuccessView.class);
    }

    @Test
    public void refusedNfcPaymentShowsItsReason() {
        // An unsupported card only toasts and keeps the card-select screen, while this 30000
        // payment reaches the failure screen with the gateway's reason.
        YijiPayActivity unsupported = readCard("15", "6999990000000011");
        until(() -> "不支持的银行渠道或卡类型".equals(toast()));
        assertTrue(unsupported.getCurrentView() instanceof MacroYijiSelectCardView);
        // readCard opens a fresh demo and trade, so this payment does not depend on the one above.
        YijiPayActivity sdk = readCard("30000", "6228480000000099");
        onScreen(sdk, MacroPayFailView.class);
        assertEquals("超过银行卡单笔限额", text(sdk, R.id.sdk_payfail_layout_reson_tv));
    }

    @Test
    public void cancelledReadKeepsTheScreenAndTheTradeUnpaid() {
        // A null card number presses cancel in the reader. The SDK toasts, stays on card select
        // and leaves the trade unpaid.
        YijiPayActivity sdk = readCard("15", null);
        until(() -> "NFC获取信息失败".equals(toast()));
        assertTrue(sdk.getCurrentView() instanceof MacroYijiSelectCardView);
        assertEquals("WAIT_BUYER_PAY", gateway.tradeStatus(text(demo, R.id.textOrderNo)));
    }
}
