package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Toggles a sync-list group itself, expanding it without animation, and returns true so the list's
 * default group handling does not toggle it again.
 */
class SyncGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OfflineDataSyncFragment fragment;

    SyncGroupClickListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        if (expandableListView.isGroupExpanded(groupPosition)) {
            expandableListView.collapseGroup(groupPosition);
        } else {
            expandableListView.expandGroup(groupPosition, false);
        }
        return true;
    }
}
