/*
 * A HandlerThread that sets a caller-supplied flag to true once its looper is prepared, letting
 * LogFileHandler's constructor wait until it can take the looper.
 */
package com.tencent.libwecarlink.utils;

import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

final class ReadyHandlerThread extends HandlerThread {
    final AtomicBoolean ready;

    ReadyHandlerThread(String name, int priority, AtomicBoolean ready) {
        super(name, priority);
        this.ready = ready;
    }

    @Override
    protected void onLooperPrepared() {
        ready.compareAndSet(false, true);
    }
}
