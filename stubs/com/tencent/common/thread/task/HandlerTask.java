// Stand-in for the maker's common task library (com.tencent.common.thread.task.HandlerTask): a
// Runnable whose run() calls runTask().
package com.tencent.common.thread.task;

public abstract class HandlerTask implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
