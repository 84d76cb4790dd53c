/*
 * Re-enables the expandable list when the animation it was attached to ends. That animation is the
 * first one started, when its row is newly appeared.
 */
package com.tencent.wecarnavi.naviui.widget.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AppearAnimEndListener extends AnimatorListenerAdapter {

    final ExpandableItemPreDrawListener listener;

    AppearAnimEndListener(ExpandableItemPreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        listener.listView.setEnabled(true);
    }
}
