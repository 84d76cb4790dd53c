/*
 * Starts a dedicated handler thread when constructed and queues posted runnables on its looper, so
 * every posted task runs on that one thread after its delay.
 */
package com.tencent.feedback.common;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs posted work on its own thread.
 */
public class ThreadManager {
    private final Handler handler;

    public ThreadManager() {
        HandlerThread thread = new HandlerThread("feedback-thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
