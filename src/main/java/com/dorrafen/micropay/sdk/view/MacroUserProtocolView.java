/*
 * Shows a payment agreement page bundled in the app's assets inside a WebView, with a back control
 * that stops any page loading before the view is left.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.view.BaseView;

@SuppressLint("ViewConstructor")
public class MacroUserProtocolView extends BaseView {

	public MacroUserProtocolView(BaseActivity ctxt) {
		super(ctxt);
	}

	@Override
	protected Object getContentViewID() {
		return ResLoader.getLayout(R.layout.sdk_userprotocol_view_layout);
	}

	@Override
	protected void onCreateDone() {
		super.onCreateDone();
		this.initViews();
	}

	private void initViews() {
		WebView mv= (WebView) this.findViewById(R.id.webView);
		mv.loadUrl("file:///android_asset/yijipay-payment-agreement.html");
		findViewById(R.id.back).setOnClickListener(this);
	}

	/**
	 * Only the back control registers this listener, so every click stops the page load and then
	 * returns through onBackPressed.
	 */
	@Override
	public void onClick(View v) {
		 WebView mv= (WebView) this.findViewById(R.id.webView);
		mv.stopLoading();
		onBackPressed();
	}
}
