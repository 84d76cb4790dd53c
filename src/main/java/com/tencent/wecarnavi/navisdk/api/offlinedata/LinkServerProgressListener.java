/*
 * Each status change of the link server's queue posts UpdateAllCallback to mMsgHandler; the old
 * and new status values are not used.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.filesync.QueueStatusListener;

class LinkServerProgressListener implements QueueStatusListener {
    final OfflineDataApiImp api;

    LinkServerProgressListener(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override
    public void onQueueStatusChanged(int oldStatus, int newStatus) {
        this.api.mMsgHandler.post(new UpdateAllCallback(this));
    }
}
