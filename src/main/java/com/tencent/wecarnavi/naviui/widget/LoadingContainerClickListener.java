/*
 * Click handler for the loading overlay's root: it closes the loading overlay, then the
 * NaviTipsView hosting it.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.view.View;

class LoadingContainerClickListener implements View.OnClickListener {

    final LoadingOverlayView loadingView;

    LoadingContainerClickListener(LoadingOverlayView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onClick(View v) {
        loadingView.dismissOverlay();
        loadingView.host.dismissOverlay();
    }
}
