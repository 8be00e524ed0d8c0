/*
 * Tests the demo activity on its own: its form defaults and environment switch, creating a trade
 * on the gateway, the prompts for blank inputs, a refused key, an unreachable gateway, and which
 * parameters SdkClient.sign covers. Each test except the first and last starts from openDemo,
 * which points the form at the gateway that GatewayTest starts before every test.
 */
package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import com.dorrafen.micropay.sdk.PaypluginTestDemo;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.util.SdkClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class DemoTest extends GatewayTest {

    @Test
    public void demoOpensWithItsForm() {
        demo = Robolectric.buildActivity(PaypluginTestDemo.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付", ((Button) demo.findViewById(R.id.btnPay)).getText().toString());
        Spinner accountType = (Spinner) demo.findViewById(R.id.accountType);
        // Position 2 is the account type that MemberPayTest selects through openDemo(2, ...).
        assertEquals(3, accountType.getCount());
        assertEquals("易极付会员", accountType.getItemAtPosition(2));
        assertEquals("CNY", text(demo, R.id.currencyVal));
        ((Spinner) demo.findViewById(R.id.enviroment)).setSelection(1);
        // Lets the spinner's selection callback run, so serverUrl is rewritten before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://192.168.45.204:8993/gateway", text(demo, R.id.serverUrl));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(demo.getPackageName());
        assertEquals(PaypluginTestDemo.class.getName(), demo.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
    }

    @Test
    public void createsATradeOnTheGateway() {
        openDemo(0, "");
        String tradeNo = createTrade("12.50");
        assertEquals("WAIT_BUYER_PAY", gateway.tradeStatus(tradeNo));
    }

    @Test
    public void blankTradeNameOrCurrencyAsksForItAndSendsNothing() {
        openDemo(0, "");
        type(demo, R.id.tradeName, " ");
        click(demo, R.id.btnGetOrderId);
        assertEquals("请输入交易名称", toast());
        type(demo, R.id.tradeName, "测试交易");
        type(demo, R.id.currencyVal, "");
        click(demo, R.id.btnGetOrderId);
        assertEquals("请输入币种", toast());
        // until(() -> true) runs the looper once, for 200 ms of clock time. If a request had been
        // sent, its reply would then have had a chance to fill the order number before the check.
        until(() -> true);
        assertEquals("", text(demo, R.id.textOrderNo));
    }

    @Test
    public void wrongSecurityKeyIsRefused() {
        openDemo(0, "");
        type(demo, R.id.securityId, "not-the-key");
        click(demo, R.id.btnGetOrderId);
        // String.valueOf turns a missing toast (null) into "null", so contains does not throw
        // while the reply is pending.
        until(() -> String.valueOf(toast()).contains("SIGN_ERROR"));
        assertEquals("", text(demo, R.id.textOrderNo));
    }

    @Test
    public void gatewayDownShowsTheError() {
        openDemo(0, "");
        // With the gateway stopped, the request cannot connect. Only the toast's fixed prefix is
        // compared.
        gateway.stop();
        click(demo, R.id.btnGetOrderId);
        until(() -> String.valueOf(toast()).startsWith("获取数据出错"));
    }

    @Test
    public void signatureCoversEveryParameterButNullsAndTheSign() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "queryTradeInfo");
        params.put("tradeNo", "T1");
        String sign = SdkClient.sign(params, KEY);
        params.put("buyerId", null);
        params.put("sign", sign);
        assertEquals(sign, SdkClient.sign(params, KEY));
        params.put("tradeNo", "T2");
        assertNotEquals(sign, SdkClient.sign(params, KEY));
    }
}
