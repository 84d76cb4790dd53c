/*
 * When an animation ends, calls endViewTransition on the stored parent for the stored view. This
 * closes a transition that must already have been opened with startViewTransition, so the parent
 * can finally drop the view.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ViewRemoveAnimatorListener extends AnimatorListenerAdapter {
    final DownloadAllDialogView owner;
    final ViewGroup parent;
    final View view;

    ViewRemoveAnimatorListener(DownloadAllDialogView owner, ViewGroup viewGroup, View view) {
        this.owner = owner;
        this.parent = viewGroup;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.parent.endViewTransition(this.view);
    }
}
