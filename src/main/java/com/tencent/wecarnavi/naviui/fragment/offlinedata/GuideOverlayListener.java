/*
 * Reacts to file-sync status changes. When the link becomes connected while the guide overlay is
 * attached, it dismisses the overlay and opens the sync fragment. It uses the same request code
 * and animations that SyncClickListener uses when the link is already connected.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecar.common.jasmine.api.ActionOptions;
import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.filesync.StatusChangeListener;

class GuideOverlayListener implements StatusChangeListener {
    final OfflineDataFragment fragment;

    GuideOverlayListener(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        // The null and attached checks stop a connection that arrives with no guide overlay
        // showing from opening the sync screen.
        if (newStatus == FileSyncManager.STATUS_LINK_CONNECTED && fragment.guideOverlay != null && fragment.guideOverlay.isAttached()) {
            fragment.guideOverlay.dismissOverlay();
            fragment.showFragment(new ActionOptions()
                    .setSourceFragmentClass(OfflineDataSyncFragment.class)
                    .setRequestCode(2131099657)
                    .setEnterAnim(2131099660)
                    .setPopAnim(2131099659));
        }
    }
}
