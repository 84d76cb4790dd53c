package com.tencent.wecarnavi.naviui.widget.swipemenulistview;

public interface OnMenuItemClickListener {
    /**
     * @param childPosition -1 for a group row
     * @return true to keep the menu open
     */
    boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index);
}
