/*
 * Delete button of the single-item dialog: it asks the offline API to remove the dialog's item by
 * download id, then closes the overlay. setItem must have run before the click, because the item
 * is read here.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class ItemDeleteClickListener implements View.OnClickListener {
    final OfflineItemDialogView owner;

    ItemDeleteClickListener(OfflineItemDialogView offlineItemDialogView) {
        this.owner = offlineItemDialogView;
    }

    @Override
    public void onClick(View view) {
        TNOfflineDataManager.getOfflineApi().removeDownload(this.owner.item.getDownloadId());
        this.owner.dismissOverlay();
    }
}
