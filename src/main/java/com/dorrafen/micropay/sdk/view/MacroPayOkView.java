/*
 * Shows the final payment result. It reads the status in tag PAY_RESULT and sets the title, its
 * colour, the message and the activity's result code (success, failure or in progress). Only
 * TRADE_FINISHED shows the amount and reports success; unknown or missing codes fall to a generic
 * failure. The screen closes on the button, on back, or by itself after five seconds.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.view.BaseView;

@SuppressLint("ViewConstructor")
public class MacroPayOkView extends BaseView {

    public MacroPayOkView(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_payok_view_layout);
    }

    View nextBtn;
    TextView trip, trip2, msgtitle;

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        nextBtn = findViewById(R.id.nextStep);
        nextBtn.setOnClickListener(this);

        trip = (TextView) findViewById(R.id.trip);
        trip2 = (TextView) findViewById(R.id.trip2);
        msgtitle = (TextView) findViewById(R.id.msgtitle);

        // A null code falls through to the last branch. A missing PAY_MONEY becomes the text
        // "null", which is shown only in the success branch.
        String payRsCode = (String) mYjApp.getTag("PAY_RESULT");
        String money = mYjApp.getTag("PAY_MONEY") + "";
        
        // These four codes mean the trade is not settled yet, so the caller gets RESULT_INPROGRESS
        // rather than a failure.
        if ("WAIT_BUYER_PAY".equals(payRsCode) || "DEDUCT_APPLY".equals(payRsCode) || "TRADE_PAY".equals(payRsCode)
                || "WAIT_DEDUCT_NOTIFY".equals(payRsCode)) {
            msgtitle.setText("正在处理...");
            msgtitle.setTextColor(0xff1baccb);
            trip.setText("正在处理...");
            trip.setText("尊敬的用户您好！交易正在处理，请等待");
            mContext.setResult(Constant.RESULT_INPROGRESS);
        } else if ("DEDUCT_FAIL".equals(payRsCode)) {
            msgtitle.setText("支付失败");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
		} else if ("TRADE_PAY_FAIL".equals(payRsCode)) {
            // Uses the server's message from tag PAY_RESULT_MSG when present, otherwise a generic
            // failure text.
            String msg = (String)mYjApp.getTag("PAY_RESULT_MSG");
            if(msg == null){
                msg = "支付失败";
            }
            msgtitle.setText("支付失败");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText(msg);
            mContext.setResult(Constant.RESULT_FAILURE);
		} else if ("WAIT_DEPOSIT_BACK_NOTIFY".equals(payRsCode)) {
            msgtitle.setText("支付失败");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
		} else if ("DEPOSIT_BACK_SUCCESS".equals(payRsCode)) {
            msgtitle.setText("支付失败");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
		} else if ("DEPOSIT_BACK_SUCCESS".equals(payRsCode)) {
            msgtitle.setText("支付失败");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
		} else if ("TRADE_FINISHED".equals(payRsCode)) {
            msgtitle.setText("支付成功");
            msgtitle.setTextColor(ResLoader.getColor(R.color.green_txt_color));
            trip.setText("尊敬的用户您好！您已成功支付");
            trip2.setText(money + "元");
            mContext.setResult(Constant.RESULT_SUCCESS);
		} else if ("NO_MONEY".equals(payRsCode)) {
            msgtitle.setText("余额不足");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
		} else {
            msgtitle.setText("未知错误");
            msgtitle.setTextColor(0xffe84a49);
            trip.setText("尊敬的用户您好！抱歉，交易处理失败");
            mContext.setResult(Constant.RESULT_FAILURE);
        }

        DialogUtils.dismissProgressDialog();
        // close the result screen automatically after five seconds
        nextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismissPayResultDialog();
                if (!mContext.isFinishing())
                    mContext.finish();
            }
        },5000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nextStep) {
            // Closes at once with the result code already set in onCreateDone; the delayed task
            // still runs later but sees the activity finishing.
            mContext.finish();
        }
    }

    @Override
    public void onBackPressed() {
        mContext.finish();
    }
}
