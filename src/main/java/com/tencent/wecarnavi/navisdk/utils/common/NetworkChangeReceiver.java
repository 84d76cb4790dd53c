/*
 * On every broadcast, reports the current connectivity and network type to NetworkUtils, which
 * notifies its listeners.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each connectivity change to NetworkUtils' listeners.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkUtils networkUtils;

    NetworkChangeReceiver(NetworkUtils networkUtils) {
        this.networkUtils = networkUtils;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // State is read through NetworkUtils' static methods rather than from the intent, so each
        // broadcast reports current conditions.
        networkUtils.notifyNetworkChanged(NetworkUtils.isConnected(), NetworkUtils.getNetworkType());
    }
}
