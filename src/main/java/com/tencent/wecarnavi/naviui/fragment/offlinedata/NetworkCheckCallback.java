/*
 * Lets the list adapter ask for a network confirmation before data is fetched.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

public interface NetworkCheckCallback {
    void onNetworkCheckRequested(OfflineDataItem item, String formattedSize);
}
