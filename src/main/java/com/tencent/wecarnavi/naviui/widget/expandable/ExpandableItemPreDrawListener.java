/*
 * Runs once, just before the first draw after the adapter removal, and animates each visible row
 * from its old place to its new one. Rows with a recorded top slide from that top. Rows without
 * one are new and slide in from one row height away. The first animation started carries the end
 * listener that re-enables the list.
 */
package com.tencent.wecarnavi.naviui.widget.expandable;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

class ExpandableItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ExpandableItemAnimator animator;
    final ViewTreeObserver observer;
    final ExpandableListView listView;
    final MovableExpandableAdapter adapter;

    ExpandableItemPreDrawListener(ExpandableItemAnimator animator, ViewTreeObserver observer, ExpandableListView listView, MovableExpandableAdapter adapter) {
        this.animator = animator;
        this.observer = observer;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes the pass run for this layout only, not on every later
        // frame.
        observer.removeOnPreDrawListener(this);

        int firstVisiblePosition = listView.getFirstVisiblePosition();

        // Sums the heights of the new rows met so far and pushes the start of each later row down
        // by that amount.
        int fixLineSpace = 0;
        boolean firstAnimation = true;
        for (int i = 0; i < listView.getChildCount(); ++i) {

            final View child = listView.getChildAt(i);
            long id = animator.getItemId(listView, adapter, firstVisiblePosition + i);
            Integer startTop = animator.positionTops.get(id);
            int top = child.getTop();

            if (startTop != null) {

                // Example: recorded top 300, one new row of height 100 above it, now at 250. It
                // starts at 400, 150 below its place, and slides up.
                Integer itemDelta = startTop + fixLineSpace;
                int newPosition = Integer.valueOf(itemDelta);
                if (newPosition != top) {
                    int delta = newPosition - top;
                    child.setTranslationY(delta);
                    child.animate().setDuration(150).translationY(0);
                    if (firstAnimation) {
                        child.animate().setListener(new MoveAnimEndListener(this));
                        firstAnimation = false;
                    }
                }

            } else {
                // Animate new views along with the others. The catch is that they did not
                // exist in the start state, so we must calculate their starting position
                // based on neighboring views.
                int childHeight = child.getHeight() + listView.getDividerHeight();

                // A new row starts one row height below its place, or above it when it is the
                // first visible child. For example, top 0 with height 96 and divider 4 starts at
                // -100.
                Integer itemDelta = top + (i > 0 ? childHeight : -childHeight);
                Integer newPosition = Integer.valueOf(itemDelta) + fixLineSpace;

                fixLineSpace += childHeight;

                int delta = newPosition - top;
                child.setTranslationY(delta);
                child.animate().setDuration(150).translationY(0);
                if (firstAnimation) {
                    child.animate().setListener(new AppearAnimEndListener(this));
                    firstAnimation = false;
                }
            }
        }

        // Nothing moved, so no animation end will enable the list again
        if (firstAnimation) {
            listView.setEnabled(true);
        }

        animator.positionTops.clear();

        return true;
    }
}
