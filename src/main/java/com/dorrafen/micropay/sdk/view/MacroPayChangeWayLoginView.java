/*
 * Lets a user sign in to a payment account during checkout and then routes them to the next step.
 * onCreateDone fills the order summary from the shared "tradeDetailInfo" tag and sets up a secure
 * password field. The next-step click validates input, builds a cipher password and sends a
 * mobileLogin request. handResponse dispatches each successful reply by interface name, chaining
 * login, trade query, an optional mpay user query and the bound-card query, and these store their
 * results as app tags for later views. The "is_login" tag is cleared on create and set on login
 * success, and it decides whether back asks to log out.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SystemUtil;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroPayChangeWayLoginView extends BaseView {
	private EditText mAccountName_et; //易极付账户
	private PassGuardEdit mPassword_et; //易极付密码
	/**
	 * Holds the key, ",mpay," and the encrypted password output from the last login attempt; it is
	 * handed to the certify view through the "login_password" tag.
	 */
	private String cipherPassword;
	private String key;
	/**
	 * The trimmed account name from the last next-step click, reused when the certify branch
	 * stores "login_user_name".
	 */
	private String mUserName;

	/**
	 * Loaded from the app tag on create and replaced by the parsed queryTradeInfo reply; its
	 * orderType, tradeNo and buyerId drive the later requests.
	 */
	private TradeDetailInfo tradeInfo;

	private CheckBox mCheckBox; //同意易极付协议

	public MacroPayChangeWayLoginView(BaseActivity activity) {
		super(activity);
	}

	// 随机生成skey
	public static String getRandomId() {
		// Hashes a random UUID string with MD5 and returns the digest as lowercase hex, or null if
		// MD5 is unavailable.
		String s = null;
		try {
			MessageDigest tmp = MessageDigest.getInstance("MD5");
			UUID uuid = UUID.randomUUID();
			String str = uuid.toString();
			tmp.update(str.getBytes(), 0, str.length());
			// Signum 1 makes the digest a positive number so toString(16) has no minus sign;
			// leading zero nibbles are dropped, so the text can be shorter than 32 characters.
			BigInteger bi = new BigInteger(1, tmp.digest());
			s = bi.toString(16);
		} catch (NoSuchAlgorithmException e) {
		}
		return s;
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_changeway_login_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		// Reset on every creation, so back only offers logout after a login has succeeded on this
		// screen.
		mYjApp.setTag("is_login", false);
		// The tag must already hold a TradeDetailInfo, because the next lines read its fields
		// directly.
		tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
		// 显示商家名称
		TextView mSellerName_tv = (TextView) findViewById(R.id.sellerName);
		mSellerName_tv.setText(tradeInfo.sellerRealName);
		// 显示交易号
		TextView mTradeNo = (TextView) findViewById(R.id.tradeNo);
		mTradeNo.setText(tradeInfo.outOrderNo);
		// 显示交易金额
		TextView mTradeAmount = (TextView) findViewById(R.id.tradeAmount);
		mTradeAmount.setText(String.format("￥%s ", String.valueOf(tradeInfo.tradeAmount)));

		// 返回/退出操作
		ImageView mBack_img = (ImageView) findViewById(R.id.back);
		mBack_img.setOnClickListener(this);

		// 同意易极付相关协议
		mCheckBox = (CheckBox) findViewById(R.id.sdk_changeway_login_checkbox);
		findViewById(R.id.sdk_changeway_login_layout_agreement).setOnClickListener(this);

		// 下一步操作
		Button mNext_bt = (Button) findViewById(R.id.nextStep);
		int color = ResLoader.getColor(R.color.green_txt_color);
		mNext_bt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius),
				color, color, null));
		mNext_bt.setOnClickListener(this);

		// 清除用户输入的用户名和密码
		ImageView mAccountClearBt = (ImageView) findViewById(R.id.account_clear_bt);
		mAccountClearBt.setOnClickListener(this);
		ImageView mPwdClearBt = (ImageView) findViewById(R.id.login_pwd_clear_bt);
		mPwdClearBt.setOnClickListener(this);

		// EditTex键入动作监听
		mAccountName_et = (EditText) findViewById(R.id.accountName_et);
		mAccountName_et.addTextChangedListener(new TextClearUtil(mAccountName_et, mAccountClearBt));

		mPassword_et = (PassGuardEdit) findViewById(R.id.password_et);
		mPassword_et.addTextChangedListener(new TextClearUtil(mPassword_et, mPwdClearBt));

		// 使用密码控件
		mPassword_et.setEncrypt(true);
		mPassword_et.setButtonPress(true);
		mPassword_et.setWatchOutside(true);
		// 调用该函数生成安全控件键盘
		mPassword_et.initPassGuardKeyBoard();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.account_clear_bt:
			mAccountName_et.setText("");
			break;
		case R.id.login_pwd_clear_bt:
			mPassword_et.clear();
			break;
		case R.id.sdk_changeway_login_layout_agreement:
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_AGREEMENT);
			break;
		case R.id.nextStep:
			// The agreement check comes before checkValid, and either failure returns while the
			// secure keyboard is still open.
			if (!mCheckBox.isChecked()) {
				showToast("请先同意易极付支付服务协议");
				return;
			}
			if (!checkValid()) {
				return;
			}
			// 界面重要组件不为空时关闭安全键盘
			mPassword_et.StopPassGuardKeyBoard();
			// 隐藏输入法
			findViewById(R.id.nextStep).getWindowToken();
			InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			mUserName = mAccountName_et.getText().toString().trim();
			// 获取加密参数
			String key = getRandomId();
			// The cipher key must be set before getOutput1 is read; the same key is prefixed to
			// the value sent, giving "key,mpay,output".
			mPassword_et.setCipherKey(key);
			cipherPassword = key + ",mpay," + mPassword_et.getOutput1();// 加入用于验证的随机数据

			// 请求易极付移动支付登录接口
			String partnerId = mYjApp.getTag("kYjParamPartnerID").toString();

			// Sends the partner ID, account name, cipher password, device IMEI, SIM serial and
			// trade number; the reply returns through handResponse as "mobileLogin".
			send(SdkClient.mobileLogin(partnerId, mUserName, cipherPassword, SystemUtil.getIMEI(mContext),
					SystemUtil.getSimSerialNo(mContext), tradeInfo.tradeNo), true);
			break;
		default:
			break;
		}
	}

	/** 登录响应处理 */
	private void onMobileLoginResponse(JSONObject response) {
		// Any resultCode other than EXECUTE_SUCCESS, including a missing one (optString gives ""),
		// ends here with the server message or a default text.
		if (!"EXECUTE_SUCCESS".equals(response.optString("resultCode"))) {
			DialogUtils.dismissProgressDialog();
			String message = response.optString("resultMessage");
			if (message == null || message.trim().length() == 0) {
				message = "登录失败，请重试";
			}
			showToast(message);
			return;
		}
		// 成功保存是否登录态
		mYjApp.setTag("is_login", true);
		try {
			// get throws JSONException when "userId" is absent; the error is only printed and the
			// flow goes on without a userId tag.
			mYjApp.setTag("userId", response.get("userId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Checks run in order: userStatus "W" stops with an activation toast; otherwise a
		// certifyStatus other than "A" goes to the certify view with the credentials stored; only
		// certified users go on to query the trade.
		if ("W".equals(response.optString("userStatus"))) {
			DialogUtils.dismissProgressDialog();
			showToast("您的账户未激活，请到官网激活账户");
		} else if (!"A".equals(response.optString("certifyStatus"))) {
			// 没身份信息则跳转到手机验证界面,手机验证成功后就开始认证
			mYjApp.setTag("login_user_name", mUserName);
			mYjApp.setTag("login_password", cipherPassword);
			DialogUtils.dismissProgressDialog();
			mYjApp.setTag("userCertify", true);
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_CERTIFY_USER, 1);
		} else {
			// 有身份信息则查询交易信息
			String tradeNo = mYjApp.getTag("kYjParamOrderID").toString();
			send(SdkClient.requestTradeInfo(tradeNo), true);
		}
	}

	/** 交易查询响应 */
	private void onQueryTradeInfoResponse(JSONObject response) {
		try {
			// The whole reply is parsed as TradeDetailInfo; if parsing fails, the activity
			// finishes with RESULT_EXCEPTION.
			tradeInfo = this.getGson().fromJson(response.toString(), TradeDetailInfo.class);
		} catch (Exception e) {
			DialogUtils.dismissProgressDialog();
			Log.e("SdkClient", "查询交易信息响应", e);
			showToast("查询订单信息失败！");
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
			return;
		}
		// A blank outOrderNo is only logged, and "kYjParamOutOrderID" keeps whatever it held
		// before.
		if (tradeInfo.outOrderNo == null || tradeInfo.outOrderNo.trim().length() == 0) {
			Log.w("SdkClient", "The trade info returned from server are not found!");
		} else {
			mYjApp.setTag("kYjParamOutOrderID", tradeInfo.outOrderNo);
		}

		// 交易查询判断，交易关闭、交易成功点确定按钮，交易开始进入收银台页面
		if (!"EXECUTE_SUCCESS".equals(tradeInfo.getResultCode())) {
			showToast("查询订单信息失败！");
			DialogUtils.dismissProgressDialog();
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
		} else if ("TRADE_CLOSED".equals(tradeInfo.tradeStatus)) {
			showToast("该笔交易已经关闭");
			DialogUtils.dismissProgressDialog();
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
		} else if ("TRADE_FINISHED".equals(tradeInfo.tradeStatus)) {
			showToast("该笔交易已经付款成功");
			DialogUtils.dismissProgressDialog();
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
		} else {
			mYjApp.setTag("tradeDetailInfo", tradeInfo);
			mYjApp.setTag("tradeNo", tradeInfo.tradeNo);// 从这里开始取交易号
			// For orderType "2", mpayQueryUserInfo is asked first; other types go straight to
			// queryBindCard with a null buyer ID.
			if (!"2".equals(tradeInfo.orderType)) {
				// 请求易极付查询绑卡接口
				String partnerUserId = mYjApp.getTag("kYjParamMemberID").toString();
				send(SdkClient.requestQueryBindCardInfo(partnerUserId, SystemUtil.getIMEI(mContext), null,
						tradeInfo.tradeNo), false);
			} else { // 如果是APP订单则查询买家是否开通移动支付
				String partnerId = mYjApp.getTag("kYjParamPartnerID").toString();
				send(SdkClient.mpayQueryUserInfo(tradeInfo.buyerId, partnerId), true);
			}
		}
	}

	/** 查询用户是否开通mpay服务 */
	private void onMpayQueryUserInfo(JSONObject response) {
		String resultCode = response.optString("resultCode");
		String resultMessage = response.optString("resultMessage");
		if (!"EXECUTE_SUCCESS".equals(resultCode)) {
			DialogUtils.dismissProgressDialog();
			if (TextUtils.isEmpty(resultMessage)) {
				resultMessage = "查询用户出错";
			}
			showToast(resultMessage);
			return;
		}

		// optInt gives 0 when the field is missing, so the tag then holds "0".
		int mPayStatus = response.optInt("mPayStatus");
		mYjApp.setTag("mPayStatus", String.valueOf(mPayStatus));
		// 请求易极付查询绑卡接口
		String partnerUserId = mYjApp.getTag("kYjParamMemberID").toString();
		String deviceId = SystemUtil.getIMEI(mContext);
		// Unlike the direct path for other order types, the buyer ID is passed here.
		send(SdkClient.requestQueryBindCardInfo(partnerUserId, deviceId, tradeInfo.buyerId, tradeInfo.tradeNo), true);
	}

	/**
	 * 判断是否绑卡
	 */
	private void queryBindCard(JSONObject response) {
		// orderType "2" picks MACROPAY_YIJI_SELECT_CARD or MACROPAY_YIJI_INPUT_CARD by whether any
		// bound card came back. Other orders store the card info and leave this view.
		if ("2".equals(tradeInfo.orderType)) {
			List<CardBindInfo> banks = null;
			String resultCode = null;
			try {
				// If resultCode or bankCards is missing, the exception leaves banks null, and the
				// else branch sends the user to the input-card view.
				resultCode = response.getString("resultCode");
				banks = this.getGson().fromJson(response.getJSONArray("bankCards").toString(),
						new TypeToken<List<CardBindInfo>>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("EXECUTE_SUCCESS".equals(resultCode) && banks != null && banks.size() > 0) {
				// 跳支持绑卡的支付方式选择页面
				Constants.hasBankCard = true;
				mYjApp.setTag("bindBank", banks);
				DialogUtils.dismissProgressDialog();
				BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
			} else {
				// 跳沒绑卡的支付方式选择页面
				Constants.hasBankCard = false;
				mYjApp.setTag("bindBank", null);
				DialogUtils.dismissProgressDialog();
				BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
			}
		} else {
			CardBindInfo carb = null;
			try {
				// For other order types the whole reply is parsed as CardBindInfo; if parsing
				// fails, the previous "bindBank" tag is kept, and super.onBackPressed leaves this
				// view without the logout dialog.
				carb = this.getGson().fromJson(response.toString(), CardBindInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (carb != null) {
				mYjApp.setTag("bindBank", carb);
			}
			super.onBackPressed();
		}
	}

	private void onMobileLogout(JSONObject response) {
		String resultCode = response.optString("resultCode");
		String resultMessage = response.optString("resultMessage");
		if (!"EXECUTE_SUCCESS".equals(resultCode)) {
			DialogUtils.dismissProgressDialog();
			if (TextUtils.isEmpty(resultMessage)) {
				resultMessage = "登出失败!";
			}
			showToast(resultMessage);
			return;
		}
		// On success the login flag is cleared and the trade is queried again, with the reply
		// handled by the queryTradeInfo branch.
		mYjApp.setTag("is_login", false);
		String tradeNo = mYjApp.getTag("kYjParamOrderID").toString();
		send(SdkClient.requestTradeInfo(tradeNo));
	}

	@Override
	public void handResponse(int statusCode, String interfaceName, JSONObject response, Throwable error) {
		// Non-200 statuses and transport errors go to the base handler; unknown interface names
		// are ignored.
		if (statusCode != 200 || error != null) {
			super.handResponse(statusCode, interfaceName, response, error);
			return;
		}

		if ("mobileLogin".equals(interfaceName)) {
			onMobileLoginResponse(response);
		} else if ("mobileLogout".equals(interfaceName)) {
			onMobileLogout(response);
		} else if ("queryTradeInfo".equals(interfaceName)) {// 订单查询
			onQueryTradeInfoResponse(response);
		} else if ("mpayQueryUserInfo".equals(interfaceName)) { // 查询用户是否开通mpay服务
			onMpayQueryUserInfo(response);
		} else if ("queryBindCard".equals(interfaceName)) {
			queryBindCard(response);
		}
	}

	/**
	 * Checks the account name before the password, so only one toast shows; getOutput3 serves as
	 * the entered password length, and 0 rejects.
	 */
	private boolean checkValid() {
		String mUserName = mAccountName_et.getText().toString().trim();
		int len = 0;
		len = mPassword_et.getOutput3();
		if (TextUtils.isEmpty(mUserName)) {
			showToast("您还没有输入易极付账户名");
			return false;
		} else if (len == 0) {
			showToast("您还没有输入密码");
			return false;
		}
		return true;
	}

	private void logout() {
		// The member ID tag is cast to String; the mobileLogout reply is handled by
		// onMobileLogout.
		String partnerUserId = (String) mYjApp.getTag("kYjParamMemberID");
		String tradeNo = tradeInfo.tradeNo;
		send(SdkClient.mobileLogout(partnerUserId, tradeNo));
	}

	private void showLogoutDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
		alert.setMessage("确定要退出易极付账户？");
		// A null listener means Cancel only dismisses the dialog.
		alert.setNegativeButton("取消", null);
		alert.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logout();
			}
		});
		alert.show();
	}

	@Override
	public void onBackPressed() {
		// getTag falls back to false; comparing toString() with "true" means only a stored true
		// opens the logout dialog.
		if (mYjApp.getTag("is_login", false).toString().equals("true")) {
			showLogoutDialog();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onResume() {
		// The password is cleared on every resume, before the base resume runs.
		mPassword_et.clear();
		super.onResume();
	}
}
