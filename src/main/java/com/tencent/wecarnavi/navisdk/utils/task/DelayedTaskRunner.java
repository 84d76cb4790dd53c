/*
 * Runnable that TNAsyncTask.executeDelayed posts with a delay. When it runs on the logic looper,
 * it starts the task on the task's default executor unless markCancelled came first. Both methods
 * lock the class object, which every instance shares, so a cancel lands either before the start or
 * after it.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

class DelayedTaskRunner implements Runnable {

    final TNAsyncTask task;

    private Object[] params;

    private boolean cancelled;

    private boolean executed;

    public DelayedTaskRunner(TNAsyncTask task, Object... params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        synchronized (DelayedTaskRunner.class) {
            if (!cancelled) {
                // A varargs call with no extra arguments gives an empty array, not null, so only
                // an explicit null takes this branch.
                if (params == null) {
                    task.executeOnExecutor(task.mDefaultExecutor);
                } else {
                    task.executeOnExecutor(task.mDefaultExecutor, params);
                }
                executed = true;
            }
        }
    }

    public void markCancelled() {
        synchronized (DelayedTaskRunner.class) {
            cancelled = true;
        }
    }
}
