/*
 * Static facade that routes resource lookups by id to a ResourceHandler created in init, converts
 * sp and dp sizes to pixels, and keeps a URL-keyed cache of bitmaps that clearUp recycles. init
 * must run before any lookup, since every id getter goes through handler and the dp conversion
 * reads the context stored there.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResLoader {

	private static final boolean EXPORT_JAR = true;

	/**
	 * Set by init; getDim(double, String) reads the display density from it.
	 */
	private static Context mContext;
	public static ResourceHandler handler;
	/**
	 * Created lazily by managePic and null until the first bitmap is registered, which is why
	 * cleanUpManagedPic checks for null first.
	 */
	private static HashMap<String, Bitmap> picCache;

	public static void init(Context ctx) {
		handler = new JarResourceHandler();
		handler.init(ctx);
		mContext = ctx;
	}

	public static int getColor(int resId) {
		return handler.getColor(resId);
	}

	public static Drawable getDrawable(int resId) {
		return handler.getDrawable(resId);
	}

	public static int getDim(int resId) {
		return handler.getDim(resId);
	}

	public static Object getLayout(int resId) {
		return handler.getLayout(resId);
	}

	public static String getString(int resId) {
		return handler.getString(resId);
	}

	public static String[] getStringArray(int resId) {
		return handler.getStringArray(resId);
	}

	/**
	 * "sp" only rounds the size and does not scale it; "dp" multiplies by display density first,
	 * so 10.5dp at density 2 gives (int)(21 + 0.5) = 21. Adding 0.5 and truncating rounds to the
	 * nearest int only for non-negative sizes. Any other unit, null included, throws
	 * IllegalArgumentException.
	 */
	public static int getDim(double size, String unit) {
		final float scale;
		int result;
		if ("sp".equals(unit)) {
			result = (int) (size + 0.5);
		} else if ("dp".equals(unit)) {
			scale = mContext.getResources().getDisplayMetrics().density;
			result = (int) (size * scale + 0.5);
		} else {
			throw new IllegalArgumentException("unit " + unit + " are not supported!");
		}
		return result;
	}

	public static String getPackageName() {
		return "com.dorrafen.micropay.sdk";
	}

	/**
	 * Handler resources are released only when the handler is the jar-based one; the cached
	 * bitmaps are recycled in either case.
	 */
	public static void clearUp() {
		if (handler instanceof JarResourceHandler) {
			((JarResourceHandler) handler).clearUp();
		}
		cleanUpManagedPic();
	}

	/**
	 * 回收所有托管的图片并清空缓存
	 */
	public static void cleanUpManagedPic() {
		if (picCache != null) {
			Bitmap bit;
			// Walks entries rather than values so each recycled bitmap can be logged with its key;
			// null values are skipped.
			Iterator<Map.Entry<String, Bitmap>> it = picCache.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Bitmap> en = it.next();
				bit = en.getValue();
				if (bit != null) {
					bit.recycle();
					Log.i("ResLoader", "recycle bitmap " + en.getKey());
				}
			}
			// Clearing after recycling leaves no recycled bitmap in the map, while the map itself
			// stays allocated for later managePic calls.
			picCache.clear();
			System.gc();
		}
	}

	/**
	 * Putting again with the same url replaces the earlier bitmap, which then drops out of the map
	 * and is not recycled by cleanUpManagedPic.
	 */
	public static void managePic(String url, Bitmap bit) {
		if (picCache == null) {
			picCache = new HashMap<String, Bitmap>();
		}
		picCache.put(url, bit);
	}

	/**
	 * 所有的按压层规则表达对象
	 */
	public static class Selector {

		public String[] draws;
		public List<int[]> states;

		/**
		 * draws keeps the array it is given. Each state array is added to a new list in argument
		 * order, so with no state arguments states is empty.
		 */
		public Selector(String[] drws, int[]... state) {
			draws = drws;
			states = new ArrayList<int[]>();
			for (int i = 0; i < state.length; i++) {
				states.add(state[i]);
			}
		}
	}
}
