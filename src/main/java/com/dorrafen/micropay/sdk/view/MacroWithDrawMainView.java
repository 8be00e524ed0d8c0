/*
 * Runs the withdrawal screen: the user picks a bound card, enters an amount and a payment
 * password, and onClick validates them before sending mpayWithdraw. The card is the last entry of
 * the app's "bindBank" tag, or whatever the "current_bindBank" tag holds after the bank list
 * dialog closes. Each card choice triggers a querySupportBank request, and its answer sets the
 * limit text for that bank and card type. handResponse turns the withdrawal answer into a
 * "WITHDRAW_RESULT" tag and a result dialog, or into a toast for password and other errors. Back
 * first closes the bank list dialog if it is open.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.TextClearUtil;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 提现主页
 */
@SuppressLint("ViewConstructor")
public class MacroWithDrawMainView extends BaseView {

    /**
     * The card that withdrawals go to; it stays null when no card is bound, which blocks the
     * submit in onClick.
     */
    private CardBindInfo bbi;

    private TextView cardNo;

    /**
     * The bank list dialog, kept so that back can close it.
     */
    private Dialog dialog;

    private EditText payPwd;

    private ImageView payPwd_clear;

    /**
     * The single-withdrawal maximum of the matching bank entry from the last querySupportBank
     * answer.
     */
    private String singleLimit;

    private View selectedBank;

    View nextBtn;

