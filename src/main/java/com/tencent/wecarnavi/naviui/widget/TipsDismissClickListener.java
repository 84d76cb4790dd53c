/*
 * Click handler for the pager's close button: it closes the pager overlay first, then the
 * NaviTipsView host.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.view.View;

class TipsDismissClickListener implements View.OnClickListener {

    final TipsPagerView pagerView;

    TipsDismissClickListener(TipsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onClick(View v) {
        pagerView.dismissOverlay();
        pagerView.host.dismissOverlay();
    }
}
