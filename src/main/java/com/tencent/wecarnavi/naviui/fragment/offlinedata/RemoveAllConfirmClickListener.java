/*
 * Click handler for the confirm button of the remove-all prompt: it removes every offline download
 * through the offline API, then dismisses the owner's overlay.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

/**
 * Removes every download with no further confirmation, then closes the dialog.
 */
class RemoveAllConfirmClickListener implements View.OnClickListener {
    final OfflineAllDataView owner;

    RemoveAllConfirmClickListener(OfflineAllDataView offlineAllDataView) {
        this.owner = offlineAllDataView;
    }

    @Override
    public void onClick(View view) {
        TNOfflineDataManager.getOfflineApi().removeAllDownload();
        // Dismissal comes after the removal call returns.
        this.owner.dismissOverlay();
    }
}
