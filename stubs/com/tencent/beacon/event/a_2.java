// Stand-in for the maker's analytics SDK (com.tencent.beacon.event): records its arguments, sends
// nothing.
package com.tencent.beacon.event;

import android.content.Context;

public class a_2 {
    static Context context;
    static boolean enabled;
    static boolean userInfo;
    static boolean debug;

    public static void a(Context context, boolean enabled) {
        a_2.context = context;
        a_2.enabled = enabled;
    }

    public static void a(boolean userInfo, boolean debug) {
        a_2.userInfo = userInfo;
        a_2.debug = debug;
    }
}
