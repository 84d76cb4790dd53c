package com.tencent.wecarnavi.navisdk.utils.common;

import android.os.Looper;

import com.tencent.wecarnavi.navisdk.utils.task.MainThreadHandler;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the runnable now on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            new MainThreadHandler().post(runnable);
        }
    }
}
