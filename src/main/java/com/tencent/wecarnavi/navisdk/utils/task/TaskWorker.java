/*
 * Callable that the task's future runs on a pool thread. It marks the task invoked, runs
 * doInBackground at background priority and posts the result.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.Process;

class TaskWorker extends TaskCallable<Object, Object> {

    final TNAsyncTask task;

    TaskWorker(TNAsyncTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        task.mTaskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Object result;
        // If doInBackground throws, no result is posted and the exception goes to the future.
        result = task.doInBackground(params);
        result = task.postResult(result);
        return result;
    }
}
