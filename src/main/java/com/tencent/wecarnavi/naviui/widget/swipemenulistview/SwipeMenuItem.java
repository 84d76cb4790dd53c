/*
 * Holds one swipe-menu entry's look as set by the caller; SwipeMenuLayout reads the
 * package-private getters when it builds the entry's view. Unset fields stay null or 0, so an
 * entry with no width set is zero pixels wide.
 */
package com.tencent.wecarnavi.naviui.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One menu entry: background, icon, title and width. Sizes are in pixels.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private Drawable mIcon;
    private String mTitle;
    private int mTitleColor;
    private int mTitleSize;
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setBackground(int resId) {
        // Resource drawables are loaded with no theme, through the context given to the
        // constructor.
        mBackground = mContext.getResources().getDrawable(resId, null);
    }

    public void setIcon(int resId) {
        mIcon = mContext.getResources().getDrawable(resId, null);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleColor(int titleColor) {
        // A colour of 0 is fully transparent, which is also the value when no colour is set.
        mTitleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    Drawable getBackground() {
        return mBackground;
    }

    Drawable getIcon() {
        return mIcon;
    }

    String getTitle() {
        return mTitle;
    }

    int getTitleColor() {
        return mTitleColor;
    }

    int getTitleSize() {
        return mTitleSize;
    }

    int getWidth() {
        return mWidth;
    }
}
