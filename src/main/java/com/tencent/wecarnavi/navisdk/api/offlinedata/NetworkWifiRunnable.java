package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;

import java.util.ArrayList;
import java.util.Iterator;

class NetworkWifiRunnable implements Runnable {
    final NetworkChangeListener listener;

    NetworkWifiRunnable(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    /**
     * Optionally runs the auto update, then resumes every province and city at status 9 or 10.
     */
    @Override // java.lang.Runnable
    public void run() {
        if (TNSettingManager.getSettingApi().isAutoUpdateData()) {
            this.listener.api.autoUpdateAll();
        }
        Iterator it = new ArrayList(this.listener.api.mProvinceList).iterator();
        while (it.hasNext()) {
            OfflineDataItem offlineDataItem = (OfflineDataItem) it.next();
            if (offlineDataItem.getStatus() == 9 || offlineDataItem.getStatus() == 10) {
                this.listener.api.resumeDownload(offlineDataItem.getDownloadId());
            }
            // A province may have no city list. Null lists are skipped, while the province itself
            // is still checked above.
            if (offlineDataItem.getCityList() != null) {
                Iterator<OfflineDataItem> it2 = new ArrayList<OfflineDataItem>(offlineDataItem.getCityList()).iterator();
                while (it2.hasNext()) {
                    OfflineDataItem next = it2.next();
                    if (next.getStatus() == 9 || next.getStatus() == 10) {
                        this.listener.api.resumeDownload(next.getDownloadId());
                    }
                }
            }
        }
    }
}
