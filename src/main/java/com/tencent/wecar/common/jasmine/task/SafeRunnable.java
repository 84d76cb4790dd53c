/*
 * Runnable whose run calls execute and catches any Exception, printing its stack trace, so
 * exceptions do not propagate out of run.
 */
package com.tencent.wecar.common.jasmine.task;

public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();
}
