/*
 * Runnable that, when run, calls onTimeouted on the target task of its wrapped TimeoutTask.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

class TimeoutRunnable implements Runnable {
    final TimeoutTask task;

    TimeoutRunnable(TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TimeoutTask cur = task;
        cur.targetTask.onTimeouted();
    }
}
