/*
 * Test activity for payment requests. It fills in request fields, asks a server for a trade
 * number, then starts the pay or withdraw flow. onCreate initialises ResLoader and the layout,
 * wires three buttons and fills four spinners. The environment and currency spinner listeners each
 * read the other spinner to choose the gateway URL and currency, and both write them into
 * SdkClient.SERVER_URL and two text fields. The get-order button stores partner id and security
 * key in SdkClient statics and posts a trade-create request. The reply comes back through
 * responseHandler into handResponse, which fills the order field that the pay button requires.
 */
package com.dorrafen.micropay.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.SdkClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付测试Demo
 */
public class PaypluginTestDemo extends Activity {

	/**
	 * The selected position, 0 to 2, is passed as accountTypeVal to createTradeCreateParam.
	 */
	private static final String[] ACCOUNT_TYPE = {
			"不指定",
			"外部会员",
			"易极付会员"
	};

	/**
	 * Only position 1 makes the boolean argument to createTradeCreateParam true.
	 */
	private static final String[] ORDER_TYPE = {
		"国内",
		"外汇",
	};
	
	/**
	 * In both spinner listeners position 0 writes "CNY" and position 1 writes "USD" into the
	 * currencyVal field, except when environment index 2 forces "CNY".
	 */
	private static final String[] CURRENCY_TYPE = {
		"CNY",
		"USD",
	};
	
	/**
	 * The listeners switch on this index. 0, 1, 3 and 4 take the currency from the currency
	 * spinner and 2 forces CNY. Indexes 3 and 4 share one gateway, and index 2 has its own.
	 */
	private static final String[] ENV_TYPE = {
		"联调环境(205)",
		"测试环境(204)",
		"线上环境",
		"联调环境(4)",
		 "测试环境(3)",
	};
	
	/**  商户伙伴id */
	private EditText mPartnerId;
	/**  卖家会员id */
	private EditText mSellerId;
	/**  买家会员id */
	private EditText mBuyerId;
	
	private EditText textTradeAmount;
	private EditText textTradeMemo;
	
	/**  安全校验码 */
	private EditText mSecurityId;
	/**  商户订单号 */
	private EditText mOrderId;
	/** 户在商户的用户id */
	private EditText partnerUserId;
	/**
	 * Logs each reply and forwards it to handResponse on this activity.
	 */
	private HttpsResponseHandler responseHandler;
	private EditText tradeNameView;
	public static boolean isFirstInited;
	
