/*
 * When the network turns mobile, this shows a warning overlay on the current activity if a
 * download is running. It then pauses all items whether or not one was running.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecar.common.jasmine.api.BaseApplication;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;

class NetworkMobileRunnable implements Runnable {
    final NetworkChangeListener listener;

    NetworkMobileRunnable(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    @Override
    public void run() {
        if (this.listener.api.isDownloading()) {
            BaseApplication.getCurrentActivity().addOverlay(new OverlayOptions().setPresenter(new NetworkWarningView(this.listener.api)));
        }
        this.listener.api.pauseAllItem(-1, true);
    }
}
