package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.MenuCreator;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.MenuItemModel;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.MenuModel;

class SwipeMenuCreator implements MenuCreator {
    final OfflineDataFragment fragment;

    SwipeMenuCreator(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void create(MenuModel menu) {
        // Only view type 1 gets a menu: a single item at position 0, which SwipeMenuItemListener
        // handles as removeDownload. Other types get no items.
        switch (menu.getViewType()) {
            case 1:
                MenuItemModel deleteItem = new MenuItemModel(fragment.getActivity());
                deleteItem.setIcon(2130837639);
                deleteItem.setWidth(SkinResources.getDimen(2131296445));
                deleteItem.setTitle(SkinResources.getString(2131230866));
                deleteItem.setTitleColor(SkinResources.getColor(2131624009));
                deleteItem.setTitleSize(SkinResources.getDimen(2131296359));
                menu.addMenuItem(deleteItem);
                break;
            default:
                break;
        }
    }
}
