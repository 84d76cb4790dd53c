/*
 * Handles a tap on a manager-list swipe button. It resolves the tapped row to its group item or,
 * when the child index is valid, to one of that group's cities. For button 0 it then opens the
 * fragment's alert dialog for a country item or removes any other item's download directly.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.widget.swipemenulistview.OnMenuItemClickListener;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class ManagerSwipeItemListener implements OnMenuItemClickListener {
    final ManagerFragment fragment;

    ManagerSwipeItemListener(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index) {
        if (groupPosition < this.fragment.mDataItemList.size() && groupPosition >= 0) {
            OfflineDataItem offlineDataItem = this.fragment.mDataItemList.get(groupPosition);
            // A null city list or an out-of-range child position, such as a negative one, leaves
            // the group item selected.
            if (offlineDataItem.getCityList() != null && childPosition < offlineDataItem.getCityList().size() && childPosition >= 0) {
                offlineDataItem = this.fragment.mDataItemList.get(groupPosition).getCityList().get(childPosition);
            }
            // Only button index 0 acts; other indices fall through to return false.
            if (index == 0) {
                if (offlineDataItem.isCountryItem()) {
                    this.fragment.showAlertDialog(offlineDataItem);
                } else {
                    TNOfflineDataManager.getOfflineApi().removeDownload(offlineDataItem.getDownloadId());
                }
            }
        }
        return false;
    }
}
