/*
 * HandlerThread that holds a manager reference and runs its looper inside a catch, so any
 * Throwable from a handled message ends the thread without propagating.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.HandlerThread;

class TaskHandlerThread extends HandlerThread {
    final TaskManager manager;

    public TaskHandlerThread(TaskManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
        }
    }
}
