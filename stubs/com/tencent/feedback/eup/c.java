// Stand-in for the maker's crash-report SDK (com.tencent.feedback.eup.c): keeps what it is given,
// uploads nothing.
package com.tencent.feedback.eup;

import android.content.Context;

public class c {
    static boolean userInfo;
    static boolean debug;
    static Context context;
    static String tombDirPath;
    static boolean nativeCrash;

    public static void a(boolean userInfo, boolean debug) {
        c.userInfo = userInfo;
        c.debug = debug;
    }

    public static void a(Context context) {
        c.context = context;
    }

    public static void a(Context context, String tombDirPath, boolean nativeCrash) {
        c.context = context;
        c.tombDirPath = tombDirPath;
        c.nativeCrash = nativeCrash;
    }
}
