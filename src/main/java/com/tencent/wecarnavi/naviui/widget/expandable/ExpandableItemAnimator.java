/*
 * Animates the rows of an ExpandableListView as they close the gap left by a removed item.
 * prepareAnimation records each visible row's top, keyed by adapter id. It then removes the group
 * or child through MovableExpandableAdapter, disables the list and registers an
 * ExpandableItemPreDrawListener. On the next pre-draw, that listener slides each row from its
 * recorded top to its new one and clears the map.
 */
package com.tencent.wecarnavi.naviui.widget.expandable;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import java.util.HashMap;

public class ExpandableItemAnimator {

    /**
     * Maps a row id to its top in pixels before removal; the pre-draw listener reads it and then
     * clears it.
     */
    HashMap<Long, Integer> positionTops = new HashMap<>();

    /**
     * Turns a flat list position into the adapter's group or child id; any other position type
     * yields Integer.MIN_VALUE.
     */
    public long getItemId(ExpandableListView listView, MovableExpandableAdapter adapter, int position) {
        long flatPosition = listView.getExpandableListPosition(position);

        final int positionType = ExpandableListView.getPackedPositionType(flatPosition);
        if (positionType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            return adapter.getGroupId(ExpandableListView.getPackedPositionGroup(flatPosition));
        } else if (positionType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            return adapter.getChildId(
                    ExpandableListView.getPackedPositionGroup(flatPosition),
                    ExpandableListView.getPackedPositionChild(flatPosition));
        }
        return Integer.MIN_VALUE;
    }

    public void prepareAnimation(ExpandableListView listView, MovableExpandableAdapter adapter, View locateView, int[] toPos) {
        // Record the current top of every visible child in the list
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); ++i) {
            // Ignore the view that was moved.
            View child = listView.getChildAt(i);
            if (child != locateView) {
                positionTops.put(getItemId(listView, adapter, firstVisiblePosition + i), child.getTop());
            }
        }

        // Delete the item from its current position in the list
        if (toPos[0] != -1) {
            // A child index of -1 removes the whole group; otherwise the listed child is removed.
            if (toPos[1] == -1) {
                adapter.removeGroup(toPos[0]);
            } else {
                adapter.removeChild(toPos[0], toPos[1]);
            }
        } else {
            // With a group index of -1, nothing is removed and the list is left enabled.
            return;
        }

        // The list stays disabled until the pre-draw pass finds nothing to animate, or the first
        // started animation ends.
        listView.setEnabled(false);
        final ViewTreeObserver observer = listView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ExpandableItemPreDrawListener(this, observer, listView, adapter));
    }
}
