/*
 * One click handler serves every row's action button: it reads the OfflineDataItem stored as the
 * button's tag and passes it to the adapter's onItemAction.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

class ItemActionListener implements View.OnClickListener {
    final OfflineDataAdapter adapter;

    ItemActionListener(OfflineDataAdapter adapter) { this.adapter = adapter; }

    @Override
    public void onClick(View v) {
        OfflineDataItem item = (OfflineDataItem) v.getTag();
        // The adapter sets a null tag on downloaded rows and on fully started all-cities rows, so
        // clicks on those do nothing.
        if (item != null) {
            adapter.onItemAction(item);
        }
    }
}
