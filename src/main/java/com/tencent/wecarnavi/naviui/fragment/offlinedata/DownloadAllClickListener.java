/*
 * Handler attached to the download-all dialog's mask layout; it calls downloadAll on the stored
 * item with the all flag true, then closes the dialog.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class DownloadAllClickListener implements View.OnClickListener {

    final DownloadAllDialogView view;

    DownloadAllClickListener(DownloadAllDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TNOfflineDataManager.getOfflineApi().downloadAll(view.item, true);
        view.dismissOverlay();
    }

}
