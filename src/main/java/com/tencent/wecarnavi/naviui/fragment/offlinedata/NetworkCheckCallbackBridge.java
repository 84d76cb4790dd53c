/*
 * Passes the adapter's network-check request to the fragment, which shows its check-network dialog
 * for the item and the given size string.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class NetworkCheckCallbackBridge implements NetworkCheckCallback {
    final OfflineDataFragment fragment;

    NetworkCheckCallbackBridge(OfflineDataFragment fragment) { this.fragment = fragment; }

    @Override
    public void onNetworkCheckRequested(OfflineDataItem item, String formattedSize) {
        fragment.showCheckNetworkDialog(item, formattedSize);
    }
}
