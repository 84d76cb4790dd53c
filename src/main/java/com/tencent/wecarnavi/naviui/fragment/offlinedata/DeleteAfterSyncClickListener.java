/*
 * Flips the sync fragment's delete-after-sync flag on each click and swaps the delete icon so that
 * it matches the new value.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class DeleteAfterSyncClickListener implements View.OnClickListener {
    final OfflineDataSyncFragment fragment;

    DeleteAfterSyncClickListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onClick(View view) {
        // The flag is read, inverted and stored, then read again to choose the image, so the icon
        // always follows the stored value; false becomes true and the first resource is shown.
        boolean booleanValue = ((Boolean) this.fragment.deleteAfterSync.get()).booleanValue();
        this.fragment.deleteAfterSync.set(Boolean.valueOf(!booleanValue));
        if (((Boolean) this.fragment.deleteAfterSync.get()).booleanValue()) {
            this.fragment.iv_delete.setImageResource(2130837572);
        } else {
            this.fragment.iv_delete.setImageResource(2130837571);
        }
    }
}
