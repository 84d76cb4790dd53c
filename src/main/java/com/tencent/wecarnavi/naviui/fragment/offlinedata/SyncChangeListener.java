package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;
import android.widget.ExpandableListView;

import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.SynchronizeListener;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

/**
 * Mirrors sync events in the list. i is the item change (1 removal, 0 update, 2 full reload), and
 * i2 and j are the overall status and size.
 */
class SyncChangeListener implements SynchronizeListener {
    final OfflineDataSyncFragment fragment;

    SyncChangeListener(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onSynchronizeChanged(OfflineDataItem offlineDataItem, int i, int i2, long j) {
        if (i == 1) {
            View itemView = this.fragment.mListview.findViewWithTag(offlineDataItem.getDownloadId());
            // The row is not on screen, so the item is dropped from the adapter at once with no
            // animation.
            if (itemView == null) {
                this.fragment.mAdapter.removeItem((Object) offlineDataItem);
            } else {
                // The copy carries delete status 205 to the adapter. The original is kept for the
                // later position lookup.
                OfflineDataItem itemCopy = offlineDataItem.deepCopy();
                itemCopy.setDeleteStatus(205);
                this.fragment.mAdapter.updateItem(itemCopy);
                // The fade-out starts after 500 ms; the task receives the copy first and the
                // original last.
                this.fragment.postDelayed(new DeleteItemAnimationTask(this, itemCopy, itemView, offlineDataItem), 500);
            }
        } else if (i == 0) {
            // Status 204 brings the item into view. Its group is expanded, then the list scrolls
            // to the child row, or to the group row when position[1] is -1.
            if (offlineDataItem.getStatus() == 204) {
                int[] position = this.fragment.mAdapter.findPosition(offlineDataItem);
                // position[0] of -1 means the item is not in the adapter, so nothing is scrolled.
                if (position[0] != -1) {
                    this.fragment.mListview.expandGroup(position[0], true);
                    long packedPositionForGroup = position[1] == -1 ? ExpandableListView.getPackedPositionForGroup(position[0]) : ExpandableListView.getPackedPositionForChild(position[0], position[1]);
                    this.fragment.mListview.smoothScrollToPosition(this.fragment.mListview.getFlatListPosition(packedPositionForGroup));
                }
            }
            this.fragment.mAdapter.updateItem(offlineDataItem);
        } else if (i == 2) {
            this.fragment.mAdapter.setData(TNOfflineDataManager.getOfflineApi().getDownloadedItem());
        }
        // i2 of 1 also shows the completion tip. update runs for every status.
        if (i2 == 1) {
            this.fragment.tips_temp.showTip("同步完成", R.drawable.sync_complete_check);
        }
        this.fragment.update(i2, j);
    }

    @Override
    public void onSynchronizeChangedAll(int i, long j) {
        TNLogUtil.d("download", "onSynchronizeChangedAll() no item called with: status = [" + i + "], dataSize = [" + j + "]");
        this.fragment.update(i, j);
    }
}
