package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.filesync.QueueStatusListener;

/**
 * Any queue status change, whatever its arguments, posts one UpdateAllCallback to the handler.
 */
class LinkServerProgressListener implements QueueStatusListener {
    final OfflineDataApiImp api;

    LinkServerProgressListener(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override // com.tencent.wecarnavi.filesync.QueueStatusListener
    public void onQueueStatusChanged(int i, int i2) {
        this.api.mMsgHandler.post(new UpdateAllCallback(this));
    }
}
