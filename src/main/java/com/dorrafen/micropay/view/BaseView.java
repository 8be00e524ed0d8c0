/*
 * Base screen of the payment flow: a vertical LinearLayout bound to a BaseActivity, which fills
 * itself from the content a subclass supplies, sends requests through SdkClient with one response
 * handler per view, and reacts to the activity's lifecycle and back key. Both constructors call
 * onCreate from inside the superclass constructor, so subclass overrides of getContentViewID and
 * onCreateDone run before the subclass's own field initializers and constructor body. Replies
 * reach handResponse, which here acts only on errors. Back navigation works on the activity's
 * viewStack of BaseView instances.
 */
package com.dorrafen.micropay.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.SdkClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseView extends LinearLayout implements ActivityHook, View.OnClickListener {

    protected final static String TAG = "BaseView";

    protected BaseActivity mContext;

    protected SDKApplication mYjApp;

    protected HttpsResponseHandler responseHandler;

    public final static int YIJI_PAYER_SYSTEM = 101;

    protected BaseView(BaseActivity activity) {
        super(activity);
        this.onCreate(activity);
    }

    protected BaseView(BaseActivity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.onCreate(activity);
    }

    protected void onCreate(BaseActivity activity) {
        setOrientation(LinearLayout.VERTICAL);
        mContext = activity;
        mYjApp = SDKApplication.getInstance();
        // The handler logs each reply and forwards it to this view's handResponse, so subclasses
        // override handResponse rather than the handler.
        responseHandler = new HttpsResponseHandler() {
            @Override
            public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
                Log.i("netlog", "resp-->" + response);
                BaseView.this.handResponse(statusCode, service, response, error);
            }
        };
        // getContentViewID may return a layout resource Integer, which is inflated into this view,
        // or a ready View, which is added filling this view; null or any other type leaves the
        // view empty.
        Object layout_res = getContentViewID();
        if (layout_res != null) {
            if (layout_res instanceof Integer) {
                LayoutInflater.from(mContext).inflate((Integer) layout_res, this);
            } else if (layout_res instanceof View) {
                View layout = (View) layout_res;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView(layout, lp);
            }
        }
        // Runs after the content is attached, so subclasses can look up inflated children here.
        onCreateDone();
    }

    public void onContentViewLoaded() {

    }

    protected Object getContentViewID() {
        return null;
    }

    protected void onCreateDone() {

    }

    /**
     * Popup menus go through BaseViewManager's one static popup, so opening a menu from any view
     * replaces the menu shown before it.
     */
    public View popOptionMenu(int layoutID) {
        return BaseViewManager.popOptionMenu(mContext, layoutID, null);
    }

    public void popOptionMenu(int layoutID, OnDismissListener onDismissListener) {
        BaseViewManager.popOptionMenu(mContext, layoutID, onDismissListener);
    }

    public void closeOptionMenu() {
        BaseViewManager.closePopMenu();
    }

    public View getPopwinView() {
        return BaseViewManager.getPopwinView();
    }

    /**
     * The progress flag is stored on the shared handler, so each send overwrites the value it
     * holds; this overload always sets it to false.
     */
    public void send(Map<String, String> parameters) {
        responseHandler.ctrProgress = false;
        SdkClient.post(parameters, responseHandler);
    }

    public void send(Map<String, String> parameters, boolean ctrPro) {
        responseHandler.ctrProgress = ctrPro;
        SdkClient.post(parameters, responseHandler);
    }

    public void showNetworkError(int statusCode, Throwable error) {
    }

    /**
     * Each startActivity variant opens YijiPayActivity with the screen type in the "activityType"
     * extra; this one and the next start it for a result with the given request code, the last
     * expects none.
     */
    public void startActivity(int activityType, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, YijiPayActivity.class);
        intent.putExtra("activityType", activityType);
        intent.putExtra("activityBundle", bundle);
        mContext.startActivityForResult(intent, requestCode);
    }

    public void startActivity(int activityType, int requestCode) {
        Intent intent = new Intent(mContext, YijiPayActivity.class);
        intent.putExtra("activityType", activityType);
        mContext.startActivityForResult(intent, requestCode);
    }

    public void startActivity(int activityType) {
        Intent intent = new Intent(mContext, YijiPayActivity.class);
        intent.putExtra("activityType", activityType);
        mContext.startActivity(intent);
    }

    /**
     * Dismisses the progress dialog before the toast, so the message is not shown under a
     * still-running spinner.
     */
    protected void onRequestFailed(String failed) {
        DialogUtils.dismissProgressDialog();
        showToast(failed);
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // The default toast view is a ViewGroup whose first child is a TextView; apps that target
        // Android 11 or later get text toasts with no view, shown as the system styles them.
        if (toast.getView() != null) {
            TextView tv = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.dimen.middium_txt_size));
            tv.setTextColor(Color.WHITE);
        }
        toast.show();
    }

    /**
     * On error, the message is picked by exception type, and SocketTimeoutException is tested
     * first because it is itself an IOException and would otherwise get the connection message.
     * Without an error this base method does nothing, so subclasses must handle successful
     * replies.
     */
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {

        if (error != null) {
            if (error instanceof SocketTimeoutException) {
                showToast("网络请求超时");
            } else if (error instanceof IOException) {
                showToast("服务器连接错误");
            } else {
                showToast("请求数据错误");
            }
            // The dialog is dismissed only when it is showing.
            if (DialogUtils.isProgressShow()) {
                DialogUtils.dismissProgressDialog();
            }
            return;
        }

    }

    /**
     * Shows the reply's resultMessage; when the key is missing the stack trace is printed and no
     * toast appears.
     */
    protected void defaultDealWith(String service, JSONObject response) {
        try {
            showToast(response.getString("resultMessage"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lifecycle callbacks below are empty defaults; subclasses override only those they need.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a new Gson with default settings on every call.
     */
    public Gson getGson() {
        return new GsonBuilder().create();
    }

    /**
     * 扩大按钮的点击区域
     * 
     * @param view
     */
    public void extendsScope(View view) {
        Rect clickRect = new Rect();
        view.getHitRect(clickRect);
        // The hit rectangle, in the parent's coordinates, grows by 80 px on each side, and the
        // parent hands taps in it to the view.
        clickRect.inset(-80, -80);
        TouchDelegate delegate = new TouchDelegate(clickRect, view);
        ((View) view.getParent()).setTouchDelegate(delegate);
    }

    /**
     * Like the one-argument form but with separate horizontal and vertical growth in pixels. A
     * parent holds one TouchDelegate, so enlarging a second child of the same parent replaces the
     * first delegate.
     */
    public void extendsScope(View view, int offset_w, int offset_h) {
        Rect clickRect = new Rect();
        view.getHitRect(clickRect);
        clickRect.inset(-offset_w, -offset_h);
        TouchDelegate delegate = new TouchDelegate(clickRect, view);
        ((View) view.getParent()).setTouchDelegate(delegate);
    }

    /**
     * 1、如果切换过View,则直接回到前一个view(pop。。)
     * 2、如果没有切换过View,则直接finish当前activity
     */
    @Override
    public void onBackPressed() {
        // With two or fewer entries the activity finishes. Otherwise the top entry, the current
        // view, is dropped, and the one below is popped, resumed and shown; for example, a stack
        // of three leaves one entry, with the middle view on screen.
        if (mContext.viewStack.size() <= 2) {
            mContext.finish();
        } else {
            try {
                mContext.viewStack.pop();
                BaseView bv = mContext.viewStack.pop();
                bv.onResume();
                mContext.setContentView(bv);
            } catch (Exception e) {
                mContext.finish();
            }
        }
    }

    @Override
    public void onStartActivity(Intent intent) {

    }

    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStartActivityForResult(Intent intent, int requestCode) {

    }

}
