/*
 * Click handler for the loading overlay's image: it closes that overlay first, then the hosting
 * NaviTipsView, like the root handler.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.view.View;

class LoadingImageClickListener implements View.OnClickListener {

    final LoadingOverlayView loadingView;

    LoadingImageClickListener(LoadingOverlayView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onClick(View v) {
        loadingView.dismissOverlay();
        loadingView.host.dismissOverlay();
    }
}
