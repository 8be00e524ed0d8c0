package com.dorrafen.micropay.util;

import android.app.Activity;
import android.content.Intent;

import com.brivofen.nfcstd.BrivoFen;

/**
 * Starts the NFC card reader; its answer comes back to the activity's onActivityResult under
 * BrivoFen.reqCod.
 */
public class NFCUtil {

    /**
     * The caller's activity must watch for BrivoFen.reqCod in onActivityResult to get the reader's
     * answer.
     */
    public static void startNFC(Activity activity) {
        activity.startActivityForResult(new Intent(activity, BrivoFen.class), BrivoFen.reqCod);
    }
}
