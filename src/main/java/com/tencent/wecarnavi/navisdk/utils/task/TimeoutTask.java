/*
 * Runs on the logic looper when the timeout expires. If it was not cancelled and the target has
 * not finished, it records the timeout, cancels the target and posts a TimeoutRunnable to
 * sHandler.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

class TimeoutTask implements Runnable {

    final TNAsyncTask task;

    TNAsyncTask targetTask;

    private boolean cancelled;

    private boolean timedOut;

    public TimeoutTask(TNAsyncTask task, TNAsyncTask targetTask) {
        this.task = task;
        this.targetTask = targetTask;
    }

    @Override
    public void run() {
        // The class-wide lock is re-entrant, so the markCancelled call that targetTask.cancel
        // makes back into this object does not block.
        synchronized (TimeoutTask.class) {
            if (!cancelled && targetTask.getStatus() != TNAsyncTask.Status.FINISHED) {
                timedOut = true;
                targetTask.cancel();
                TNAsyncTask.sHandler.post(new TimeoutRunnable(this));
            }
        }
    }

    public void markCancelled() {
        synchronized (TimeoutTask.class) {
            cancelled = true;
        }
    }

    public boolean isTimedOut() {
        synchronized (TimeoutTask.class) {
            return timedOut;
        }
    }
}