    public MacroWithDrawMainView(BaseActivity bActivity){
        super(bActivity);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_withdraw_main_view_layout);
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        // The next button gets a rounded background built from the green text color.
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.green_txt_color);
        nextBtn.setBackgroundDrawable(UiUtil.createRoundShape(1,
            ResLoader.getDim(R.dimen.input_next_roundRadius), color, color, null));

        selectedBank = findViewById(R.id.selectedBank);
        selectedBank.setFocusable(true);
        selectedBank.setFocusableInTouchMode(true);
        selectedBank.setClickable(true);
        selectedBank.setOnClickListener(this);

        List<CardBindInfo> bindCards = (List<CardBindInfo>) mYjApp.getTag("bindBank");
        // With bound cards, the last one is preselected and published as "current_bindBank", which
        // the bank list dialog's dismiss listener reads back.
        if (bindCards != null && bindCards.size() > 0) {
            findViewById(R.id.addBank).setVisibility(View.GONE);
            findViewById(R.id.selectedBank).setVisibility(View.VISIBLE);

            bbi = bindCards.get(bindCards.size() - 1);
            mYjApp.setTag("current_bindBank", bbi);
            selectedBank.setOnClickListener(null);
            selectedBank.setFocusable(true);
            selectedBank.setFocusableInTouchMode(true);
            selectedBank.setClickable(true);
            selectedBank.setOnClickListener(this);
            updateCardInfo();
            findViewById(R.id.limit_trip).setVisibility(View.VISIBLE);
            // Requests the supported banks to fill the limit text for the selected card.
            send(SdkClient.requestBankInfo(null, "2"));
        } else {
            // Without bound cards, tapping the add row opens the card input view, and the limit
            // text stays hidden.
            findViewById(R.id.addBank).setVisibility(View.VISIBLE);
            findViewById(R.id.selectedBank).setVisibility(View.GONE);
            findViewById(R.id.addBank).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
                    DialogUtils.dismissBankListDialog();
                }
            });

            findViewById(R.id.limit_trip).setVisibility(View.GONE);

        }

        // The balance shows the "balance" tag's text; onClick parses that same tag as a number.
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.balance)).setText(mYjApp.getTag("balance").toString());
        findViewById(R.id.forgetPwd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_FORGET_PWD);
            }
        });

        payPwd_clear = (ImageView) findViewById(R.id.payPwd_clear);
        payPwd = (EditText) findViewById(R.id.payPwd);
        // TextClearUtil links the password field to its clear icon.
        payPwd.addTextChangedListener(new TextClearUtil(payPwd, payPwd_clear));
        payPwd_clear.setOnClickListener(this);
    }

    private void updateCardInfo() {
        cardNo = (TextView) findViewById(R.id.cardNo);
        // Shows "**" before the stored card number, so "6789" appears as "**6789". The type label
        // is always the debit one, whatever bbi's type is.
        cardNo.setText("**" + bbi.bankCardNo);

        ((TextView) findViewById(R.id.bankName)).setText(bbi.bankName);
        ((TextView) findViewById(R.id.cardType)).setText(SDKApplication.getCardType("DEBIT_CARD"));
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Both services are checked in turn inside this 200-without-error branch; the base handler
        // runs afterwards with the possibly replaced error.
        if (statusCode == 200 && error == null) {
            //提现接口
            if ("mpayWithdraw".equals(service)) {
                try {
                    String rsCode = response.getString("resultCode");
                    // Success and processing both store a result tag, show the result dialog and
                    // close the progress dialog; every other code leaves the user on this page.
                    if ("EXECUTE_SUCCESS".equals(rsCode)) {
                        mYjApp.setTag("WITHDRAW_RESULT", "WITHDRAW_SUCCESS");
                        gotoResultPage();

                        DialogUtils.dismissProgressDialog();
                    } else if ("EXECUTE_PROCESSING".equals(rsCode)) {
                        mYjApp.setTag("WITHDRAW_RESULT", "WITHDRAW_PROCESSING");
                        gotoResultPage();

                        DialogUtils.dismissProgressDialog();
                    } else if ("WRONG_PASSWORD".equals(rsCode)) {
                        // A wrong password or the three-failures code clears the password field
                        // and refocuses it for a retry.
                        showToast("支付密码错误");
                        ((EditText) findViewById(R.id.payPwd)).setText("");
                        findViewById(R.id.payPwd).requestFocus();
                    } else if ("THREE_TIMES_ERROR".equals(rsCode)) {
                        showToast(response.getString("resultMessage"));
                        ((EditText) findViewById(R.id.payPwd)).setText("");
                        findViewById(R.id.payPwd).requestFocus();
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    // An unreadable answer stores an empty result, still opens the result dialog,
                    // and passes the exception on.
                    e.printStackTrace();
                    error = e;
                    mYjApp.setTag("WITHDRAW_RESULT", "");
                    gotoResultPage();
                    DialogUtils.dismissProgressDialog();
                }

            }

            if ("querySupportBank".equals(service)) {
                // A missing "banks" key, a failed code or an empty list all show the
                // unsupported-bank toast.
                if (response.has("banks")) {

                    try {
                        List<CardBinInfo> lst = getGson().fromJson(response.getJSONArray("banks").toString(),
                            new TypeToken<List<CardBinInfo>>() {
                            }.getType());

                        if ("SUCCESS".equals(response.getString("resultCode"))
                                || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                            if (lst != null && lst.size() > 0) {
                                String cardType;
                                // Maps the bound card's "DEBIT" type to the bank list's
                                // "DEBIT_CARD"; any other value is treated as credit.
                                if (bbi.bankCardType.equals("DEBIT")) {
                                    cardType = "DEBIT_CARD";
                                } else {
                                    cardType = "CREDIT_CARD";
                                }

                                // Each entry matching both bank code and card type rewrites the
                                // limit text, so the last match wins; with no match, the text
                                // keeps its previous value.
                                for (CardBinInfo cardBin : lst) {
                                    if (cardBin.bankCode.equals(bbi.bankCode) && cardBin.cardType.equals(cardType)) {
                                        //提现限额说明
                                        TextView tv = (TextView) findViewById(R.id.limit_trip);
                                        String str = ResLoader.getString(R.string.withdraw_limit_trip);
                                        // The format string takes the single maximum first, then
                                        // the daily maximum.
                                        tv.setText(String.format(str, cardBin.singleMaxAmount,
                                            cardBin.dailyMaxAmount));
                                        singleLimit = cardBin.singleMaxAmount;
                                    }
                                }
                            } else {
                                showToast("不支持该银行");
                            }
                        } else {
                            showToast("不支持该银行");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = e;
                    }
                } else {
                    showToast("不支持该银行");
                }
            }
        }

        super.handResponse(statusCode, service, response, error);
    }

    private void gotoResultPage() {
        // Each caller sets the WITHDRAW_RESULT tag before opening this dialog.
        DialogUtils.showWithDrawResultDialog(getContext());
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.nextStep) {
            String amount = ((TextView) findViewById(R.id.amount)).getText().toString();

            String password = ((TextView) findViewById(R.id.payPwd)).getText().toString();

            // Checks run in this order and stop at the first failure: empty amount, malformed
            // amount, not above zero, above balance, empty password, no card. For example, "-5"
            // passes isBigDecimal but fails the zero check, and "12." fails isBigDecimal.
            if (amount == null || amount.equals("")) {
                showToast("请输入提现金额");
                findViewById(R.id.amount).requestFocus();
            } else if (!isBigDecimal(amount)) {
                showToast("提现金额不合法");
                findViewById(R.id.amount).requestFocus();
            } else if (Double.parseDouble(amount) <= 0) {
                showToast("提现金额不合法");
                findViewById(R.id.amount).requestFocus();
            } else if (Double.parseDouble(amount) > Double.parseDouble(mYjApp.getTag("balance").toString())) {
                showToast("提现金额大于账户余额");
                findViewById(R.id.amount).requestFocus();
            }
            else if(password == null || password.equals("")) {
                showToast("请输入支付密码");
                findViewById(R.id.payPwd).requestFocus();
            } else if (bbi == null) {
                showToast("请添加银行卡");
            }else{

                // The amount text is stored exactly as entered, such as "12.50", before the
                // request is sent.
                mYjApp.setTag("WITHDRAW_MONEY",amount);
                // Needs the "userId", "outBizNo" and "notifyUrl" tags.
                send(SdkClient.mpayWithdraw(mYjApp.getTag("userId").toString(), bbi.bindId, amount, password,
                    mYjApp.getTag("outBizNo").toString(), mYjApp.getTag("notifyUrl").toString()));

            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        }else if (v.getId() == R.id.selectedBank) {
            // When the dialog closes, its choice is read back from "current_bindBank", the card
            // row is redrawn and the limits are requested again.
            dialog = DialogUtils.showBankListDialog(getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    bbi = (CardBindInfo) mYjApp.getTag("current_bindBank");
                    updateCardInfo();
                    send(SdkClient.requestBankInfo(null, "2"));
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a non-negative "selectedIdx" updates the bank name, which is
        // taken from the current bbi rather than from the index.
        if (requestCode == 1) {
            // A cancelled pick returns no Intent.
            if (data != null && data.hasExtra("selectedIdx")) {
                int currentIdx = data.getIntExtra("selectedIdx", -1);
                if (currentIdx >= 0) {
                    TextView bankName = (TextView) findViewById(R.id.bankName);
                    bankName.setText(bbi.bankName);
                }
            }
        }
    }

    /**
     * 判断是否是数字，可带正负号和小数部分
     */
    public static boolean isBigDecimal(String str) {
        Pattern pattern;
        Matcher isNum;
        // Plain digits are matched again by "[0-9]*", which they already satisfy, so they always
        // pass; an empty string passes too.
        if (isNumber(str)) {
            pattern = Pattern.compile("[0-9]*");
            isNum = pattern.matcher(str.trim());
        } else {
            if (str.trim().indexOf(".") == -1) {
                // Without a dot, an optional sign followed by at least one digit is needed, so "+"
                // or "-" on its own fails.
                pattern = Pattern.compile("^[+-]?[0-9]+");
                isNum = pattern.matcher(str.trim());
            } else {
                // With a dot, the text needs an optional sign, at least one digit, one dot and 1
                // to 100 digits, matched against the whole trimmed string. "3.25" passes, while
                // ".5", "3." and "1.2.3" fail.
                pattern = Pattern.compile("^[+-]?[0-9]+(\\.\\d{1,100}){1}");
                isNum = pattern.matcher(str.trim());
            }
        }

        return isNum.matches();
    }

    /**
     * 判断是否只由数字组成
     */
    public static boolean isNumber(String str) {
        // Matches zero or more digits over the whole trimmed string, so an empty or all-blank
        // string also counts as a number; a null string throws from trim.
        Pattern isNum = Pattern.compile("[0-9]*");
        Matcher pattern = isNum.matcher(str.trim());
        return pattern.matches();
    }

    @Override
    public void onBackPressed() {
        // An open bank list dialog takes the back press first; only when no dialog is showing does
        // the view leave.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
