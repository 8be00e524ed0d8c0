/*
 * ResourceHandler for resources read by reflection and from assets instead of R lookups: init
 * reads every static field of the generated R inner classes into a map from id to name, then loads
 * the value classes in the res subpackage. Each getter turns an id into its name through that map
 * and reads a same-named field (colors, strings, arrays, dimension strings), builds a layout by
 * calling createView reflectively, or loads a drawable from the assets "drawable" folder, building
 * a StateListDrawable for names ending in _selectors. Results go into the per-instance mCache,
 * which clearUp empties after recycling bitmaps. The map, metrics, Context and value classes are
 * static, so every instance uses those from the latest init.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 资源加载类，jar中无法通过普通的R.java获取资源，
 * 因此通过java的反射从生成的资源类中加载资源
 *
 */
public class JarResourceHandler implements ResourceHandler {
    /**
     * Display metrics from the latest init, used to choose density buckets and to convert dp.
     */
    private static DisplayMetrics dm;
    /**
     * Asset listing per support_screen index, filled lazily so each folder is normally listed
     * once.
     */
    private static SparseArray<String[]> drawableDirs;
    private static Context mContext;
    /**
     * Keys are mixed: Integer ids for colors, dims, strings and arrays, resource names for
     * drawables, and asset paths for decoded files.
     */
    private HashMap<Object, Object> mCache;
    private static Class colorClz = null;
    private static Class stringClz = null;
    private static Class arrayClz = null;
    private static List<Class> dimensClz = null;
    /**
     * Holds a single folder, so every density index below reduces to 0 after the modulo and all
     * drawables come from drawable/.
     */
    private static String[] support_screen = new String[]{
            "drawable"
    };

