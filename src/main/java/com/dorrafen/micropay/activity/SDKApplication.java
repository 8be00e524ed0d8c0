/*
 * Application subclass serving as a process-wide key-value store: setTag and getTag use a static
 * HashMap, and the user-id key is also written to the "cache" SharedPreferences file so it can be
 * read back after a restart. It also holds a current money amount, maps card-type and currency
 * codes to display labels, and reads integer and string meta-data from the app's manifest. clearUp
 * empties the store and ResLoader's resources.
 */
package com.dorrafen.micropay.activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.Constant;

import java.util.HashMap;

/**
 * 应用程序
 *
 */
public class SDKApplication extends Application {

    private static SDKApplication instance;
    private static HashMap<String, Object> tempCache;
    private double currentmoney;

    /**
     * Sets the static instance and replaces the static map, so getInstance is null until the
     * framework creates the Application, and a second instance would drop every stored tag.
     */
    public SDKApplication() {
        instance = this;
        tempCache = new HashMap<String, Object>();
    }

    public static SDKApplication getInstance() {
        return instance;
    }

    public double getCurrentmoney() {
        return currentmoney;
    }

    public void setCurrentmoney(double currentmoney) {
        this.currentmoney = currentmoney;
    }

    /**
     * 设置tag
     */
    public void setTag(String tag, Object o) {
        if (Constant.PARAM_USERID.equals(tag)) {
            // commit writes synchronously; o must be non-null because toString is called on it.
            SharedPreferences sp = getSharedPreferences("cache", MODE_PRIVATE);
            sp.edit()
                    .putString(Constant.PARAM_USERID, o.toString())
                    .commit();
        }
        tempCache.put(tag, o);
    }

    public Object getTag(String tag) {
        return getTag(tag, null);
    }

    public Object getTag(String tag, Object defaultVal) {
        // Only the user id has this fallback: on a miss it is reloaded from preferences into the
        // map, so later reads skip the disk.
        if (Constant.PARAM_USERID.equals(tag) && !tempCache.containsKey(tag)) {
            SharedPreferences sp = getSharedPreferences("cache", MODE_PRIVATE);
            String userId = sp.getString(Constant.PARAM_USERID, null);
            if (userId != null) {
                tempCache.put(tag, userId);
            }
        }

        // A key stored with a null value counts as absent and yields defaultVal.
        return tempCache.get(tag) != null ? tempCache.get(tag) : defaultVal;
    }

    // 获取信用卡类型
    public static String getCardType(String str) {
        // Any value other than exactly DEBIT_CARD, null included, gets the credit-card label.
        return "DEBIT_CARD".equals(str) ? "储蓄卡" : "信用卡";
    }

    public static String getCurrencyName(String str) {
        // Unknown or null codes fall through to the final ¥ symbol.
        return "CNY".equals(str) ? "元" : "USD".equals(str) ? "＄" : "JPY".equals(str) ? "日元" : "KRW".equals(str) ? "韩元" : "GBP".equals(str) ? "英镑" : "EUR".equals(str) ? "欧元" : "¥";
    }

    public void clearUp() {
        tempCache.clear();
        ResLoader.clearUp();
    }

    public int getIntConfig(String key, int def) {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA);
            // An app without meta-data, or without this key, gets the default.
            return applicationInfo.metaData == null ? def : applicationInfo.metaData.getInt(key, def);
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught; it is logged and the default returned.
            Log.w("SDKApplication", e.getMessage());
        }

        return def;
    }

    public String getConfig(String key, String def) {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA);
            // An app without meta-data, or without this key, gets the default.
            return applicationInfo.metaData == null ? def : applicationInfo.metaData.getString(key, def);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("SDKApplication", e.getMessage());
        }

        return def;
    }
}
