/*
 * Download callback for OfflineDataFragment. A per-item progress change rebinds a single row
 * through the fragment's updateItem, starting or finishing an item refreshes the whole adapter and
 * shows a toast, and API messages are logged and toasted. Unlike the sync screen's inline
 * callback, an item that reaches the downloaded status produces no notice here.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class OfflineDownloadListener implements OfflineDataCallback {
    final OfflineDataFragment fragment;

    OfflineDownloadListener(OfflineDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllItemsChanged() {
        // The refresh is skipped while the fragment has no adapter yet.
        if (fragment.mAdapter != null)
            fragment.mAdapter.notifyDataSetChanged();
        TNLogUtil.e("download", "update: onUpdateAll ");
    }

    @Override
    public void onItemChanged(OfflineDataItem downloadItem) {
        // 下载完成状态(2)不刷新单条进度
        if (downloadItem.getStatus() != OfflineDataItem.STATUS_DOWNLOADED) {
            TNLogUtil.d("download", "onUpdate: progress" + downloadItem.getName() + " " + downloadItem.getHasDownloadSize());
            // Rebinding a single row keeps frequent progress updates from redrawing the whole
            // list.
            fragment.updateItem(downloadItem);
            fragment.dump(downloadItem);
        }
    }

    @Override
    public void onItemStarted(OfflineDataItem downloadItem) {

        if (fragment.mAdapter != null)
            fragment.mAdapter.notifyDataSetChanged();

        fragment.dump(downloadItem);
        // The toast text is a skin string formatted with the item's name.
        ToastHelper.showToast(SkinResources.formatString(2131230877, downloadItem.getName()));

    }

    @Override
    public void onItemFinished(OfflineDataItem downloadItem) {

        if (fragment.mAdapter != null)
            fragment.mAdapter.notifyDataSetChanged();

        fragment.dump(downloadItem);
        ToastHelper.showToast(SkinResources.formatString(2131230870, downloadItem.getName()));

    }

    @Override
    public void onMessage(String msg) {
        TNLogUtil.e("download", "update: msg " + msg);
        ToastHelper.showToast(msg);
    }
}
