/*
 * Drives the sync page's main button. Without a connected link it shows the guide overlay.
 * Otherwise the sync status decides: a running sync is cancelled, a finished one leaves the page,
 * and an idle or cancelled one starts sending all data. Both the stop and the start disable the
 * button and change its label.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class SyncButtonClickListener implements View.OnClickListener {
    final OfflineDataSyncFragment fragment;

    SyncButtonClickListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onClick(View view) {
        // The link check comes first, so no sync call is made while the link is not connected.
        if (TNOfflineDataManager.getOfflineApi().getLinkServer().getStatus() != FileSyncManager.STATUS_LINK_CONNECTED) {
            this.fragment.addOverlay(new OverlayOptions().setPresenter(this.fragment.guideOverlay));
            return;
        }
        switch (TNOfflineDataManager.getOfflineApi().getSyncStatus()) {
            case OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZING:
                TNOfflineDataManager.getOfflineApi().cancelAllDataSet();
                // The label reads "stopping sync" while the cancel takes effect.
                this.fragment.tv_sync_status.setText("正在停止同步");
                this.fragment.rl_sync_status.setEnabled(false);
                return;
            case OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZED:
                this.fragment.goBack();
                return;
            case OfflineDataApiImp.STATUS_SYNC_OTHER:
            case OfflineDataApiImp.STATUS_SYNC_CANCELED:
                TNOfflineDataManager.getOfflineApi().sendAllDataSet();
                this.fragment.tv_sync_status.setText(R.string.download_on_row_checking);
                this.fragment.rl_sync_status.setEnabled(false);
                return;
            // Any other status leaves the button unchanged.
            default:
                return;
        }
    }
}
