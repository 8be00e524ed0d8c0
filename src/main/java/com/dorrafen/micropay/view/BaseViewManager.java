/*
 * Maps integer screen IDs to BaseView subclasses and builds instances by reflection for a
 * BaseActivity. The static table is filled when the class loads and can be extended or overridden
 * through registerView. getView looks up the class and calls its BaseActivity constructor; the
 * loadView overloads pass the result to the matching setContentView of the activity, and
 * backToView returns to an instance the activity already holds, found by class name. One popup
 * window and its content view are static and shared by every caller.
 */
package com.dorrafen.micropay.view;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.view.LauncherView;
import com.dorrafen.micropay.sdk.view.MacroPayCheckView;
import com.dorrafen.micropay.sdk.view.MacroSelectCardView;
import com.dorrafen.micropay.sdk.view.MacroCertifyUserView;
import com.dorrafen.micropay.sdk.view.MacroInputCardView;
import com.dorrafen.micropay.sdk.view.MacroInputMoreView;
import com.dorrafen.micropay.sdk.view.MacroNFCBindCardView;
import com.dorrafen.micropay.sdk.view.MacroPayBankListView;
import com.dorrafen.micropay.sdk.view.MacroPayChangeWayLoginView;
import com.dorrafen.micropay.sdk.view.MacroPayFailView;
import com.dorrafen.micropay.sdk.view.MacroPayFgtPwdView;
import com.dorrafen.micropay.sdk.view.MacroPayNfcInputMore;
import com.dorrafen.micropay.sdk.view.MacroPayOkView;
import com.dorrafen.micropay.sdk.view.MacroPaySetPayPwdView;
import com.dorrafen.micropay.sdk.view.MacroPaySuccessView;
import com.dorrafen.micropay.sdk.view.MacroPayValidateUserInfoView;
import com.dorrafen.micropay.sdk.view.MacroPayVerifyView;
import com.dorrafen.micropay.sdk.view.MacroSupportedBankView;
import com.dorrafen.micropay.sdk.view.MacroWithDrawMainView;
import com.dorrafen.micropay.sdk.view.MacroWithDrawOkView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputBankNumView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputCardView;
import com.dorrafen.micropay.sdk.view.MacroYijiInputMoreView;
import com.dorrafen.micropay.sdk.view.MacroYijiPayVerifyView;
import com.dorrafen.micropay.sdk.view.MacroYijiSelectCardView;
import com.dorrafen.micropay.sdk.view.MacroUserProtocolView;
import com.dorrafen.micropay.sdk.view.WithDrawLauncherView;

import java.lang.reflect.Constructor;

public class BaseViewManager {

	/**
	 * Each ID is a key in viewMap and must be unique, because putting an existing key replaces its
	 * class; the built-in IDs run from 0x01 to 0x1B.
	 */
	public final static int MACROPAY_INPUT_CARD = 0x01;
	/*** 宏支付,确认信息界面 */
	public final static int MACROPAY_INPUT_MORE = 0x02;
	/*** 宏支付,获取验证码界面 */
	public final static int MACROPAY_PAY_VERIFY = 0x03;
	/*** 宏支付,成功界面 */
	public final static int MACROPAY_PAY_OK = 0x04;

	public final static int MACROPAY_SELECT_CARD = 0x05;

	public final static int MACROPAY_PAY_CHECK = 0x06;

	/*** 宏支付 主界面 */
	public final static int MACROPAY_LAUNCHER = 0x07;

	/*** 宏支付 支持银行列表界面 */
	public final static int MACROPAY_SUPPORTED_LIST = 0x08;

	/**
	 * 宏支付用户协议
	 */
	public final static int MACROPAY_AGREEMENT = 0x09;

	/**
	 * 宏支付 银行列表
	 */
	public final static int MACROPAY_BANK_LIST = 0x0A;

	public final static int MACROPAY_YIJI_SELECT_CARD = 0x0B;

	public final static int MACROPAY_YIJI_INPUT_CARD = 0x0C;

	/**
	 * 公积金充值
	 */
	public final static int MACROPAY_YIJI_INPUT_MORE = 0x0D;
	/**
	 * 公积金充值
	 */
	public final static int MACROPAY_YIJI_PAY_VERIFY = 0x0E;

