package com.tencent.wecarnavi.naviui.widget.swipemenulistview;

/**
 * Fills the menu of a row; the menu's view type tells which kind of row it is.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
