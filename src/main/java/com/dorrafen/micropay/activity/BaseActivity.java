/*
 * Base activity that shows one BaseView at a time and keeps a stack of shown views for back
 * navigation inside the activity. The setContentView overloads record views on viewStack, and
 * backToView and popBack unwind it. Lifecycle, activity-launch, key, result and new-intent
 * callbacks are forwarded to the current view when one is set. onCreate casts the Application to
 * SDKApplication and stores the activity in SdkClient.mContext, so the app must run with that
 * Application class.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.view.BaseView;

import java.util.Stack;

/**
 * activity基类
 *
 */
public abstract class BaseActivity extends Activity {
    /**
     * The view this activity shows; each activity keeps its own.
     */
    protected BaseView mBaseView;
    /**
     * Views in the order they were shown, with the one on screen normally on top.
     */
    public Stack<BaseView> viewStack = new Stack<BaseView>();
    protected SDKApplication mYjApp;
    /**
     * Set to 1 by the int overload and reset to 0 by backToView and by each new YijiPayActivity;
     * nothing here reads it.
     */
    public static int viewFlag = 0;

    public static final String TAG = "BaseActivity";

    public static final String ACTIVITY_BUNDLE = "activityBundle";
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String ACTIVITY_ROOT = "activityRoot";
    public static final String RESULT_KEY = "resultKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so it comes here, before
        // subclasses call setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Throws ClassCastException unless the manifest's application class is SDKApplication or a
        // subclass of it.
        mYjApp = (SDKApplication) getApplication();
        // A static field overwritten by every activity created, so it holds the most recently
        // created one.
        SdkClient.mContext = this;
    }

    public BaseView getCurrentView() {
        return mBaseView;
    }

    public void setContentView(BaseView v) {
        super.setContentView(v);
        // 设置到栈里面
        mBaseView = v;
        // Pushes unless this same instance is already on top, so setting the current view again
        // does not add a duplicate entry.
        if (viewStack.isEmpty() || viewStack.peek() != mBaseView)
            viewStack.push(mBaseView);
        mBaseView.onContentViewLoaded();
    }

    public void setContentView(BaseView v, boolean isNoBack) {
        super.setContentView(v);
        // 设置到栈里面
        mBaseView = v;
        // With isNoBack false the view is always pushed, even when it is already on top; with true
        // this behaves like the one-argument overload.
        if (!isNoBack || viewStack.isEmpty() || viewStack.peek() != mBaseView)
            viewStack.push(mBaseView);
        mBaseView.onContentViewLoaded();
    }

    public void setContentView(BaseView v, int i) {
        super.setContentView(v);
        // 设置到栈里面
        mBaseView = v;
        // Pushes only when i is 1 and the stack already holds a view; otherwise the view is shown
        // without being recorded on the stack.
        if (!viewStack.isEmpty() && i == 1) {
            viewStack.push(mBaseView);
            viewFlag = 1;
        }
        mBaseView.onContentViewLoaded();
    }

    public BaseView getView(String viewType) {
        BaseView view = null;
        // Scans from the bottom of the stack up, so the oldest view whose class name equals
        // viewType exactly wins; returns null when none matches.
        for (int i = 0; i < viewStack.size(); i++) {
            BaseView v = viewStack.get(i);
            if (v.getClass().getName().equals(viewType)) {
                view = viewStack.get(i);
                break;
            }
        }
        return view;
    }

    public void backToView(BaseView v) {
        // The view is displayed before the stack is checked, so it is shown even when it was never
        // pushed.
        super.setContentView(v);
        // 设置到栈里面
        mBaseView = v;
        try {
            if (!viewStack.isEmpty() && viewStack.contains(mBaseView)) {
                // search gives the 1-based distance from the top: 1 when v is on top, 3 when two
                // views sit above it.
                int a = viewStack.search(mBaseView);
                // Pops the a-1 views above v, then v itself is popped so setContentView can put it
                // back as the top entry.
                for (int i = a; i > 1; i--) {
                    viewStack.pop();
                }
                BaseView view = viewStack.pop();
                // The view gets onResume before setContentView fires its onContentViewLoaded.
                view.onResume();
                setContentView(view);
                viewFlag = 0;
                // setContentView has already given the view its loaded callback.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs when the view was not on the stack or an exception was caught, so the view
        // always gets the loaded callback.
        mBaseView.onContentViewLoaded();
    }

    /**
     * 返回
     */
    public boolean popBack() {
        boolean clickBack = false;// 返回按键状态
        BaseView view = null;
        if (viewStack == null) return clickBack;
        // Needs at least two entries: the top view, being left, is discarded, and the next one is
        // popped and pushed back by setContentView as the new top. With one or no entries it
        // returns false and the stack is untouched.
        if (viewStack.size() > 1) {
            viewStack.pop();
            view = viewStack.pop();
            if (view == null) return clickBack;
            setContentView(view);
            clickBack = true;
        }
        return clickBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each forward runs after the super call, so the view sees the activity already in the new
        // state.
        if (mBaseView != null) {
            mBaseView.onStart();
        }
        checkInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBaseView != null) {
            mBaseView.onResume();
        }
        checkInit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mBaseView != null) {
            mBaseView.onRestart();
        }
        checkInit();
    }

    /**
     * Empty hook run at the end of onStart, onResume and onRestart, after the view's own callback;
     * subclasses override it.
     */
    public void checkInit() {

    }

    @Override
    public void startActivity(Intent intent) {
        // The view is told only after the launch has been requested.
        super.startActivity(intent);
        if (mBaseView != null) {
            mBaseView.onStartActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (mBaseView != null) {
            mBaseView.onStartActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBaseView != null) {
            mBaseView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBaseView != null) {
            mBaseView.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBaseView != null) {
            mBaseView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mBaseView != null) {
            mBaseView.onFinish();
        }
    }

    public void finish(int resultCode) {
        // setResult must come before finish for the code to reach the calling activity.
        setResult(resultCode);
        super.finish();
        if (mBaseView != null) {
            mBaseView.onFinish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The view sees the key first; returning true consumes it, otherwise default Activity
        // handling runs.
        if (mBaseView != null && mBaseView.onKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity unless the
        // view does so; with no view set, back does nothing.
        if (mBaseView != null) {
            mBaseView.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent goes only to the view; getIntent keeps returning the previous intent
        // since setIntent is not called here.
        if (mBaseView != null) {
            mBaseView.onNewIntent(intent);
        }
    }
}
