package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tencent.base.os.task.TaskRunnable;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

/**
 * Delayed step of a row deletion. It marks the copy with delete status 301, then fades the row
 * from alpha 1 to 0 over 500 ms.
 */
class DeleteItemAnimationTask extends TaskRunnable {
    final SyncChangeListener owner;
    final OfflineDataItem item;
    final View view;
    final OfflineDataItem copy;

    DeleteItemAnimationTask(SyncChangeListener syncListener, OfflineDataItem offlineDataItem, View view, OfflineDataItem offlineDataItem2) {
        this.owner = syncListener;
        this.item = offlineDataItem;
        this.view = view;
        this.copy = offlineDataItem2;
    }

    @Override
    public void onRun() {
        this.item.setDeleteStatus(301);
        this.owner.fragment.mAdapter.updateItem(this.item);
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(500);
        // When the fade ends, the row goes to ExpandableItemAnimator and its alpha is restored.
        duration.addListener(new DeleteAnimationEndListener(this));
        duration.start();
    }
}
