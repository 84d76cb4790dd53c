/*
 * Told of queue status changes on the manager's worker thread.
 */
package com.tencent.wecarnavi.filesync;

public interface QueueStatusListener {
    void onQueueStatusChanged(int oldStatus, int newStatus);
}
