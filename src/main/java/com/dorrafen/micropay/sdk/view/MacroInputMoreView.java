/*
 * Collects the cardholder's name, 18-digit ID number and 11-digit mobile number, plus a 4-digit
 * validity date and a 3- or 4-digit CVN when CardTypeUtil says the card needs them, and then runs
 * a verify-then-pay flow. Tapping the code button validates the entries, keeps a snapshot of them
 * and sends a bank-card check. A successful check asks for an SMS code, and a successful SMS
 * starts a 60-second countdown and marks the code as sent. Tapping next validates again and
 * requires a code and entries that still match the snapshot before it sends the payment request.
 * Replies are routed by service name, and payment replies lead to trade-status polling that ends
 * on a success or fail view.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.util.biz.CardTypeUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment input screen built by BaseViewManager from the activity only, hence the suppressed
 * view-constructor lint; trade and card data come from tags set on the application object by
 * earlier screens.
 */
@SuppressLint("ViewConstructor")
public class MacroInputMoreView extends BaseView {

	private ImageView cvn_clear;
	private ImageView validtime_clear;

	private EditText bankAccountName;
	private EditText certNo;
	private EditText mobileNo;
	/**
	 * Trade being paid, read from the "tradeDetailInfo" tag; supplies tradeNo, amount, seller name
	 * and swapCurrency.
	 */
	private TradeDetailInfo tdf;
	/**
	 * Card being used, read from the "bankBinInfo" tag; its cardType decides whether the validity
	 * date and CVN are shown and sent.
	 */
	private CardBinInfo bbi;
	/**
	 * Snapshot fields, written only by checkValid when a code is requested and compared against
	 * the live entries before paying.
	 */
	private String userName;
	private String certNum;
	private String mMobileNum;
	private String mValidDate;
	private String mCvn;
	private String mCaptchaNo;
	private ImageView mobile_clear;
	private ImageView idcard_clear;
	private View nextBtn;
	/**
	 * Set to true each time a trade-status query is sent.
	 */
	boolean queryStart;
	private EditText mCvn_et;
	private EditText mValidDate_et;
	/**
	 * Poll budget shared by both re-query methods and not reset in this class: count-- > 0 passes
	 * for 5, 4, 3, 2, 1, so at most five status queries are sent before the fail view is shown.
	 */
	private int count = 5;
	/**
	 * Delay in milliseconds before a delayed re-query.
	 */
	private int interval = 2000;
	private TextView mCaptchaTv;
	private TimeCount time;
	/**
	 * True only after the server confirms the SMS was sent; paying is refused until then.
	 */
	private boolean isSendCode;

