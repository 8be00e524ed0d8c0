/*
 * Shows the bound bank card to pay with, the payee, the amount and the order number for a pending
 * trade, and drives the payment through server responses. Card and trade data arrive through
 * shared application tags (bindBank, tradeDetailInfo). Tapping the next button, or an NFC card
 * read whose result arrives in onActivityResult, triggers a card-support query. handResponse then
 * dispatches on the service name: a supported bound card leads to an SMS code request, an NFC card
 * leads to an NFC payment, and a payment response starts trade-status polling limited by the
 * shared count field. Outcomes are shown by loading other views through BaseViewManager or by a
 * toast.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.NFCUtil;
import com.dorrafen.micropay.util.PaywayDialogUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付成功后最多查询count次交易结果，无结果时进入失败页面
 *
 */
@SuppressLint("ViewConstructor")
public class MacroYijiSelectCardView extends BaseView {
	/**
	 * Shared retry budget for trade-status queries in reQueryTradeNoDelay and reQueryTrade; it is
	 * only decremented and never reset, so at most five queries go out for the life of this view
	 * before the trade is reported as still waiting on the failure view.
	 */
	private int count = 5;
	/**
	 * Delay in milliseconds between the queries posted by reQueryTrade.
	 */
	private int interval = 2000;
	/**
	 * Card currently shown and used for payment; it starts as the first bound card and is reloaded
	 * from the current_bindBank tag whenever the chooser dialog closes.
	 */
	private CardBindInfo bbi;
	private TextView realName, bankCode;
	private TradeDetailInfo tradeInfo;
	private Dialog dialog;
	/**
	 * Card number read over NFC in onActivityResult, later passed to nfcPay in querySupportBank.
	 */
	private String bank_num;
	 /**
	  * Set after a successful NFC read so the next querySupportBank response goes to
	  * querySupportBank(JSONObject) instead of the bound-card flow; cleared when an mpayPFPay
	  * response arrives.
	  */
	 private boolean isUseNFC; 
	View nextBtn;
	private TextView mChooseOtherWay_tv;

	public MacroYijiSelectCardView(BaseActivity ctxt) {
		super(ctxt);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_yiji_selectcard_view_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		nextBtn = findViewById(R.id.nextStep);
		nextBtn.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.green_txt_color);
		nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(
				1,
				ResLoader.getDim(R.dimen.input_next_roundRadius), color, color,
				null));

		selectedBank = findViewById(R.id.selectedBank);
		mChooseOtherWay_tv = (TextView) findViewById(R.id.sdk_yiji_selectcard_view_choose_other_way_tv);
		mChooseOtherWay_tv.setOnClickListener(this);
		selectedBank.setFocusable(true);
		selectedBank.setFocusableInTouchMode(true);
		selectedBank.setClickable(true);
		selectedBank.setOnClickListener(this);
		findViewById(R.id.btn_tip).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
			}
		});
		// The bindBank tag may hold either a list of bound cards or a single card; either way the
		// first or only card becomes bbi.
		Object obj = mYjApp.getTag("bindBank");
		if (obj instanceof List<?>) {
			bbi = ((List<CardBindInfo>) obj).get(0);
			if (((List<?>) obj).size() > 1) {
				// 当有多张卡是，才弹出选择卡
				selectedBank.setFocusable(true);
				selectedBank.setFocusableInTouchMode(true);
				selectedBank.setClickable(true);
				selectedBank.setOnClickListener(this);
			}
		} else {
			// A non-list tag is cast directly, so it must be a non-null CardBindInfo for
			// updateCardInfo to work.
			bbi = (CardBindInfo) obj;
			// With a single card object the click listener set above is removed, so tapping the
			// card opens no chooser.
			selectedBank.setOnClickListener(null);
		}

		// The chooser's dismiss listener reloads bbi from current_bindBank, so seeding the tag
		// here keeps bbi unchanged if the chooser does not replace it.
		mYjApp.setTag("current_bindBank", bbi);
		// The tradeDetailInfo tag must be set before this view is created, because its fields are
		// read right away without a null check.
		tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
		findViewById(R.id.back).setOnClickListener(this);
		updateCardInfo();
		((TextView)findViewById(R.id.sellerName)).setText(tradeInfo.sellerRealName);
		updateMoney();
		setOutOrderID();
		// The alternative-payment link stays at its layout visibility unless NFC hardware exists
		// and is switched on.
		if(checkNFC()){
			findViewById(R.id.sdk_yiji_selectcard_view_choose_other_way_tv).setVisibility(View.VISIBLE);
		}
		
	}
