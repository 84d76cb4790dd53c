/*
 * Child-row click handler for an expandable list that takes no action and returns false, so the
 * click is reported to the list as not handled.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final OfflineDataFragment fragment;

    ChildClickListener(OfflineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

}
