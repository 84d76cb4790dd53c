package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.view.View;

import java.util.ArrayList;

class NetworkWarningContinueListener implements View.OnClickListener {

    final NetworkWarningView dialog;

    NetworkWarningContinueListener(final NetworkWarningView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissOverlay();
        // Resumes every province and city paused for the network, whether downloading or updating,
        // then starts the item the user asked for. Items paused by the user (6 and 8) are left
        // alone.
        for (OfflineDataItem province : new ArrayList<OfflineDataItem>(dialog.apiImp.mProvinceList)) {
            if (province.getStatus() == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE ||
                    province.getStatus() == OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE) {
                dialog.apiImp.resumeDownload(province.getDownloadId());
            }
            // Cities are checked whatever their province's state is.
            if (province.getCityList() != null) {
                for (OfflineDataItem city : new ArrayList<OfflineDataItem>(province.getCityList())) {

                    if (city.getStatus() == OfflineDataItem.STATUS_DOWNLOAD_NETWORK_PAUSE ||
                            city.getStatus() == OfflineDataItem.STATUS_UPDATE_NETWORK_PAUSE) {
                        dialog.apiImp.resumeDownload(city.getDownloadId());
                    }
                }
            }
        }
        if (dialog.downloadId != -1) {
            dialog.apiImp.download(dialog.downloadId);
        }
    }
}
