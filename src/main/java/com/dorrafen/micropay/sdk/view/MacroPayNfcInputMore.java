/*
 * Handles the step after an NFC card read, where the user types the card's expiry date and CVN2.
 * valid() checks both fields and stores them, reordering the date, before doNFCPay sends nfcPay
 * with the card number held in tag NFC_BANK_NUM. A member sends empty name and ID fields; anyone
 * else must already have real_name and cert_no tags. The mpayPFPay reply then opens the
 * pay-success or pay-fail view.
 */
package com.dorrafen.micropay.sdk.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import org.json.JSONObject;

public class MacroPayNfcInputMore extends BaseView {

    private boolean isMemberUseNFC;
    private TradeDetailInfo tradeDetailInfo;

    private EditText mValidDate_et;
    private EditText mCvn2_et;
    private Button mNextBtn;
    private String mValidDate;
    private String mCvn2;

    public MacroPayNfcInputMore(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_nfc_input_more);
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        // Defaults to false when the tag is absent, which sends the user down the stricter path
        // that needs a name and ID.
        isMemberUseNFC = (Boolean) mYjApp.getTag("is_menber_use_nfc", Boolean.valueOf(false));
        tradeDetailInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");

        mValidDate_et = (EditText)findViewById(R.id.sdk_nfc_input_more_validDate_et);
        mCvn2_et = (EditText)findViewById(R.id.sdk_nfc_input_more_cvn2_et);
        mNextBtn = (Button)findViewById(R.id.sdk_nfc_input_more_confirm_btn);
        mNextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch(v.getId()){
            case R.id.sdk_nfc_input_more_confirm_btn:
                // valid() also fills mValidDate and mCvn2, so it must succeed before doNFCPay
                // reads them.
                if(valid())
                    doNFCPay();
                break;
        }
    }

    private void doNFCPay(){
        if(isMemberUseNFC){
            // Members send an empty name and ID; the service is left to identify the cardholder
            // from the member account.
            send(SdkClient.nfcPay(tradeDetailInfo.tradeNo,
                    mYjApp.getTag("NFC_BANK_NUM", "").toString(),
                    mValidDate,
                    mCvn2,
                    "",""));
        }else{
            String realName = mYjApp.getTag("real_name", "").toString();
            String certNo = mYjApp.getTag("cert_no", "").toString();
            // If either tag is missing or empty, a toast is shown and no request is sent.
            if(TextUtils.isEmpty(realName))
                showToast("无法获取持卡人真实姓名");
            else if(TextUtils.isEmpty(certNo))
                showToast("无法获取持卡人身份证号码");
            else
                send(SdkClient.nfcPay(tradeDetailInfo.tradeNo,
                    mYjApp.getTag("NFC_BANK_NUM", "").toString(),
                    mValidDate,
                    mCvn2,
                    realName,
                    certNo));
        }
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // super runs first, then the result routing below.
        super.handResponse(statusCode, service, response, error);
        if (statusCode == 200 && error == null) {
            if ("mpayPFPay".equals(service)) {
                try {
                    // opt returns null for a missing resultCode, which counts as failure. The
                    // message is stored under FAIL_INFOMATION for the fail view to read.
                    if ("EXECUTE_SUCCESS".equals(response.opt("resultCode"))) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_SUCCESS);
                    } else {
                        mYjApp.setTag(Constants.FAIL_INFOMATION, response.optString("resultMessage"));
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private boolean valid(){
        mValidDate = mValidDate_et.getText().toString();
        // Only the length is checked, not the digits. For example "0826" passes and becomes
        // "2608".
        if(TextUtils.isEmpty(mValidDate)) {
            showToast("请输入有效期");
        }else if(mValidDate.length() != 4){
            showToast("请输入4位有效期");
        }else {
            // input is MMYY, the service expects YYMM
            mValidDate = mValidDate.substring(2, 4) + mValidDate.substring(0,2);
            mCvn2 = mCvn2_et.getText().toString();
            if(TextUtils.isEmpty(mCvn2))
                showToast("请输入cvn2号");
            else if(mCvn2.length() != 3 && mCvn2.length() != 4)
                showToast("请输入3位或4位cvn2号");
            else
                return true;
        }
        // Reached on every path that showed a toast.
        return false;
    }

}
