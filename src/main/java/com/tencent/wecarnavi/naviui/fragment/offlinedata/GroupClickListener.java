/*
 * Group-header click handler that toggles the clicked group open or closed itself.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final OfflineDataFragment fragment;

    GroupClickListener(OfflineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, int groupPosition, long id) {
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            // The second argument false expands the group without animation.
            parent.expandGroup(groupPosition, false);
        }

        // Returning true marks the click as handled, so the list's own expand or collapse does not
        // run a second time on top of this toggle.
        return true;
    }

}
