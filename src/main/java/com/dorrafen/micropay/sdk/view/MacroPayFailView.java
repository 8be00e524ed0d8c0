/*
 * Shows the result screen for a failed or still-pending payment. onCreateDone reads the
 * "PAY_RESULT" and "tradeDetailInfo" tags; when trade info is present it fills the order number,
 * seller and amount, then either switches the texts to a processing state for WAIT_BUYER_PAY or
 * shows a reason from PAY_RESULT_MSG or the FAIL_INFOMATION tag. The back and confirm buttons both
 * go through onBackPressed, which sets RESULT_INPROGRESS for WAIT_BUYER_PAY and RESULT_FAILURE
 * otherwise, then finishes the activity.
 */
package com.dorrafen.micropay.sdk.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;

/**
 * 支付失败和处理中View
 */
public class MacroPayFailView extends BaseView {
	private TextView mTradeNumTv;
	private TextView mSellerTv;
	private TextView mAmountTv;
	private TextView mReasonTv;
	private TradeDetailInfo tdf;
	/**
	 * Value of the "PAY_RESULT" tag; null means no code was stored.
	 */
	private String mFailCode;

	public MacroPayFailView(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_payfail_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		mFailCode = (String) mYjApp.getTag("PAY_RESULT", null);
		Button mNext_bt = (Button) findViewById(R.id.sdk_payfail_layout_complete_btn);
		int color = ResLoader.getColor(R.color.green_txt_color);
		mNext_bt.setBackgroundDrawable(UiUtil.createRoundShape(1, ResLoader.getDim(R.dimen.input_next_roundRadius),
				color, color, null));
		mNext_bt.setOnClickListener(this);
		tdf = (TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");

		mTradeNumTv = (TextView) findViewById(R.id.sdk_payfail_layout_ordernum_tv);
		mSellerTv = (TextView) findViewById(R.id.sdk_payfail_layout_seller_tv);
		mAmountTv = (TextView) findViewById(R.id.sdk_payfail_layout_amount_tv);
		mReasonTv = (TextView) findViewById(R.id.sdk_payfail_layout_reson_tv);

		// Without trade info, no text fields and no wait state are set; only the back listener
		// gets attached.
		if (tdf != null) {
			mTradeNumTv.setText(tdf.outOrderNo);
			mSellerTv.setText(tdf.sellerRealName);
			// Shows swapAmount rather than tradeAmount.
			mAmountTv.setText("￥" + tdf.swapAmount);

			// "WAIT_BUYER_PAY" shows the processing state, any other non-null code shows
			// PAY_RESULT_MSG, and a null code falls through to the else branch.
			if (mFailCode != null && mFailCode.equals("WAIT_BUYER_PAY")) {
				showWait();
			}else if (mFailCode != null) {
				mReasonTv.setText(mYjApp.getTag("PAY_RESULT_MSG", "").toString());
			} else {
				// NFC payments store their failure reason under FAIL_INFOMATION.
				mReasonTv.setText(mYjApp.getTag(Constants.FAIL_INFOMATION, "").toString());
			}
		}

		// 返回/退出操作
		findViewById(R.id.sdk_payfail_layout_back).setOnClickListener(this);
	}
	
	private void showWait() {
		((TextView) findViewById(R.id.sdk_payfail_layout_payfail_tv)).setText("处理中");
		// 8 and 4 are View.GONE and View.INVISIBLE; the later call leaves the reason row invisible
		// while it still takes space.
		findViewById(R.id.sdk_payfail_layout_reason_ll).setVisibility(8);
		((TextView) findViewById(R.id.sdk_payfail_layout_detail)).setText("交易正在处理中");
		findViewById(R.id.sdk_payfail_layout_reason_ll).setVisibility(4);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.sdk_payfail_layout_back: // 返回
			onBackPressed();
			break;
		case R.id.sdk_payfail_layout_complete_btn: // 确定
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Calling equals on the literal means a null code takes the failure branch.
		if ("WAIT_BUYER_PAY".equals(mFailCode)) {
			mContext.setResult(Constant.RESULT_INPROGRESS);
		}else {
			mContext.setResult(Constant.RESULT_FAILURE);
		}
		mContext.finish();
	}

}
