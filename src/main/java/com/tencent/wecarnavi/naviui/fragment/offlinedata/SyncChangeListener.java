/*
 * Applies per-item sync events to the sync list, then refreshes the page's status and size. A
 * deleted item whose row is not laid out is removed at once. A visible one is first shown as
 * synchronized through a deep copy and then faded out by DeleteItemAnimationTask. A synchronizing
 * update expands and scrolls to its row, and an add reloads the whole list.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.SynchronizeListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

/**
 * Mirrors sync events in the list. op is the item change (removal, update or full reload), and
 * status and size are the overall status and size.
 */
class SyncChangeListener implements SynchronizeListener {
    final OfflineDataSyncFragment fragment;

    SyncChangeListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onSynchronizeChanged(OfflineDataItem offlineDataItem, int op, int status, long size) {
        if (op == OP_DELETE) {
            // Rows are tagged with their download id; a null result means no row is laid out for
            // the item, so it is removed without animation.
            View itemView = this.fragment.mListview.findViewWithTag(offlineDataItem.getDownloadId());
            if (itemView == null) {
                this.fragment.mAdapter.removeItem(offlineDataItem);
            } else {
                // The copy carries the temporary status so the event's item is left unchanged; the
                // original is passed on to locate the row when the fade ends.
                OfflineDataItem itemCopy = offlineDataItem.deepCopy();
                itemCopy.setDeleteStatus(OfflineDataItem.STATUS_SYNCHRONIZED);
                this.fragment.mAdapter.updateItem(itemCopy);
                this.fragment.postDelayed(new DeleteItemAnimationTask(this, itemCopy, itemView, offlineDataItem), 500);
            }
        } else if (op == OP_UPDATE) {
            if (offlineDataItem.getStatus() == OfflineDataItem.STATUS_SYNCHRONIZING) {
                int[] position = this.fragment.mAdapter.findPosition(offlineDataItem);
                // findPosition gives [group, child]. A group of -1 means not found, and a child of
                // -1 targets the group header. For example, {2, -1} scrolls to group 2's header
                // and {2, 3} to its fourth city.
                if (position[0] != -1) {
                    // The group is expanded before the flat position is looked up, because a child
                    // of a collapsed group has no flat list position.
                    this.fragment.mListview.expandGroup(position[0], true);
                    long packedPositionForGroup = position[1] == -1 ? ExpandableListView.getPackedPositionForGroup(position[0]) : ExpandableListView.getPackedPositionForChild(position[0], position[1]);
                    this.fragment.mListview.smoothScrollToPosition(this.fragment.mListview.getFlatListPosition(packedPositionForGroup));
                }
            }
            this.fragment.mAdapter.updateItem(offlineDataItem);
        } else if (op == OP_ADD) {
            this.fragment.mAdapter.setData(TNOfflineDataManager.getOfflineApi().getDownloadedItem());
        }
        // A synchronized status also shows the completion tip. update runs for every status.
        if (status == OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZED) {
            this.fragment.tips_temp.showTip("同步完成", R.drawable.sync_complete_check);
        }
        this.fragment.update(status, size);
    }

    @Override
    public void onSynchronizeChangedAll(int status, long size) {
        // Events without an item only refresh the status and size; the list is left as it is.
        TNLogUtil.d("download", "onSynchronizeChangedAll() no item called with: status = [" + status + "], dataSize = [" + size + "]");
        this.fragment.update(status, size);
    }
}
