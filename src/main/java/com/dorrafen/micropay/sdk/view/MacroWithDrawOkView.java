/*
 * Shows the outcome of a withdrawal request. On creation it reads the result code and amount that
 * earlier steps stored as tags on the shared app object. It picks the title, title colour and
 * message for that code and sets the matching activity result. It then dismisses the progress
 * dialog and schedules the host activity to close after five seconds, while the next-step button
 * and the back key close it at once.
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

/**
 * 提现结果页
 *
 */
@SuppressLint("ViewConstructor")
public class MacroWithDrawOkView extends BaseView {
	TextView trip;
	TextView trip2;
	TextView msgtitle;
	View nextBtn;

	public MacroWithDrawOkView(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_payok_view_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		nextBtn = findViewById(R.id.nextStep);
		nextBtn.setOnClickListener(this);

		trip = (TextView) findViewById(R.id.trip);
		trip2 = (TextView) findViewById(R.id.trip2);
		msgtitle = (TextView) findViewById(R.id.msgtitle);
		// The tag is cast to String, so it must hold a String or null. Null and any code not
		// listed here fall through to the unknown-error branch.
		String payRsCode = (String) mYjApp.getTag("WITHDRAW_RESULT");
		// Concatenating with an empty string means a missing amount shows as "null元" instead of
		// throwing. The amount is only displayed for the success and processing codes.
		String money = "" + mYjApp.getTag("WITHDRAW_MONEY");
		if ("WITHDRAW_FAIL".equals(payRsCode)) {
			msgtitle.setText("提现申请失败");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("尊敬的用户您好！抱歉，提现申请失败");
			mContext.setResult(Constant.WITHDRAW_FAILURE);
		} else if ("WITHDRAW_SUCCESS".equals(payRsCode)) {
			msgtitle.setText("提现申请成功");
			msgtitle
					.setTextColor(ResLoader.getColor(R.color.green_txt_color));
			trip.setText("尊敬的用户您好！您已申请提现成功");
			trip2.setText(money + "元");
			mContext.setResult(Constant.WITHDRAW_SUCCESS);
		} else if ("WITHDRAW_PROCESSING".equals(payRsCode)) {
			msgtitle.setText("提现申请处理中");
			msgtitle.setTextColor(0xff1baccb);
			trip.setText("尊敬的用户您好！您已申请提现成功");
			trip2.setText(money + "元");
			mContext.setResult(Constant.WITHDRAW_PROCESSING);
		} else if ("UN_CERTIFY".equals(payRsCode)) {
			msgtitle.setText("实名认证");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("您还未上传身份证正反面照片进行强实名认证，暂不能提现，请尽快提交照片进行强实名认证！");
			mContext.setResult(Constant.UN_CERTFY);
		} else if ("WRONG_PASSWORD".equals(payRsCode)) {
			msgtitle.setText("密码错误");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("尊敬的用户您好！密码错误，请重新输入");
			mContext.setResult(Constant.UN_CERTFY);
		} else if ("THREE_TIMES_ERROR".equals(payRsCode)) {
			msgtitle.setText("3次密码错误");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("尊敬的用户您好！您15分钟内支付密码输错超过3次，24小时以后才可以进行操作！");
			mContext.setResult(Constant.UN_CERTFY);
		} else if ("USER_STATUS_ERROR".equals(payRsCode)) {
			msgtitle.setText("账户异常");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("您的账户目前为冻结状态，暂不能提现，请联系易极付运营进行账户解冻！");
			mContext.setResult(Constant.RESULT_CANCEL);
		} else if ("USER_WRONG".equals(payRsCode)) {
			msgtitle.setText("未激活");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("您的账户还未激活，暂不能操作，请尽快激活！");
			mContext.setResult(Constant.RESULT_CANCEL);
		} else {
			msgtitle.setText("未知错误");
			msgtitle.setTextColor(0xffe84a49);
			trip.setText("尊敬的用户您好！抱歉，提现申请失败");
			mContext.setResult(Constant.RESULT_EXCEPTION);
		}
		// Dismisses any progress dialog still showing once the result text is in place.
		DialogUtils.dismissProgressDialog();
		// Runs on the button's message queue 5000 ms after creation. The isFinishing check skips a
		// second finish when the user has already left through the button or the back key.
		nextBtn.postDelayed(new Runnable() {

			@Override
			public void run() {
				DialogUtils.dismissPayResultDialog();
				if (!mContext.isFinishing())
					mContext.finish();
			}
		}, 5000);
	}

	@Override
	public void onClick(View v) {
		// The button and the back key both finish the activity, keeping whichever result code
		// onCreateDone set.
		if (v.getId() == R.id.nextStep) {
			mContext.finish();
		}
	}
	@Override
	public void onBackPressed() {
		mContext.finish();
	}
}
