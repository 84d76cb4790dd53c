/*
 * Runs on the UI thread once offline data has initialized: it clears the wait dialog's overlay,
 * then builds the fragment's view.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

class InitViewRunnable implements Runnable {

    final InitWaitListener listener;

    InitViewRunnable(InitWaitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.clearOverlay();
        listener.fragment.initView();
    }

}