//	设置是否支持NFC，检测是否开启
	private boolean checkNFC() {
		// Returns true only when the device has an NFC adapter that is enabled; a present but
		// disabled adapter also shows a toast asking the user to turn NFC on, while a missing
		// adapter returns false without a message.
		boolean is_nfc_use = false;

		NfcAdapter adapter = NfcAdapter
				.getDefaultAdapter(mContext);
		if (adapter != null) {
			if (!adapter.isEnabled()) {
				showToast("该设备未开启NFC，请开启NFC功能");
			} else {
				is_nfc_use = true;
			}
		} else {
			is_nfc_use = false;
		}

		return is_nfc_use;
	}

	private void updateCardInfo() {
		realName = (TextView) findViewById(R.id.realName);
		// Masks the payer name to its first character plus "**"; the name must be non-empty.
		realName.setText(tradeInfo.realName.substring(0, 1)
				+ "**");
		bankCode = (TextView) findViewById(R.id.cardNo);
		// Shows only the last four digits, so an account number ending in 1234 appears as "
		// (1234)"; the number needs at least four characters.
		bankCode.setText("  (" + this.bbi.bankAccountNo.substring(bbi.bankAccountNo.length() - 4) + ")");
		((TextView) findViewById(R.id.bankName)).setText(bbi.bankName);
		((TextView) findViewById(R.id.cardType)).setText(SDKApplication
				.getCardType(bbi.cardType));

	}

	private void setOutOrderID() {
		TextView outId = (TextView) findViewById(R.id.tradeNo);
		String orderNo = (String) mYjApp.getTag("kYjParamOutOrderID");
		outId.setText(orderNo);
	}

	/**
	 * 设置应支付金额
	 */
	private void updateMoney() {
		((TextView) findViewById(R.id.tradeAmount)).setText("￥"
				+ tradeInfo.tradeAmount);
	}

	@Override
	public void handResponse(int statusCode, String service, JSONObject response,
			Throwable throwable) {
		
		// Only successful HTTP responses are dispatched by service name; every path that does not
		// return early ends in super.handResponse with the possibly replaced throwable.
		if (statusCode == 200 && throwable == null) {
			 if ("querySupportBank".equals(service)) {
				// Bound-card path: the first bank entry from the support query is tagged with this
				// card's number and stored as bankBinInfo, then an SMS code is requested for the
				// card's mobile number.
				if(!isUseNFC){
					try {

						List<CardBinInfo> lst = getGson().fromJson(
								String.valueOf(response.optJSONArray("banks")),
								new TypeToken<List<CardBinInfo>>() {
								}.getType());
						// Both SUCCESS and EXECUTE_SUCCESS count as success; an empty bank list or
						// any other result code sends the user to the card input view.
						if ("SUCCESS".equals(response.getString("resultCode"))

								|| "EXECUTE_SUCCESS"
										.equals(response.getString("resultCode"))) {
							if (lst != null && lst.size() > 0) {
								lst.get(0).cardNo = bbi.bankAccountNo;
								mYjApp.setTag("bankBinInfo", lst.get(0));
								if (bbi.mobileNo != null  && !"".equals(bbi.mobileNo)) {
									send(SdkClient.requestResendCode(
											bbi.mobileNo,
											this.tradeInfo.tradeNo));

								} else {
									showToast("您还没有绑定手机号");
								}

							} else {
								showToast("你选择的银行卡暂时不受支持,请换一张再试");
								BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
							}

						} else {
							showToast("你选择的银行卡暂时不受支持,请换一张再试");
							BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
						}
					} catch (Exception e) {

						e.printStackTrace();
						// Passes the exception on to super.handResponse at the end of this method.
						throwable = e;
					}
				}else{
					querySupportBank(response);
				}
				

			} else if ("getVerifyCode".equals(service)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {

						showToast("短信发送成功");
						// A sent SMS code moves the flow on to the payment check view.
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_CHECK);
					} else {
						showToast("短信发送失败");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if ("mpayPFPay".equals(service)) {
				// Any payment response ends NFC mode, so a later support query takes the
				// bound-card path again.
				isUseNFC = false;
				try {
					String rsCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(rsCode)) {
						// A successful payment still needs confirmation: the first trade query
						// goes out at once, and returning skips super.handResponse.
						reQueryTradeNoDelay();
						return;
					} else if ("NFC_VERIFY_FAIL".equals(response
							.get("resultCode"))) {
						// Unlike VERIFY_CODE_VALIDATE_FAIL below, this branch does not return and
						// so still reaches super.handResponse.
						DialogUtils.dismissProgressDialog();
						showToast(response.get("resultMessage").toString());
					} else if ("VERIFY_CODE_VALIDATE_FAIL".equals(rsCode)) {
						DialogUtils.dismissProgressDialog();

						showToast(response.get("resultMessage").toString());
						return;

					} else if ("EXECUTE_PROCESSING".equals(rsCode)) {

						// A processing trade is polled again after the interval delay, using the
						// shared count budget.
						reQueryTrade();

					} else if ("PAY_FAIL".equals(rsCode)) {

						// PAY_FAIL stores the server message under FAIL_INFOMATION, whereas
						// NO_MONEY and DEDUCT_FAIL set PAY_RESULT and PAY_RESULT_MSG for the
						// failure view.
						mYjApp.setTag(Constants.FAIL_INFOMATION,
								response.get("resultMessage").toString());

						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
						DialogUtils.dismissProgressDialog();

					}

					else if ("NO_MONEY".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT", "NO_MONEY");
						mYjApp.setTag("PAY_RESULT_MSG", "余额不足");
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
						DialogUtils.dismissProgressDialog();
					}

					else if ("DEDUCT_FAIL".equals(rsCode)) {
						mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
						mYjApp.setTag("PAY_RESULT","DEDUCT_FAIL");
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
						DialogUtils.dismissProgressDialog();
					}

					else {
						// Result codes not listed above go to defaultDealWith.
						defaultDealWith(service, response);
						DialogUtils.dismissProgressDialog();

					}
				} catch (JSONException e) {

					e.printStackTrace();
					throwable = e;
				}

			} else if ("queryTradeInfo".equals(service)) {

				// The whole response is mapped onto TradeDetailInfo to read its resultCode and
				// tradeStatus.
				TradeDetailInfo rs = getGson().fromJson(response.toString(),
						TradeDetailInfo.class);

				if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
					// These four statuses mean the trade is not final, so polling continues, and a
					// failed query also polls again; for example, once count reaches 0 the next
					// reQueryTrade call stops and shows the failure view with PAY_RESULT
					// WAIT_BUYER_PAY.
					if ("WAIT_BUYER_PAY".equals(rs.tradeStatus)
							|| "DEDUCT_APPLY".equals(rs.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)
							|| "TRADE_PAY".equals(rs.tradeStatus)) {
						reQueryTrade();
					} else {
						// Any other status is treated as final and stored as PAY_RESULT before
						// gotoResultPage picks the result view.
						mYjApp.setTag("PAY_RESULT", rs.tradeStatus);
						gotoResultPage();
						

						DialogUtils.dismissProgressDialog();
					}
				} else {

					reQueryTrade();

				}
			}
		}
		super.handResponse(statusCode, service, response, throwable);
	}

	private void reQueryTradeNoDelay() {
		// The post-decrement tests the old value: starting from 5, queries go out at 5, 4, 3, 2
		// and 1, and the sixth call, at 0, ends polling.
		if (count-- > 0) {
			
			queryStart = true;
			send(SdkClient.requestTradeInfo(this.tradeInfo.tradeNo), true);
		} else {

			// An exhausted budget is reported as a trade still waiting for payment, shown on the
			// failure view.
			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
			DialogUtils.dismissProgressDialog();
		}
	}

	private void reQueryTrade() {

		if (count-- > 0) {

			// nextBtn only serves as a handle to post the delayed query onto the UI thread after
			// interval milliseconds.
			nextBtn.postDelayed(new Runnable() {

				@Override
				public void run() {
					queryStart = true;
					send(SdkClient.requestTradeInfo(tradeInfo.tradeNo), true);
				}
			}, interval);

		} else {

			mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
			BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
			DialogUtils.dismissProgressDialog();
		}

	}

	// 查询是否支持
	
	private void querySupportBank(JSONObject response) {

		try {
			// NFC path: checks whether the card read over NFC is supported.
			List<CardBinInfo> lst = getGson().fromJson(
					String.valueOf(response.optJSONArray("banks")),
					new TypeToken<List<CardBinInfo>>() {
					}.getType());
			if ("SUCCESS".equals(response.getString("resultCode"))
					|| "EXECUTE_SUCCESS"
							.equals(response.getString("resultCode"))) {
				if (lst != null && lst.size() > 0) {
					String bankName = lst.get(0).bankName;
					String bankCode = lst.get(0).bankCode;
					String cardType = lst.get(0).cardType;

					// A CMB debit card needs further input in a separate NFC view, flagged by
					// is_menber_use_nfc; every other supported card pays right away through nfcPay
					// with the NFC card number and four empty fields.
					if ("DEBIT_CARD".equals(cardType)
							&& "CMB".equalsIgnoreCase(bankCode)) {
						mYjApp.setTag("is_menber_use_nfc", true);
						BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_NFC_INPUT_MORE);
					} else {
						
						send(SdkClient.nfcPay(tradeInfo.tradeNo, bank_num, "",
								"", "", ""), true);
					}
				} else {
					// An empty bank list swaps the card list for the no-data placeholder.
					findViewById(R.id.bankList).setVisibility(View.GONE);
					findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
				}

			} else if ("BANK_NOT_SUPPORT".equals(response
					.getString("resultCode"))) {

				// BANK_NOT_SUPPORT closes the progress dialog that was opened after the NFC read.
				showToast("不支持的银行渠道或卡类型");
				DialogUtils.dismissProgressDialog();
			}

		} catch (Exception e) {
			// Exceptions are only logged here, so a malformed response leaves the view unchanged.
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nextStep) {
			// Stores the chosen card under cardBindInfo before asking whether its bank is
			// supported.
			mYjApp.setTag("cardBindInfo", bbi);
			send(SdkClient.requestBankInfo(bbi.bankAccountNo, "1"));
		} else if (v.getId() == R.id.back) {
			onBackPressed();
		}else if (v.getId() == R.id.selectedBank) {

			// The dialog is kept in a field so that onBackPressed can close it first; its dismiss
			// listener reloads bbi and refreshes the card labels.
			dialog = DialogUtils.showChooseCardDialog(getContext(),
					new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog0) {
							bbi = (CardBindInfo) mYjApp
									.getTag("current_bindBank");

							updateCardInfo();

						}
					});
		} else if (v.getId() == R.id.sdk_yiji_selectcard_view_choose_other_way_tv) {
			PaywayDialogUtil.showPaywayDialog(mContext, "onley_nfc",true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// For request code 1, any non-negative selectedIdx refreshes the card labels from the
		// current bbi; the index itself does not select a card.
		if (requestCode == 1 && data != null && data.hasExtra("selectedIdx")) {
			int currentIdx = data.getIntExtra("selectedIdx", -1);
			if (currentIdx < 0) {
				return;
			}
			TextView bankName = (TextView) findViewById(R.id.bankName);
			bankName.setText(bbi.bankName);
			TextView cardType = (TextView) findViewById(R.id.cardType);
			cardType.setText(SDKApplication.getCardType(bbi.cardType));
			TextView cardNo = (TextView) findViewById(R.id.cardNo);
			cardNo.setText("  (" + this.bbi.bankAccountNo.substring(bbi.bankAccountNo.length() - 4) + ")");

		}
		// 如果是使用内置NFC就更新银行卡信息
		if (requestCode == BrivoFen.reqCod) {
			if (data == null)
				return;

			// The NFC reader returns its outcome in the extras result, code and data.
			Bundle mBundle = data.getExtras();
			String result_Msg = mBundle.getString("result");
			int result_Code = mBundle.getInt("code");
			String result_Data = mBundle.getString("data");
			// A read counts as successful only with code 0 and this exact message; data is then
			// JSON holding the card number under bankno.
			if (result_Code == 0 && result_Msg.equals("认证成功")) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result_Data);
					bank_num = jsonObject.getString("bankno");
					mYjApp.setTag("NFC_BANK_NUM", bank_num);
					// getString throws JSONException when outOrderId is missing, which skips the
					// support query below.
					jsonObject.getString("outOrderId");
					// check bank card
					isUseNFC = true;
					send(SdkClient.requestBankInfo(bank_num, "1.0"), false);
					DialogUtils.showProgressDialog(getContext());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				showToast("NFC获取信息失败");
			}

		}
	}

	@Override
	public void onBackPressed() {
		// An open card chooser consumes the back press.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			return;
		}
		// A nonzero viewFlag returns to MACROPAY_CHANGEWAY_LOGIN instead of the default back
		// handling.
		if (BaseActivity.viewFlag != 0) {
			BaseViewManager.backToView(mContext, BaseViewManager.MACROPAY_CHANGEWAY_LOGIN);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onResume() {   
		// is_use_nfc is a one-shot request: NFC starts once and the tag is cleared, so later
		// resumes do not start it again.
		boolean could_use_nfc = (boolean) mYjApp.getTag(
				"is_use_nfc", false);
		if (could_use_nfc) {
			NFCUtil.startNFC(mContext);
			mYjApp.setTag("is_use_nfc", false);
		}
	}

	/**
	 * Set true before every trade query sent by the two re-query methods; nothing in this class
	 * sets it back to false.
	 */
	boolean queryStart;

	private View selectedBank;

	private void gotoResultPage() {
		// Stores the trade amount as PAY_MONEY, then loads the success view only when PAY_RESULT
		// is TRADE_FINISHED; any other status, such as WAIT_BUYER_PAY, loads the failure view.
		mYjApp.setTag("PAY_MONEY", tradeInfo.tradeAmount);
		BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
				? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
	}
}
