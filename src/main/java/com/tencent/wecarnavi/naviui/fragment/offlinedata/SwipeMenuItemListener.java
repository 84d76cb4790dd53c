/*
 * Handles a tap on a swipe menu item. It resolves the tapped row to its group item, or to a city
 * when the child index is valid, and for menu position 0 asks the offline API to remove that
 * item's download.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;

class SwipeMenuItemListener implements OnMenuItemClickListener {
    final OfflineDataFragment fragment;

    SwipeMenuItemListener(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int menuPosition) {
        // Out-of-range group positions do nothing; a child position outside the city list falls
        // back to the group item itself.
        if (groupPosition < fragment.mDataItemList.size() && groupPosition >= 0) {
            OfflineDataItem item = fragment.mDataItemList.get(groupPosition);
            if (item.getCityList() != null
                    && childPosition < item.getCityList().size()
                    && childPosition >= 0) {
                // The city replaces the group item only for valid child indexes, so the removal
                // targets the tapped city rather than its province.
                item = fragment.mDataItemList.get(groupPosition).getCityList().get(childPosition);
            }
            switch (menuPosition) {
                case 0:
                    TNOfflineDataManager.getOfflineApi().removeDownload(item.getDownloadId());
            }

        }
        // Every path returns false, including taps outside the valid range.
        return false;
    }
}
