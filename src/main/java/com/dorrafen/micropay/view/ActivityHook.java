package com.dorrafen.micropay.view;

import android.content.Intent;

/**
 * Activity lifecycle calls that BaseActivity hands on to the view it shows.
 */
public interface ActivityHook {
    /**
     * Each hook is named after an Activity method and takes that method's arguments.
     */
    public void onStart();
    public void onRestart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    public void onFinish();
    public void onBackPressed();
    public void onStartActivity(Intent intent);
    public void onStartActivityForResult(Intent intent, int requestCode);
}
