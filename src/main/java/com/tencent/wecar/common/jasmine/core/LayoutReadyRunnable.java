/*
 * Last step of the resume chain, run on the handler's thread: it sets the manager's uiActive flag
 * and then calls performUiActive on the resumed page.
 */
package com.tencent.wecar.common.jasmine.core;

class LayoutReadyRunnable implements Runnable {

    final LayoutChangeListener layoutListener;

    LayoutReadyRunnable(LayoutChangeListener layoutChangeListener) {
        layoutListener = layoutChangeListener;
    }

    @Override
    public void run() {
        layoutListener.resumeListener.pageManager.uiActive = true;
        layoutListener.resumeListener.fragment.performUiActive();
    }
}
