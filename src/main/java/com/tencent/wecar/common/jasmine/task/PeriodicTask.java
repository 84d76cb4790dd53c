/*
 * Runs the task, then reposts itself on the IO thread after delayMillis; a task that throws skips
 * the repost and stops the cycle.
 */
package com.tencent.wecar.common.jasmine.task;

class PeriodicTask extends SafeRunnable {
    long delayMillis;
    Runnable task;
    TaskHandler handler;

    @Override
    public void execute() {
        task.run();
        handler.ioHandler.postDelayed(this, delayMillis);
    }
}
