/*
 * Sends every click on its view straight to the sync fragment's goBack and holds that fragment for
 * as long as the listener lives.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OfflineDataSyncFragment fragment;

    BackClickListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.goBack();
    }
}
