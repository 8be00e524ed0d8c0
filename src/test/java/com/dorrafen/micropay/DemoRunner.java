/*
 * Opens the app's launcher activity against a local Gateway and prints the visible screen as text.
 * start() finds the launcher through the package manager instead of naming a class. It fills the
 * server, partner and key fields, clicks the order-number button, and polls until the order number
 * appears or 100 rounds pass. It then walks the window's view tree with print.
 */
package com.dorrafen.micropay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrafen.micropay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.Gateway;

/**
 * The start command (see README): opens the manifest's launcher activity, the demo, with its
 * server field pointed at the stand-in gateway, asks the gateway for an order number and prints
 * what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRunner {

    @Test
    public void start() throws Exception {
        Gateway gateway = new Gateway();
        // The URL start returns is the one typed into the demo's serverUrl field.
        String url = gateway.start(0);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first activity that matches; with no launcher activity in the manifest
        // it throws IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity demo = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        // Runs the main-looper work that setup posted before the fields are typed into, so that
        // work comes first.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) demo.findViewById(R.id.serverUrl)).setText(url);
        ((EditText) demo.findViewById(R.id.partnerId)).setText("20140411020055684571");
        ((EditText) demo.findViewById(R.id.securityId)).setText("c9cef22553af973d4b04a012f9cb8ea8");
        demo.findViewById(R.id.btnGetOrderId).performClick();
        // Each round moves the looper clock 100 ms and sleeps 10 ms of real time, which gives work
        // off the main thread time to finish. If the field stays empty after 100 rounds, nothing
        // fails; the screen is printed as it stands.
        for (int i = 0; i < 100 && ((TextView) demo.findViewById(R.id.textOrderNo)).length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        System.out.println("== " + launcher.activityInfo.name + " (gateway " + url + ")");
        print(demo.getWindow().getDecorView());
        gateway.stop();
    }

    /**
     * Prints visible views depth-first. A view that is not VISIBLE hides its whole subtree, and a
     * plain TextView with no text prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The order of checks matters: a Spinner is a ViewGroup and an EditText is a TextView, so
        // each narrower type is tested first. An EditText is printed in brackets even when it is
        // empty.
        if (view instanceof Spinner) {
            System.out.println("[" + ((Spinner) view).getSelectedItem() + " v]");
        } else if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
