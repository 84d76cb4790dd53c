/*
 * Checks one item's data set natively. On success it builds the item's export files, has listeners
 * told, and queues each file on the link server with STATUS_READY_SYNC. On a failed check the item
 * gets STATUS_SYNC_CHECK_FAILED and listeners are told through ExportFailNotifier.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import java.util.Iterator;

class ExportDataTask extends com.tencent.common.thread.task.HandlerTask {
    final OfflineDataApiImp api;
    final OfflineDataItem item;

    ExportDataTask(OfflineDataApiImp offlineDataApiImp, OfflineDataItem offlineDataItem) {
        this.api = offlineDataApiImp;
        this.item = offlineDataItem;
    }

    @Override
    public void runTask() {
        if (this.api.mJniOfflineDataIF.checkDataSet(this.item.getDownloadId())) {
            // Export items are set before the notifier is posted, so the update it triggers can
            // read them.
            this.item.setExportItems(this.api.getExportedItems(this.item));
            this.api.mMsgHandler.post(new ExportUpdateNotifier(this));
            Iterator<OfflineDataExportItem> it = this.item.getExportItems().iterator();
            while (it.hasNext()) {
                OfflineDataExportItem next = it.next();
                next.setState(OfflineDataItem.STATUS_READY_SYNC);
                this.api.linkServer.enqueueFile(next);
            }
            return;
        }
        this.item.setStatus(OfflineDataItem.STATUS_SYNC_CHECK_FAILED);
        this.api.mMsgHandler.post(new ExportFailNotifier(this));
    }
}
