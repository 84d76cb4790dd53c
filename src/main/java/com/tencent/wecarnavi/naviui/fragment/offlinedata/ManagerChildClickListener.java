/*
 * Child-row click handler for the manager list; it takes no action and returns false, so the click
 * is reported as not handled.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

class ManagerChildClickListener implements ExpandableListView.OnChildClickListener {
    final ManagerFragment fragment;

    ManagerChildClickListener(ManagerFragment managerFragment) {
        this.fragment = managerFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return false;
    }
}
