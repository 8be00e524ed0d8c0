/*
 * Collects the bank card number in a signing flow and fills the holder-name field with a masked
 * form of the real name read from shared tags. Pressing next strips spaces, rejects an empty
 * number or one already bound, and sends a card-BIN query. handResponse reads the returned bank
 * list. If the query succeeded, it stores the first entry, with the typed number added, under
 * "bankBinInfo" and loads the next input view. Otherwise it shows an unsupported-bank message,
 * which onResume clears again.
 */
package com.dorrafen.micropay.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.BankNumberInputFormatter;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 签约--银行卡号输入页面
 * 
 */
public class MacroYijiInputBankNumView extends BaseView {

	private EditText mBankNumEt;

	private Button mNextBtn;

	private TextView mUnSupportTv;

	private EditText mUserNameEt;

	private ImageView mClearImg;

	/**
	 * Space-free number from the last next press. handResponse copies it into the stored BIN
	 * record, so the reply is matched to whatever was typed last.
	 */
	private String mBankNum;

	private TradeDetailInfo tradeInfo;



	public MacroYijiInputBankNumView(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_yiji_input_bank_number_layout);
	}

	@Override
	public void onResume() {
		super.onResume();
		mUnSupportTv.setText("");
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		mBankNumEt = (EditText) findViewById(R.id.sdk_yiji_input_bank_number_layout_banknum_et);
		mNextBtn = (Button) findViewById(R.id.sdk_yiji_input_bank_number_layout_next_btn);
		mUnSupportTv = (TextView) findViewById(R.id.sdk_yiji_input_bank_number_layout_unsupport_tv);
		mUserNameEt = (EditText) findViewById(R.id.sdk_yiji_input_bank_number_layout_username_et);
		mClearImg = (ImageView) findViewById(R.id.sdk_yiji_input_bank_number_layout_banknum_img);
		mClearImg.setOnClickListener(this);
		// Attaches a watcher on the number field, with the clear icon passed in as well. Any
		// spaces in the text are removed on next before the number is used.
		mBankNumEt.addTextChangedListener(new BankNumberInputFormatter(mBankNumEt, mClearImg));
		mNextBtn.setOnClickListener(this);
		int color = ResLoader.getColor(R.color.green_txt_color);
		mNextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,ResLoader.getDim(R.dimen.input_next_roundRadius), color, color, null));
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.sdk_yiji_input_bank_number_layout_support_bank_ll).setOnClickListener(this);
		// An empty TradeDetailInfo is used when no tag exists, so tradeInfo is never null below. A
		// missing realName is then looked up under a separate tag.
		tradeInfo = (TradeDetailInfo)mYjApp.getTag("tradeDetailInfo", new TradeDetailInfo());
		if (tradeInfo.realName == null) {
			tradeInfo.realName = (String) mYjApp.getTag("realName");
		}
		if(TextUtils.isEmpty(tradeInfo.realName)) {
			showToast("未能获取到持卡人姓名");
			// Returning here leaves the name field blank, but all click listeners are already
			// attached, so the page still works.
			return;
		}
		// Keeps only the first character. For example, a two-character name "AB" becomes "A*", and
		// every other length, including one character, gets "**".
		String username = tradeInfo.realName.substring(0, 1);//只取第一个字
		if(tradeInfo.realName.length()==2){
			mUserNameEt.setText(username+"*");
		}else{
			mUserNameEt.setText(username+"**");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.back: {
				onBackPressed();
			}
			break;
            case R.id.sdk_yiji_input_bank_number_layout_banknum_img:
                mBankNumEt.setText("");
                mBankNumEt.requestFocus();
            break;
			case R.id.sdk_yiji_input_bank_number_layout_support_bank_ll: {
				BaseViewManager.loadView(mContext,BaseViewManager.MACROPAY_SUPPORTED_LIST);
			}
			break;
			case R.id.sdk_yiji_input_bank_number_layout_next_btn: {//发起请求获取数据,如果已经签约了，就提示不能再次签约
				mBankNum = mBankNumEt.getText().toString();
				// Stripping spaces makes "6222 0000" and "62220000" compare equal against bound
				// cards and be sent alike.
				mBankNum=mBankNum.replace(" ","");
                if (mBankNum.trim().length() == 0) {
					showToast("请输入有效的银行卡号");
					return;
				}
				// checkIsRepeat shows its own toast on a match, so a true result just stops the
				// request here.
				if(!checkIsRepeat(mBankNum)){
					try {
						// The query's second argument is "2" only when tag "1" equals "2", and "1"
						// otherwise. equals is called on the tag, so it must be non-null. Any
						// exception while building or sending the request is only printed.
						if(!mYjApp.getTag("1").equals("2"))
							send(SdkClient.requestBankInfo(mBankNum,"1"));//请求卡bin信息
						else
							send(SdkClient.requestBankInfo(mBankNum,"2"));//请求卡bin信息
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
			break;
		}
	}

	@SuppressWarnings("unchecked")
	private boolean checkIsRepeat(String bankNum){
		// A null or empty list means nothing is bound. A match on either bankAccountNo or
		// bankCardNo counts as already bound.
		List<CardBindInfo> banks = (List<CardBindInfo>) mYjApp.getTag("bindBank", null);
		if(banks != null && banks.size()>0){
			for(int i=0;i<banks.size();i++){
				if(bankNum.equals(banks.get(i).bankAccountNo) || bankNum.equals(banks.get(i).bankCardNo)){
					showToast("您已绑定该银行卡");
					return true;	
				}
			}
		}else{
			return false;
		}
		return false;
	}
	
	@Override
	public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
		// Non-200 responses and errors are not handled here, only by the base class.
		if (statusCode == 200 && error == null) {
			// Only the card-BIN query reply is handled here. Other services pass straight to the
			// base class.
			if ("querySupportBank".equals(service)) {
				List<CardBinInfo> lst;
				if(response.has("banks")){
					try {
						// The banks array is parsed before resultCode is read, so a reply without
						// resultCode throws inside the try and lands in the catch.
						lst = getGson().fromJson(response.getJSONArray("banks").toString(), new TypeToken<List<CardBinInfo>>(){}.getType());
						if("SUCCESS".equals(response.getString("resultCode")) ||
								"EXECUTE_SUCCESS".equals(response.getString("resultCode"))){
							if(lst==null||lst.size()<=0){
								mUnSupportTv.setText("不支持该银行");
							}else{
								// Only the first BIN record is used. The typed number is written
								// into it so the next view gets both under one tag.
								CardBinInfo temp = lst.get(0);
								temp.cardNo=mBankNum;
								mYjApp.setTag("bankBinInfo", temp);//取第一个元素，加入银行卡号
								BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_MORE);
							}
						}else{
							mUnSupportTv.setText("不支持该银行");
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Handing the parse exception on as error lets the base class see it as a
						// failed response.
						error = e;
					}
				}else{
					mUnSupportTv.setText("不支持该银行");
				}
			}
		}
		// Reached for every response, including the ones handled above.
		super.handResponse(statusCode, service, response, error);
	}

}
