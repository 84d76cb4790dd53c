/*
 * Shows its stored message as a toast when run; OfflineDataUpdateCallback.onMessage posts it
 * through the fragment's uiThread helper.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.ToastHelper;

class UiMessageRunnable implements Runnable {
    final OfflineDataUpdateCallback owner;
    final String message;

    UiMessageRunnable(OfflineDataUpdateCallback offlineDataUpdateCallback, String message) {
        this.owner = offlineDataUpdateCallback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastHelper.showToast(this.message);
    }
}
