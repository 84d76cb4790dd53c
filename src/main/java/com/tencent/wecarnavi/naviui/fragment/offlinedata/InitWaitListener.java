/*
 * One-shot init callback that holds the offline data fragment and its waiting overlay. When onInit
 * fires, it hands the view setup to the UI thread and unregisters itself.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OnInitListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class InitWaitListener implements OnInitListener {

    final OfflineDataFragment fragment;
    final Overlay dialog;

    InitWaitListener(OfflineDataFragment fragment, Overlay dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onInit() {
        // View work is queued as an InitViewRunnable through uiThread rather than done in the
        // callback itself.
        OfflineDataFragment.uiThread(new InitViewRunnable(this));
        // Removing itself after the first call stops later init events from building the view
        // again.
        TNOfflineDataManager.getOfflineApi().removeOnInitListener(this);
    }

}
