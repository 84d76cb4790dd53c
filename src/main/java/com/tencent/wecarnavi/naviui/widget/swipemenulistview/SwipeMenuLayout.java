/*
 * A FrameLayout with the menu entries laid out in a row at the right edge and the content view
 * drawn over them. Dragging slides the content by translationX between 0 and minus the menu width,
 * revealing the menu, and on release it snaps open or closed. The list calls onInterceptTouchEvent
 * and onTouchEvent directly to share a gesture, and each entry's click goes back to the list with
 * the row's current positions.
 */
package com.tencent.wecarnavi.naviui.widget.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: the adapter's content view over its menu. Swiping left slides the content and shows
 * the menu; a tap on a menu entry reports it to the list.
 */
public class SwipeMenuLayout extends FrameLayout {
    private final View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenuExpandableListView mListView;
    private final int mTouchSlop;
    private SwipeMenu mMenu;
    private int mGroupPosition;
    private int mChildPosition;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mSwiping;

    SwipeMenuLayout(View contentView, SwipeMenuExpandableListView listView) {
        super(contentView.getContext());
        mContentView = contentView;
        mListView = listView;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mMenuView = new LinearLayout(getContext());
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // The menu is added first so the content, added second, draws above it and hides it until
        // moved.
        addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return mContentView;
    }

    void setMenu(SwipeMenu menu, int groupPosition, int childPosition) {
        mMenu = menu;
        mGroupPosition = groupPosition;
        mChildPosition = childPosition;
        mMenuView.removeAllViews();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            mMenuView.addView(createItemView(menu.getMenuItems().get(i), i));
        }
        // Each bind closes the menu so a recycled row does not keep the previous row's open state.
        closeMenu();
    }

    private View createItemView(SwipeMenuItem item, final int index) {
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackground(item.getBackground());
        itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            itemView.addView(icon);
        }
        if (item.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(item.getTitleColor());
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
            itemView.addView(title);
        }
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions and menu are read at click time, so a rebound row reports its current
                // row; the menu closes unless the listener returns true.
                if (!mListView.onMenuItemClick(mGroupPosition, mChildPosition, mMenu, index)) {
                    closeMenu();
                }
            }
        });
        return itemView;
    }

    public void openMenu() {
        // The menu's width is 0 before it has been laid out, so opening then has no visible
        // effect.
        mContentView.setTranslationX(-mMenuView.getWidth());
    }

    public void closeMenu() {
        mContentView.setTranslationX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Keeping the translation at the down lets a drag on an already open row continue
                // from its open position.
                mStartTranslation = mContentView.getTranslationX();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Example with a slop of 16: dx -20 and dy 5 starts a swipe; dx -20 and dy 30 does
                // not, leaving the vertical scroll to the list. A row with no entries never
                // swipes.
                if (mMenuView.getChildCount() > 0 && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // Stops the parent from taking the gesture back for scrolling while the row is
                    // swiping.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwiping) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = mStartTranslation + ev.getX() - mDownX;
                // Clamped to the menu: with a 200-pixel menu, a drag to -250 stops at -200 and a
                // rightward drag past 0 stays at 0.
                mContentView.setTranslationX(Math.max(-mMenuView.getWidth(), Math.min(0, x)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu width: with 200 pixels, -120 opens and -80 closes.
                if (mContentView.getTranslationX() < -mMenuView.getWidth() / 2f) {
                    openMenu();
                } else {
                    closeMenu();
                }
                mSwiping = false;
                break;
            default:
                break;
        }
        return true;
    }
}
