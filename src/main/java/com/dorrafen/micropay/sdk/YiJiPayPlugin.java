/*
 * Starts YijiPayActivity for a payment or a withdrawal by packing the caller's strings into intent
 * extras and launching it for a result, so the outcome reaches the caller's onActivityResult under
 * the given requestCode. Both entry points drop blank partner and sign-key values.
 */
package com.dorrafen.micropay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class YiJiPayPlugin {
    public static void startPay(Activity ctx, int requestCode, String kYjParamPartnerID, String kYjParamSellerID, String kYjParamOrderID, String kYjParamSignKey, String kYjParamMemberID) {
        Bundle params = new Bundle();
        if (!isEmpty(kYjParamPartnerID)) {
            params.putString("kYjParamPartnerID", kYjParamPartnerID);
        }
        if (!isEmpty(kYjParamSignKey)) {
            params.putString("kYjParamSignKey", kYjParamSignKey);
        }
        // Unlike partner and sign key, these three are stored unchecked, so null or blank values
        // are passed on as-is.
        params.putString("kYjParamOrderID", kYjParamOrderID);
        params.putString("kYjParamSellerID", kYjParamSellerID);
        params.putString("kYjParamMemberID", kYjParamMemberID);
        Intent intent = new Intent(ctx, YijiPayActivity.class);
        intent.putExtras(params);
        ctx.startActivityForResult(intent, requestCode);
    }

    public static void startWithDraw(Activity ctx, int requestCode, String kYjParamPartnerID, String kYjParamSignKey, String kYjParamUserId, String kYjParamNotifyUrl, String kYjParamOrderNo) {
        Bundle params = new Bundle();
        if (!isEmpty(kYjParamPartnerID)) {
            params.putString("kYjParamPartnerID", kYjParamPartnerID);
        }
        if (!isEmpty(kYjParamSignKey)) {
            params.putString("kYjParamSignKey", kYjParamSignKey);
        }
        if (!isEmpty(kYjParamUserId)) {
            // Withdrawal fields use plain key names such as "userId", not the kYjParam prefix used
            // for partner and sign key.
            params.putString("userId", kYjParamUserId);
        }
        if (!isEmpty(kYjParamNotifyUrl)) {
            params.putString("notifyUrl", kYjParamNotifyUrl);
        }
        if (!isEmpty(kYjParamOrderNo)) {
            params.putString("orderNo", kYjParamOrderNo);
        }
        Intent intent = new Intent(ctx, YijiPayActivity.class);
        intent.putExtras(params);
        ctx.startActivityForResult(intent, requestCode);
    }

    private static boolean isEmpty(String txt) {
        // trim() makes whitespace-only input count as empty, e.g. "  " returns true.
        return txt == null || txt.trim().length() == 0;
    }
}
