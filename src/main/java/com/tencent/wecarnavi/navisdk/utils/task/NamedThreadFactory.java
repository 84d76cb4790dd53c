/*
 * Thread factory that names new threads TNAsyncTask #1, #2 and so on, in creation order.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    final TaskManager manager;

    private final AtomicInteger threadNumber;

    NamedThreadFactory(TaskManager manager) {
        this.manager = manager;
        this.threadNumber =  new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement is atomic, so concurrent calls never give two threads the same number.
        return new Thread(r, "TNAsyncTask #" + threadNumber.getAndIncrement());
    }
}
