/*
 * Process-wide holder of a main-thread Handler and one dedicated IO HandlerThread, with post and
 * postDelayed helpers for each. The single instance is created by TaskHandlerHolder. The
 * constructor starts the IO thread before asking for its Looper. ioHandler is package-visible so
 * PeriodicTask can reschedule itself on it.
 */
package com.tencent.wecar.common.jasmine.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class TaskHandler {

    public static TaskHandler getInstance() {
        return TaskHandlerHolder.taskHandler;
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread ioThread = new HandlerThread("TaskHandler-IO");
    Handler ioHandler;

    TaskHandler() {
        // 初始化时启动 IO 线程
        ioThread.start();
        // getLooper waits until the started thread has prepared its Looper, so this handler is
        // bound to the IO thread.
        ioHandler = new Handler(ioThread.getLooper());
    }

    public void postIo(Runnable runnable) {
        ioHandler.post(runnable);
    }

    public void postIoDelayed(Runnable runnable, long delay) {
        ioHandler.postDelayed(runnable, delay);
    }

    public void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

}
