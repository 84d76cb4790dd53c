package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils;

class NetworkUnconnectedRunnable implements Runnable {
    final NetworkChangeListener listener;

    NetworkUnconnectedRunnable(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    @Override
    public void run() {
        // isDownloading is read before the pause, so the message shows when a download was running
        // and messages are not muted.
        boolean wasDownloading = this.listener.api.isDownloading();
        this.listener.api.pauseAllItem(-1, true);
        if (!com.tencent.wecarnavi.navisdk.SdkConfig.muteMessages && wasDownloading) {
            this.listener.api.notifyMessage(SdkResourcesUtils.getString(2131230940));
        }
    }
}
