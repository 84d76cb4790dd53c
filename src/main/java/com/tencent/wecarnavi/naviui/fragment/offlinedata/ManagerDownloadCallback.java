/*
 * Offline-data callback for the manager page. When the whole item set changes, it refreshes the
 * adapter, then either leaves the page after one second if nothing is downloaded or enables the
 * delete control again. Messages are logged and toasted, and the per-item events do nothing.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class ManagerDownloadCallback implements OfflineDataCallback {
    final ManagerFragment fragment;

    ManagerDownloadCallback(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public void onAllItemsChanged() {
        if (this.fragment.mAdapter != null) {
            this.fragment.mAdapter.notifyDataSetChanged();
        }
        // With no downloaded data left, DelayedBackTask navigates back 1000 ms later, so the
        // refreshed list is still shown briefly.
        if (!TNOfflineDataManager.getOfflineApi().isDownloaded()) {
            this.fragment.postDelayed(new DelayedBackTask(this), 1000);
        } else {
            // Enabling happens only on this branch, so the control is not touched when the page is
            // about to close.
            this.fragment.rl_delete_status.setEnabled(true);
        }
        TNLogUtil.e("download", "update: onUpdateAll ");
    }

    /**
     * Download failures, request failures and item status changes are ignored on this page.
     */
    @Override
    public void onItemFinished(OfflineDataItem offlineDataItem) {
    }

    @Override
    public void onItemStarted(OfflineDataItem offlineDataItem) {
    }

    @Override
    public void onItemChanged(OfflineDataItem offlineDataItem) {
    }

    @Override
    public void onMessage(String msg) {
        TNLogUtil.e("download", "update: msg " + msg);
        ToastHelper.showToast(msg);
    }
}
