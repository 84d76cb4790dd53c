/*
 * Builds each manager-list row's swipe menu by view type. Type 1 gets one text delete button and
 * type 2 one icon-only delete button, both with the same background and width. Any other type gets
 * no buttons, and all values are read through SkinResources.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenu;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuCreator;
import com.tencent.wecarnavi.naviui.widget.swipemenulistview.SwipeMenuItem;

class ManagerSwipeMenuCreator implements SwipeMenuCreator {
    final ManagerFragment fragment;

    ManagerSwipeMenuCreator(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        switch (menu.getViewType()) {
            case 1:
                // Each case creates a new item from the fragment's activity, so getActivity must
                // be non-null whenever a menu is created.
                SwipeMenuItem titleItem = new SwipeMenuItem(this.fragment.getActivity());
                titleItem.setBackground(R.drawable.remove_all_button);
                // The button width is taken from a font-size dimension, so changing that dimension
                // also resizes the button.
                titleItem.setWidth(SkinResources.getDimension(R.dimen.font_size_big_30));
                titleItem.setTitle(SkinResources.getString(R.string.delete_button));
                titleItem.setTitleColor(SkinResources.getColor(R.color.color_FFFFFF));
                titleItem.setTitleSize(SkinResources.getDimension(R.dimen.font_size_standard_25));
                menu.addMenuItem(titleItem);
                return;
            case 2:
                SwipeMenuItem iconItem = new SwipeMenuItem(this.fragment.getActivity());
                iconItem.setBackground(R.drawable.remove_all_button);
                iconItem.setWidth(SkinResources.getDimension(R.dimen.font_size_big_30));
                iconItem.setIcon(R.drawable.delete_white_icon);
                menu.addMenuItem(iconItem);
                return;
            // Rows of any other view type get an empty menu, so no swipe button can be tapped on
            // them.
            default:
                return;
        }
    }
}