    @Override
    public void init(Context context) {
        mContext = context;
        mCache = new HashMap<>();
        dm = mContext.getResources().getDisplayMetrics();

        // 初始化，资源名称和id都保存在这些java文件里，因此都需要进行加载
        try {
            for (String name : RClasses) {
                // A missing R class aborts init with a RuntimeException, while a field that can't
                // be read as an Integer is only logged.
                Class clz = Class.forName(ResLoader.getPackageName() + "." + name);
                Field[] fs = clz.getDeclaredFields();
                for (Field f : fs) {
                    try {
                        // Ids from every R class share one map; the fields are static, so the
                        // object passed to get is ignored.
                        all.put((Integer) f.get(clz), f.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

            throw new RuntimeException(e.getMessage());
        }

        // 颜色，字符，字符数组，按密度
        try {
            colorClz = Class.forName(ResLoader.getPackageName() + ".res.sdk_colors");
            stringClz = Class.forName(ResLoader.getPackageName() + ".res.sdk_strings");
            arrayClz = Class.forName(ResLoader.getPackageName() + ".res.sdk_arrays");
            dimensClz = new ArrayList<>();
            // Order matters: index 0 is sdk_dimens and index 1 is hdpi_sdk_dimens, which the
            // density buckets in getDim select between.
            dimensClz.add(Class.forName(ResLoader.getPackageName() + ".res.sdk_dimens"));
            dimensClz.add(Class.forName(ResLoader.getPackageName() + ".res.hdpi_sdk_dimens"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();

            throw new RuntimeException(e.getMessage());
        }
    }

    private static String[] RClasses = new String[]{"R$layout", "R$id", "R$drawable", "R$dimen", "R$color", "R$string", "R$array"};
    /**
     * Static map from resource id to field name, filled by init and never cleared, so repeated
     * inits add to it.
     */
    private static HashMap<Integer, String> all = new HashMap<Integer, String>();

    @Override
    public int getColor(int resid) {
        if (mCache.containsKey(resid)) {
            return (Integer) mCache.get(resid);
        }

        // An unknown id gives a null name, getField(null) throws, and the catch rethrows it as a
        // RuntimeException.
        String name = all.get(resid);
        try {
            Field f = colorClz.getField(name);
            int result = f.getInt(colorClz);
            mCache.put(resid, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }

    }

    @Override
    public Drawable getDrawable(int resid) {
        String name = all.get(resid);
        Drawable result = null;
        // Cached by resource name, so every id carrying the same name shares one Drawable.
        if (mCache.containsKey(name)) {
            result = (Drawable) mCache.get(name);
        } else if (name == null) {// 没有引用
            return null;
        } else {
            // Names ending in _selectors come from a selector definition; anything else is a
            // single asset file found by name.
            if (name.endsWith("_selectors")) {
                result = getDrawableSelector(name);
            } else {
                // getRightFile returns null when no asset in the folder matches the name.
                result = createDrawable(getRightFile(resid));
            }
            mCache.put(name, result);
        }

        return result;
    }

    private Drawable getDrawableSelector(String name) {
        try {
            Class clz = Class.forName(ResLoader.getPackageName() + ".res.sdk_selectors");
            Field f = null;
            // Takes the first declared field whose name starts with name; the check after the loop
            // catches the loop ending on a last field that does not match.
            for (Field f1 : clz.getDeclaredFields()) {
                f = f1;
                if (f.getName().startsWith(name)) {
                    break;
                }
            }
            if (f == null || !f.getName().startsWith(name)) {
                throw new IllegalStateException("no field found: " + name);
            }
            // The static field must hold a ResLoader.Selector whose draws and states are parallel
            // by index.
            ResLoader.Selector s = (ResLoader.Selector) f.get(clz);
            StateListDrawable result = new StateListDrawable();
            for (int i = 0; i < s.draws.length; i++) {
                String file = getRightFile(s.draws[i]);
                Drawable drawable = createDrawable(file);
                int[] state = s.states.get(i);
                // States are added in order and StateListDrawable uses the first matching one, so
                // the order of the selector's entries matters.
                result.addState(state, drawable);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("can't found selector " + name);
        }
    }

    private Drawable createDrawable(String file) {
        try {
            // 先查缓存
            if (mCache.containsKey(file)) {
                // Keyed by asset path, so different names that resolve to the same file share one
                // Drawable.
                return (Drawable) mCache.get(file);
            }
            Drawable result = null;

            InputStream is = mContext.getAssets().open(file);
            boolean success = false;
            // A .9.png file is treated as a nine-patch only if its decoded bitmap carries a valid
            // chunk.
            if (file.endsWith(".9.png")) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                byte[] chunk = bitmap.getNinePatchChunk();
                if (NinePatch.isNinePatchChunk(chunk)) {
                    // The padding comes from parsing that same chunk with NinePatchChunk.
                    result = new NinePatchDrawable(
                            mContext.getResources(),
                            bitmap,
                            chunk,
                            NinePatchChunk.deserialize(chunk).mPaddings,
                            file);
                    success = true;
                } else {
                    // The nine-patch attempt has read the stream, so the plain path opens it again.
                    is.close();
                    is = mContext.getAssets().open(file);
                }
            }

            if (!success) { // no 9 patch
                // Decoding is tried twice on the stream; if both give null, createDrawableFromFile
                // decodes the path with BitmapFactory.decodeFile.
                TypedValue value = new TypedValue();
                result = Drawable.createFromResourceStream(mContext.getResources(), value, is, file);
                if (result == null) {
                    result = Drawable.createFromResourceStream(mContext.getResources(), value, is, file);
                    if (result == null) {
                        result = createDrawableFromFile(file);
                    }
                }
            }

            // A null result is cached as well, so a file that failed to decode is not tried again.
            is.close();
            mCache.put(file, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();

            throw new RuntimeException(e.getMessage());
        }
    }

    private Drawable createDrawableFromFile(String file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = dm.densityDpi;
        Bitmap bitmap = BitmapFactory.decodeFile(file, opts);
        if (bitmap != null) {
            return new BitmapDrawable(mContext.getResources(), bitmap);
        }

        // Returns null when the path cannot be decoded.
        return null;
    }

    private static String getRightFile(int resid) {
        float density = dm.density;
        // Buckets: density below 1 gives 1, below 1.25 gives 2, below 1.75 gives 3, below 2.25
        // gives 4, otherwise 5; density 2.0 gives 4, and with one folder 4 % 1 is 0.
        int screenindex = 0;
        String name = all.get(resid);
        if (density < 1) {
            screenindex = 1;
        } else if (density < 1.25) {
            screenindex = 2;
        } else if (density < 1.75) {
            screenindex = 3;
        } else if (density < 2.25) {
            screenindex = 4;
        } else {
            screenindex = 5;
        }
        screenindex %= support_screen.length;
        int originIndex = screenindex;
        // 依次在各目录中查找同名文件
        do {
            // Starts at the chosen folder and walks round all folders until it is back at the
            // start; with one folder this is a single pass.
            String[] names = getDrawableFiles(screenindex);
            for (String n : names) {
                // Compares only the part before the first dot, so "btn.9.png" matches the name
                // "btn".
                int start = n.indexOf('.');
                String newStr = n;
                if (start != -1) {
                    newStr = n.substring(0, start);
                }
                if (newStr.equals(name)) {
                    return support_screen[screenindex] + "/" + n;
                }
            }
            screenindex = (screenindex + 1) % support_screen.length;
        } while (screenindex != originIndex);

        // Logs the name and the id in hex; the caller gets null.
        System.out.println("res " + name + ",id=" + Integer.toHexString(resid) + " not found!");

        return null;
    }

    /**
     * Same search as the id overload, but it takes the name directly and returns null without
     * logging.
     */
    private static String getRightFile(String file_name) {
        float density = dm.density;
        int screenindex = 0;
        if (density < 1) {
            screenindex = 1;
        } else if (density < 1.25) {
            screenindex = 2;
        } else if (density < 1.75) {
            screenindex = 3;
        } else if (density < 2.25) {
            screenindex = 4;
        } else {
            screenindex = 5;
        }
        screenindex %= support_screen.length;
        int originIndex = screenindex;
        // 依次在各目录中查找同名文件
        do {
            String[] names = getDrawableFiles(screenindex);
            for (String n : names) {
                int start = n.indexOf('.');
                String newStr = n;
                if (start != -1) {
                    newStr = n.substring(0, start);
                }
                if (newStr.equals(file_name)) {
                    return support_screen[screenindex] + "/" + n;
                }
            }
            screenindex = (screenindex + 1) % support_screen.length;
        } while (screenindex != originIndex);

        return null;
    }

    private static String[] getDrawableFiles(int index) {
        if (drawableDirs == null) {
            drawableDirs = new SparseArray<String[]>();
        }

        index = index % support_screen.length;
        String[] files = drawableDirs.get(index);
        // An empty listing is not kept as a result, so that folder is listed again on the next
        // call.
        if (files == null || files.length == 0) {
            try {
                AssetManager s = mContext.getAssets();
                files = s.list(support_screen[index]);
                drawableDirs.put(index, files);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A failed listing yields an empty array, so callers can loop without a null check.
        if (files == null) {
            files = new String[0];
        }
        return files;
    }

    @Override
    public int getDim(int resid) {
        if (mCache.containsKey(resid)) {
            return (Integer) mCache.get(resid);
        }
        // Buckets here start at 0: below 1 gives 0, below 1.25 gives 1, below 1.75 gives 2, below
        // 2.25 gives 3, otherwise 4, then modulo two; density 1.0 gives 1 (hdpi_sdk_dimens), and
        // 1.5 gives 2 % 2 = 0 (sdk_dimens).
        float density = dm.density;
        int screenindex = 0;
        String name = all.get(resid);
        if (density < 1) {
            screenindex = 0;
        } else if (density < 1.25) {
            screenindex = 1;
        } else if (density < 1.75) {
            screenindex = 2;
        } else if (density < 2.25) {
            screenindex = 3;
        } else {
            screenindex = 4;
        }
        screenindex %= dimensClz.size();
        int originIndex = screenindex;
        // 依次在各尺寸类中查找
        do {
            // Tries the chosen class first, then the other one; any failure, such as a missing
            // field or bad value, moves on, and failing in both throws below.
            Class clz = dimensClz.get(screenindex);
            try {
                Field f = clz.getField(name);
                String value = (String) f.get(clz);
                String dtype = null;
                String dval = null;
                // Values end in a unit: "dip" takes three characters and anything else two, so
                // "12.5dp" splits into 12.5 and "dp".
                if (value.endsWith("dip")) {
                    dtype = value.substring(value.length() - 3);
                    dval = value.substring(0, value.length() - 3);
                } else {
                    dtype = value.substring(value.length() - 2);
                    dval = value.substring(0, value.length() - 2);
                }
                double val = Double.parseDouble(dval);
                int result = getDim(val, dtype);
                mCache.put(resid, result);
                return result;
            } catch (Exception e) {
                // 当前类中没有，尝试下一个
            }
            screenindex = (screenindex + 1) % dimensClz.size();
        } while (screenindex != originIndex);

        throw new RuntimeException("Can't load dim resource :" + resid);
    }

    @Override
    public Object getLayout(int resid) {
        // Layouts are classes named after the layout in the res subpackage, each with a
        // no-argument constructor and a createView(Context) method.
        String name = all.get(resid);
        if (name == null) {
            throw new RuntimeException("not found layout " + name);
        }

        try {
            Class clz;
            if (mCache.containsKey(resid)) {
                clz = (Class) mCache.get(resid);
            } else {
                clz = Class.forName(ResLoader.getPackageName() + ".res." + name);
            }
            // A new instance and a new view are built on every call; createView gets the Context
            // from the latest init.
            Object instance = clz.newInstance();
            Method method = clz.getMethod("createView", new Class[]{Context.class});
            return method.invoke(instance, new Object[]{mContext});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Can't load layout resource :" + resid);
        }
    }

    @Override
    public String getString(int resid) {
        if (mCache.containsKey(resid)) {
            return (String) mCache.get(resid);
        }

        String name = all.get(resid);
        try {
            Field f = stringClz.getField(name);
            String str = (String) f.get(stringClz);
            mCache.put(resid, str);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Can't load string resource :" + resid);
        }
    }

    public static int getDim(double val, String unit) {
        // sp is only rounded, with no density scaling; dp and dip are multiplied by density, so
        // 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        if (unit.equals("sp")) {
            return ((int) (val + 0.5));
        } else if (unit.equals("dp") || unit.equals("dip")) {
            return ((int) (dm.density * val + 0.5));
        }

        // Other units such as px throw; getDim(int) catches this and tries the next dimension
        // class.
        throw new RuntimeException("Can't supported dim unit " + unit);
    }

    public void clearUp() {
        // Only BitmapDrawable values get their bitmaps recycled, so a view still holding one of
        // them can't draw it afterwards; nine-patch and state-list drawables are just dropped.
        Iterator<Map.Entry<Object, Object>> iterator = mCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            Object value = entry.getValue();
            if (value instanceof BitmapDrawable) {// 单独处理图片对象
                Bitmap bitmap = ((BitmapDrawable) value).getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();

                    Log.i("JarResLoader", "recycle bitmap " + entry.getKey());
                }
            }
        }
        mCache.clear();
        System.gc();
    }

    @Override
    public String[] getStringArray(int resid) {
        if (mCache.containsKey(resid)) {
            return (String[]) mCache.get(resid);
        }

        String name = all.get(resid);
        try {
            Field f = arrayClz.getField(name);
            // The array returned is the static field's own object, so a caller changing it alters
            // every later result for that id.
            String[] array = (String[]) f.get(arrayClz);
            mCache.put(resid, array);
            return array;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Can't load string resource :" + resid);
        }
    }
}
