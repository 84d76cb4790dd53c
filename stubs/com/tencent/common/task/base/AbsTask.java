// Stand-in for the maker's common task library (com.tencent.common.task.base.AbsTask): a Runnable
// that runs doTask() and logs what it throws, so the thread that runs it survives.
package com.tencent.common.task.base;

import android.util.Log;

public abstract class AbsTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            Log.w("AbsTask", getClass().getSimpleName() + " failed", t);
        }
    }
}
