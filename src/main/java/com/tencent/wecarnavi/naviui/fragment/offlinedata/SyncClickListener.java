/*
 * Handles the sync button. When the offline API's link server already reports a connected status,
 * it opens the sync fragment directly. Otherwise it adds the guide overlay, and
 * GuideOverlayListener opens the same fragment once the link connects.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecar.common.jasmine.api.ActionOptions;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecarnavi.filesync.FileSyncManager;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class SyncClickListener implements View.OnClickListener {
    final OfflineDataFragment fragment;

    SyncClickListener(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        if (TNOfflineDataManager.getOfflineApi().getLinkServer().getStatus() == FileSyncManager.STATUS_LINK_CONNECTED) {
            fragment.showFragment(new ActionOptions()
                    .setSourceFragmentClass(OfflineDataSyncFragment.class)
                    .setRequestCode(2131099657)
                    .setEnterAnim(2131099660)
                    .setPopAnim(2131099659));
            // Returning here keeps the guide overlay from also being added on top of the sync
            // fragment.
            return;
        }
        // The overlay's presenter is the fragment's guideOverlay, the same object
        // GuideOverlayListener checks and dismisses.
        fragment.addOverlay(new OverlayOptions().setPresenter(fragment.guideOverlay));
    }
}
