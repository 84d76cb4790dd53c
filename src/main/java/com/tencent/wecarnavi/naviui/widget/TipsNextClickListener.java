/*
 * Handles the pager's action text. It closes the pager overlay and adds a LoadingOverlayView to
 * the same NaviTipsView host, which stays open.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.view.View;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;

class TipsNextClickListener implements View.OnClickListener {

    final TipsPagerView pagerView;

    TipsNextClickListener(TipsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onClick(View v) {
        pagerView.dismissOverlay();
        pagerView.host.addOverlay(new OverlayOptions().setPresenter(new LoadingOverlayView(pagerView.host)));
    }
}
