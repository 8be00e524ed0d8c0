/*
 * Signs a card agreement for a trade and then either binds the card and pays or pays directly.
 * onCreateDone fills the trade summary from the mYjApp tags "tradeDetailInfo" and "bankBinInfo",
 * and the check box switches between a description and the code-and-password block. The send label
 * checks the phone and requests an SMS code, and a 60-second TimeCount keeps it disabled
 * meanwhile. The complete button validates, disables itself and sends mobileAddBankCards;
 * handResponse stores the returned pactNo, follows with requestBindPay or requestPayNow, and
 * re-enables the button on the "mobilePay" reply. The validators fill phoneNum, payPwd,
 * verify_code and the "mobileNo" tag, which the later requests read.
 */
package com.dorrafen.micropay.sdk.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微支付-NFC支付-首次支付绑卡View
 * 
 */
public class MacroNFCBindCardView extends BaseView {
	private ImageButton mBack;
	private TradeDetailInfo mTradeDetailInfo;// 交易详情
	private CardBinInfo mCardBinInfo; // 银行卡信息
	private TextView mSellerName,mTradeNo,mTradeAmount,mSendMsg;
	private CheckBox mSaveCard;
	private EditText mPhone_num,mIdentifyMsg,mSetPayPwd,mCheckPayPwd;
	private Button mCompletebt;
	/**
	 * Set only by phoneNumValidate, on every call, whatever the result; isValide reads it, so the
	 * checked path stops at the phone prompt until phoneNumValidate has run, for example through
	 * the send-code label.
	 */
	private String phoneNum;
	private String payPwd,payPwdAgain;
	/**
	 * Counts down 60 s in 1 s ticks; sendMsg starts it and cancelTimeCount stops it.
	 */
	private TimeCount timeCount;
	private TextView mBindCardDes;
	private LinearLayout mFirstBindShow;
	
	private String verify_code;
	private String bankAccountNo;
	private String cardType;
	private String bankCode;
	private String validDate;
	private String pactNo;
	/**
	 * Resolved once in onCreateDone and reused by every round shape rebuilt later.
	 */
	private int green_color,stroke_color;
	
