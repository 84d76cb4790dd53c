/*
 * Expandable list adapter that can drop a group or a single child, which ExpandableItemAnimator
 * needs before it animates.
 */
package com.tencent.wecarnavi.naviui.widget.expandable;

import android.widget.BaseExpandableListAdapter;

public abstract class MovableExpandableAdapter extends BaseExpandableListAdapter {

    public abstract void removeChild(int groupPosition, int entryPosition);

    public abstract void removeGroup(int groupPosition);

}
