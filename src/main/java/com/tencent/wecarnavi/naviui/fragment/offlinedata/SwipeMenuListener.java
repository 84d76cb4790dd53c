/*
 * Swipe menu creator for the sync list; create adds no items, so rows built with it show no swipe
 * buttons.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator;

class SwipeMenuListener implements SwipeMenuCreator {
    final OfflineDataSyncFragment fragment;

    SwipeMenuListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
    }
}
