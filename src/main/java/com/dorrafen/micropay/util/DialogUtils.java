/*
 * Static helpers that show and close the SDK's dialogs and read the screen size. Each static field
 * keeps the latest dialog of one kind, so a later dismiss call can reach it from anywhere, and
 * showing a new one overwrites the reference. payresultDialog is shared by both result dialogs, so
 * dismissing it closes whichever was shown last. Dialogs built from BaseViewManager need a
 * BaseActivity context.
 */
package com.dorrafen.micropay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.view.BaseViewManager;
import com.dorrafen.micropay.view.CustomProgressDialog;

public class DialogUtils {

	private static CustomProgressDialog mProgressDialog = null;
	private static AlertDialog alertDialog = null;
	private static AlertDialog payresultDialog = null;
	/**
	 * Set by showChooseCardDialog and cleared only when dismissChooseCardDialog finds it showing.
	 */
	private static ChooseCardDialog sChooseCardDialog = null;

	/** 隐藏键盘 */
	public static void hideKeyboard(Activity activity) {
		// peekDecorView returns null before the window's decor exists, and then nothing is hidden.
		// Any exception is printed and ignored.
		try {
			View view = activity.getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void dismissChooseCardDialog(){
		// The bank list is also shown on its own by showBankListDialog; close that one too.
		dismissBankListDialog();
		if (sChooseCardDialog != null && sChooseCardDialog.isShowing()) {
			sChooseCardDialog.dismiss();
			sChooseCardDialog = null;
		}
	}
	
	public static void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			// Clearing the reference makes isProgressShow return false and lets the next show
			// start fresh.
			mProgressDialog = null;
		}
	}

	public static boolean isProgressShow() {
		return mProgressDialog != null && mProgressDialog.isShowing();
	}

	public static void showProgressDialog(Context ctx) {
		// The earlier progress dialog is closed first, so at most one dialog created here is open
		// at a time. Its reference is then replaced.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		mProgressDialog = new CustomProgressDialog(ctx, ResLoader.getLayout(R.layout.sdk_customprogressdialog));
		mProgressDialog.show();
	}

	public static void showProgressDialog(Context ctx, boolean cancel) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		mProgressDialog = new CustomProgressDialog(ctx, ResLoader.getLayout(R.layout.sdk_customprogressdialog), cancel);
		mProgressDialog.show();
	}

	/**
	 * Shows the MACROPAY_PAY_OK view; the context must be a BaseActivity. Errors from show(), for
	 * example when the activity has finished, are ignored.
	 */
	public static void showPayResultDialog(Context ctx) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(ctx);
		View layout = BaseViewManager.getView((BaseActivity) ctx, BaseViewManager.MACROPAY_PAY_OK);
		tDialog.setView(layout);
		tDialog.setCancelable(false);
		payresultDialog = tDialog.create();
		try {
			payresultDialog.show();
		} catch (Throwable t) {

		}
	}

	/**
	 * Same as showPayResultDialog with the MACROPAY_WITHDRAW_OK view, and it shares the
	 * payresultDialog reference.
	 */
	public static void showWithDrawResultDialog(Context ctx) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(ctx);
		View layout = BaseViewManager.getView((BaseActivity) ctx, BaseViewManager.MACROPAY_WITHDRAW_OK);
		tDialog.setView(layout);
		tDialog.setCancelable(false);
		payresultDialog = tDialog.create();
		try {
			payresultDialog.show();
		} catch (Throwable t) {

		}
	}

	/**
	 * A new ChooseCardDialog is created on each call. The listener set here is set again in the
	 * dialog's onCreate.
	 */
	public static Dialog showChooseCardDialog(Context ctx,DialogInterface.OnDismissListener listener) {
		sChooseCardDialog = new ChooseCardDialog(ctx,listener);
		sChooseCardDialog.setOnDismissListener(listener);
		sChooseCardDialog.setCanceledOnTouchOutside(false);
		sChooseCardDialog.show();
		return sChooseCardDialog;
	}
	
	/**
	 * Uses the same MACROPAY_BANK_LIST view as ChooseCardDialog, but as a themed AlertDialog. The
	 * back key cancels it, while touches outside do not.
	 */
	public static Dialog showBankListDialog(Context ctx,DialogInterface.OnDismissListener listener){
		AlertDialog.Builder tDialog = new AlertDialog.Builder(new ContextThemeWrapper(ctx, R.style.paymentcenter_custom_dialog_dialogStyle));
		View layout = BaseViewManager.getView((BaseActivity) ctx, BaseViewManager.MACROPAY_BANK_LIST);
		tDialog.setView(layout);
		tDialog.setCancelable(true);
		alertDialog = tDialog.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		alertDialog.getWindow().setGravity(Gravity.BOTTOM);
		alertDialog.setOnDismissListener(listener);
		return alertDialog;
	}
	
	

	public static void dismissPayResultDialog() {
		// The reference is kept after dismiss, so later calls dismiss the same dialog again.
		// Exceptions from dismiss are swallowed.
		if (payresultDialog != null) {
			try {
				payresultDialog.dismiss();
			} catch (Exception e) {

			}
		}
	}
	
	/**
	 * The reference is not cleared, and dismissChooseCardDialog calls this on every call, so it
	 * acts on the last bank list shown.
	 */
	public static void dismissBankListDialog() {
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Not cancelable, so only a button closes it. Both buttons share listener, which tells them
	 * apart by its which argument, BUTTON_POSITIVE or BUTTON_NEUTRAL.
	 */
	public static void showDialog(final Activity context, String title,
			String strText, String okStr, String cancelStr,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(context);
		TextView tv = new TextView(context);
		tv.setText(strText);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(Color.WHITE);
		tDialog.setView(tv);
		tDialog.setTitle(title);
		tDialog.setCancelable(false);
		tDialog.setPositiveButton(okStr, listener);
		tDialog.setNeutralButton(cancelStr, listener);
		tDialog.show();
	}
	
	
	/**
	 * Width and height are in pixels of the default display, read from WindowManager.
	 */
	public static int getDeviceWidth(Context context){
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return manager.getDefaultDisplay().getWidth();
	}
	
	public static int getDeviceHeight(Context context){
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return manager.getDefaultDisplay().getHeight();
	}
}
