/*
 * Centered, title-less dialog whose content is a given View or layout resource, sized in dp
 * converted to pixels with the screen density. It is not cancelable, but the back key still
 * dismisses it when keyCancel is set.
 */
package com.dorrafen.micropay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomProgressDialog extends Dialog {
	private static int default_width = 200; // 默认宽度
	private static int default_height = 150;// 默认高度

	private boolean keyCancel;

	/**
	 * Default size is 200 by 150 dp, and back dismisses it.
	 */
	public CustomProgressDialog(Context context, Object layout) {
		this(context, default_width, default_height, layout);
		keyCancel = true;
	}

	public CustomProgressDialog(Context context, Object layout, boolean keyCancel) {
		this(context, default_width, default_height, layout);
		this.keyCancel = keyCancel;
	}

	public CustomProgressDialog(Context context, int width, int height, Object layout) {
		super(context, android.R.style.Theme_Dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// requestFeature must be called before setContentView, otherwise Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		// A layout that is neither a View nor an Integer throws ClassCastException.
		if (layout instanceof View)
			setContentView((View) layout);
		else
			setContentView(((Integer) layout));
		// Turns off back and outside-touch cancelling; the onBackPressed override below brings
		// back dismissal only when keyCancel is true.
		setCancelable(false);
		float density = getDensity(context);
		// For example, 200 by 150 dp at density 2.0 gives 400 by 300 px; fractional results are
		// truncated.
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	@Override
	public void onBackPressed() {
		if (keyCancel)
			dismiss();
	}

	private float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.density;
	}
}
