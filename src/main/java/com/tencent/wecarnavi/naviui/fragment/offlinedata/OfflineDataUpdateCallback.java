/*
 * Offline-data callback for the sync page. A whole-set change only refreshes the adapter. An item
 * that reaches the downloaded state prompts a sync notice unless a sync is running. Item start and
 * finish refresh the list, dump the item and toast its name, and messages are logged, then toasted
 * on the UI thread.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataCallback;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class OfflineDataUpdateCallback implements OfflineDataCallback {
    final OfflineDataSyncFragment fragment;

    OfflineDataUpdateCallback(OfflineDataSyncFragment offlineDataSyncFragment) {
        this.fragment = offlineDataSyncFragment;
    }

    @Override
    public void onAllItemsChanged() {
        if (this.fragment.mAdapter != null) {
            this.fragment.mAdapter.notifyDataSetChanged();
        }
        TNLogUtil.e("download", "update: onUpdateAll ");
    }

    @Override
    public void onItemChanged(OfflineDataItem offlineDataItem) {
        // The notice is skipped while a sync is running, so a package that finishes downloading
        // during a sync gets no prompt; the notice names the item and asks the user to sync.
        if (offlineDataItem.getStatus() == OfflineDataItem.STATUS_DOWNLOADED && TNOfflineDataManager.getOfflineApi().getSyncStatus() != OfflineDataApiImp.STATUS_SYNC_SYNCHRONIZING) {
            this.fragment.tips_temp.showNotice(offlineDataItem.getName() + "的地图包刚刚下载完成，请同步");
        }
    }

    @Override
    public void onItemFinished(OfflineDataItem offlineDataItem) {
        if (this.fragment.mAdapter != null) {
            this.fragment.mAdapter.notifyDataSetChanged();
        }
        // A failed download or a failed request refreshes the list, dumps the item and toasts its
        // name.
        this.fragment.dump(offlineDataItem);
        ToastHelper.showToast(SkinResources.formatString(2131230870, offlineDataItem.getName()));
    }

    @Override
    public void onItemStarted(OfflineDataItem offlineDataItem) {
        if (this.fragment.mAdapter != null) {
            this.fragment.mAdapter.notifyDataSetChanged();
        }
        this.fragment.dump(offlineDataItem);
        // Start and finish differ only in the string resource that is formatted with the item
        // name.
        ToastHelper.showToast(SkinResources.formatString(2131230877, offlineDataItem.getName()));
    }

    @Override
    public void onMessage(String msg) {
        TNLogUtil.e("download", "update: msg " + msg);
        // The toast is posted through OfflineDataSyncFragment.uiThread instead of being shown
        // directly, as the manager page's callback does.
        OfflineDataSyncFragment.uiThread(new UiMessageRunnable(this, msg));
    }
}
