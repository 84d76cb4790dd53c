/*
 * Second stage of removing a visible synced row: SyncChangeListener posts this task 500 ms after
 * showing the copy as synchronized. On run it marks the copy as deleting, pushes it to the adapter
 * and fades the row to transparent over 500 ms.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tencent.base.os.task.TaskRunnable;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class DeleteItemAnimationTask extends TaskRunnable {
    final SyncChangeListener owner;
    final OfflineDataItem item;
    final View view;
    /**
     * item is the deep copy shown in the list; original is the event's item, which is used to
     * locate the row after the fade.
     */
    final OfflineDataItem original;

    DeleteItemAnimationTask(SyncChangeListener syncListener, OfflineDataItem copy, View view, OfflineDataItem original) {
        this.owner = syncListener;
        this.item = copy;
        this.view = view;
        this.original = original;
    }

    @Override
    public void onRun() {
        this.item.setDeleteStatus(OfflineDataItem.STATUS_SYNCHRONIZED_DELETING);
        this.owner.fragment.mAdapter.updateItem(this.item);
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(500);
        duration.addListener(new DeleteAnimationEndListener(this));
        duration.start();
    }
}
