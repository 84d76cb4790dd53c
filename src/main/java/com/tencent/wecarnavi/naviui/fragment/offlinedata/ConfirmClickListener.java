/*
 * Confirm action of the mobile-network warning. It closes the warning, then resumes or starts the
 * stored item's download through the offline data API. For items the API flags with
 * isAlertChooseDialog, it instead opens a DownloadAllDialogView on the fragment, which asks
 * whether to download the province package as well.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class ConfirmClickListener implements View.OnClickListener {

    final MobileNetworkDialogView view;

    ConfirmClickListener(MobileNetworkDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismissOverlay();

        // A parentId of "-1" takes the resume path; any other value starts a fresh download or
        // asks first. Special-province and province-base items always download directly, before
        // the alert check is reached.
        if (view.parentId.equals("-1"))
            TNOfflineDataManager.getOfflineApi().resumeDownload(view.item.getDownloadId());
        else if (view.item.isSpecialProvince() || view.item.isProvinceBaseItem())
            TNOfflineDataManager.getOfflineApi().download(view.item.getDownloadId());
        else if (TNOfflineDataManager.getOfflineApi().isAlertChooseDialog(view.item)) {
            if (view.item.isSpecialProvince() || view.item.isProvinceBaseItem())
                return;

            // The follow-up dialog gets the same parentId and item, because its title and buttons
            // read them back.
            DownloadAllDialogView downloadAllView = new DownloadAllDialogView();
            downloadAllView.setItemInfo(view.parentId, view.item);

            view.fragment.addOverlay(new OverlayOptions().setPresenter(downloadAllView));
        } else
            TNOfflineDataManager.getOfflineApi().download(view.item.getDownloadId());
    }

}
