/*
 * Builds the swipe menu for list rows: view type 1 gets a single delete item styled from skin
 * resources, and every other view type gets an empty menu.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuItem;

class SwipeMenuCreator implements com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator {
    final OfflineDataFragment fragment;

    SwipeMenuCreator(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void create(SwipeMenu menu) {
        switch (menu.getViewType()) {
            case 1:
                // The item is built with the fragment's activity, so this runs only while that
                // activity is available.
                SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
                deleteItem.setIcon(2130837639);
                deleteItem.setWidth(SkinResources.getDimension(2131296445));
                deleteItem.setTitle(SkinResources.getString(2131230866));
                deleteItem.setTitleColor(SkinResources.getColor(2131624009));
                deleteItem.setTitleSize(SkinResources.getDimension(2131296359));
                // As the only item it sits at menu position 0, which SwipeMenuItemListener handles
                // by removing the download.
                menu.addMenuItem(deleteItem);
                break;
            default:
                break;
        }
    }
}
