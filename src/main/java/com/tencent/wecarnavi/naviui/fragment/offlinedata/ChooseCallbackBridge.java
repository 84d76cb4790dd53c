/*
 * Passes the adapter's choose request to the fragment, which shows its choose view for the item
 * with the size string unchanged.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class ChooseCallbackBridge implements ChooseCallback {
    final OfflineDataFragment fragment;

    ChooseCallbackBridge(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void onChooseRequested(OfflineDataItem item, String formattedSize) {
        fragment.showChooseView(item, formattedSize);
    }
}
