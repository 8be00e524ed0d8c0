package com.dorrafen.micropay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers sent with member requests.
 */
public class SystemUtil {

    /**
     * The phone's IMEI, or null where there is none or the system withholds it; a null value is
     * not sent.
     */
    public static String getIMEI(Context context) {
        // Stays null when the service lookup or getDeviceId throws, so callers must handle null.
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            // Any exception, including a SecurityException when the phone-state permission is
            // missing, falls through to return null.
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * The SIM card's serial number, or "" where there is none or the system withholds it.
     */
    public static String getSimSerialNo(Context context) {
        String serial = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            serial = tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers always get a string here, never null, unlike getIMEI.
        return serial == null ? "" : serial;
    }
}
