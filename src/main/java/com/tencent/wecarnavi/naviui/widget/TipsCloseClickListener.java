/*
 * Click handler on the tips pager's root: it closes the pager overlay, then its NaviTipsView host.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.view.View;

class TipsCloseClickListener implements View.OnClickListener {

    final TipsPagerView pagerView;

    TipsCloseClickListener(TipsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onClick(View v) {
        pagerView.dismissOverlay();
        pagerView.host.dismissOverlay();
    }
}
