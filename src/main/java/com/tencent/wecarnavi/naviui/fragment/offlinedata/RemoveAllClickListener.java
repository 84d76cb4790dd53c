/*
 * Remove-all handler for the manager screen: while the static isAlert flag is set, it shows the
 * fragment's loading dialog instead; otherwise it calls removeAllDownload on the offline data API
 * directly.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class RemoveAllClickListener implements View.OnClickListener {

    final ManagerFragment fragment;

    RemoveAllClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ManagerFragment.isAlert.get()) {
            fragment.showLoadingDialog();
        } else {
            TNOfflineDataManager.getOfflineApi().removeAllDownload();
        }
    }

}
