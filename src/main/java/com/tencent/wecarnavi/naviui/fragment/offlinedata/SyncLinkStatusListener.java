/*
 * Tracks the file-sync link status. A lost link shows a persistent tip asking to reconnect, while
 * a connected link hides the tip and closes the guide overlay if there is one. Every change then
 * refreshes the page with the current sync status and size from the offline API.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.filesync.StatusChangeListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class SyncLinkStatusListener implements StatusChangeListener {
    final OfflineDataSyncFragment fragment;

    SyncLinkStatusListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        // Any new status other than 1 counts as a broken link. The persistent tip stays until 1
        // is reported again.
        if (newStatus != FileSyncManager.STATUS_LINK_CONNECTED) {
            this.fragment.tips_forever.show("连接中断，请重新连接车机");
        } else {
            this.fragment.tips_forever.hide();
            // The guide overlay may not exist yet, so it is dismissed only when present.
            if (this.fragment.guideOverlay != null) {
                this.fragment.guideOverlay.dismissOverlay();
            }
        }
        this.fragment.update(TNOfflineDataManager.getOfflineApi().getSyncStatus(), TNOfflineDataManager.getOfflineApi().getSyncSize());
    }
}
