/*
 * Shows the first step of paying by card number: the user types a bank card number, and the view
 * asks the server which bank the number belongs to. On creation it reads the trade details from
 * the shared app tag "tradeDetailInfo" and fills in the seller name, amount and order id, so that
 * tag must be set before this view is built. The next button strips spaces, saves the number in
 * queriedCardNo and sends the lookup. A "querySupportBank" reply either stores the first bank
 * entry under "bankBinInfo" and opens MACROPAY_INPUT_MORE, or shows an "unsupported bank" message
 * in supportTxt.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.BankNumberInputFormatter;
import com.dorrafen.micropay.util.PaywayDialogUtil;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 无卡支付第一步,输入卡号方式
 */
@SuppressLint("ViewConstructor")
public class MacroInputCardView extends BaseView {
    public MacroInputCardView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {

        // The layout is resolved through ResLoader rather than used as a raw resource id.
        return ResLoader.getLayout(R.layout.sdk_step1_view_layout);
    }

    /**
     * supportTxt shows the "unsupported bank" message and is cleared each time the view resumes.
     */
    TextView       supportTxt, changePayWayTxt;
    TradeDetailInfo tradeInfo;
    ImageView      btnCancel;
    EditText       cardNo;
    // The number the bank lookup was sent for.
    String         queriedCardNo;

    View nextBtn;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        int color = ResLoader.getColor(R.color.green_txt_color);
        // The same green color value is passed in both color slots of the rounded background.
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                                                              ResLoader.getDim(R.dimen.input_next_roundRadius),
                                                              color,
                                                              color,
                                                              null));
        nextBtn.setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.supportBankList).setOnClickListener(this);
        supportTxt = (TextView) findViewById(R.id.supportTxt);
        // tradeInfo is dereferenced right away at the seller name and in updateMoney, so a missing
        // "tradeDetailInfo" tag fails here during creation.
        tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        cardNo = (EditText) findViewById(R.id.cardNo);
        btnCancel = (ImageView) findViewById(R.id.sdk_step1_view_layout_clear_btn);

        // The formatter is given both the field and the clear button; the spaces it puts into the
        // text are removed again before the lookup is sent.
        cardNo.addTextChangedListener(new BankNumberInputFormatter(cardNo, btnCancel));

        TextView name = (TextView) findViewById(R.id.sellerName);
        name.setText(tradeInfo.sellerRealName);

        changePayWayTxt = (TextView) findViewById(R.id.sdk_step1_view_layout_changeway_tv);

        updateMoney();
        setOutOrderID();
        btnCancel.setOnClickListener(this);
        changePayWayTxt.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any "unsupported bank" message left from an earlier lookup when the view comes
        // back.
        supportTxt.setText("");
    }

    private void setOutOrderID() {
        TextView outId = (TextView) findViewById(R.id.tradeNo);
        String outOrderId = (String) mYjApp.getTag("kYjParamOutOrderID");
        outId.setText(outOrderId);
    }

    private void updateMoney() {
        TextView tradeAmount = (TextView) findViewById(R.id.tradeAmount);
        // The amount is appended as it is, with no formatting, so a value of 12.5 shows "￥12.5".
        tradeAmount.setText("￥" + tradeInfo.tradeAmount);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextStep) {
            // This is the same EditText as the cardNo field, looked up again by id.
            String cardno = ((EditText) findViewById(R.id.cardNo)).getText().toString();
            // Grouped input such as "1234 5678 9012" becomes "123456789012" before it is checked
            // and sent.
            cardno = cardno.replace(" ", "");
            // Input made only of spaces becomes empty after the replace, so it gets the toast and
            // no request is sent.
            if (cardno.trim().length() == 0) {
                showToast("请输入有效的银行卡号");
            }
            else {
                try {
                    // The number is saved before sending so that the reply handler attaches the
                    // number that was actually queried, even if the field changes while the
                    // request runs.
                    queriedCardNo = cardno;
                    send(SdkClient.requestBankInfo(cardno, "1"));
                }
                catch (Exception e) {
                    // If building or sending the request throws, the error is only printed and the
                    // user sees no message.
                    e.printStackTrace();
                }
            }
        }
        else if (v.getId() == R.id.sdk_step1_view_layout_changeway_tv) {
            showPaywayDialog();
        }
        else if (v.getId() == R.id.back) {
            onBackPressed();
        }
        else if (v.getId() == R.id.supportBankList) {
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SUPPORTED_LIST, true);
        }
        else if (v.getId() == R.id.sdk_step1_view_layout_clear_btn) {
            cardNo.setText("");
            cardNo.requestFocus();
        }
    }

    private void showPaywayDialog() {
        // A device with NFC switched on gets the "double_pay_way" dialog; every other device gets
        // "only_account".
        if (checkNFC()) {
            PaywayDialogUtil.showPaywayDialog(mContext, "double_pay_way");
        }
        else {
            PaywayDialogUtil.showPaywayDialog(mContext, "only_account");
        }
    }

    // true only when the device has NFC and it is switched on
    private boolean checkNFC() {
        boolean enable = false;
        NfcAdapter mNfcAdapter;
        mNfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        // With no NFC hardware the adapter is null and false is returned silently; with NFC
        // switched off a toast is shown first, and the result is still false.
        if (mNfcAdapter != null) {
            if (!mNfcAdapter.isEnabled()) {
                showToast("该设备未开启NFC，请开启NFC功能");
            }
            else {
                enable = true;
            }
        }
        return enable;
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Only a 200 reply with no error is handled here; every other reply goes straight to the
        // base class below.
        if (statusCode == 200 && error == null) {
            if ("querySupportBank".equals(service)) {
                // A reply without a "banks" array is treated as an unsupported bank.
                if (response.has("banks")) {
                    try {
                        List<CardBinInfo> lst = getGson().fromJson(response.getJSONArray("banks").toString(),
                                                                   new TypeToken<List<CardBinInfo>>() {
                                                                   }.getType());
                        // Either "SUCCESS" or "EXECUTE_SUCCESS" counts as success; any other code
                        // shows the unsupported message.
                        if ("SUCCESS".equals(response.getString("resultCode"))
                            || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                            // Only the first bank entry is used, even if the reply lists several.
                            if (lst != null && lst.size() > 0) {
                                // The number the lookup was sent for is stored, not one typed
                                // while the request was running.
                                lst.get(0).cardNo = queriedCardNo;
                                mYjApp.setTag("bankBinInfo", lst.get(0));
                                // The stored bin info, with the typed number, is what
                                // MACROPAY_INPUT_MORE relies on.
                                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_MORE);
                            }
                            else {
                                supportTxt.setText("不支持该银行");
                            }
                        }
                        else {
                            supportTxt.setText("不支持该银行");
                        }

                    }
                    catch (Exception e1) {
                        e1.printStackTrace();
                        // The parse or field error replaces error, so the base class below sees
                        // this reply as failed.
                        error = e1;
                    }
                }
                else {
                    supportTxt.setText("不支持该银行");
                }

            }
        }
        // The base class is always called last, after the local handling, with error possibly
        // replaced above.
        super.handResponse(statusCode, service, response, error);
    }

}