	public MacroInputMoreView(BaseActivity context) {
		super(context);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_step2_view_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();

		// Both tags must already be set; later code reads tdf and bbi without null checks.
		tdf = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
		bbi = (CardBinInfo) mYjApp.getTag("bankBinInfo");

		nextBtn = findViewById(R.id.nextStep);
		int c = ResLoader.getColor(R.color.green_txt_color);
		nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), c,
				c, null));
		nextBtn.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.sellerName)).setText(tdf.sellerRealName);
		mCaptchaTv = (TextView) findViewById(R.id.sdk_step2_view_layout_var_btn);// 获取验证码按钮
		mCaptchaTv.setOnClickListener(this);
		// Sixty seconds at one-second ticks; the countdown is started only when the SMS request
		// succeeds.
		time = new TimeCount(60000, 1000);
		// The credit-card block and its listeners exist only for these card types, so
		// mValidDate_et and mCvn_et stay null otherwise and every later use is guarded by the same
		// check.
		if (CardTypeUtil.isNeedValidDate(bbi)) {
			findViewById(R.id.sdk_step2_view_layout_credit_ll).setVisibility(View.VISIBLE);
			validtime_clear = (ImageView) findViewById(R.id.sdk_step2_view_layout_validtime_img);
			cvn_clear = (ImageView) findViewById(R.id.sdk_step2_view_layout_cvn_img);
			mValidDate_et = (EditText) findViewById(R.id.sdk_step2_view_validtime_et);
			mCvn_et = (EditText) findViewById(R.id.sdk_step2_view_cvn_et);

			validtime_clear.setOnClickListener(this);
			cvn_clear.setOnClickListener(this);
			mValidDate_et.addTextChangedListener(new TextClearUtil(mValidDate_et, validtime_clear));
			mCvn_et.addTextChangedListener(new TextClearUtil(mCvn_et, cvn_clear));
		}
		// These read tdf and bbi, so they must run after the tags are loaded above.
		updateBank();
		updateMoney();
		setOutOrderID();

		// 监听内容
		ImageView name_clear = (ImageView) findViewById(R.id.sdk_step2_view_layout_nameclear_img);
		idcard_clear = (ImageView) findViewById(R.id.sdk_step2_view_layout_clear_idcard_img);
		mobile_clear = (ImageView) findViewById(R.id.sdk_step2_view_layout_clear_phoneno_btn);

		bankAccountName = (EditText) findViewById(R.id.sdk_step2_view_realname_et);// 姓名
		certNo = (EditText) findViewById(R.id.idcard);// 身份证
		mobileNo = (EditText) findViewById(R.id.mobile);// 手机

		bankAccountName.addTextChangedListener(new TextClearUtil(bankAccountName, name_clear));
		certNo.addTextChangedListener(new TextClearUtil(certNo, idcard_clear));
		mobileNo.addTextChangedListener(new TextClearUtil(mobileNo, mobile_clear));

		name_clear.setOnClickListener(this);
		idcard_clear.setOnClickListener(this);
		mobile_clear.setOnClickListener(this);
	}

	/**
	 * Shows the merchant order number stored under the "kYjParamOutOrderID" tag.
	 */
	private void setOutOrderID() {
		TextView tv = (TextView) findViewById(R.id.tradeNo);
		String sOrderNo = (String) mYjApp.getTag("kYjParamOutOrderID");
		tv.setText(sOrderNo);
	}

	/**
	 * Shows only the last four digits of the card, e.g. cardNo "6222021234567890" gives "(尾号
	 * 7890)"; cardNo must have at least four characters.
	 */
	private void updateBank() {
		((TextView) findViewById(R.id.cardNo)).setText("(尾号 " + bbi.cardNo.substring(bbi.cardNo.length() - 4) + ")");
		((TextView) findViewById(R.id.cardType)).setText(SDKApplication.getCardType(bbi.cardType));
		((TextView) findViewById(R.id.bankName)).setText(bbi.bankName);
	}

	private void updateMoney() {
		((TextView) findViewById(R.id.tradeAmount)).setText("￥" + tdf.tradeAmount);
	}

	@Override
	public void onClick(View v) {
		// Pays only when isModifyInfo finds nothing to block; the entered details are also stored
		// as application tags for later screens.
		if (v.getId() == R.id.nextStep) {
			if (!isModifyInfo()) {

				mYjApp.setTag("bankAccountName", userName.trim());
				mYjApp.setTag("mobile", mMobileNum);
				mYjApp.setTag("certNo", certNum);

				if (CardTypeUtil.isNeedValidDate(bbi)) {
					// Entered as MMYY and sent as YYMM: "1225" becomes "25" + "12" = "2512";
					// baseValide has already made sure the length is 4.
					String validtime = mValidDate.substring(2, 4) + mValidDate.substring(0, 2);
					send(SdkClient.requestPayNow(tdf.tradeNo, tdf.swapCurrency, userName.trim(), mMobileNum, certNum,
							bbi.cardNo, bbi.bankCode, bbi.cardType, validtime,
							mCvn_et.getText().toString(), false, "", mCaptchaNo, "", "", "", ""), true);
				} else {
					// Cards without a validity date send empty strings for the date and CVN.
					send(SdkClient.requestPayNow(tdf.tradeNo, tdf.swapCurrency, userName.trim(), mMobileNum, certNum,
							bbi.cardNo, bbi.bankCode, bbi.cardType, "","", false, "", mCaptchaNo, "", "", "", ""),
							true);
				}
			}
		} else if (v.getId() == R.id.back) {
			onBackPressed();
		} else if (v.getId() == R.id.sdk_step2_view_layout_nameclear_img) {
			bankAccountName.setText("");
			bankAccountName.requestFocus();
		} else if (v.getId() == R.id.sdk_step2_view_layout_clear_idcard_img) {
			certNo.setText("");
			certNo.requestFocus();
		} else if (v.getId() == R.id.sdk_step2_view_layout_clear_phoneno_btn) {
			mobileNo.setText("");
			mobileNo.requestFocus();

		} else if (v.getId() == R.id.sdk_step2_view_layout_var_btn) { // 获取验证码
			// Validation also stores the snapshot that isModifyInfo later compares against, so the
			// details sent here are the ones the code is tied to.
			if (checkValid()) {
				if (CardTypeUtil.isNeedValidDate(bbi)) {
					String validtime = mValidDate.substring(2, 4) + mValidDate.substring(0, 2);
					send(SdkClient.requestValidateBankCard(bbi.cardNo, certNo.getText().toString(), bankAccountName
							.getText().toString().trim(), bbi.cardType, mobileNo.getText().toString(), mCvn,
							validtime, bbi.bankCode), false);
				} else {
					send(SdkClient.requestValidateBankCard(bbi.cardNo, certNo.getText().toString(), bankAccountName
							.getText().toString().trim(), bbi.cardType, mobileNo.getText().toString(), "", "",
							bbi.bankCode), false);
				}
			}
		} else if(v.getId() == R.id.sdk_step2_view_layout_validtime_img){
			mValidDate_et.setText("");
			mValidDate_et.requestFocus();
		}else if(v.getId() == R.id.sdk_step2_view_layout_cvn_img){
			mCvn_et.setText("");
			mCvn_et.requestFocus();
		}
	}

	/**
	 * 校验输入并记录四要素
	 */
	private boolean checkValid() {
		// Returns true and saves the current entries only when every field passes; on failure the
		// earlier snapshot and isSendCode stay as they were.
		if (!baseValide()) {
			return false;
		} else {

			userName = bankAccountName.getText().toString().trim();
			certNum = certNo.getText().toString();
			mMobileNum = mobileNo.getText().toString();
			// A code sent for earlier details does not hold for these.
			isSendCode = false;
			if (CardTypeUtil.isNeedValidDate(bbi)) {
				mCvn = mCvn_et.getText().toString();
				mValidDate = mValidDate_et.getText().toString();
			}
		}
		return true;
	}

	/**
	 * 检查基本要素是否有效
	 */
	private boolean baseValide() {
		// Checks run in screen order and stop at the first failure, so only one toast appears; the
		// date must be exactly 4 characters and the CVN 3 or 4.
		if (CardTypeUtil.isNeedValidDate(bbi)) {
			if (TextUtils.isEmpty(mValidDate_et.getText().toString())) {
				showToast("请输入有效期");
				return false;
			} else if (mValidDate_et.getText().toString().length() != 4) {
				showToast("请输入4位有效期");
				return false;
			} else if (TextUtils.isEmpty(mCvn_et.getText().toString())) {
				showToast("请输入cvn2号");
				return false;
			} else if (mCvn_et.getText().toString().length() == 3 || mCvn_et.getText().toString().length() == 4) {

			} else {
				showToast("请输入3位或4位cvn2号");
				return false;
			}
		}

		// Lengths are checked, not content: the ID must be 18 characters and the mobile 11, and
		// the name is trimmed first so blanks count as empty.
		if (TextUtils.isEmpty(bankAccountName.getText().toString().trim())) {
			showToast("请输入真实姓名");
		} else if (TextUtils.isEmpty(certNo.getText().toString())) {
			showToast("请输入身份证号码");
		} else if (certNo.getText().toString().length() != 18) {
			showToast("身份证号码不合法");
		} else if (TextUtils.isEmpty(mobileNo.getText().toString())) {
			showToast("请输入手机号");
		} else if (mobileNo.getText().toString().length() != 11) {
			showToast("手机号码不合法");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Live values read at payment time, held in fields only to compare them with the snapshot.
	 */
	private String _UserName;
	private String _CertNum;
	private String _mMobileNum;
	private String _mCvn;
	private String _mValidDate;

	/**
	 * 是否修改信息
	 */
	private boolean isModifyInfo() {
		// Returns true when payment must not go ahead; each blocking case shows its own toast
		// first.
		_UserName = bankAccountName.getText().toString().trim();
		_CertNum = certNo.getText().toString();
		_mMobileNum = mobileNo.getText().toString();
		// 校验基础要素是否通过
		if (!baseValide()) {
			return true;
		}
		// 验证码是否填写
		mCaptchaNo = ((EditText) findViewById(R.id.sdk_step2_view_layout_captcha_et)).getText().toString().trim();
		if (TextUtils.isEmpty(mCaptchaNo)) {
			showToast("请输入验证码");
			return true;
		} else if (!isSendCode) {
			showToast("请先获取验证码");
			return true;
		} else {
			// 用户是否已修改信息
			if (TextUtils.equals(_CertNum, certNum) && TextUtils.equals(_UserName, userName)
					&& TextUtils.equals(_mMobileNum, mMobileNum)) {
				// For credit-type cards a changed CVN or validity date also counts as modified.
				if (CardTypeUtil.isNeedValidDate(bbi)) {
					_mCvn = mCvn_et.getText().toString();
					_mValidDate = mValidDate_et.getText().toString();
					if (!TextUtils.equals(_mCvn, mCvn) || !TextUtils.equals(_mValidDate, mValidDate)) {
						showToast("您已修改信息，请重新发送验证码");
						return true;
					}
				}
				return false;
			} else {
				showToast("您已修改信息，请重新发送验证码");
				return true;
			}
		}
	}

	@Override
	public void handResponse(int statusCode, String service, JSONObject response, Throwable e) {
		// Only successful HTTP replies with no error are routed here; everything then goes to the
		// base handler except the two mobilePay cases that return early.
		if (statusCode == 200 && e == null) {
			// 校验银行卡信息
			if ("validateBankCard".equals(service)) {
				try {
					// A passed card check leads straight to the SMS code request for the typed
					// mobile number.
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						send(SdkClient.requestResendCode(mobileNo.getText().toString(), tdf.tradeNo));
					} else {
						showToast("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					// Passing the parse error on as e lets the base handler at the end see it.
					e = e1;
				}
				// 是否可支付
			} else if ("mobilePay".equals(service)) {
				try {
					String rsCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(rsCode)) {
						// Payment accepted: the status query is sent at once and the base handler
						// is skipped.
						reQueryTradeNoDelay();
						return;
					} else if ("VERIFY_CODE_VALIDATE_FAIL".equals(rsCode)) {
						// A wrong code leaves the user on this screen to retry, with the message
						// from the server.
						DialogUtils.dismissProgressDialog();
						showToast(response.get("resultMessage").toString());
						return;
					} else if ("EXECUTE_PROCESSING".equals(rsCode)) {
						// Still processing: poll again after the delay.
						reQueryTrade();
					} else if ("PAY_FAIL".equals(rsCode)) {
						// The result tag and message are read by the fail view loaded next.
						mYjApp.setTag("PAY_RESULT", "TRADE_PAY_FAIL");
						mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
						DialogUtils.dismissProgressDialog();
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
					} else if ("NO_MONEY".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT", "NO_MONEY");
						mYjApp.setTag("PAY_RESULT_MSG", "余额不足");
						DialogUtils.dismissProgressDialog();
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
					} else if ("DEDUCT_FAIL".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
						mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
						DialogUtils.dismissProgressDialog();
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
					} else {
						DialogUtils.dismissProgressDialog();
						// Unknown codes go to the shared default handling.
						defaultDealWith(service, response);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					e = e1;
				}

				// 验证码
			} else if ("getVerifyCode".equals(service)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						showToast("短信发送成功");
						time.start();
						isSendCode = true;
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					e = e1;
				}
			} else if ("queryTradeInfo".equals(service)) {
				// Parsed with Gson into a TradeDetailInfo to read resultCode and tradeStatus.
				TradeDetailInfo rs = getGson().fromJson(response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
					// These statuses are treated as not final and keep polling; any other status
					// is stored as the result and shown.
					if ("WAIT_BUYER_PAY".equals(rs.tradeStatus)
							|| "DEDUCT_APPLY".equals(rs.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)
							|| "TRADE_PAY".equals(rs.tradeStatus)) {
						reQueryTrade();
					} else {
						mYjApp.setTag("PAY_RESULT", rs.tradeStatus);
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
					}
				} else {
					// A failed query also keeps polling, bounded by count.
					reQueryTrade();
				}
			}
		}
		// Reached for every service apart from the early returns above, with e possibly replaced
		// by a JSON parse error.
		super.handResponse(statusCode, service, response, e);
	}

	/**
	 * Locks the code button while it counts down and unlocks it when the time is up.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			mCaptchaTv.setEnabled(true);
			mCaptchaTv.setText("　获取验证码　");
			mCaptchaTv.setBackgroundColor(0xff41a62e);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			mCaptchaTv.setEnabled(false);
			// Shows whole seconds left, e.g. 59000 ms gives "获取验证码(59)".
			mCaptchaTv.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
			mCaptchaTv.setBackgroundColor(0xffbebebe);
		}
	}

	/**
	 * Stops the countdown early and puts the button back in its enabled state.
	 */
	private void cancelCountDownTimer() {
		if (time != null) {
			time.cancel();
			mCaptchaTv.setEnabled(true);
			mCaptchaTv.setText("　获取验证码　 ");
			mCaptchaTv.setBackgroundColor(0xff41a62e);
		}
	}

	private void reQueryTradeNoDelay() {
		// First query after payment goes out with no delay but still uses the shared count.
		if (count-- > 0) {
			queryStart = true;
			send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
		} else {
			// Budget used up: the trade is reported as still waiting for payment on the fail view.
			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			DialogUtils.dismissProgressDialog();
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
			DialogUtils.dismissProgressDialog();
		}
	}

	private void reQueryTrade() {
		if (count-- > 0) {
			// The delayed query is posted on the next button's view so it runs on the UI thread
			// after the interval.
			nextBtn.postDelayed(new Runnable() {

				@Override
				public void run() {
					queryStart = true;
					send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
				}
			}, interval / 1);
		} else {
			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			DialogUtils.dismissProgressDialog();
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
		}
	}

	private void gotoResultPage() {
		mYjApp.setTag("PAY_MONEY", tdf.tradeAmount);
		// Only TRADE_FINISHED shows the success view; every other final status goes to the fail
		// view, with the amount stored for either.
		BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
				? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
	}
}
