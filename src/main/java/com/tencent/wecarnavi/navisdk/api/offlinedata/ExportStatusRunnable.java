/*
 * Runs on mMsgHandler for the observer's latest item. A synchronized item adds its size to
 * syncSize and is reported finished to the link server, and every item gets notifyUpdate.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class ExportStatusRunnable extends com.tencent.common.thread.task.HandlerTask {
    final ExportStatusObserver owner;

    ExportStatusRunnable(ExportStatusObserver exportStatusObserver) {
        this.owner = exportStatusObserver;
    }

    @Override
    public void runTask() {
        OfflineDataItem offlineDataItem = (OfflineDataItem) this.owner.data;
        if (offlineDataItem.getStatus() == OfflineDataItem.STATUS_SYNCHRONIZED) {
            this.owner.api.syncSize += offlineDataItem.getSize();
            this.owner.api.linkServer.sendTaskFinished(offlineDataItem.getDownloadId());
        }
        this.owner.api.notifyUpdate(offlineDataItem);
    }
}
