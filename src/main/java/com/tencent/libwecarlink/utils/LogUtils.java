/*
 * Static logging front end. Each level method formats the message with its arguments, prefixes the
 * caller's file and line and the thread id, and hands the result to println. println wraps it as
 * "[tag] message", writes it to logcat under one fixed tag and posts the same text to a
 * LogFileHandler thread, which appends it to a file. The handler is created during static
 * initialization, so the first use of this class starts the writer thread and blocks until its
 * looper is ready. sEnable gates both logcat and file output.
 */
package com.tencent.libwecarlink.utils;

import android.os.Message;
import android.util.Log;

import java.util.Locale;

public class LogUtils {
    private static final String TAG = "_libwecarlink_";
    private static final int LOG_MSG = 0x208;
    private static final boolean sOpenLogToFile = true;
    private static boolean sEnable = true;
    /**
     * Built in the static initializer; construction waits on the new thread's looper before the
     * class becomes usable.
     */
    private static final LogFileHandler sLogWriteHandler = new LogFileHandler("Log_Write_Thread");

    public static void enableLog(boolean enable) {
        sEnable = enable;
    }

    public static void v(String tag, String msg, Object... args) {
        println(Log.VERBOSE, tag, buildMessage(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        println(Log.INFO, tag, buildMessage(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        println(Log.DEBUG, tag, buildMessage(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        println(Log.WARN, tag, buildMessage(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        println(Log.ERROR, tag, buildMessage(msg, args));
    }

    public static void e(String tag, Throwable e) {
        // Skips buildMessage, so this line carries no caller location or thread id.
        println(Log.ERROR, tag, Log.getStackTraceString(e));
    }

    public static void e(String tag, Throwable e, String msg, Object... args) {
        // Logs as two separate entries: the formatted message first, then the stack trace.
        println(Log.ERROR, tag, buildMessage(msg, args));
        println(Log.ERROR, tag, Log.getStackTraceString(e));
    }

    public static void wtf(String tag, String msg, Object... args) {
        println(Log.ASSERT, tag, buildMessage(msg, args));
    }

    public static void wtf(String tag, Throwable e, String msg, Object... args) {
        // The trace is joined into the format string, so any '%' in it is parsed as a format
        // specifier; if formatting throws, the unformatted text is kept.
        println(Log.ASSERT, tag, buildMessage(msg + '\n' + Log.getStackTraceString(e), args));
    }

    @SuppressWarnings("WeakerAccess")
    public static void println(int priority, String tag, String msg) {
        if (sEnable) {
            StringBuilder logFormat = new StringBuilder();
            logFormat.append("[").append(tag).append("] ").append(msg);
            // The logcat tag is always TAG and the caller's tag sits in brackets, e.g. tag "Net"
            // and msg "(A.java:10)[1]: hi" give "[Net] (A.java:10)[1]: hi".
            Log.println(priority, TAG, logFormat.toString());
            if (sOpenLogToFile) {
                asyncWriteToFile(logFormat.toString());
            }
        }
    }

    private static String buildMessage(String msg, Object... args) {
        // A varargs call with no arguments passes an empty array, not null, so formatting still
        // runs; a stray '%' such as in "100%" then throws, and the exception is swallowed, leaving
        // msg unchanged.
        if (args != null) {
            try {
                msg = String.format(Locale.CHINA, msg, args);
            } catch (Exception e) {
            }
        }

        // trace[0] is buildMessage, trace[1] is the public level method (v, i, e and so on), and
        // trace[2] is the code that called it.
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();

        String caller = "<unknown>";
        if (trace.length > 2) {
            final StringBuilder builder = new StringBuilder();
            builder.append(buildFileLineNum(trace[2]));
            caller = builder.toString();
        }
        // Produces text such as "(Foo.java:42)[7]: text", where 7 is the calling thread's id.
        return String.format(Locale.CHINA, "%s[%d]: %s", caller, Thread.currentThread().getId(), msg);
    }

    private static String buildFileLineNum(StackTraceElement elem) {
        StringBuilder buf = new StringBuilder();
        if (elem.isNativeMethod()) {
            buf.append("(Native Method)");
        } else {
            String fileName = elem.getFileName();
            if (fileName == null) {
                buf.append("(Unknown Source)");
            } else {
                int lineNumber = elem.getLineNumber();
                buf.append('(');
                buf.append(fileName);
                // A negative line number means none is available, so only the file name is shown.
                if (lineNumber >= 0) {
                    buf.append(':');
                    buf.append(lineNumber);
                }
                buf.append(")");
            }
        }
        return buf.toString();
    }

    private static void asyncWriteToFile(String log) {
        // obtainMessage takes a pooled Message, and sendToTarget queues it on the writer thread,
        // so callers never wait for file I/O.
        Message msg = sLogWriteHandler.obtainMessage();
        msg.what = LOG_MSG;
        msg.obj = log;
        msg.sendToTarget();
    }
}
