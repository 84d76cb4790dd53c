/*
 * Handles taps on a download button by reading the OfflineDataItem stored as the button's tag and
 * passing it to the adapter's performDownloadAction. A null tag, which bindViewHolder sets for
 * downloaded entries, makes the tap do nothing.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

/**
 * 下载按钮的点击事件.
 */
class ItemClickListener implements View.OnClickListener {
    final OfflineDataListAdapter adapter;

    ItemClickListener(OfflineDataListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        OfflineDataItem item = (OfflineDataItem) view.getTag();
        if (item != null) {
            adapter.performDownloadAction(item);
        }
    }
}
