/*
 * Declares static native methods whose bodies live in native code, with initNative as the only
 * Java wrapper, passing its TextView straight to one of them.
 */
package com.brivofen.nfc.utils;

import android.widget.TextView;

public class Ur {
    static {
        // Runs once when the class is first initialized; it only prints a line and loads no
        // library itself.
        System.out.println("ok!");
    }

    public static native void c0E3E286253A54697();

    public static native String d3DFC67313582496A(String param);

    public static native void d88103A7739449C8E();

    public static native String e5E05B5F51158E97A(String param);

    public static native void f57F6233905987130(String param);

    public static native String h218A291B6D5EA418(String param);

    public static void initNative(TextView textView){
        s07CB8461031AB560(textView);
    }

    public static native void o22FB7BD00BE2565C();

    public static native void s07CB8461031AB560(TextView view);

    public static native void u3B95960E25161990(String param);
}
