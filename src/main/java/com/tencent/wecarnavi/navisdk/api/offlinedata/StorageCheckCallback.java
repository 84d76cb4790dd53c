package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.filesync.StorageSpaceCallback;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Decides whether the collected items fit in free storage before sending them as data sets.
 */
class StorageCheckCallback implements StorageSpaceCallback {
    final OfflineDataApiImp api;
    final ArrayList items;
    final long requiredSize;

    StorageCheckCallback(OfflineDataApiImp offlineDataApiImp, long j, ArrayList arrayList) {
        this.api = offlineDataApiImp;
        this.requiredSize = j;
        this.items = arrayList;
    }

    @Override // com.tencent.wecarnavi.filesync.StorageSpaceCallback
    public void onFreeSpace(long j) {
        TNLogUtil.d(this.api.TAG, "checkStorage: " + j + "; need: " + this.requiredSize);
        // Negative free space is passed on as a code. Otherwise 100 MB must remain: with 500 MB
        // free, 450 MB needed fails because 450 >= 400, while 350 MB is sent.
        if (j < 0) {
            this.api.linkServer.notifySpaceNotEnough((int) j);
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ((OfflineDataItem) it.next()).setSynStatus(103);
            }
            // Statuses are set on the calling thread, and listeners are refreshed on the handler.
            this.api.mMsgHandler.post(new StorageErrorNotifier(this));
        } else if (this.requiredSize >= j - 104857600) {
            // 100 MB of free space is kept in reserve
            this.api.linkServer.notifySpaceNotEnough(-3);
            this.api.linkServer.notifyStorageNotEnough();
            Iterator it2 = this.items.iterator();
            while (it2.hasNext()) {
                ((OfflineDataItem) it2.next()).setSynStatus(103);
            }
            this.api.mMsgHandler.post(new StorageFullNotifier(this));
        } else {
            // Items are sent, one sendDataSet call each, only when space suffices.
            Iterator it3 = this.items.iterator();
            while (it3.hasNext()) {
                this.api.sendDataSet((OfflineDataItem) it3.next());
            }
        }
    }
}
