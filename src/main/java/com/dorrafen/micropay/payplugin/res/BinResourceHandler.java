/*
 * ResourceHandler that resolves ids through the stored Context's normal Android resources, so init
 * must run before any getter. getLayout returns the id itself, boxed, instead of a built view, and
 * getDim truncates the pixel size to an int.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BinResourceHandler implements ResourceHandler {
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

    @Override
    public Drawable getDrawable(int id) {
        return mContext.getResources().getDrawable(id);
    }

    @Override
    public int getDim(int id) {
        return (int) mContext.getResources().getDimension(id);
    }

    @Override
    public Object getLayout(int id) {
        return id;
    }

    @Override
    public String getString(int id) {
        return mContext.getString(id);
    }

    @Override
    public String[] getStringArray(int resid) {
        return mContext.getResources().getStringArray(resid);
    }
}
