/*
 * Turns an ExpandableListView into one whose rows swipe open a menu. setAdapter wraps the given
 * adapter in SwipeMenuAdapter, which passes every call through but wraps each group and child view
 * in a SwipeMenuLayout with a freshly created SwipeMenu filled by the creator. Touches are split
 * between the list and the row under the finger: the row decides when a drag is a swipe, after
 * which the list cancels its own handling and forwards the rest of the gesture. Menu taps come
 * back through onMenuItemClick to the listener.
 */
package com.tencent.wecarnavi.naviui.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeterogeneousExpandableList;

/**
 * An ExpandableListView whose rows open a swipe menu. Each row is wrapped in a SwipeMenuLayout
 * tagged with the row's view id (the adapters set it to the item's download id).
 */
public class SwipeMenuExpandableListView extends ExpandableListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private SwipeMenuLayout mTouchRow;
    private boolean mRowSwiping;

    public SwipeMenuExpandableListView(Context context) {
        super(context);
    }

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter is passed through unwrapped, clearing the list.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Forgetting the row on every down keeps a row from an earlier gesture from taking
            // events when a child consumed this down and onTouchEvent never saw it.
            mTouchRow = null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A touch on a row's body, where no child takes it, comes here: the row under it sees the
     * gesture too, and once it swipes it has the rest; a tap stays the list's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // pointToPosition gives -1 off any row, and getChildAt returns null for an index out
            // of range, so an empty area leaves no row to forward to.
            View row = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
            mTouchRow = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
            mRowSwiping = false;
        }
        // The row's intercept check runs on every event: on the down it records the start point,
        // and on a move it claims the gesture once the drag is horizontal and past the touch slop.
        if (mTouchRow != null && mTouchRow.onInterceptTouchEvent(ev)) {
            if (!mRowSwiping) {
                mRowSwiping = true;
                // Only on the first claimed event does the list get a copy as ACTION_CANCEL, so
                // its pending press, click and scroll state is dropped before the row takes over.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return mTouchRow.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index) {
        return mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(groupPosition, childPosition, menu, index);
    }

    private View wrap(View convertView, View content, int viewType, int groupPosition, int childPosition) {
        // The recycled wrapper is reused only when the adapter handed back the same content view
        // it held; otherwise a new wrapper is built around the new content.
        SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout && ((SwipeMenuLayout) convertView).getContentView() == content
                ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(content, this);
        // A new menu is built on every bind, tagged with the row's view type, so the creator can
        // give group and child rows different entries.
        SwipeMenu menu = new SwipeMenu(getContext());
        menu.setViewType(viewType);
        if (mMenuCreator != null) {
            mMenuCreator.create(menu);
        }
        layout.setMenu(menu, groupPosition, childPosition);
        // The tag is a boxed Integer of the content's id, so findViewWithTag must be given an
        // equal Integer to find the wrapper.
        layout.setTag(Integer.valueOf(content.getId()));
        return layout;
    }

    private static View content(View convertView) {
        // The inner adapter gets back its own content view for recycling, or null when there is no
        // wrapper.
        return convertView instanceof SwipeMenuLayout ? ((SwipeMenuLayout) convertView).getContentView() : null;
    }

    /**
     * Hands every call to the list's adapter and wraps its rows.
     */
    private class SwipeMenuAdapter extends BaseExpandableListAdapter {
        private final ExpandableListAdapter mAdapter;

        SwipeMenuAdapter(ExpandableListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the inner adapter, so its change notifications reach the
            // list without this wrapper relaying them.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getGroupCount() {
            return mAdapter.getGroupCount();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mAdapter.getChildrenCount(groupPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mAdapter.getGroup(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mAdapter.getChild(groupPosition, childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return mAdapter.getGroupId(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return mAdapter.getChildId(groupPosition, childPosition);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return mAdapter.isChildSelectable(groupPosition, childPosition);
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            mAdapter.onGroupExpanded(groupPosition);
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            mAdapter.onGroupCollapsed(groupPosition);
        }

        @Override
        public int getGroupTypeCount() {
            // Adapters without heterogeneous types count as one group type, numbered 0; the same
            // fallback holds for child types below.
            return mAdapter instanceof HeterogeneousExpandableList ? ((HeterogeneousExpandableList) mAdapter).getGroupTypeCount() : 1;
        }

        @Override
        public int getGroupType(int groupPosition) {
            return mAdapter instanceof HeterogeneousExpandableList ? ((HeterogeneousExpandableList) mAdapter).getGroupType(groupPosition) : 0;
        }

        @Override
        public int getChildTypeCount() {
            return mAdapter instanceof HeterogeneousExpandableList ? ((HeterogeneousExpandableList) mAdapter).getChildTypeCount() : 1;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return mAdapter instanceof HeterogeneousExpandableList ? ((HeterogeneousExpandableList) mAdapter).getChildType(groupPosition, childPosition) : 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View content = mAdapter.getGroupView(groupPosition, isExpanded, content(convertView), parent);
            // Group rows pass -1 as the child position, which the menu listener reads as a group
            // row.
            return wrap(convertView, content, getGroupType(groupPosition), groupPosition, -1);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View content = mAdapter.getChildView(groupPosition, childPosition, isLastChild, content(convertView), parent);
            return wrap(convertView, content, getChildType(groupPosition, childPosition), groupPosition, childPosition);
        }
    }
}
