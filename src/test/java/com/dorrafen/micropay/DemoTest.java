package com.dorrafen.micropay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.dorrafen.micropay.sdk.PaypluginTestDemo;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.util.SdkClient;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class DemoTest extends GatewayTest {

    @Test
    public void demoOpensWithItsForm() {
        openDemo(0, "");
        assertEquals("支付", ((Button) demo.findViewById(R.id.btnPay)).getText().toString());
        assertEquals(PARTNER, text(demo, R.id.partnerId));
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
        until(() -> true);
        assertEquals("", text(demo, R.id.textOrderNo));
    }

    @Test
    public void wrongSecurityKeyIsRefused() {
        openDemo(0, "");
        type(demo, R.id.securityId, "not-the-key");
        click(demo, R.id.btnGetOrderId);
        until(() -> String.valueOf(toast()).contains("SIGN_ERROR"));
        assertEquals("", text(demo, R.id.textOrderNo));
    }

    @Test
    public void gatewayDownShowsTheError() {
        openDemo(0, "");
        gateway.stop();
        click(demo, R.id.btnGetOrderId);
        until(() -> String.valueOf(toast()).startsWith("获取数据出错"));
    }

    @Test
    public void signatureCoversEveryParameterAndTheKey() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "queryTradeInfo");
        params.put("tradeNo", "T1");
        String sign = SdkClient.sign(params, KEY);
        assertEquals(sign, SdkClient.sign(new HashMap<String, String>(params), KEY));
        assertNotEquals(sign, SdkClient.sign(params, KEY + "x"));
        params.put("tradeNo", "T2");
        assertNotEquals(sign, SdkClient.sign(params, KEY));
        params.put("tradeNo", null);
        params.put("sign", "ignored");
        assertTrue(SdkClient.sign(params, KEY).matches("[0-9a-f]{32}"));
    }
}
