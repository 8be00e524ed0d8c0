/*
 * Declares lookups of colors, drawables, strings, dimensions, layouts and string arrays by integer
 * resource id, with an Android Context supplied through init.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ResourceHandler {
	public abstract void init(Context context);
	public abstract int getColor(int resId);
	public abstract Drawable getDrawable(int resId);
	public abstract String getString(int resId);
	public abstract int getDim(int resId);
	/**
	 * The return type is Object, so callers cast the result themselves.
	 */
	public abstract Object getLayout(int resId);
	public abstract String[] getStringArray(int resId);
}
