package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.EditText;

import com.dorrafen.micropay.sdk.PaypluginTestDemo;
import com.dorrafen.micropay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Test
    public void demoOpensWithItsForm() {
        PaypluginTestDemo demo = Robolectric.buildActivity(PaypluginTestDemo.class).setup().get();
        assertNotNull((EditText) demo.findViewById(R.id.partnerId));
        assertEquals("支付", ((Button) demo.findViewById(R.id.btnPay)).getText().toString());
    }
}
