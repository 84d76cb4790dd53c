/*
 * Entry view for the navigation start tips. Once attached, it stacks a TipsPagerView overlay on
 * itself. Child overlays read its context and dismiss it to end the whole tips flow.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;

public class NaviTipsView extends SimpleView {

    /**
     * TipsPagerView reads this when it builds its page adapter, so set it before the view is
     * attached.
     */
    Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navi_start_tip, container, false);
    }

    @Override
    public void attachOverlayRoot(View overlayRoot, Bundle bundle) {
        super.attachOverlayRoot(overlayRoot, bundle);
        addOverlay(new OverlayOptions().setPresenter(new TipsPagerView(this)));
    }
}