	public final static int MACROPAY_YIJI_FORGET_PWD = 0x0F;

	public final static int MACROPAY_YIJI_VALIDATE_USERINFO = 0x10;

	public final static int MACROPAY_SET_PAYPWD = 0x11;

	public final static int MACROPAY_WITHDRAW_LAUNCHER = 0x12;

	public final static int MACROPAY_WITHDRAW_MAIN = 0x13;

	public final static int MACROPAY_WITHDRAW_OK = 0x14;

	public final static int MACROPAY_CHANGEWAY_LOGIN = 0x15;

	public final static int MACROPAY_NFC_BINDCARD = 0x16;

	/* 宏支付，实名认证 */
	public final static int MACROPAY_CERTIFY_USER = 0x17;

	/* 宏支付，成功 */
	public final static int MACROPAY_PAY_SUCCESS = 0x18;

	/* 宏支付，失败 */
	public final static int MACROPAY_PAY_FAIL = 0x19;
	/**
	 * 公积金用银行卡支付
	 */
	public final static int MACROPAY_YIJI_INPUT_BANKNUM = 0x1A;

	public final static int MACROPAY_NFC_INPUT_MORE = 0x1B;
	/**
	 * Lookups for an ID that was never put return null.
	 */
	private static SparseArray<Class<? extends BaseView>> viewMap = new SparseArray<Class<? extends BaseView>>();

	static {
		// 以下为快捷宏商城界面
		viewMap.put(MACROPAY_INPUT_CARD, MacroInputCardView.class);
		viewMap.put(MACROPAY_INPUT_MORE, MacroInputMoreView.class);
		viewMap.put(MACROPAY_PAY_VERIFY, MacroPayVerifyView.class);
		viewMap.put(MACROPAY_PAY_OK, MacroPayOkView.class);
		viewMap.put(MACROPAY_BANK_LIST, MacroPayBankListView.class);
		viewMap.put(MACROPAY_SELECT_CARD, MacroSelectCardView.class);
		viewMap.put(MACROPAY_LAUNCHER, LauncherView.class);
		viewMap.put(MACROPAY_PAY_CHECK, MacroPayCheckView.class);
		viewMap.put(MACROPAY_SUPPORTED_LIST, MacroSupportedBankView.class);
		viewMap.put(MACROPAY_AGREEMENT, MacroUserProtocolView.class);
		// 以下5个为公积金快捷宏界面
		viewMap.put(MACROPAY_YIJI_SELECT_CARD, MacroYijiSelectCardView.class);
		viewMap.put(MACROPAY_YIJI_INPUT_CARD, MacroYijiInputCardView.class);
		viewMap.put(MACROPAY_YIJI_INPUT_MORE, MacroYijiInputMoreView.class);
		viewMap.put(MACROPAY_YIJI_PAY_VERIFY, MacroYijiPayVerifyView.class);
		viewMap.put(MACROPAY_YIJI_FORGET_PWD, MacroPayFgtPwdView.class);
		// 以下为宏支付适配新版API的界面
		viewMap.put(MACROPAY_YIJI_VALIDATE_USERINFO,
				MacroPayValidateUserInfoView.class);
		viewMap.put(MACROPAY_SET_PAYPWD, MacroPaySetPayPwdView.class);
		// 提现
		viewMap.put(MACROPAY_WITHDRAW_LAUNCHER, WithDrawLauncherView.class);
		viewMap.put(MACROPAY_WITHDRAW_MAIN, MacroWithDrawMainView.class);
		viewMap.put(MACROPAY_WITHDRAW_OK, MacroWithDrawOkView.class);
		// 多次支付
		viewMap.put(MACROPAY_CHANGEWAY_LOGIN, MacroPayChangeWayLoginView.class);
		// NFC快捷支付绑卡相关
		viewMap.put(MACROPAY_NFC_BINDCARD, MacroNFCBindCardView.class);
		// 宏支付实名认证
		viewMap.put(MACROPAY_CERTIFY_USER, MacroCertifyUserView.class);
		viewMap.put(MACROPAY_PAY_SUCCESS, MacroPaySuccessView.class);
		viewMap.put(MACROPAY_PAY_FAIL, MacroPayFailView.class);
		// 公积金用银行卡支付相关
		viewMap.put(MACROPAY_YIJI_INPUT_BANKNUM,
				MacroYijiInputBankNumView.class);
		viewMap.put(MACROPAY_NFC_INPUT_MORE, MacroPayNfcInputMore.class);
	}

