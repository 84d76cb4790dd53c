/*
 * Re-enables the expandable list when the animation it was attached to ends. That animation is the
 * first one started, when its row was already visible.
 */
package com.tencent.wecarnavi.naviui.widget.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MoveAnimEndListener extends AnimatorListenerAdapter {

    final ExpandableItemPreDrawListener listener;

    MoveAnimEndListener(ExpandableItemPreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        listener.listView.setEnabled(true);
    }
}
