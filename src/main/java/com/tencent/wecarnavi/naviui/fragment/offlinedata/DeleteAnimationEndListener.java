/*
 * Finishes the fade-out of a deleted sync-list row: when the alpha animation ends, it finds the
 * item's position in the adapter and hands the row to ExpandableItemAnimator.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tencent.wecarnavi.naviui.widget.expandable.ExpandableItemAnimator;

class DeleteAnimationEndListener extends AnimatorListenerAdapter {
    final DeleteItemAnimationTask owner;

    DeleteAnimationEndListener(DeleteItemAnimationTask task) {
        this.owner = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The lookup uses the item from the sync event, not the copy that was displayed during the
        // fade.
        int[] position = this.owner.owner.fragment.mAdapter.findPosition(this.owner.original);
        new ExpandableItemAnimator().prepareAnimation(this.owner.owner.fragment.mListview, this.owner.owner.fragment.mAdapter, this.owner.view, position);
        // Alpha is restored to 1 so the view is visible again if the list reuses it for another
        // row.
        this.owner.view.setAlpha(1.0f);
    }
}
