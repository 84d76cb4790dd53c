/*
 * Static logging helpers that prefix each message with the thread id and the calling class and
 * method, and print through android.util.Log only while Settings.debugEnabled is set.
 */
package com.tencent.wecar.common.jasmine.log;

import android.util.Log;

import com.tencent.wecar.common.jasmine.api.Settings;

import java.util.Locale;

public class Logger {

    public static void info(String tag, String message, Object... args) {
        Logger.println(Log.INFO, tag, buildMessage(message, args));
    }

    public static void debug(String tag, String message, Object... args) {
        Logger.println(Log.DEBUG, tag, buildMessage(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        Logger.println(Log.ERROR, tag, buildMessage(message, args));
    }
    /**
     * Output happens only while Settings.debugEnabled is set, but info, debug and error still
     * build the full message first.
     */
    public static void println(int loglevel, String tag, String message) {
        if(Settings.debugEnabled) {
            Log.println(loglevel, tag, message);
        }
    }

    private static String buildMessage(String format, Object... args) {
        if(args!=null) {
            try {
                // If formatting throws, the raw format string is logged unchanged; null args skip
                // formatting entirely.
                format = String.format(Locale.CHINA, format, args);
            } catch (Exception ignored) {
            }
        }

        String caller;

        final StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

        // trace[0] is buildMessage and trace[1] is info, debug or error, so trace[2] is their
        // caller; for example, com.a.Main.run logging "hi" on thread 12 gives "[12] Main.run: hi".
        if(2< trace.length) {
            final String clsName = trace[2].getClassName();
            caller = clsName.substring(clsName.lastIndexOf('.') + 1) + "." + trace[2].getMethodName();
        } else {
            caller = "<unknown>";
        }

        return String.format(Locale.CHINA, "[%d] %s: %s",
                Thread.currentThread().getId(),
                caller,
                format );
    }

}
