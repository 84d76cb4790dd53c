/*
 * Cancel button of the single-item dialog; it only dismisses the overlay and leaves the item
 * untouched.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class ItemCancelClickListener implements View.OnClickListener {
    final OfflineItemDialogView owner;

    ItemCancelClickListener(OfflineItemDialogView offlineItemDialogView) {
        this.owner = offlineItemDialogView;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismissOverlay();
    }
}
