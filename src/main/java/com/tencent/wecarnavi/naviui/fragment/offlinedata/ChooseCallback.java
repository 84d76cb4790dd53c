/*
 * Lets the list adapter request the choose view for an item and pass its formatted size.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

public interface ChooseCallback {
    void onChooseRequested(OfflineDataItem item, String formattedSize);
}