	/**
	 * 构造器的初始化
	 * @param context
	 */
	public MacroNFCBindCardView(BaseActivity context) {
		super(context);
	}
	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_nfc_bind_layout);
	}
	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		mSellerName=(TextView)findViewById(R.id.sellerName);
		mTradeNo=(TextView)findViewById(R.id.tradeNo);
		mBack=(ImageButton)findViewById(R.id.back);
		mTradeAmount=(TextView)findViewById(R.id.tradeAmount);
		mSaveCard=(CheckBox)findViewById(R.id.saveCard);
		mPhone_num=(EditText)findViewById(R.id.phone_num_et);
		mIdentifyMsg=(EditText)findViewById(R.id.identify_msg_et);
		mSendMsg=(TextView)findViewById(R.id.send_msg_tv);
		mSetPayPwd=(EditText)findViewById(R.id.set_paypwd_et);
		mCheckPayPwd=(EditText)findViewById(R.id.check_paypwd_et);
		mCompletebt=(Button)findViewById(R.id.complete_bt);
		mBindCardDes=(TextView)findViewById(R.id.bind_card_des_tv);
		mFirstBindShow=(LinearLayout)findViewById(R.id.nfc_firsttime_bind_card_ll);
		green_color = ResLoader.getColor(R.color.green_txt_color);
		stroke_color = ResLoader.getColor(R.color.input_txt_color);
		mSendMsg.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));
		mCompletebt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));
		mPhone_num.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), stroke_color, 16777215, null));
		mIdentifyMsg.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), stroke_color, 16777215, null));
		mSetPayPwd.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), stroke_color, 16777215, null));
		mCheckPayPwd.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), stroke_color, 16777215, null));
		mSendMsg.setOnClickListener(this);
		mCompletebt.setOnClickListener(this);
		mBack.setOnClickListener(this);
		timeCount = new TimeCount(60000L, 1000);
		// Both tags must already be set, because the objects are dereferenced here without a null
		// check and used again by every request.
		mTradeDetailInfo=(TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
		mCardBinInfo=(CardBinInfo) mYjApp.getTag("bankBinInfo");
		mSellerName.setText(mTradeDetailInfo.sellerRealName);
		mTradeNo.setText(mTradeDetailInfo.tradeNo);
		mTradeAmount.setText(String.valueOf(mTradeDetailInfo.tradeAmount));
		// A stored number is shown and locked, so the field can't differ from the "mobileNo" tag
		// that complete sends.
		if(!TextUtils.isEmpty((CharSequence) mYjApp.getTag("mobileNo"))){
			mPhone_num.setText((CharSequence) mYjApp.getTag("mobileNo"));
			mPhone_num.setEnabled(false);
		}
		mCardBinInfo=(CardBinInfo) mYjApp.getTag("bankBinInfo");
		// complete picks its validator from this same checked state, so what is visible matches
		// what gets validated.
		mSaveCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				mBindCardDes.setVisibility(isChecked?View.GONE:View.VISIBLE);
				mFirstBindShow.setVisibility(isChecked?View.VISIBLE:View.GONE);
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.send_msg_tv:
			sendMsg();
			break;
		case R.id.complete_bt:
			complete();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The button is disabled before the sign request and is re-enabled only in handResponse, on a
	 * failed "mobileAddBankCard" reply or on any "mobilePay" reply.
	 */
	private void complete() {
		// When the box is unchecked, only the mobile number is read and stored; the hidden code
		// and password block is skipped, so payPwd and verify_code stay unset.
		if(mSaveCard.isChecked() ? isValide() : phoneNumValidate()){
			//针对该按钮进行颜色更改置灰，防止多次提交
			mCompletebt.setEnabled(false);
			mCompletebt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), -4276546, -4276546, null));
			String partnerId=(String) mYjApp.getTag("partnerId");
			String userId=mTradeDetailInfo.buyerId;
			// The mobile argument comes from the "mobileNo" tag, which phoneNumValidate writes or
			// onCreateDone found preset.
			String bankAccountNo=mCardBinInfo.cardNo;
			//添加签约请求
			send(SdkClient
					.mobileAddBankCards(partnerId,userId,bankAccountNo,mYjApp.getTag("mobileNo").toString(), "", ""));
		}
		
	}
	/**
	 * The countdown starts when the request is sent, not when a reply arrives, so the label is
	 * locked for 60 s either way.
	 */
	private void sendMsg() {
		if(phoneNumValidate()){
			//重新发送短信验证码
			send(SdkClient
					.requestResendCode(this.phoneNum,mTradeDetailInfo.tradeNo));
			timeCount.start();
		}
	}
	/**
	 * Accepts exactly 11 characters; a 10-character entry gets the length toast. On success the
	 * number is also stored in the "mobileNo" tag for the later requests.
	 */
	private boolean phoneNumValidate(){
		boolean result=false;
		this.phoneNum=mPhone_num.getText().toString();
		if (TextUtils.isEmpty(this.phoneNum)) {
			showToast("请输入手机号码");
		} else if (this.phoneNum.length() != 11) {
			showToast("手机号码长度不合法");
		} else{
			mYjApp.setTag("mobileNo", phoneNum);
			result=true;
		}
		return result;
	}
	@Override
	public void handResponse(int statusCode, String service, JSONObject response,
			Throwable error) {
		// A non-200 status or an error skips both branches and reaches only the super call at the
		// end, so the complete button stays disabled.
		if (statusCode == 200&& error == null) {
			if ("mobileAddBankCard".equals(service)) {
				//添加签约请求---mobileAddBankCard,添加签约成功resultCode=EXECUTE_SUCCESS
				String resultCode=null,resultMessage=null,pactNo=null;
				// getString throws on a missing key, so the fields after it stay null; a reply
				// with resultCode but no pactNo leaves pactNo null and takes the failure branch.
				try {
					resultCode = response.getString("resultCode");
					resultMessage=response.getString("resultMessage");
					pactNo=response.getString("pactNo");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Success needs both EXECUTE_SUCCESS and a pactNo; the check box then chooses
				// bind-and-pay with the password from isValide, or direct pay with the pact number
				// read back from the tag.
				if("EXECUTE_SUCCESS".equals(resultCode)&&pactNo!=null){
					//将签约号存入application全局
					mYjApp.setTag("pactNo", pactNo);
					//读取签约号
					String pactNo1=(String) mYjApp.getTag("pactNo");
					//判断是否绑卡
					if(mSaveCard.isChecked()){
						//微支付下单并绑卡
						send(SdkClient.requestBindPay(payPwd,mTradeDetailInfo.tradeNo, mCardBinInfo.cardNo, "", "", "", 
								mCardBinInfo.bankCode, mCardBinInfo.cardType,mYjApp.getTag("mobileNo").toString()));
					}else{
						//微支付下单并提交支付
						send(SdkClient.requestPayNow(mTradeDetailInfo.tradeNo, 
								mTradeDetailInfo.swapCurrency, mCardBinInfo.bankName, this.phoneNum, mTradeDetailInfo.certNo,
								mCardBinInfo.cardNo, mCardBinInfo.bankCode, mCardBinInfo.cardType, validDate, "", false, 
								payPwd, verify_code, pactNo1, "", "", ""),true);
					}
				}else{
					//失败
					resultMessage=TextUtils.isEmpty(resultMessage)?"申请签约失败":resultMessage;
					// The server message is shown when present, otherwise the default sign-failure
					// text.
					showToast(resultMessage);
					//恢复该按钮原来颜色状态
					mCompletebt.setEnabled(true);
					mCompletebt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));				}
				} else if ("mobilePay".equals(service)) {
					//支付结果返回
					try {
						// A JSONException here, such as a missing resultCode, skips both the
						// button reset and the progress-dialog dismissal.
						String resultCode = response.getString("resultCode");
						if("EXECUTE_SUCCESS".equals(resultCode)){
							showToast("绑卡支付成功");
							//恢复该按钮原来颜色状态
							mCompletebt.setEnabled(true);
							mCompletebt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));				
						}else{
							showToast("绑卡支付失败");
							//恢复该按钮原来颜色状态
							mCompletebt.setEnabled(true);
							mCompletebt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));				
						}
						DialogUtils.dismissProgressDialog();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// Runs for every reply, including those handled above.
			super.handResponse(statusCode, service, response, error);
	}
	
	@Override
	public void onBackPressed() {
		// Stops a running countdown and puts the send label back to its first text before leaving.
		cancelTimeCount();
		super.onBackPressed();
	}

	/**
	 * 取消倒计时
	 */
	private void cancelTimeCount(){
		if (timeCount != null) {
			timeCount.cancel();
			mSendMsg.setEnabled(true);
			mSendMsg.setText("获取短信验证码");
			mSendMsg.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));
		}
	}
	
	/**
	 * Checks run in order and only the first failure is toasted; the code and passwords are read
	 * only once the phone and code are non-empty. Passwords must be 6 to 18 characters inclusive,
	 * so 5 is rejected and 18 accepted, and the two entries must match exactly.
	 */
	public boolean isValide() {
		boolean result=false;
		if (TextUtils.isEmpty(this.phoneNum)) {
			showToast("请输入手机号码");
		} else if (TextUtils.isEmpty(mIdentifyMsg.getText()
				.toString())) {
			showToast("请输入验证码");
		}else{
			this.verify_code=mIdentifyMsg.getText().toString();
			this.payPwd=mSetPayPwd.getText().toString();
			this.payPwdAgain=mCheckPayPwd.getText().toString();
			if (TextUtils.isEmpty(this.payPwd)) {
				showToast("请输入支付密码");
			}  else if(this.payPwd.length()<6||this.payPwd.length()>18){
				showToast("密码必须为6-18位");
			}else if (TextUtils.isEmpty(this.payPwdAgain)) {
				showToast("请确认支付密码");
			} else if(!TextUtils.equals(this.payPwd,this.payPwdAgain)){
				showToast("密码不一致，请重新输入");
			}else{
				result=true;
			}
		}
		return result;
	}
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Re-enables the label with the retry text once the 60 s have run out.
		 */
		public void onFinish() {// 计时完毕时触发
			mSendMsg.setEnabled(true);
			mSendMsg.setText("重新获取验证码");
			mSendMsg.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), green_color, green_color, null));
		}
		public void onTick(long millisUntilFinished) {// 计时过程显示
			mSendMsg.setEnabled(false);
			// Integer division drops the fraction: 59500 ms remaining shows 59.
			mSendMsg.setText("获取验证码 (" + millisUntilFinished / 1000 + "秒)");
			mSendMsg.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius), -4276546, -4276546, null));
		}
	}
}
