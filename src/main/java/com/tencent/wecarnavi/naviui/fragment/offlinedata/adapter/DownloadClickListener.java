/*
 * Forwards clicks on a row's download button to OfflineDataAdapter.performAction, using the
 * OfflineDataItem stored as the view's tag; a null tag is ignored, which is how the adapter turns
 * the button off.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

/**
 * Description: 下载项点击监听类
 */
/* package */ class DownloadClickListener implements View.OnClickListener {

    final OfflineDataAdapter adapter;

    DownloadClickListener(OfflineDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OfflineDataItem clickedItem = (OfflineDataItem) v.getTag();
        if (clickedItem == null) {
            return;
        }

        adapter.performAction(clickedItem);
    }
}