	/**
	 * The pay and withdraw flows both start with this same request code.
	 */
	private final static int REQUEST_CODE_PAY = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must run before getLayout, because the layout comes from the handler that init creates
		// and is cast to a View rather than set by resource id.
		ResLoader.init(this);
		setContentView((View) ResLoader.getLayout(R.layout.sdk_activity_test_demo));
		// SdkClient reads this context, so it is set before any request can be posted.
		SdkClient.mContext = this;
		ResLoader.init(this);
		mPartnerId = (EditText) findViewById(R.id.partnerId);
		mSellerId = (EditText) findViewById(R.id.sellerUserId);
		mBuyerId = (EditText) findViewById(R.id.buyerUserId);
		mSecurityId = (EditText) findViewById(R.id.securityId);
		mOrderId = (EditText) findViewById(R.id.textOrderNo);
		partnerUserId = (EditText) findViewById(R.id.partnerUserId);
		textTradeAmount = (EditText) findViewById(R.id.textTradeAmount);
		textTradeMemo = (EditText) findViewById(R.id.textTradeMemo);
		tradeNameView = (EditText) findViewById(R.id.tradeName);
		// The anonymous handler logs the response, or "null", before delegating, so a failed call
		// still leaves a log line.
		responseHandler = new HttpsResponseHandler() {
			
			@Override
			public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
				Log.i("devlog", "resp-->" + (response == null ? "null" : response.toString()));
				PaypluginTestDemo.this.handResponse(statusCode, service, response, error);
			}
		};
		
		// 获取一个交易单号
		Button btnGetOrderId = (Button) this.findViewById(R.id.btnGetOrderId);
		btnGetOrderId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh order number overwrites the outBizNo field on every click, even when the
				// currency or trade-name checks below stop the request.
				EditText orderEdit = (EditText) findViewById(R.id.textOutBizNo);
				orderEdit.setText(SdkClient.genOrderNo());

				EditText serverUrl = (EditText) findViewById(R.id.serverUrl);
				String serverUrlVal = serverUrl.getText().toString();
				// A typed URL replaces the one set by the spinner listeners; an empty field leaves
				// SdkClient.SERVER_URL unchanged.
				if(serverUrlVal != null && serverUrlVal.trim().length() != 0){
					SdkClient.SERVER_URL = serverUrlVal;
				}
				EditText currencyEdit = (EditText) findViewById(R.id.currencyVal);
				String currency = currencyEdit.getText().toString();
				// This early return comes after the order number and URL have already been
				// applied.
				if(currency == null || currency.trim().length() == 0){
					Toast.makeText(PaypluginTestDemo.this, "请输入币种", Toast.LENGTH_LONG).show();
					return;
				}
				Spinner orderSpinner = (Spinner) findViewById(R.id.orderType);
				int typeVal = orderSpinner.getSelectedItemPosition();
				Spinner accountSpinner = (Spinner) findViewById(R.id.accountType);
				int accountTypeVal = accountSpinner.getSelectedItemPosition();

				final String partId = mPartnerId.getText().toString();
				final String securityId = mSecurityId.getText().toString();
				String sellerUserId = mSellerId.getText().toString();
				
				// Stored in SdkClient statics before the parameters are built. The pay and
				// withdraw buttons read the same fields again on their own.
				SdkClient.SECURITY_KEY = securityId;
				SdkClient.PARTNER_ID_VAL = partId;
				
				String outBizNo = ((EditText)findViewById(R.id.textOutBizNo)).getText().toString();
				String partId2 = partnerUserId.getText().toString();

				String tradeAmount = textTradeAmount.getText().toString();
				String tradeMemo = textTradeMemo.getText().toString();
				String tradeName = tradeNameView.getText().toString();

				String fenrun = ((EditText) findViewById(R.id.fenrun)).getText().toString();
				String buyerUserId = mBuyerId.getText().toString();
				
				String notifyUrl = ((EditText)PaypluginTestDemo.this.findViewById(R.id.notifyUrl)).getText()
						.toString();
				// 必须的名
				if (tradeName.trim().length() == 0) {
					// Trade name is the only field checked here; every other value, empty strings
					// included, goes into the request as typed.
					Toast.makeText(PaypluginTestDemo.this, "请输入交易名称", Toast.LENGTH_LONG).show();
				} else {
					try {
						// typeVal == 1 is the second order-type label; the account type is passed
						// as its raw position.
						Map<String, String> paramTest = SdkClient.createTradeCreateParam(outBizNo, sellerUserId, partId,
								tradeAmount, tradeMemo, currency, partId2, typeVal == 1, tradeName, fenrun, accountTypeVal, buyerUserId, notifyUrl);
						SdkClient.mContext = PaypluginTestDemo.this;
						SdkClient.post(paramTest, responseHandler);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		
		// 支付
		Button btnPay = (Button) this.findViewById(R.id.btnPay);
		btnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText serverUrl = (EditText) findViewById(R.id.serverUrl);
				String serverUrlVal = serverUrl.getText().toString();
				// Unlike the get-order button, pay refuses to run with an empty server URL.
				if(serverUrlVal == null || serverUrlVal.trim().length() == 0){
					Toast.makeText(PaypluginTestDemo.this, "请选择或者输入服务器地址", Toast.LENGTH_SHORT).show();
					return;
				}
				
				SdkClient.SERVER_URL = serverUrlVal;
				
				final String partId = mPartnerId.getText().toString();
				final String securityId = mSecurityId.getText().toString();
				// The seller id field is passed to startPay as the client user id.
				String clientUserId = mSellerId.getText().toString();
				
				
				// This field is filled by handResponse after a successful get-order, or typed by
				// hand.
				String outerOrderId = mOrderId.getText().toString();
				
				if(outerOrderId.trim().length() == 0){
					Toast.makeText(PaypluginTestDemo.this, "请先生成订单号", Toast.LENGTH_LONG).show();
					return;
				}
				
				String outBizNo = ((EditText)findViewById(R.id.textOutBizNo)).getText().toString();
				if (outBizNo.trim().length() == 0) {
					Toast.makeText(PaypluginTestDemo.this, "外部订单号为空", Toast.LENGTH_LONG).show();
					return;
				}
				
				String partId2 = ((EditText)findViewById(R.id.partnerUserId)).getText().toString();
				if (partId2.trim().length() == 0) {
					Toast.makeText(PaypluginTestDemo.this, "商户会员ID为空", Toast.LENGTH_LONG).show();
					return;
				}
				
				// The three checks above run in order and stop at the first empty field.
				YiJiPayPlugin.startPay(PaypluginTestDemo.this, REQUEST_CODE_PAY, partId, clientUserId, outerOrderId,
						securityId, partId2);
			}
		});
			
		// 提现
		Button withDraw = (Button) this.findViewById(R.id.withDraw);
		withDraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in the order userId, partId, securityId, and only the first empty one
				// produces a toast.
				String userId = mBuyerId.getText().toString();
				String partId = mPartnerId.getText().toString();
				String securityId = mSecurityId.getText().toString();
				if (userId.trim().length() == 0) {
					Toast.makeText(PaypluginTestDemo.this, "请输入userId", Toast.LENGTH_LONG).show();
				}else if(partId.trim().length() == 0){
					Toast.makeText(PaypluginTestDemo.this, "请输入partnerId", Toast.LENGTH_LONG).show();
				}else if(securityId.trim().length() == 0){
					Toast.makeText(PaypluginTestDemo.this, "请输入securityId", Toast.LENGTH_LONG).show();
				}else{
					
					String outBizNo = ((EditText)findViewById(R.id.textOutBizNo)).getText().toString();
					if (outBizNo.trim().length() == 0) {
						Toast.makeText(PaypluginTestDemo.this, "外部订单号为空", Toast.LENGTH_LONG).show();
						return;
					}
					
					
					// A typed server URL replaces the one chosen by spinner, as for the other buttons.
					String serverUrlVal = ((EditText) findViewById(R.id.serverUrl)).getText().toString();
					if (serverUrlVal.trim().length() != 0) {
						SdkClient.SERVER_URL = serverUrlVal;
					}
					// The buyer id field becomes the withdraw user id, and the notify address is a
					// fixed literal instead of the notifyUrl field.
					YiJiPayPlugin.startWithDraw(PaypluginTestDemo.this, REQUEST_CODE_PAY, partId, securityId, userId,
							"http://www.test.com",outBizNo);
				}
			}
		});
		
		// initCurrency runs before initEnvironment, and each listener reads the other spinner's
		// position. Both spinners report their initial selection once laid out, so the URL and
		// currency fields start filled from position 0 of each.
		initCurrency();
		initEnvironment();
		initOrderType();
		initAccountType();
	}
	
	/**
	 * 相应服务端获取交易号的请求
	 */
	public void handResponse(int statusCode, String service, JSONObject response, Throwable exception) {
		// A trade number is written only for status 200, no exception and resultCode
		// "EXECUTE_SUCCESS"; another result code shows a toast. A missing JSON key is only
		// printed.
		if (statusCode == 200 && exception == null) {
			try {
				String resCode = response.getString("resultCode");
				if ("EXECUTE_SUCCESS".equals(resCode)) {
					mOrderId.setText(response.getString("tradeNo"));
				} else {
					showToast("交易号获取失败:" + resCode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// At most one error toast: a non-200 status shows the exception message if there is one
		// and otherwise the code, e.g. 500 with no exception gives "获取数据出错：500". A 200 with an
		// exception shows the message.
		if (statusCode != 200) {
			if (exception == null) {
				showToast("获取数据出错：" + statusCode);
			} else {
				showToast("获取数据出错：" + exception.getMessage());
			}
		} else {
			if (exception != null) {
				showToast("获取数据出错：" + exception.getMessage());
			}
		}
	}
	

	private void initAccountType(){
		
		Spinner accountSpinner = (Spinner) findViewById(R.id.accountType);
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(
				PaypluginTestDemo.this, android.R.layout.simple_spinner_item,
				ACCOUNT_TYPE);
		// 下拉菜单的显示内容
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(accountAdapter);
		accountSpinner.setVisibility(View.VISIBLE);
		// Position 0 is the default, so accountTypeVal starts at 0.
		accountSpinner.setSelection(0);
	}
	private void initOrderType(){
		
		Spinner orderSpinner = (Spinner) findViewById(R.id.orderType);
		ArrayAdapter<String> orderAdapter = new ArrayAdapter<String>(
				PaypluginTestDemo.this, android.R.layout.simple_spinner_item,
				ORDER_TYPE);
		// 下拉菜单的显示内容
		orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		orderSpinner.setAdapter(orderAdapter);
		orderSpinner.setVisibility(View.VISIBLE);
		// Position 0 is the default, so the get-order request starts with the order-type flag
		// false.
		orderSpinner.setSelection(0);
	}
	private void initCurrency(){
		Spinner currSpinner = (Spinner) findViewById(R.id.currency);
		ArrayAdapter<String> currAdapter = new ArrayAdapter<String>(
				PaypluginTestDemo.this, android.R.layout.simple_spinner_item,
				CURRENCY_TYPE);
		// 下拉菜单的显示内容
		currAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		currSpinner.setAdapter(currAdapter);
		currSpinner.setVisibility(View.VISIBLE);
		
		currSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Example trace: environment 1 with currency 1 gives "USD" and the gateway for
				// index 1, while environment 2 gives "CNY" whatever the currency position.
				Spinner envSpinner = (Spinner) findViewById(R.id.enviroment);
				int envIndex = envSpinner.getSelectedItemPosition();
				String url = null;
				//币种
				String curr = "";
				if(envIndex == 0 || envIndex == 3){
					
					if(position == 0){
							curr = "CNY";
					}else if(position == 1){
							curr = "USD";
					}
					if(envIndex == 0){
						
						url = "https://mpay.payment.example/gateway";
						
					}else{
						
						url = "https://192.168.46.3:8910/gateway";
					}
				}else if(envIndex == 1 || envIndex == 4){
					
					if(position == 0){
						curr = "CNY";
				}else if(position == 1){
						curr = "USD";
				}
					if(envIndex == 1){
						url = "https://192.168.45.204:8993/gateway";
					}else{
						url = "https://192.168.46.3:8910/gateway";
					}
				}else if(envIndex == 2){
					url = "https://openapi.payment.example/gateway";
					curr = "CNY";
				}
				// Each selection overwrites both SdkClient.SERVER_URL and the URL field, replacing
				// any URL typed before. An environment index outside 0 to 4 would leave url null.
				SdkClient.SERVER_URL = url;
				EditText serverUrl = (EditText) findViewById(R.id.serverUrl);
				serverUrl.setText(SdkClient.SERVER_URL);

				EditText currencyEdit = (EditText) findViewById(R.id.currencyVal);
				currencyEdit.setText(curr);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	
	private void initEnvironment(){
		Spinner environmentSpinner = (Spinner) findViewById(R.id.enviroment);
		ArrayAdapter<String> environmentAdapter = new ArrayAdapter<String>(
				PaypluginTestDemo.this, android.R.layout.simple_spinner_item,
				ENV_TYPE);
		// 下拉菜单的显示内容
		environmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		environmentSpinner.setAdapter(environmentAdapter);
		environmentSpinner.setVisibility(View.VISIBLE);
		
		environmentSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The roles are reversed from the currency listener: position here is the
				// environment and currIndex comes from the other spinner.
				Spinner currSpinner = (Spinner) findViewById(R.id.currency);
				int currIndex = currSpinner.getSelectedItemPosition();
				String url = null;
				//币种
				String curr = "";
				// Same currency and gateway mapping as the currency listener.
				if(position == 0 || position == 3){
					
					if(currIndex == 0){
							curr = "CNY";
					}else if(currIndex == 1){
							curr = "USD";
					}
					if(position == 0){
						url = "https://mpay.payment.example/gateway";
						
					}else{
						
						url = "https://192.168.46.3:8910/gateway";
					}
				}else if(position == 1 || position == 4){
					
					if(currIndex == 0){
						curr = "CNY";
				}else if(currIndex == 1){
						curr = "USD";
				}
					if(position == 1){
						url = "https://192.168.45.204:8993/gateway";
					}else{
						url = "https://192.168.46.3:8910/gateway";
					}
				}else if(position == 2){
					url = "https://openapi.payment.example/gateway";
					curr = "CNY";
				}
				// Like the currency listener, this overwrites any typed URL on each selection.
				SdkClient.SERVER_URL = url;
				EditText serverUrl = (EditText) findViewById(R.id.serverUrl);
				serverUrl.setText(SdkClient.SERVER_URL);

				EditText currencyEdit = (EditText) findViewById(R.id.currencyVal);
				currencyEdit.setText(curr);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from the pay and withdraw flows get no handling here beyond the superclass call.
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always opens a confirm dialog and is consumed, and the activity finishes only on
		// the positive button. Other keys return false without calling super.onKeyDown.
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(PaypluginTestDemo.this)
					.setTitle("提示")
					.setMessage("您是否确定退出测试demo?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							PaypluginTestDemo.this.finish();
						}
					}).show();
			consumed = true;
		}
		return consumed;
	}

	public void showTipDialog(String dialogName, String dialogMessage,
			int iconId) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				PaypluginTestDemo.this);
		dialog.setTitle(dialogName);
		dialog.setMessage(dialogMessage);
		dialog.setIcon(iconId);
		// A null listener means the close button only dismisses the dialog.
		dialog.setPositiveButton("关闭", null);
		dialog.show();
	}

	private void showToast(String str) {
		// Every toast from this helper uses the long duration.
		Toast.makeText(PaypluginTestDemo.this, str, Toast.LENGTH_LONG).show();
	}

}
