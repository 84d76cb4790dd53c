/*
 * Resolves drawables, colors, strings, dimensions and layouts from the application's resources,
 * switching drawables and colors to a "_night" variant when the current skin style is night. init
 * must run first and stores the application context, its resources, package name and inflater in
 * static fields shared by every method. Until then, the string, color, dimension and drawable
 * lookups return "", 0 or null instead of throwing. Night lookups build the variant's name from
 * the day resource's entry name and keep each variant found in a shared id cache.
 */
package com.tencent.wecarnavi.naviui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils.SkinStyle;

public class SkinResources {

    private static Context appContext;
    private static Resources resources;
    private static String packageName;
    private static LayoutInflater layoutInflater;
    /**
     * Starts as day; getDrawable and getColor pass it to the loaders to pick day or night
     * resources.
     */
    private static SkinStyle skinStyle = SkinStyle.day;

    /**
     * Uses the application context rather than the caller's, so the static fields do not hold an
     * Activity; inflate and dpToPx use these fields without a null check, so they need this call
     * first.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        resources = appContext.getResources();
        packageName = appContext.getPackageName();
        layoutInflater = LayoutInflater.from(appContext);
    }

    /**
     * Yields an empty name when resources are not set or the id is unknown, so the caller's night
     * lookup then simply finds nothing.
     */
    private static String getResourceEntryName(int resId) {
        String name = "";
        if (resources != null) {
            try {
                name = resources.getResourceEntryName(resId);
            } catch (Resources.NotFoundException e) {

            }
        }
        return name;
    }

    // maps a day resource id to its "_night" counterpart
    private static SparseIntArray nightResCache = new SparseIntArray();

    public static Drawable getDrawable(int resId) {
        return loadDrawable(resId, skinStyle);
    }

    /**
     * For night, an entry named "bg" is looked up as drawable "bg_night"; getIdentifier returns 0
     * when no such resource exists, and the day id is then kept. Any failure while loading yields
     * null.
     */
    private static Drawable loadDrawable(int resId, SkinStyle style) {
        Drawable drawable = null;
        if (resources != null && style != null) {
            if (style == SkinStyle.night) {

                // -1 is the miss marker, since SparseIntArray returns the given default for absent
                // keys.
                int cache = nightResCache.get(resId, -1);
                if (cache != -1) {
                    resId = cache;
                } else {

                    String resName = getResourceEntryName(resId) + "_night";
                    int nightResId = resources.getIdentifier(resName, "drawable", packageName);
                    if (nightResId != 0) {
                        nightResCache.put(resId, nightResId);
                    }
                    if (nightResId != 0) {
                        resId = nightResId;
                    }
                }
            }

            try {
                drawable = resources.getDrawable(resId);
            } catch (Throwable e) {
            }
        }
        return drawable;
    }

    public static int getColor(int resId) {
        return loadColor(resId, skinStyle);
    }

    /**
     * Same night lookup as loadDrawable but in the "color" type; a null style falls through to the
     * day color, and a missing color returns 0, which as ARGB is fully transparent.
     */
    private static int loadColor(int resId, SkinStyle style) {
        if (resources != null) {
            if (style == SkinStyle.night) {

                int cache = nightResCache.get(resId, -1);
                if (cache != -1) {
                    resId = cache;
                } else {

                    String resName = getResourceEntryName(resId) + "_night";
                    int nightResId = resources.getIdentifier(resName, "color", packageName);
                    if (nightResId != 0) {
                        nightResCache.put(resId, nightResId);
                    }
                    if (nightResId != 0) {
                        resId = nightResId;
                    }
                }
            }

            try {
                return resources.getColor(resId);
            } catch (Resources.NotFoundException e) {

            }
        }
        return 0;
    }

    public static String getString(int resId) {
        if (resources == null) {
            return "";
        }
        String text = "";
        try {
            text = resources.getString(resId);
        } catch (Resources.NotFoundException e) {

        }
        return text;
    }

    /**
     * Formats through Resources.getString(id, args), so the resource text uses String.format
     * placeholders; a missing id gives "".
     */
    public static String formatString(int resId, Object... arg) {
        if (resources == null) {
            return "";
        }
        String text = "";
        try {
            text = resources.getString(resId, arg);
        } catch (Resources.NotFoundException e) {

        }
        return text;
    }

    /**
     * Returns the dimension already scaled to pixels, truncated by the cast, so 12.7px becomes 12.
     */
    public static int getDimension(int resId) {
        if (resources == null) {
            return 0;
        }
        try {
            return (int) resources.getDimension(resId);
        } catch (Resources.NotFoundException e) {

        }
        return 0;
    }

    public static View inflate(int resId, ViewGroup root, boolean attachToRoot) {
        return layoutInflater.inflate(resId, root, attachToRoot);
    }

    public static int dpToPx(int dp) {
        // Adds 0.5 before the cast to round to the nearest pixel: density 1.5 and 15dp give 22.5 +
        // 0.5 = 23.
        return (int) (appContext.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
