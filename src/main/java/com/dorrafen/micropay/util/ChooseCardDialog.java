/*
 * The content is built only in onCreate, which runs on the first show(). The context given to the
 * constructor must be a BaseActivity, or the cast there throws ClassCastException.
 */
package com.dorrafen.micropay.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.view.BaseViewManager;

/**
 * Full-width dialog pinned to the bottom of the screen, built from the view that BaseViewManager
 * returns for MACROPAY_BANK_LIST.
 */
public class ChooseCardDialog extends Dialog {
	
	private Context mContext;
	private OnDismissListener mDismissListener;

	public ChooseCardDialog(Context context,OnDismissListener listener) {
		super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		this.mContext = context;
		this.mDismissListener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View dialogview = BaseViewManager.getView((BaseActivity)mContext, BaseViewManager.MACROPAY_BANK_LIST);
		setContentView(dialogview);
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outDisplayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outDisplayMetrics);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = outDisplayMetrics.widthPixels;
		lp.gravity = Gravity.BOTTOM;
		
		
		Window win = this.getWindow();
		win.getDecorView().setPadding(0, 0, 0, 0);
		// Alpha 0.9 on the decor view fades the whole dialog, content included, so what lies
		// behind shows faintly.
		win.getDecorView().setAlpha(0.9f);
		
		// This runs on the first show and replaces any dismiss listener set earlier with the
		// constructor's listener, so a different one set before show() is lost.
		this.setOnDismissListener(this.mDismissListener);
		
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
