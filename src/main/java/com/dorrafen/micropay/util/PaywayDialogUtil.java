package com.dorrafen.micropay.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.view.BaseViewManager;

/**
 * Offers the other ways to pay: "double_pay_way" NFC and account, "only_account" the account,
 * "onley_nfc" NFC. The account way opens the login screen. The NFC way in "double_pay_way" sets the
 * tag complete_user_info and opens MACROPAY_CERTIFY_USER, which asks for the payer's identity
 * and starts the card reader; in "onley_nfc" it sets the one-shot tag is_use_nfc, which the
 * current screen reads in onResume to start the card reader.
 */
public class PaywayDialogUtil {

    private static final String NFC_WAY = "NFC刷卡支付";
    private static final String ACCOUNT_WAY = "账户登录支付";

    public static void showPaywayDialog(BaseActivity activity, String mode) {
        // The dialog can be cancelled unless the three-argument form says otherwise.
        showPaywayDialog(activity, mode, true);
    }

    public static void showPaywayDialog(final BaseActivity activity, final String mode, boolean cancelable) {
        // Any mode other than the two named ones, including null, offers only NFC.
        final String[] ways = "double_pay_way".equals(mode) ? new String[]{NFC_WAY, ACCOUNT_WAY}
                : "only_account".equals(mode) ? new String[]{ACCOUNT_WAY} : new String[]{NFC_WAY};
        new AlertDialog.Builder(activity)
                .setTitle("选择其他支付方式")
                .setItems(ways, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are matched by label rather than index, because the list length
                        // depends on the mode.
                        if (ACCOUNT_WAY.equals(ways[which])) {
                            BaseViewManager.loadView(activity, BaseViewManager.MACROPAY_CHANGEWAY_LOGIN);
                        } else if ("double_pay_way".equals(mode)) {
                            SDKApplication.getInstance().setTag("complete_user_info", true);
                            BaseViewManager.loadView(activity, BaseViewManager.MACROPAY_CERTIFY_USER);
                        } else {
                            SDKApplication.getInstance().setTag(Constant.IS_USE_NFC, true);
                            // Calling onResume directly makes the current screen read the tag now
                            // rather than on its next real resume.
                            activity.getCurrentView().onResume();
                        }
                    }
                })
                .setCancelable(cancelable)
                .show();
    }
}
