/*
 * Lists the bound cards from the mYjApp tag "bindBank" inside the choose-card dialog and lets the
 * user pick one. Each row marks the card that is the same object as the "current_bindBank" tag;
 * tapping a row stores its card there, redraws the list and closes the dialog 300 ms later. The
 * add-bank row and both back paths also close the dialog through DialogUtils.
 */
package com.dorrafen.micropay.sdk.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

/**
 * 选择卡列表View
 * 
 */
public class MacroPayBankListView extends BaseView {
	private ListView bankList;
	private List<CardBindInfo> banks;
	private View addBank;
	
	public MacroPayBankListView(BaseActivity context) {
		super(context);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_banklist_view_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		bankList = (ListView) findViewById(R.id.bankList);
		ImageView backImg = (ImageView) findViewById(R.id.sdk_banklist_view_layout_back_img);
		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.dismissChooseCardDialog();
			}
		});
		
		bankList.setDividerHeight(1);
		// Read once here and held by the adapter; a null list gives zero rows.
		banks = (List<CardBindInfo>) mYjApp.getTag("bindBank");
		bankList.setAdapter(new BankListAdapter());
		addBank = findViewById(R.id.addBank);
		
		addBank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Loads MACROPAY_YIJI_INPUT_BANKNUM and then closes the dialog.
				BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_BANKNUM);
				DialogUtils.dismissChooseCardDialog();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		DialogUtils.dismissChooseCardDialog();
		super.onBackPressed();
	}

	class BankListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return banks == null ? 0 : banks.size();
		}

		/**
		 * Returns the position, not the card; rows take their card from banks and carry it as the
		 * view tag.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// getLayout may return a layout id or a ready View; an id is inflated, and convertView
			// is never reused, so each call builds a new row.
			Object rs = ResLoader.getLayout(R.layout.sdk_bind_bank_item_layout2);
			View view = null;
			if(rs instanceof Integer){
				view = LayoutInflater.from(mContext).inflate((Integer)rs, null);
			}else{
				view = (View)rs;
			}
			CardBindInfo cb = banks.get(position);

			ImageView selectedImg = (ImageView) view
					.findViewById(R.id.sdk_bind_bank_item_layout2_selected_img);
			selectedImg.setVisibility(View.GONE);
			// Reference comparison: only the very object stored in "current_bindBank" gets the
			// check mark, not an equal copy.
			if (cb == mYjApp.getTag("current_bindBank")) {
				selectedImg.setVisibility(View.VISIBLE);
			}

			TextView cardType = (TextView) view
					.findViewById(R.id.sdk_bind_bank_item_layout2_card_type_tv);
			// cardType is used when set, otherwise bankCardType; any value other than the debit
			// code shows the credit label.
			if(cb.cardType != null){
				if("DEBIT_CARD".equals(cb.cardType)){
					cardType.setText("储蓄卡");
				}else{
					cardType.setText("信用卡");
				}
			}else{
				if("DEBIT".equals(cb.bankCardType)){
					cardType.setText("储蓄卡");
				}else{
					cardType.setText("信用卡");
				}
			}

			TextView bankName = (TextView) view.findViewById(R.id.bankName);
			TextView cardNo = (TextView) view.findViewById(R.id.cardNo);
			bankName.setText(cb.bankName);
			// Shows the last four characters, e.g. "12345678" gives "(5678)", using bankCardNo
			// when bankAccountNo is null; the number needs at least four characters.
			if(cb.bankAccountNo != null){
				cardNo.setText("("
						+ cb.bankAccountNo.substring(cb.bankAccountNo.length() - 4)
						+ ")");
			}else{
				cardNo.setText("("
						+ cb.bankCardNo.substring(cb.bankCardNo.length() - 4)
						+ ")");
			}
			
			view.setClickable(true);
			view.setFocusable(true);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag holds the card set below before the row is returned, so it is
					// present when a click arrives; the dialog closes 300 ms after the redraw.
					mYjApp.setTag("current_bindBank", v.getTag());
					notifyDataSetChanged();
					postDelayed(new Runnable() {
						@Override
						public void run() {
							DialogUtils.dismissChooseCardDialog();
						}
					}, 300L);
				}
			});
			view.setTag(cb);
			return view;
		}
	}
}
