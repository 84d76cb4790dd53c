/*
 * Click handler for the mobile-network warning's cancel button; it only closes that dialog's
 * overlay and starts no download.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MobileNetworkDialogView view;

    CancelClickListener(MobileNetworkDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismissOverlay();
    }

}
