/*
 * Logs debug text under one tag; text without arguments is logged as is, unformatted.
 */
package com.tencent.feedback.common;

import android.util.Log;

public class Logger {
    private static final String TAG = "feedback";

    public static void debug(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
