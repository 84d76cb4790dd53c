/*
 * Decides, after a free-space query, whether a batch of items can be sent for synchronisation. On
 * a negative result or too little space, each item is marked STATUS_SYNC_CANCELED and listeners
 * are told on mMsgHandler. Otherwise each item goes to sendDataSet.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.filesync.StorageSpaceCallback;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.ArrayList;
import java.util.Iterator;

class StorageCheckCallback implements StorageSpaceCallback {
    final OfflineDataApiImp api;
    final ArrayList<OfflineDataItem> items;
    final long requiredSize;

    StorageCheckCallback(OfflineDataApiImp offlineDataApiImp, long requiredSize, ArrayList<OfflineDataItem> items) {
        this.api = offlineDataApiImp;
        this.requiredSize = requiredSize;
        this.items = items;
    }

    @Override
    public void onFreeSpace(long freeSpace) {
        TNLogUtil.d(this.api.TAG, "checkStorage: " + freeSpace + "; need: " + this.requiredSize);
        // A negative freeSpace is forwarded unchanged, narrowed to int, to notifySpaceNotEnough.
        if (freeSpace < 0) {
            this.api.linkServer.notifySpaceNotEnough((int) freeSpace);
            Iterator<OfflineDataItem> it = this.items.iterator();
            while (it.hasNext()) {
                it.next().setSynStatus(OfflineDataItem.STATUS_SYNC_CANCELED);
            }
            this.api.mMsgHandler.post(new StorageErrorNotifier(this));
        } else if (this.requiredSize >= freeSpace - 104857600) {
            // 100 MB of free space is kept in reserve
            this.api.linkServer.notifySpaceNotEnough(-3);
            this.api.linkServer.notifyStorageNotEnough();
            Iterator<OfflineDataItem> it2 = this.items.iterator();
            while (it2.hasNext()) {
                it2.next().setSynStatus(OfflineDataItem.STATUS_SYNC_CANCELED);
            }
            this.api.mMsgHandler.post(new StorageFullNotifier(this));
        } else {
            Iterator<OfflineDataItem> it3 = this.items.iterator();
            while (it3.hasNext()) {
                this.api.sendDataSet(it3.next());
            }
        }
    }
}
