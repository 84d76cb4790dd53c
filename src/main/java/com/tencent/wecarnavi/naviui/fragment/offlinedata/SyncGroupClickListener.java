package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

class SyncGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OfflineDataSyncFragment fragment;

    SyncGroupClickListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        if (expandableListView.isGroupExpanded(i)) {
            expandableListView.collapseGroup(i);
        } else {
            expandableListView.expandGroup(i, false);
        }
        // Returning true consumes the click, so the list's own toggle doesn't also run. Groups
        // expand here without animation.
        return true;
    }
}
