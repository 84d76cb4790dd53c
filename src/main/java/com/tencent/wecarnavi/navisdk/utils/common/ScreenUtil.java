/*
 * Tells whether the system display density is at least the high bucket of 240 dpi.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static boolean isHDPI() {
        return Resources.getSystem().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH;
    }
}
