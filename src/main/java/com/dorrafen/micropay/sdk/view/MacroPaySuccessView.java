/*
 * Shows the payment success page from the tradeDetailInfo tag: order number, seller name and
 * amount. The complete button and the back arrow both call onBackPressed, which ends the host
 * activity with Constant.RESULT_SUCCESS.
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
import com.dorrafen.micropay.util.UiUtil;
import com.dorrafen.micropay.view.BaseView;

/**
 * 极简支付-支付成功页
 *
 */
public class MacroPaySuccessView extends BaseView{
	private TextView      mOrderNumTv,mSellerTv,mAmountTv;

	private TradeDetailInfo          tradeDetailInfo;
	
	public MacroPaySuccessView(BaseActivity context) {
		super(context);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_paysuccess_layout);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		Button mNext_bt = (Button) findViewById(R.id.sdk_paysuccess_layout_complete_btn);
		int color = ResLoader.getColor(R.color.green_txt_color);
		mNext_bt.setBackgroundDrawable(UiUtil.createRoundShape(1, 
				 ResLoader.getDim(R.dimen.input_next_roundRadius), 
				 color, 
				 color,
				 null));
		mNext_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Must be present, since its fields are read below without a null check.
		tradeDetailInfo =(TradeDetailInfo) mYjApp.getTag("tradeDetailInfo");
		mOrderNumTv = (TextView)findViewById(R.id.sdk_paysuccess_layout_ordernum_tv);
		mSellerTv = (TextView) findViewById(R.id.sdk_paysuccess_layout_seller_tv);
		mAmountTv = (TextView) findViewById(R.id.sdk_paysuccess_layout_amount_tv);
		mOrderNumTv.setText(tradeDetailInfo.outOrderNo);
		mSellerTv.setText(tradeDetailInfo.sellerRealName);
		// The amount gets a ￥ prefix, so "12.50" shows as "￥12.50".
		mAmountTv.setText("￥"+tradeDetailInfo.tradeAmount);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Does not call the base onBackPressed, so every path into this method finishes the activity
	 * with the success result.
	 */
	@Override
	public void onBackPressed() {
		mContext.setResult(Constant.RESULT_SUCCESS);
		mContext.finish();
	}

}
