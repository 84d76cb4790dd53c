/*
 * On WiFi, this starts automatic updates when the setting asks for it. It then resumes every
 * province and city whose status is a network pause, whether for a download or for an update.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;

import java.util.ArrayList;
import java.util.Iterator;

class NetworkWifiRunnable implements Runnable {
    final NetworkChangeListener listener;

    NetworkWifiRunnable(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    @Override
    public void run() {
        if (TNSettingManager.getSettingApi().isAutoUpdateData()) {
            this.listener.api.autoUpdateAll();
        }
        // The province list and each city list are copied before iterating, so resumeDownload can
        // change the originals without disturbing the loops.
        Iterator<OfflineDataItem> it = new ArrayList<OfflineDataItem>(this.listener.api.mProvinceList).iterator();
        while (it.hasNext()) {
            OfflineDataItem province = it.next();
            if (province.getStatus() == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE || province.getStatus() == OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE) {
                this.listener.api.resumeDownload(province.getDownloadId());
            }
            // A province with a null city list is skipped here; the province itself was already
            // handled above.
            if (province.getCityList() != null) {
                Iterator<OfflineDataItem> it2 = new ArrayList<OfflineDataItem>(province.getCityList()).iterator();
                while (it2.hasNext()) {
                    OfflineDataItem city = it2.next();
                    if (city.getStatus() == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE || city.getStatus() == OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE) {
                        this.listener.api.resumeDownload(city.getDownloadId());
                    }
                }
            }
        }
    }
}
