/*
 * Lets the user pay with a card that is already bound, and check that its bank is supported before
 * an SMS code is sent. On creation it reads "bindBank", which holds either a list of cards or a
 * single card, takes the first card as the current one and publishes it as "current_bindBank". The
 * next button stores that card under "cardBindInfo" and sends a bank lookup for its account
 * number. A successful "querySupportBank" reply stores the bank entry under "bankBinInfo" and
 * requests an SMS code for the card's mobile number; an unsupported card sends the user to
 * MACROPAY_INPUT_CARD. A "getVerifyCode" reply shows a toast and then always opens
 * MACROPAY_PAY_CHECK.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MacroSelectCardView extends BaseView {
    public MacroSelectCardView(BaseActivity context) {
        super(context);

    }

    @Override
    protected Object getContentViewID() {
        // The layout for the screen that shows the bound card is loaded through ResLoader.
        return ResLoader.getLayout(R.layout.sdk_havepwd_selectcard_view_layout);
    }

    private TradeDetailInfo tradeInfo;
    View            nextBtn;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
                                                              ResLoader.getDim(R.dimen.input_next_roundRadius),
                                                              color,
                                                              color,
                                                              null));

        selectedBank = findViewById(R.id.selectedBank);
        
        changeWay = (TextView) findViewById(R.id.sdk_havepwd_changeway_tv);
        changeWay.setOnClickListener(this);
        
        // The card row is made clickable for every case here; only the single-card branch below
        // removes its listener, so a list holding exactly one card stays clickable.
        selectedBank.setFocusable(true);
        selectedBank.setFocusableInTouchMode(true);
        selectedBank.setClickable(true);
        selectedBank.setOnClickListener(this);
        // "bindBank" holds either a list of bound cards or a single card
        Object obj = mYjApp.getTag("bindBank");
        if (obj instanceof List) {
            // The first card in the list becomes the current one; an empty list throws here.
            bbi = ((List<CardBindInfo>) obj).get(0);
            if (((List<CardBindInfo>) obj).size() > 1) {
                bbis = (List<CardBindInfo>) obj;

                selectedBank.setFocusable(true);
                selectedBank.setFocusableInTouchMode(true);
                selectedBank.setClickable(true);
                selectedBank.setOnClickListener(this);

            }
        }
        else {
            // Any value that is not a list is cast straight to CardBindInfo, and tapping the card
            // row then does nothing.
            bbi = (CardBindInfo) obj;
            selectedBank.setOnClickListener(null);
        }
        // The dialog's dismiss handler reads this tag back to learn which card is now current.
        mYjApp.setTag("current_bindBank", bbi);

        tradeInfo = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.useOtherCards).setOnClickListener(this);
        // updateCardInfo needs bbi set, so it runs only after the card is chosen above.
        updateCardInfo();
        TextView name = (TextView) findViewById(R.id.sellerName);
        name.setText(tradeInfo.sellerRealName);
        updateMoney();
        setOutOrderID();
    }

    private CardBindInfo       bbi;
    private List<CardBindInfo> bbis;
    private TextView           cardNo, changeWay;
    private View               selectedBank;

    private void updateCardInfo() {
        cardNo = (TextView) findViewById(R.id.cardNo);
        // Only the last four digits are shown, so "1234567890" appears as "**7890"; a number
        // shorter than four characters throws.
        cardNo.setText("**" + bbi.bankAccountNo.substring(bbi.bankAccountNo.length() - 4));

        TextView bankName = (TextView) findViewById(R.id.bankName);
        bankName.setText(bbi.bankName);

        TextView cardType = (TextView) findViewById(R.id.cardType);
        cardType.setText(SDKApplication.getCardType(bbi.cardType));
    }

    private void setOutOrderID() {
        TextView outId = (TextView) findViewById(R.id.tradeNo);
        String outOrderId = (String) mYjApp.getTag("kYjParamOutOrderID");
        outId.setText(outOrderId);
    }

    private void updateMoney() {
        TextView tradeAmount = (TextView) findViewById(R.id.tradeAmount);
        TextView swapAmount = (TextView) findViewById(R.id.swapAmount);

        tradeAmount.setText("￥" + tradeInfo.tradeAmount);
        // The converted amount is shown after the name of its currency.
        swapAmount.setText(SDKApplication.getCurrencyName(tradeInfo.swapCurrency) + tradeInfo.swapAmount);

        // The rate panel is shown only when the rate is not exactly 1; a rate of 6.5 shows the
        // text "6.5".
        if (tradeInfo.rate != 1) {
            findViewById(R.id.ratePanel).setVisibility(View.VISIBLE);
            TextView rate = (TextView) findViewById(R.id.rate);
            rate.setText(tradeInfo.rate + "");
        }
        else {
            findViewById(R.id.ratePanel).setVisibility(View.GONE);
        }
    }

    @Override
    public void handResponse(final int statusCode, String service, JSONObject response, Throwable error) {
        // Replies that are not 200, or that carry an error, skip the local handling and go
        // straight to the base class.
        if (statusCode == 200 && error == null) {
            if ("querySupportBank".equals(service)) {
                try {
                    // A failed reply without "banks" gives a null list.
                    List<CardBinInfo> lst = getGson().fromJson(String.valueOf(response.optJSONArray("banks")),
                                                               new TypeToken<List<CardBinInfo>>() {
                                                               }.getType());
                    if ("SUCCESS".equals(response.getString("resultCode"))
                        || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                        if (lst != null && lst.size() > 0) {
                            // The bin entry gets the bound card's full account number, because
                            // later steps read it from "bankBinInfo".
                            lst.get(0).cardNo = bbi.bankAccountNo;
                            mYjApp.setTag("bankBinInfo", lst.get(0));

                            // The SMS code is requested for the mobile number bound to the card,
                            // together with the trade number.
                            send(SdkClient.requestResendCode(bbi.mobileNo, tradeInfo.tradeNo));
                        }
                        else {
                            showToast("你选择的银行卡暂时不受支持,请换一张再试");
                            // An unsupported or failed lookup sends the user to
                            // MACROPAY_INPUT_CARD to enter another card.
                            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
                        }
                    }
                    else {
                        // A failure result code is handled the same way as an empty bank list: the
                        // user is asked to enter another card.
                        showToast("你选择的银行卡暂时不受支持,请换一张再试");
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
                    }

                }
                catch (Exception e1) {
                    e1.printStackTrace();
                    // A parse or field error replaces error, so the base class reports this reply
                    // as failed.
                    error = e1;
                }

            }
            else if ("getVerifyCode".equals(service)) {
                try {
                    // Only "EXECUTE_SUCCESS" counts as sent here; "SUCCESS" is not checked for
                    // this reply.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                    }
                    else {
                        showToast("短信发送失败");
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // The check step opens whether the SMS was sent, failed or the result code could
                // not be read.
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_PAY_CHECK);
            }
        }
        // The base class always runs last, with the error that may have been replaced above.
        super.handResponse(statusCode, service, response, error);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextStep) {

            // The chosen card is stored before the lookup so that later steps can read it from
            // "cardBindInfo".
            mYjApp.setTag("cardBindInfo", bbi);
            send(SdkClient.requestBankInfo(bbi.bankAccountNo, "1"));

        }
        else if (v.getId() == R.id.back) {
            onBackPressed();
        }
        else if (v.getId() == R.id.useOtherCards) {
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
        }
        else if (v.getId() == R.id.selectedBank) {
            // The dialog is kept in a field so that the back button can close it before leaving
            // the view.
            dialog = DialogUtils.showBankListDialog(getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // After the dialog closes, the current card is read back from
                    // "current_bindBank" and redrawn.
                    bbi = (CardBindInfo) mYjApp.getTag("current_bindBank");
                    updateCardInfo();
                }
            });
        }else if(v.getId() == R.id.sdk_havepwd_changeway_tv){
            BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_CHANGEWAY_LOGIN);        
        }
    }

    private Dialog dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Redraws bank name, card type and masked number from the current bbi; the returned index
        // is only checked to be non-negative and does not change bbi.
        if (requestCode == 1 && data != null && data.hasExtra("selectedIdx")) {
            int currentIdx = data.getIntExtra("selectedIdx", -1);
            if (currentIdx >= 0) {
                TextView bankName = (TextView) findViewById(R.id.bankName);
                bankName.setText(bbi.bankName);

                TextView cardType = (TextView) findViewById(R.id.cardType);
                cardType.setText(SDKApplication.getCardType(bbi.cardType));

                TextView cardNo = (TextView) findViewById(R.id.cardNo);
                cardNo.setText("**" + bbi.bankAccountNo.substring(bbi.bankAccountNo.length() - 4));
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bank-list dialog, and only leaves the view when no dialog is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        else {
            super.onBackPressed();
        }

    }
}
