/*
 * Runs the first step of a card payment: it fills seller, amount, order number and a masked real
 * name from shared mYjApp tags, and offers reading a bank card over NFC. A successful NFC read in
 * onActivityResult stores the card number, sets isUseNFC and sends a bank query. handResponse
 * routes each reply by service name: a manually entered card opens the next input view, while an
 * NFC card either opens a CMB debit view or is paid with nfcPay. A pay reply starts polling
 * queryTradeInfo through reQueryTradeNoDelay and reQueryTrade, which share one retry budget, until
 * a final status reaches gotoResultPage.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brivofen.nfcstd.BrivoFen;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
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
 * The view is built only through the BaseActivity constructor, so the lint check for the standard
 * View constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class MacroYijiInputCardView extends BaseView {
    
    private TextView realName;
    private EditText cardNo;
    TextView supportTxt;
    View nextBtn;
    /**
     * Card number taken from the NFC result's "bankno" field; querySupportBank stores it in a tag
     * for the CMB path or passes it to nfcPay.
     */
    private String bank_num;
    
    /**
     * Read from the "tradeDetailInfo" tag only when tag "1" is not "2"; in that mode it stays
     * null, yet polling, nfcPay and gotoResultPage read it.
     */
    private TradeDetailInfo tradeInfo;
    
    /**
     * Becomes true only after a successful NFC read and is never reset here; it sends
     * querySupportBank replies to querySupportBank() instead of the manual-entry branch.
     */
    private boolean isUseNFC = false;
    
    
    public MacroYijiInputCardView(BaseActivity activity) {
        super(activity);
    }
    
    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_yiji_step1_view_layout);
    }
    
    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        // The change-payway link appears only when the device has an NFC adapter and it is
        // enabled.
        if (checkNFC()) {
            this.findViewById(R.id.sdk_yiji_step1_view_layout_change_payway_tv)
                .setVisibility(View.VISIBLE);
        }
        this.nextBtn = this.findViewById(R.id.sdk_yiji_step1_view_layout_next_btn);
        int color = ResLoader.getColor(R.color.green_txt_color);
        // Fill and stroke use the same green color, so the button shows as a solid rounded shape.
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader
            .getDim(R.dimen.input_next_roundRadius), color, color, null));
        this.nextBtn.setOnClickListener(this);
        this.findViewById(R.id.back).setOnClickListener(this);
        supportTxt = (TextView) findViewById(R.id.supportTxt);
        findViewById(R.id.btn_tip).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
            }
        });
        
        this.findViewById(R.id.sdk_yiji_step1_view_layout_change_payway_tv)
            .setOnClickListener(this);
        this.findViewById(R.id.sdk_yiji_step1_view_layout_addbank_ll).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_BANKNUM);
                }
            });
        cardNo = (EditText) findViewById(R.id.cardNo);
        // Tag "1" equal to "2" selects a mode without trade details, in which updateCardInfo shows
        // a balance instead; tag "1" must be non-null here.
        if (!mYjApp.getTag("1").equals("2")) {
            tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
            ((TextView) findViewById(R.id.sellerName)).setText(tradeInfo.sellerRealName);
            updateMoney();
            setOutOrderID();
        }
        // Runs after tradeInfo is loaded, because its non-"2" branch reads tradeInfo.realName.
        updateCardInfo();
        
    }
    
    /**
     * Returns true only for an enabled adapter; a device without NFC returns false silently, while
     * a disabled adapter also shows a toast.
     */
    private boolean checkNFC() {
        boolean hasNfc = false;
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (nfcAdapter != null) {
            if (!nfcAdapter.isEnabled()) {
                showToast("该设备未开启NFC，请开启NFC功能");
            } else {
                hasNfc = true;
            }
        }
        return hasNfc;
    }
    
    /**
     * Masks the name to its first character plus "**", e.g. "Zhang" becomes "Z**"; substring(0, 1)
     * needs a non-empty name.
     */
    private void updateCardInfo() {
        if (!mYjApp.getTag("1").equals("2")) {
            realName = (TextView) findViewById(R.id.realName);
            realName.setText(tradeInfo.realName.substring(0, 1) + "**");
        } else {
            realName = (TextView) findViewById(R.id.realName);
            if (mYjApp.getTag("realName").toString() != null) {
                realName.setText(mYjApp.getTag("realName").toString().substring(0, 1) + "**");
            }
            TextView balance = (TextView) findViewById(R.id.balance);
            balance.setText(mYjApp.getTag("balance").toString());
        }
    }
    
    /**
     * update out order id
     * */
    private void setOutOrderID() {
        TextView outId = (TextView) findViewById(R.id.tradeNo);
        String orderNo = (String) mYjApp.getTag("kYjParamOutOrderID");
        outId.setText(orderNo);
    }
    
    /**
     * update money
     * */
    private void updateMoney() {
        ((TextView) findViewById(R.id.tradeAmount)).setText("￥" + tradeInfo.tradeAmount);
    }
    
    @Override
    public void onClick(View v) {
        // The next button only shows a toast asking the user to bind a card first; it starts no
        // request.
        if (v.getId() == R.id.sdk_yiji_step1_view_layout_next_btn) {
            showToast("您未绑定银行卡，请先绑定银行卡");
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.supportBankList) {
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SUPPORTED_LIST, true);
        } else if (v.getId() == R.id.sdk_yiji_step1_view_layout_change_payway_tv) {
            // NFC is checked again at click time, since the user may have turned it off after the
            // view was created.
            if (checkNFC()) {
                PaywayDialogUtil.showPaywayDialog(mContext, "onley_nfc", true);
            }
        }
    }
    
    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Only status 200 with no error is routed here; super.handResponse still runs at the end
        // with the error, which parse failures below replace.
        if (statusCode == 200 && error == null) {
            if ("querySupportBank".equals(service)) {
                // Manual-entry path: the code must be SUCCESS or EXECUTE_SUCCESS and the list
                // non-empty; the first entry gets the typed number with spaces stripped ("6222
                // 0000" becomes "62220000"), is stored as "bankBinInfo", and the next view loads.
                if (!isUseNFC) {
                    if (response.has("banks")) {
                        try {
                            List<CardBinInfo> lst = getGson().fromJson(
                                response.getJSONArray("banks").toString(),
                                new TypeToken<List<CardBinInfo>>() {}.getType());
                            if (!"SUCCESS".equals(response.getString("resultCode"))
                                && !"EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                                supportTxt.setText("不支持该银行");
                            } else {
                                if (lst != null && lst.size() > 0) {
                                    
                                    String cardno = ((EditText) findViewById(R.id.cardNo)).getText()
                                        .toString().replace(" ", "");
                                    lst.get(0).cardNo = cardno;
                                    mYjApp.setTag("bankBinInfo", lst.get(0));
                                    if (!isUseNFC) {
                                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_MORE, true);
                                    } else {
                                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_NFC_BINDCARD, true);
                                    }
                                } else {
                                    supportTxt.setText("不支持该银行");
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // Passing the exception on as error lets super.handResponse see the
                            // failed parse.
                            error = e1;
                        }
                    } else {
                        supportTxt.setText("不支持该银行");
                    }
                }else{
                    // NFC path: the card type and bank code of the reply decide how payment
                    // continues.
                    querySupportBank(response);
                }
            } else if ("mpayPFPay".equals(service)) {
                try {
                    String rsCode = response.getString("resultCode");
                    // EXECUTE_SUCCESS and VERIFY_CODE_VALIDATE_FAIL return early and skip
                    // super.handResponse; the other codes fall through to it.
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        reQueryTradeNoDelay();
                        return;
                    } else if ("NFC_VERIFY_FAIL".equals(response.get("resultCode"))) {
                        DialogUtils.dismissProgressDialog();
                        showToast(response.get("resultMessage").toString());
                    }  else if("VERIFY_CODE_VALIDATE_FAIL".equals(rsCode)){
                        DialogUtils.dismissProgressDialog();
                        showToast(response.get("resultMessage").toString());
                        return;
                    } else if ("EXECUTE_PROCESSING".equals(rsCode)) {
                        // A pay still in progress is polled after the delay rather than at once.
                        reQueryTrade();
                    } else if ("PAY_FAIL".equals(rsCode)) {
                        mYjApp.setTag(Constants.FAIL_INFOMATION, response.get("resultMessage")
                            .toString());
                        DialogUtils.dismissProgressDialog();
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("NO_MONEY".equals(rsCode)) {
                        // NO_MONEY stores a fixed insufficient-balance message instead of the
                        // server's resultMessage.
                        mYjApp.setTag("PAY_RESULT", "NO_MONEY");
                        mYjApp.setTag("PAY_RESULT_MSG", "余额不足");
                        
                        DialogUtils.dismissProgressDialog();
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                    } else if ("DEDUCT_FAIL".equals(rsCode)) {
                        mYjApp.setTag("PAY_RESULT_MSG", response.getString("resultMessage"));
                        mYjApp.setTag("PAY_RESULT", "DEDUCT_FAIL");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
                        DialogUtils.dismissProgressDialog();
                    } else {
                        // Codes not matched above are handed to defaultDealWith before the dialog
                        // is closed.
                        defaultDealWith(service, response);
                        DialogUtils.dismissProgressDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
                
            } else if ("queryTradeInfo".equals(service)) {
                
                // WAIT_BUYER_PAY, DEDUCT_APPLY, WAIT_DEDUCT_NOTIFY, TRADE_PAY and any failed query
                // keep polling; any other status is stored as PAY_RESULT and routed by
                // gotoResultPage.
                TradeDetailInfo rs = getGson().fromJson(response.toString(), TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(rs.getResultCode())) {
                    if ("WAIT_BUYER_PAY".equals(rs.tradeStatus)
                        || "DEDUCT_APPLY".equals(rs.tradeStatus)
                        || "WAIT_DEDUCT_NOTIFY".equals(rs.tradeStatus)) {
                        reQueryTrade();
                    } else  if ("TRADE_PAY".equals(rs.tradeStatus)) {
                        
                        reQueryTrade();
                    }else {
                        mYjApp.setTag("PAY_RESULT", rs.tradeStatus);
                        
                        gotoResultPage();
                        DialogUtils.dismissProgressDialog();
                    }
                } else {
                    reQueryTrade();
                }
            }
        }
        super.handResponse(statusCode, service, response, error);
    }
    
    /**
     * Retry budget shared by both poll methods and never reset here: each call checks count-- > 0,
     * so calls with count 5 down to 1 send a query and the sixth ends polling.
     */
    private int count = 5;
    /**
     * Delay in milliseconds before each query in reQueryTrade, so five delayed polls span at least
     * 10 seconds.
     */
    private int interval = 2000;
    /**
     * Sends the trade query at once; when the budget runs out, the result is recorded as
     * WAIT_BUYER_PAY and the failure view opens.
     */
    private void reQueryTradeNoDelay() {
        if (count-- > 0) {
             // Set just before each trade-info query is sent, here and in reQueryTrade.
             queryStart = true;
            this.send(SdkClient.requestTradeInfo(tradeInfo.tradeNo), true);
        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            DialogUtils.dismissProgressDialog();
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
        }
    }
    
    boolean queryStart ;
    private void reQueryTrade() {
        if (count-- > 0) {
            // Posting through nextBtn runs the query on the UI thread after the interval.
            nextBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryStart = true;
                    MacroYijiInputCardView.this.send(SdkClient.requestTradeInfo(tradeInfo.tradeNo),
                        true);
                    
                }
            }, interval);
        } else {
            mYjApp.setTag("PAY_RESULT", "WAIT_BUYER_PAY");
            DialogUtils.dismissProgressDialog();
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_FAIL);
        }
        
    }
    
    private void querySupportBank(JSONObject response) {
        try {
            // optJSONArray gives null for a missing "banks" key, String.valueOf turns that into
            // "null", and Gson returns a null list, which reaches the no-data branch.
            List<CardBinInfo> lst = getGson().fromJson(String.valueOf(response.optJSONArray("banks")),
                new TypeToken<List<CardBinInfo>>() {}.getType());
            if (!"SUCCESS".equals(response.getString("resultCode"))
                && !"EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                // Among failure codes, only BANK_NOT_SUPPORT shows a toast and closes the progress
                // dialog.
                if ("BANK_NOT_SUPPORT".equals(response.getString("resultCode"))) {
                    showToast("不支持的银行渠道或卡类型");
                    
                    DialogUtils.dismissProgressDialog();
                }
            } else {
                if (lst != null && lst.size() > 0) {
                    // check this cardType which bank
                    String bankName = lst.get(0).bankName;
                    String bankCode = lst.get(0).bankCode;
                    String cardType = lst.get(0).cardType;

                    // Only a CMB debit card read over NFC goes to a separate view, with the card
                    // number stored in tags. Every other supported card pays directly with the NFC
                    // bank number and empty remaining arguments.
                    if ("DEBIT_CARD".equals(cardType) && "CMB".equalsIgnoreCase(bankCode)) {
                        mYjApp.setTag("is_menber_use_nfc", true);
                        mYjApp.setTag("NFC_BANK_NUM", bank_num);
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_NFC_INPUT_MORE);

                    } else {
                        
                        send(SdkClient.nfcPay(tradeInfo.tradeNo, bank_num, "", "", "", ""), true);
                    }

                } else {
                    // An empty or missing list hides the bank list and shows the no-data view.
                    findViewById(R.id.bankList).setVisibility(View.GONE);
                    findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e1) {
            // Exceptions are only logged here; unlike the manual path, nothing is passed on as the
            // response error.
            e1.printStackTrace();
        }
    }
    
    @Override
    public void onResume() {
        // The "is_use_nfc" tag defaults to false and is cleared after starting NFC, so each
        // request starts NFC on one resume only.
        boolean could_use_nfc = (Boolean) mYjApp.getTag("is_use_nfc", false);
        if (could_use_nfc) {
            NFCUtil.startNFC(mContext);
            mYjApp.setTag("is_use_nfc", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断requestCode来识别是否调用了NFC的方法
        if (requestCode == BrivoFen.reqCod && data != null) {
            
            Bundle mBundle = data.getExtras();
            String result_Msg = mBundle.getString("result");
            int result_Code = mBundle.getInt("code");
            String result_Data = mBundle.getString("data");
            
            // Success needs code 0 and the exact success message; any other result shows a failure
            // toast.
            if (result_Code == 0 && result_Msg.equals("认证成功")) {
                try {
                    JSONObject jsonObject = new JSONObject(result_Data);
                    bank_num = jsonObject.getString("bankno");
                    // The value is discarded, but getString throws when "outOrderId" is missing,
                    // which aborts before isUseNFC is set or the query is sent.
                    jsonObject.getString("outOrderId");
                    
                    isUseNFC = true;
                    // isUseNFC is set before sending, so a querySupportBank reply takes the NFC
                    // branch of handResponse.
                    send(SdkClient.requestBankInfo(bank_num, "1.0"), true);
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToast("NFC获取信息失败");
            }
        }
    }
    
    /**
     * Stores the amount for the result views; the success view opens only when PAY_RESULT is
     * TRADE_FINISHED, and any other status opens the failure view.
     */
    private void gotoResultPage() {
        mYjApp.setTag("PAY_MONEY", tradeInfo.tradeAmount);
        BaseViewManager.loadView(mContext, "TRADE_FINISHED".equals(mYjApp.getTag("PAY_RESULT"))
                ? BaseViewManager.MACROPAY_PAY_SUCCESS : BaseViewManager.MACROPAY_PAY_FAIL);
    }
    
    @Override
    public void onBackPressed() {
        // A non-zero viewFlag sends back to MACROPAY_CHANGEWAY_LOGIN instead of the default back
        // handling.
        if (BaseActivity.viewFlag != 0) {
            BaseViewManager.backToView(mContext, BaseViewManager.MACROPAY_CHANGEWAY_LOGIN);
        } else {
            MacroYijiInputCardView.super.onBackPressed();
        }
    }
    
}
