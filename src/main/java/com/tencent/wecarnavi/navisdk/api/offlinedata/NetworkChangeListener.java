/*
 * Maps connectivity callbacks to one of three runnables posted on mMsgHandler, so the pause or
 * resume work runs on that handler rather than on the callback's thread.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.net.ConnectivityManager;

import com.tencent.wecarnavi.navisdk.utils.common.ResultCallback;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class NetworkChangeListener implements ResultCallback {
    final OfflineDataApiImp api;

    NetworkChangeListener(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override
    public void onResult(boolean connected, int networkType) {
        // Disconnection is checked first, so the type is ignored when not connected. Types other
        // than mobile and WiFi post nothing.
        if (!connected) {
            TNLogUtil.d(this.api.TAG, "Network change, unconnect!");
            this.api.mMsgHandler.post(new NetworkUnconnectedRunnable(this));
        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            TNLogUtil.d(this.api.TAG, "Network change, network type: mobile!");
            this.api.mMsgHandler.post(new NetworkMobileRunnable(this));
        } else if (networkType == ConnectivityManager.TYPE_WIFI) {
            TNLogUtil.d(this.api.TAG, "Network change, network type: WiFi!");
            this.api.mMsgHandler.post(new NetworkWifiRunnable(this));
        }
    }
}
