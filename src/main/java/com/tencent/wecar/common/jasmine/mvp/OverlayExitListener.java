/*
 * Finishes an overlay's removal after its exit animation. When the animator ends, the listener
 * ends the view transition that kept the removed root drawn and removes every listener on the
 * animator, itself included. Only then does it destroy the owner's BaseView.
 */
package com.tencent.wecar.common.jasmine.mvp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OverlayExitListener extends AnimatorListenerAdapter {

    final ViewOverlay owner;

    final ViewGroup container;

    final View view;

    final Animator animator;

    OverlayExitListener(ViewOverlay owner, ViewGroup parent, View root, Animator animator) {
        this.owner = owner;
        this.container = parent;
        this.view = root;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        container.endViewTransition(view);
        animator.removeAllListeners();
        owner.presenter.onDestroy();
    }
}
