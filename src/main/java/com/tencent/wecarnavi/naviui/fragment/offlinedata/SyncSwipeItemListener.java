/*
 * Handles the sync list's swipe delete button. It resolves the tapped row through the adapter to
 * its group item or a valid city, and for button 0 asks the API to remove that download. The row
 * is dropped only if the removal succeeds.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class SyncSwipeItemListener implements OnMenuItemClickListener {
    final OfflineDataSyncFragment fragment;

    SyncSwipeItemListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index) {
        if (groupPosition < this.fragment.mAdapter.getGroupCount() && groupPosition >= 0) {
            OfflineDataItem item = this.fragment.mAdapter.getItem(groupPosition);
            if (item.getCityList() != null && childPosition < item.getCityList().size() && childPosition >= 0) {
                item = this.fragment.mAdapter.getItem(groupPosition).getCityList().get(childPosition);
            }
            // The && short-circuits, so removeDownload runs only for index 0, and a false result
            // leaves the list unchanged.
            if (index == 0 && TNOfflineDataManager.getOfflineApi().removeDownload(item.getDownloadId())) {
                this.fragment.mAdapter.removeItem(item);
            }
        }
        return false;
    }
}
