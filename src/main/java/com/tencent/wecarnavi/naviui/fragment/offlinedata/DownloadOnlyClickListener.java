/*
 * Handler for the dialog's download-only button: it calls downloadAll on the stored item with the
 * all flag false, then closes the dialog.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class DownloadOnlyClickListener implements View.OnClickListener {

    final DownloadAllDialogView view;

    DownloadOnlyClickListener(DownloadAllDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        TNOfflineDataManager.getOfflineApi().downloadAll(view.item, false);
        view.dismissOverlay();
    }

}
