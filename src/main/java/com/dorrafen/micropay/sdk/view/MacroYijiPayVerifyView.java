/*
 * Drives the SMS verification step of a card payment or card bind. It reads the order, card and
 * phone data that earlier steps stored as tags on mYjApp, asks for the texted code and, in some
 * flows, a new payment password, then sends the matching SdkClient request. Replies come back
 * through handResponse, which dispatches on the service name and chains further requests: a
 * payment reply starts a bounded trade-status poll, and a successful bind leads to a bound-card
 * list request and then another view. A 60-second TimeCount locks the resend button while a code
 * is pending. An SmsContent observer on the SMS provider fills the code field; it is registered in
 * onCreateDone and unregistered on stop, on back, or at any final result.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SystemUtil;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroYijiPayVerifyView extends BaseView {
	private Button smsBtn;
	private List<CardBindInfo> banks;
	private TradeDetailInfo tdf;
	private EditText smscode;
	private CardBinInfo bbi;
	private TimeCount time;
	private SmsContent content;
	private EditText paypwd, repwd;
	private ImageView paypwd_clear, repwd_clear;
	View nextBtn;
	/**
	 * Set to true just before each trade-status query runs, and reset to false when a payment or
	 * bind request goes out; handResponse reads it to decide whether an error starts polling or
	 * ends the flow.
	 */
	boolean queryStart;
	/**
	 * Remaining trade-status queries, shared by both poll methods and never reset; onCreateDone
	 * replaces the default from the "tryPayCount" config.
	 */
	private int count = 10;
	/**
	 * Delay in milliseconds before each delayed trade-status query, replaced from the
	 * "tryPayInterval" config.
	 */
	private int interval = 5000;

	public MacroYijiPayVerifyView(BaseActivity context) {
		super(context);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_yiji_step3_view_layout);
	}
	
	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		nextBtn = findViewById(R.id.nextStep);
		nextBtn.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.green_txt_color);
		nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(
				1, ResLoader.getDim(R.dimen.input_next_roundRadius), color,color,null));

		smsBtn = (Button) findViewById(R.id.resend);
		smsBtn.setBackgroundDrawable(UiUtil.createRoundShape(
				1, ResLoader.getDim(R.dimen.input_next_roundRadius), 0xffa8a8a8,0xffa8a8a8, 
						new int[] { 0xffa8a8a8,0xffc3c3c3,0xffa8a8a8 }));
		
		smscode = (EditText) findViewById(R.id.smscode);
		color = ResLoader.getColor(R.color.line_color);
		smscode.setBackgroundDrawable(UiUtil.createRoundShape(
				1, ResLoader.getDim(R.dimen.input_next_roundRadius), color,Color.WHITE, null));
		// The tags are read once, so the earlier steps must set them before this view is created.
		tdf = ((TradeDetailInfo) mYjApp.getTag("tradeDetailInfo"));
		bbi = (CardBinInfo) mYjApp.getTag("bankBinInfo");
		banks = (List<CardBindInfo>) mYjApp.getTag("bindBank");
		// The password block stays visible only when a new password is needed. When tag "1" is
		// "2", or the order has orderType "2", it is hidden if mPayStatus is "1"; otherwise it is
		// hidden whenever a bound card exists. Keep this in step with how onClick defaults
		// mPayStatus.
		if ("2".equals(mYjApp.getTag("1"))) {
			String mPayStatus = (String) mYjApp.getTag("mPayStatus");
			if("1".equals(mPayStatus)){
				findViewById(R.id.llPaypwd).setVisibility(View.GONE);
			}
		} else {
			if(tdf != null && "2".equals(tdf.orderType)){
				String mPayStatus = (String) mYjApp.getTag("mPayStatus");
				if("1".equals(mPayStatus)){
					findViewById(R.id.llPaypwd).setVisibility(View.GONE);
				}
			}else{
				if (banks != null &&  banks.size() != 0){
					findViewById(R.id.llPaypwd).setVisibility(View.GONE);
				}
			}
		}
		findViewById(R.id.back).setOnClickListener(this);
		String mobile = (String) mYjApp.getTag("mobile");
		TextView smstrip = (TextView) findViewById(R.id.smstrip);
		// Masks the middle of the number, so "13812345678" shows as "138****5678"; the stored
		// mobile must be non-null and at least seven characters long.
		String sl = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
		smstrip.setText(String.format(ResLoader.getString(R.string.sms_trip),sl));
		// Resend is locked for 60 seconds from the moment this view opens, with the label updated
		// once a second.
		time = new TimeCount(60000, 1000);
		time.start();
		findViewById(R.id.resend).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		// These overrides replace the field defaults before any poll can run.
		count = mYjApp.getIntConfig("tryPayCount", 10);
		interval = mYjApp.getIntConfig("tryPayInterval", 5000);
		nextBtn.setEnabled(true);
		registryReceiver();
        paypwd = (EditText) findViewById(R.id.paypwd);    
        repwd = (EditText) findViewById(R.id.repwd);
        paypwd_clear=(ImageView) findViewById(R.id.paypwd_clear);
        repwd_clear=(ImageView) findViewById(R.id.repwd_clear);
        paypwd.addTextChangedListener(new TextClearUtil(paypwd,paypwd_clear));
        repwd.addTextChangedListener(new TextClearUtil(repwd,repwd_clear));
        paypwd_clear.setOnClickListener(this);
        repwd_clear.setOnClickListener(this);
	}

	/**
	 * The observer watches the whole SMS provider tree (descendants included), so inbox changes
	 * fire it. Its callbacks run on a Handler bound to the calling thread's looper. The cast
	 * requires this view to be hosted by YijiPayActivity.
	 */
	private void registryReceiver() {
		content = new SmsContent((YijiPayActivity) this.getContext(),
				new Handler(), (EditText) findViewById(R.id.smscode));
		getContext().getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, content);
	}

	private void unRegistryReceiver() {
		if (content != null) {
			getContext().getContentResolver().unregisterContentObserver(content);
		}
	}

	@Override
	public void onClick(View v) {
		// The flow splits on tag "1". When it is not "2", the code drives a payment or an
		// order-bound confirmation; when it is "2", the code only confirms a card bind. In both
		// flows an empty code is rejected before any request is sent.
		if (v.getId() == R.id.nextStep) {
			try {
				if (!mYjApp.getTag("1").equals("2")) {
					String verifyCode = ((EditText) findViewById(R.id.smscode))
							.getText().toString();
					if (verifyCode.trim().length() == 0) {
						showToast("请输入验证码");
					} else {
						String bankAccountName = tdf.realName;
						String mobileNo = (String) mYjApp.getTag("mobile");
						String certNo = tdf.certNo;
						String validDate = (String) mYjApp.getTag("validTime");
						String cvv2 = (String) mYjApp.getTag("cvv");
						// mPayStatus is taken from the tag only for orderType "2". When it is
						// empty, it defaults to "1" if any bound card exists and to "0" if none,
						// so "0" means a first card that needs a new payment password.
						String mPayStatus = null;
						if(tdf != null && "2".equals(tdf.orderType)){
							mPayStatus = (String) mYjApp.getTag("mPayStatus");
						}
						if(TextUtils.isEmpty(mPayStatus)){
							if(banks != null && banks.size() != 0){
								mPayStatus = "1";
							}else{
								mPayStatus = "0";
							}
						}
						if ("0".equals(mPayStatus)) {
							String pwd = ((EditText) findViewById(R.id.paypwd))
									.getText().toString().trim();
							// The trimmed password must have at least six characters and match the
							// confirmation. An empty confirmation only moves focus to it; a
							// mismatch clears both fields.
							if (pwd.length() < 6) {
								showToast("保存卡前,请至少输入６位支付密码");
							} else {
								String repwd = ((EditText) findViewById(R.id.repwd))
										.getText().toString().trim();
								if (pwd.equals(repwd)) {
									// The timer is cancelled and queryStart cleared before the pay
									// request, so an error reply to it starts polling instead of
									// ending the flow.
									cancelCountDownTimer();
									queryStart = false;
									String pactNo = (String) mYjApp.getTag("pactNo");
									send(SdkClient.requestPayNow(tdf.tradeNo,tdf.swapCurrency,bankAccountName, 
											mobileNo,
											certNo,
											bbi.cardNo, 
											bbi.bankCode,
											bbi.cardType,
											validDate, 
											cvv2,true,pwd,verifyCode,pactNo,"","",""),true);
								} else {
									if(repwd.length() == 0){
										((EditText) findViewById(R.id.repwd))
										.setText("");
										findViewById(R.id.repwd)
										.requestFocus();
										showToast("请再次确认输入支付密码");
									}else{
										((EditText) findViewById(R.id.paypwd))
										.setText("");
										((EditText) findViewById(R.id.repwd))
										.setText("");
										findViewById(R.id.paypwd)
										.requestFocus();
										showToast("两次输入支付密码不同，请重新设置");
									}
								}
							}
						} else {
							cancelCountDownTimer();
							// Order type "2" confirms the bind through mobileConfirmBind with an
							// empty password. Other orders call validateVerifyCode, and its
							// success triggers saveBank in handResponse.
							if("2".equals(tdf.orderType)){
								String userId = tdf.buyerId; 
								String partnerId =SdkClient.PARTNER_ID_VAL; 
								String pactNo = (String) mYjApp.getTag("pactNo");
								
								send(SdkClient.mobileConfirmBind(pactNo, verifyCode, "", userId, partnerId));
							}else{
								send(SdkClient.validateVerifyCode(tdf.tradeNo, verifyCode), true);
							}
						}
					}
				} else {
					String verifyCode = ((EditText) findViewById(R.id.smscode))
							.getText().toString();
					if (verifyCode.trim().length() == 0) {
						showToast("请输入验证码");
					} else {
						String pwd = "";
						// In this flow mPayStatus is read from the tag whatever the order type,
						// then defaulted the same way as above.
						String mPayStatus = (String) mYjApp.getTag("mPayStatus");
						if(TextUtils.isEmpty(mPayStatus)){
							if(banks != null && banks.size() != 0){
								mPayStatus = "1";
							}else{
								mPayStatus = "0";
							}
						}
						if ("0".equals(mPayStatus)) {
							pwd = ((EditText) findViewById(R.id.paypwd))
									.getText().toString().trim();
							String repwd = ((EditText) findViewById(R.id.repwd))
									.getText().toString().trim();
							if (pwd.length() < 6) {
								showToast("保存卡前,请至少输入６位支付密码");
								return;
							} else {
								if (!pwd.equals(repwd)) {
									if(repwd.length() == 0){
										((EditText) findViewById(R.id.repwd))
										.setText("");
										findViewById(R.id.repwd)
										.requestFocus();
										showToast("请再次确认输入支付密码");
										return;
									}else{
										((EditText) findViewById(R.id.paypwd))
										.setText("");
										((EditText) findViewById(R.id.repwd))
										.setText("");
										findViewById(R.id.paypwd)
										.requestFocus();
										showToast("两次输入支付密码不同，请重新设置");
										return;
									}
								}
							}
						}
						// Reached only after the password checks pass or are not needed; pwd stays
						// "" unless mPayStatus is "0".
						cancelCountDownTimer();
						queryStart = false;
						String userId = (String) mYjApp.getTag(Constant.PARAM_USERID); 
						String partnerId =(String) mYjApp.getTag("partnerId");
						String pactNo = (String) mYjApp.getTag("pactNo");
						send(SdkClient.mobileConfirmBind(pactNo, verifyCode, pwd, userId, partnerId));
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (v.getId() == R.id.resend) {
			// The timer restarts before the request; on a successful reply the handlers restart it
			// again from 60 seconds.
			time.start();
			try {
				String mobileNo = mYjApp.getTag("mobile").toString();
				if (!mYjApp.getTag("1").equals("2")){
					if("2".equals(tdf.orderType)){
						String pactNo = (String) mYjApp.getTag("pactNo");
						send(SdkClient.mobileReSendVerifyCode(pactNo));
					}else{
						send(SdkClient.requestResendCode(mobileNo, tdf.tradeNo));
					}
				}else{
					String pactNo = (String) mYjApp.getTag("pactNo");
					send(SdkClient.mobileReSendVerifyCode(pactNo));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.id.back) {
			onBackPressed();
		}else if (v.getId() == R.id.paypwd_clear) {
			paypwd.setText("");
			paypwd.requestFocus();
		}else if (v.getId() == R.id.repwd_clear) {
			repwd.setText("");
			repwd.requestFocus();
		}
	}
	@Override
	public void handResponse(final int statusCode, String service,
			JSONObject response, Throwable error) {
		// Only a 200 status with no error reaches the dispatch. Branches that catch a
		// JSONException assign it to error, so a bad reply falls through to the error path at the
		// end.
		if (statusCode == 200 && error == null) {
			if ("mobilePay".equals(service)) {
				try {
					String rsCode = response.getString("resultCode");
					// EXECUTE_SUCCESS polls at once and returns, which skips super.handResponse.
					// EXECUTE_PROCESSING polls after interval. PAY_FAIL, NO_MONEY and DEDUCT_FAIL
					// record PAY_RESULT and show the result dialog. Other codes go to
					// defaultDealWith.
					if ("EXECUTE_SUCCESS".equals(rsCode)
 ) {
						reQueryTradeNoDelay();
						return;
					} else if ("EXECUTE_PROCESSING".equals(rsCode)) {
						reQueryTrade();
					}else if ("PAY_FAIL".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT", "TRADE_PAY_FAIL");
						mYjApp.setTag("PAY_RESULT_MSG",  response.getString("resultMessage"));
						unRegistryReceiver();
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
					}else if ("NO_MONEY".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT", "NO_MONEY");
						unRegistryReceiver();
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
					}else if ("DEDUCT_FAIL".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
						unRegistryReceiver();
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
					}else {
						defaultDealWith(service, response);
						unRegistryReceiver();
						DialogUtils.dismissProgressDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
			} else if ("getVerifyCode".equals(service)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						showToast("短信发送成功");
						time.start();
					} else {
						// A failed send also unlocks the resend button straight away.
						cancelCountDownTimer();
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
			} else if ("queryTradeInfo".equals(service)) {
				TradeDetailInfo rs = this.getGson().fromJson(
						response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(rs.getResultCode()
)) {
					// These four statuses count as still in progress and are polled again.
					// TRADE_FINISHED shows the result and, for orders other than type "2", saves
					// the card. Any other status ends with that status as PAY_RESULT. A result
					// code other than EXECUTE_SUCCESS is also polled again.
					if ("WAIT_BUYER_PAY".equals(rs.tradeStatus
) || "DEDUCT_APPLY".equals(rs.tradeStatus
)
							|| "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus
)
							|| "TRADE_PAY".equals(rs.tradeStatus
)) {
						reQueryTrade();
					} else if ("TRADE_FINISHED".equals(rs.tradeStatus
)) {
						mYjApp.setTag("PAY_RESULT", rs.tradeStatus
);
						unRegistryReceiver();
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
						if(!"2".equals(tdf.orderType)){
							String mobileNo = mYjApp.getTag("mobile").toString();
							String validTime = mYjApp.getTag("validTime").toString();
							String cvv = mYjApp.getTag("cvv").toString();
							// saveBank is sent after the result dialog is queued, so its
							// "saveBankCard" reply arrives while the dialog is up.
							send(SdkClient.saveBank(bbi.cardNo, tdf.tradeNo,
									mobileNo, validTime,cvv,
									bbi.bankCode, bbi.cardType));
						}
					} else {
						mYjApp.setTag("PAY_RESULT", rs.tradeStatus
);
						unRegistryReceiver();
						gotoResultPage();
						DialogUtils.dismissProgressDialog();
					}
				} else {
					reQueryTrade();
				}
			} else if ("saveBankCard".equals(service)) {
				TradeDetailInfo rs = this.getGson().fromJson(
						response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(rs.getResultCode()
)) {
					// The bound list is refreshed only when the user already had bound cards; with
					// none, a successful save leads nowhere further.
					if (banks != null && banks.size() != 0) {
						showToast("保存银行卡成功");
						send(SdkClient.requestQueryBindCardInfo(null,
								SystemUtil.getIMEI(mContext), tdf.buyerId,
								tdf.tradeNo));
					} 
				} else {
					if (banks != null && banks.size() != 0) {
						showToast(rs.getResultMessage());
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD, true);
					}
				}

			} else if ("queryBindCard".equals(service)) {
				try {
					// This local list shadows the banks field, which stays unchanged; only the
					// "bindBank" tag is updated. Both outcomes open the card selection view.
					List<CardBindInfo> banks = getGson().fromJson(
							response.getJSONArray("bankCards").toString(),
							new TypeToken<List<CardBindInfo>>() {
							}.getType());
					String resultCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						mYjApp.setTag("bindBank", banks);
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
					} else {
						showToast("保存银行卡失败");
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if ("validateVerifyCode".equals(service)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						String mobileNo = mYjApp.getTag("mobile").toString();
						String validDate  = mYjApp.getTag("validTime").toString();
						String cvv2 = mYjApp.getTag("cvv").toString();
						send(SdkClient.saveBank(bbi.cardNo, tdf.tradeNo,
								mobileNo, validDate,cvv2,
								bbi.bankCode, bbi.cardType));
					} else {
						showToast(response.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
				// The progress dialog is dismissed whatever the outcome, including a parse
				// failure.
				DialogUtils.dismissProgressDialog();
			}else if ("mpayBindBankCard".equals(service)) {
				TradeDetailInfo rs = this.getGson().fromJson(
						response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(rs.getResultCode()
)) {
					showToast("保存银行卡成功");
					
					send(SdkClient.bankCardBindingList(mYjApp.getTag("userId").toString()));
				} else {
					if (banks != null && banks.size() != 0) {
						showToast(rs.getResultMessage());
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD, true);
					}else{
						showToast(rs.getResultMessage());
					}
				}
			}else if ("mobileConfirmBind".equals(service)) {
				String resultCode = null;
				String resultMessage = null;
				try {
					resultCode = response.getString("resultCode");
					resultMessage = response.getString("resultMessage");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A JSONException leaves resultCode null, so it takes the failure branch. That
				// branch falls back to a generic message when none came back, and its return skips
				// super.handResponse.
				if ("EXECUTE_SUCCESS".equals(resultCode)) {
					showToast("保存银行卡成功");
					// Flows other than tag "1" == "2" refresh the list through
					// requestQueryBindCardInfo, answered as "queryBindCard"; the bind-only flow
					// uses bankCardBindingList instead.
					if (!"2".equals(mYjApp.getTag("1"))){
						send(SdkClient.requestQueryBindCardInfo(null,
								SystemUtil.getIMEI(mContext), tdf.buyerId,
								tdf.tradeNo));
					}else{
						send(SdkClient.bankCardBindingList(mYjApp.getTag("userId").toString()));
					}
				}else{
					if(TextUtils.isEmpty(resultMessage)){
						resultMessage = "保存银行卡失败";
					}
					showToast(resultMessage);
					return;
				}
			}else if ("bankCardBindingList".equals(service)) {
				try {
					List<CardBindInfo> banks = getGson().fromJson(
							response.getJSONArray("bankCards").toString(),
							new TypeToken<List<CardBindInfo>>() {
							}.getType());
					String resultCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// Only cards whose bankCardType is "DEBIT" are kept. For example, a list
						// with one DEBIT and one CREDIT card stores a one-element list before the
						// withdraw view opens.
						List<CardBindInfo> banks_temp = new ArrayList<CardBindInfo>();
						for(int i=0;i<banks.size();i++){
							CardBindInfo debt = banks.get(i);
							Log.i("银行卡类型：", debt.bankCardType);
							if(debt.bankCardType.equals("DEBIT"))
							banks_temp.add(debt);
						}
						mYjApp.setTag("bindBank", banks_temp);
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_WITHDRAW_MAIN);
					}else {
						showToast(response.getString("resultMessage"));
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if ("smsCaptchaSend".equals(service)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						showToast("短信发送成功");
						time.start();
						// The captchaId from the reply is stored as a tag so later steps can read
						// it.
						mYjApp.setTag("captchaId", response.get("captchaId"));
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
			}else if ("mobileReSendVerifyCode".equals(service)) {
				String resultCode = null;
				try {
					resultCode = response.getString("resultCode");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// A missing resultCode counts as a failed send.
				if (!"EXECUTE_SUCCESS".equals(resultCode)) {
					showToast("短信发送失败");
				} else {
					showToast("短信发送成功");
					time.start();
				}
			}
		}
		// When the request failed or a reply could not be parsed, polling starts if it has not yet
		// begun; once polling has begun, an error ends the flow at WAIT_BUYER_PAY. Only error-free
		// replies are also passed to the base class.
		if (error != null) {
			if (!queryStart) {
				reQueryTrade();
			} else {
				mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
				unRegistryReceiver();
				gotoResultPage();
				DialogUtils.dismissProgressDialog();
			}
		} else {
			super.handResponse(statusCode, service, response, error);
		}
	}

	@Override
	public void onStop() {
		unRegistryReceiver();
		super.onStop();
	}

	/**
	 * Drives the resend button label. Each tick disables the button and shows the whole seconds
	 * left, so 42500 ms shows 42; when the count ends the button is enabled again in green.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			smsBtn.setEnabled(true);
			smsBtn.setText("　获取验证码　");
			smsBtn.setBackgroundColor(0xff41a62e);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			smsBtn.setEnabled(false);
			smsBtn.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
			smsBtn.setBackgroundColor(0xffbebebe);
		}
	}

	/**
	 * Because of the post-decrement, a count of 10 allows ten queries before the budget runs out,
	 * which ends the flow at WAIT_BUYER_PAY. The query is posted through nextBtn, so it runs on
	 * the UI thread after interval ms, and queryStart turns true only when it actually runs.
	 */
	private void reQueryTrade() {
		if (count-- > 0) {
			nextBtn.postDelayed(new Runnable() {
				public void run() {
					queryStart = true;
					send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
				}
			}, interval);
		} else {
			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			unRegistryReceiver();
			gotoResultPage();
			DialogUtils.dismissProgressDialog();
		}
	}

	/**
	 * Uses the same count budget as reQueryTrade, but sends the first query at once, as the
	 * EXECUTE_SUCCESS payment reply needs.
	 */
	private void reQueryTradeNoDelay() {
		if (count-- > 0) {
			queryStart = true;
			send(SdkClient.requestTradeInfo(tdf.tradeNo), true);
		} else {
			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			unRegistryReceiver();
			gotoResultPage();
			DialogUtils.dismissProgressDialog();
		}
	}

	/**
	 * Besides stopping the countdown, this puts the resend button straight back in its enabled
	 * green state, the same state onFinish gives it.
	 */
	private void cancelCountDownTimer() {
		if (time != null) {
			time.cancel();
			smsBtn.setEnabled(true);
			smsBtn.setText("　获取验证码　 ");
			smsBtn.setBackgroundColor(0xff41a62e);
		}
	}

	/**
	 * Posting to the view's queue puts PAY_MONEY and the dialog on the UI thread, after any work
	 * already queued there.
	 */
	private void gotoResultPage() {
		post(new Runnable() {
			@Override
			public void run() {
				mYjApp.setTag("PAY_MONEY", tdf.tradeAmount);
				DialogUtils.showPayResultDialog(getContext());
			}
		});
	}

	@Override
	public void onBackPressed() {
		unRegistryReceiver();
		super.onBackPressed();
	}

	/**
	 * Fills the code field from a newly arrived SMS; ContentObserver delivers onChange on the
	 * Handler passed in.
	 */
	class SmsContent extends ContentObserver {
		public SmsContent(Activity activity, Handler handler, EditText verifyText) {
			super(handler);
			this.activity = activity;
			this.verifyText = verifyText;
		}
		private Activity activity = null;
		private String smsContent = "";
		private EditText verifyText = null;
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			try {
				// Unread inbox messages are queried newest first, and only the first row is
				// examined.
				final Uri SMS_URI_INBOX = Uri.parse("content://sms/inbox");
				Cursor cursor = activity.managedQuery(SMS_URI_INBOX,
						new String[] { "_id", "address", "body", "read" },
						"read=?", new String[] { "0" }, "date desc");
				if (cursor != null) {
					cursor.moveToFirst();
					if (cursor.moveToFirst()) {
						String smsbody = cursor.getString(cursor
								.getColumnIndex("body"));
						// When the body contains a colon and a fixed marker string, the six
						// characters after the first colon become the code; "code:123456, ..."
						// gives "123456". Fewer than six characters after the colon throws, and
						// the catch below absorbs it.
						int idx = smsbody.indexOf(':');
						if (idx != -1 && smsbody.indexOf("易极付") != -1) {
							smsContent = smsbody.substring(idx + 1, idx + 7);// 设置内容
							verifyText.setText(smsContent);
						}
						Log.i("sms", "detected yijifu sms code ");
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
