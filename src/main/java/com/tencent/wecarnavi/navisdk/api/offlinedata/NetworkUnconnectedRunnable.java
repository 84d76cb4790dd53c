package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils;

class NetworkUnconnectedRunnable implements Runnable {
    final NetworkChangeListener listener;

    NetworkUnconnectedRunnable(NetworkChangeListener networkChangeListener) {
        this.listener = networkChangeListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Pauses first and then checks isDownloading. The message shows only if that still reports
        // true and messages are not muted.
        this.listener.api.pauseAllItem(-1, true);
        if (!com.tencent.wecarnavi.navisdk.SdkConfig.muteMessages && this.listener.api.isDownloading()) {
            this.listener.api.notifyMessage(SdkResourcesUtils.getString(2131230940));
        }
    }
}
