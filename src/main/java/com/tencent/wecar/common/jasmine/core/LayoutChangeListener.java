/*
 * Fires on the next layout of the resumed page's view and posts LayoutReadyRunnable to the
 * PageManager handler, so it runs after this callback. It then unregisters itself, so later
 * layouts do nothing.
 */
package com.tencent.wecar.common.jasmine.core;

import android.view.View;

class LayoutChangeListener implements View.OnLayoutChangeListener {
    final FragmentResumeListener resumeListener;

    LayoutChangeListener(FragmentResumeListener fragmentResumeListener) {
        resumeListener = fragmentResumeListener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        resumeListener.pageManager.handler.post(new LayoutReadyRunnable(this));
        resumeListener.fragment.getView().removeOnLayoutChangeListener(this);
    }
}
