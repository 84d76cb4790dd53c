/*
 * Dismisses the DownloadAllDialogView overlay it was built with, whichever view was clicked.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class BaseFragmentClickListener implements View.OnClickListener {
    final DownloadAllDialogView owner;

    BaseFragmentClickListener(DownloadAllDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismissOverlay();
    }
}
