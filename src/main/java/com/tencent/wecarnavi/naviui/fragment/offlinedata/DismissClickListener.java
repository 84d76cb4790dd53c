/*
 * Cancel-button handler for the download-all dialog; it closes that overlay without calling the
 * offline data API.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final DownloadAllDialogView view;

    DismissClickListener(DownloadAllDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismissOverlay();
    }

}
