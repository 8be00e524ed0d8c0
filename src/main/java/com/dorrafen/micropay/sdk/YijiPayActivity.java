/*
 * Starts an SDK payment screen from the launch extras. onCreate marks the result as cancelled and
 * then takes one of two paths. If the userId extra is non-blank, it copies the partner, sign key
 * and notify URL into SdkClient statics and loads the withdraw launcher view. Otherwise wrapIntent
 * checks the order extras, falling back to app config for the partner ID and sign key, and the
 * main launcher view loads only if that check succeeds. Shared state is kept in mYjApp tags and
 * SdkClient statics.
 */
package com.dorrafen.micropay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.view.BaseViewManager;

public class YijiPayActivity extends BaseActivity {
	boolean isFirstInited;

	@Override
	public void onCreate(Bundle icicle) {	
		super.onCreate(icicle);
		mYjApp.clearUp();
		// A new payment starts with no login screen to return to.
		viewFlag = 0;
		// This is the default result, so any exit before a later setResult reports a cancel to the
		// caller.
		setResult(Constant.RESULT_CANCEL);
        int viewID;
        String userId = getIntent().getExtras().getString("userId"); 
        String partnerId  = getIntent().getExtras().getString("kYjParamPartnerID"); 
        String notifyUrl = getIntent().getExtras().getString("notifyUrl"); 
        String outBizNo = getIntent().getExtras().getString("orderNo"); 
        String securityId = getIntent().getExtras().getString("kYjParamSignKey");
        // Per isEmpty, a null, empty or whitespace-only userId such as "  " takes the launcher
        // path.
        if(!isEmpty(userId)) {
            viewID = BaseViewManager.MACROPAY_WITHDRAW_LAUNCHER;
            // The "1" tag records which path ran: "2" here and "1" in the else branch.
            mYjApp.setTag("1", "2");
            SdkClient.PARTNER_ID_VAL = partnerId;
            SdkClient.SECURITY_KEY= securityId;
            SdkClient.NOTIFY_URL_VAL= notifyUrl;
            mYjApp.setTag("userId", userId);
            mYjApp.setTag("partnerId", partnerId);
            mYjApp.setTag("notifyUrl", notifyUrl);
            mYjApp.setTag("outBizNo", outBizNo);
            ResLoader.init(this);
            BaseViewManager.loadView(this, viewID);
        } else {
    		viewID = BaseViewManager.MACROPAY_LAUNCHER;
    		mYjApp.setTag("1", "1");
    		// On failure wrapIntent has already set RESULT_EXCEPTION and called finish; this
    		// branch adds the toast.
    		if (!wrapIntent()) {
    			Toast.makeText(this, "参数传递错误", Toast.LENGTH_LONG).show();
    			setResult(Constant.RESULT_EXCEPTION);
    			finish();
    		} else {
    			ResLoader.init(this);
    			BaseViewManager.loadView(this, viewID);
    		}
        }
		
	}

    private static boolean isEmpty(String txt) {
        return (txt == null) || (txt.trim().length() == 0);
    }
	
	private boolean wrapIntent() {
		boolean result = false;
		Intent intent = getIntent();
		if (intent == null || intent.getExtras() == null) {
			setResult(Constant.RESULT_EXCEPTION);
			finish();
		} else {
			Bundle bundle = intent.getExtras();

			String pId = null;
			// 商户ID
			if (!bundle.containsKey("kYjParamPartnerID")) {
				pId = mYjApp.getConfig("kYjParamPartnerID", null);
				if (pId != null && pId.startsWith("_")) {
					pId = pId.substring(1);
				}
				else {
					setResult(Constant.RESULT_EXCEPTION);
					finish();
					return result;
				}
			}
			else {
				pId = bundle.getString("kYjParamPartnerID");
			}
			// A key can be present with a null value, so this check also covers the extras path.
			if(pId == null) {
				setResult(Constant.RESULT_EXCEPTION);
				finish();
			}
			else {							
				SdkClient.PARTNER_ID_VAL = pId;
				mYjApp.setTag("kYjParamPartnerID", SdkClient.PARTNER_ID_VAL);
				mYjApp.setTag("partnerId", SdkClient.PARTNER_ID_VAL);
				
				//安全校验码
				String securityKey = null;
				// Unlike the partner ID, a sign key from config is taken as is, with no prefix
				// rule.
				if (!bundle.containsKey("kYjParamSignKey")) {		
					securityKey = mYjApp.getConfig(
									"kYjParamSignKey", null);
				}
				else {
					securityKey = bundle.getString("kYjParamSignKey");
				}				
				
				if (securityKey == null) {
					setResult(Constant.RESULT_EXCEPTION);
					finish();
				}else {
					SdkClient.SECURITY_KEY= securityKey;
					mYjApp.setTag("kYjParamSignKey", SdkClient.SECURITY_KEY);

					// 交易流水号
					if (!bundle.containsKey("kYjParamOrderID")) {
						setResult(Constant.RESULT_EXCEPTION);
						finish();
					}
					else {
						mYjApp.setTag("kYjParamOrderID",
								bundle.getString("kYjParamOrderID"));

						if (!bundle.containsKey("kYjParamSellerID")) {
							setResult(Constant.RESULT_EXCEPTION);
							finish();
						} else {
							mYjApp.setTag("kYjParamSellerID",
									bundle.getString("kYjParamSellerID"));

							if (!bundle.containsKey("kYjParamMemberID")) {
								setResult(Constant.RESULT_EXCEPTION);
								finish();
							} else {
								mYjApp.setTag("kYjParamMemberID",
										bundle.getString("kYjParamMemberID"));

								SdkClient.mContext = this;
								result = true;
							}
						}
					}
				}
			}
		}//end else.
		// The result is true only when every check passed; each false return has already set
		// RESULT_EXCEPTION and called finish.
		return result;	
	}

	/**
	 * 检查属于已否完成初始化.
	 */
	@Override
	public void checkInit() {
		if (mBaseView == null) {
			super.finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The view stack and mYjApp state are reset on every destroy, matching the clearUp at the
		// start of onCreate.
		viewStack.clear();
		mYjApp.clearUp();
		System.gc();
		super.onDestroy();
	}

}
