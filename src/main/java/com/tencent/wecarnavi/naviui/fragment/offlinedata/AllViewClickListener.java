/*
 * Dismisses the owning OfflineAllDataView overlay on any click of the view it is attached to,
 * which that view sets on its whole overlay root.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class AllViewClickListener implements View.OnClickListener {
    final OfflineAllDataView owner;

    AllViewClickListener(OfflineAllDataView offlineAllDataView) {
        this.owner = offlineAllDataView;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismissOverlay();
    }
}
