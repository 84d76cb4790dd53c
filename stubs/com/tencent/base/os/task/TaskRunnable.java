// Stand-in for the maker's common task library (com.tencent.base.os.task.TaskRunnable): a Runnable
// whose run() calls onRun().
package com.tencent.base.os.task;

public abstract class TaskRunnable implements Runnable {
    public abstract void onRun();

    @Override
    public final void run() {
        onRun();
    }
}
