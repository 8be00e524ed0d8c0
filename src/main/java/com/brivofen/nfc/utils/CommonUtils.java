/*
 * Static screen and text helpers: the default display's width from the window manager, dp-to-pixel
 * conversion with rounding, and left-padding a string with zeros to twelve characters.
 */
package com.brivofen.nfc.utils;

import android.content.Context;
import android.view.WindowManager;

public final class CommonUtils {
    /**
     * 得到屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    // dp 转 px
    public static int dpToPx(Context mContext, float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up for positive values: 3dp at density 1.5
        // is 4.5, plus 0.5 is 5.0, giving 5 rather than a truncated 4.
        return (int) (dp * density + 0.5f);
    }

    // 左侧补0至12位
    public static String padLeftZeros(String inputString) {
        int inputLength = 12;
        // Strings of twelve or more characters come back unchanged and are never cut; a null input
        // throws on length().
        if (inputString.length() >= inputLength) {
            return inputString;
        }
        StringBuilder sb = new StringBuilder();
        // Prepends twelve minus the input length zeros, so "12345" gets seven and becomes
        // "000000012345".
        while (sb.length() < inputLength - inputString.length()) {
            sb.append('0');
        }
        sb.append(inputString);

        return sb.toString();
    }
}
