/*
 * Cancels each export file of one item on the link server, with one cancelFile call per entry of
 * the item's export list; no listener is notified.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import java.util.Iterator;

class ExportItemsNotifier extends com.tencent.common.thread.task.HandlerTask {
    final OfflineDataApiImp api;
    final OfflineDataItem item;

    ExportItemsNotifier(OfflineDataApiImp offlineDataApiImp, OfflineDataItem offlineDataItem) {
        this.api = offlineDataApiImp;
        this.item = offlineDataItem;
    }

    @Override
    public void runTask() {
        Iterator<OfflineDataExportItem> it = this.item.getExportItems().iterator();
        while (it.hasNext()) {
            this.api.linkServer.cancelFile(it.next());
        }
    }
}
