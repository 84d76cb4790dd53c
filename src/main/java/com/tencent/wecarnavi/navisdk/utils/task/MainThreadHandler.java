/*
 * Handler bound to the main looper, so whatever it handles runs on the UI thread.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }

}
