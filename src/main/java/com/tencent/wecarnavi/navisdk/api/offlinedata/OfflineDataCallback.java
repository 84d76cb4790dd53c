/*
 * Receives offline data events: an item started, finished or changed, the whole list changed, or a
 * text message.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

public interface OfflineDataCallback {
    void onItemStarted(OfflineDataItem item);
    void onItemFinished(OfflineDataItem item);
    void onAllItemsChanged();
    void onItemChanged(OfflineDataItem item);
    void onMessage(String msg);
}