	public static BaseView getView(BaseActivity activity, int viewID) {
		// An unknown ID yields a null class, and the NullPointerException from getConstructor is
		// caught, so getView returns null.
		Class<? extends BaseView> clz = viewMap.get(viewID);
		BaseView view = null;
		try {
			// getConstructor finds only public constructors, so each mapped class needs a public
			// constructor taking exactly a BaseActivity; BaseView's own constructors are protected
			// and are not found. Exceptions thrown by that constructor are also caught and give
			// null.
			Constructor<? extends BaseView> con = clz
					.getConstructor(BaseActivity.class);
			view = con.newInstance(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public static void loadView(BaseActivity activity, int viewID) {
		BaseView view = getView(activity, viewID);
		// When the view can't be built nothing is loaded and the current screen stays.
		if (view != null) {
			activity.setContentView(view);
		}
	}

	public static void loadView(BaseActivity activity, int viewID,
			boolean noback) {
		BaseView view = getView(activity, viewID);
		if (view != null) {
			activity.setContentView(view, noback);
		}
	}

	/**
	 * 
	 * @param activity
	 * @param viewID
	 * @param flag 0: 装载view，移出当前栈顶view 1:移出栈顶，装载view 2:只装载view
	 */
	public static void loadView(BaseActivity activity, int viewID, int flag) {
		BaseView view = getView(activity, viewID);
		if (view != null) {
			activity.setContentView(view, flag);
		}
	}

	/**
	 * 回到某一View
	 */
	public static void backToView(BaseActivity activity, int viewID) {
		// Unlike getView, an unknown ID throws a NullPointerException here. If the activity holds
		// no instance of that class, nothing happens.
		Class<? extends BaseView> clz = viewMap.get(viewID);
		String viewName = clz.getName();
		BaseView view = activity.getView(viewName);
		if (view != null) {
			activity.backToView(view);
		}
	}

	/**
	 * Grows the view's tap area by 80 px on each side through its parent's TouchDelegate; the
	 * parent keeps only one delegate, so a later call for a sibling replaces it.
	 */
	public static void extendsScope(View view) {
		Rect clickRect = new Rect();
		view.getHitRect(clickRect);
		clickRect.inset(-80, -80);
		TouchDelegate delegate = new TouchDelegate(clickRect, view);
		((View) view.getParent()).setTouchDelegate(delegate);
	}

	/**
	 * Both are static: popView is replaced by every popOptionMenu call, while popWin is created
	 * once and reused for later menus.
	 */
	private static View popView;
	private static PopupWindow popWin;

	public static View popOptionMenu(BaseActivity activity, int layoutID,
			OnDismissListener onDismissListener) {
		// Inflated with no root, so a fresh view is built on each call and the layout's root
		// layout parameters are not applied.
		popView = LayoutInflater.from(activity).inflate(layoutID, null);
		if (popWin == null) {
			// Built only on first use: full-screen, and focusable through the last argument so it
			// takes key and touch input.
			popWin = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);

			popWin.setBackgroundDrawable(new BitmapDrawable());
			// 半透明黑色背景
			popWin.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		}
		popWin.setContentView(popView);
		popWin.setTouchable(true);
		popWin.setAnimationStyle(android.R.style.Animation_InputMethod);
		popWin.update();
		// Shown at the bottom over the activity's current view; the dismiss listener is set after
		// showing and replaces any earlier one, and null clears it.
		popWin.showAtLocation(activity.getCurrentView(), Gravity.BOTTOM, 0, 0);
		popWin.setOnDismissListener(onDismissListener);
		return popView;
	}

	/**
	 * Dismisses but keeps popWin for reuse, and clears popView so getPopwinView returns null until
	 * the next menu.
	 */
	public static void closePopMenu() {
		if (popWin != null)
			popWin.dismiss();
		popView = null;
	}

	public static View getPopwinView() {
		return popView;
	}

	/**
	 * Adds a screen or replaces an existing mapping, including a built-in one with the same ID.
	 */
	public static void registerView(int viewId, Class<? extends BaseView> view) {
		viewMap.put(viewId, view);
	}
}
