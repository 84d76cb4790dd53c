/*
 * Loading overlay that NaviTipsView shows after the tips. It inflates a layout with an image and a
 * spinning progress view, and starts the spinner on attach. Tapping the root or the image closes
 * both this overlay and its host.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.widget.progress.LoadingProgressView;

class LoadingOverlayView extends SimpleView {

    private ImageView imageView;
    private LoadingProgressView progressView;
    private RelativeLayout container;

    /**
     * Host whose overlay both click listeners dismiss after dismissing this one.
     */
    final NaviTipsView host;

    LoadingOverlayView(NaviTipsView host) {
        this.host = host;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tip_loading, container, false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void attachOverlayRoot(View overlayRoot, Bundle bundle) {
        super.attachOverlayRoot(overlayRoot, bundle);
        imageView = (ImageView) overlayRoot.findViewById(R.id.tips_start_image);
        progressView = (LoadingProgressView) overlayRoot.findViewById(R.id.tips_progress);
        // Starts the spin at once; setLoading(true) makes it repeat without end at 2000 ms per
        // turn.
        progressView.setLoading(true);
        container = (RelativeLayout) overlayRoot.findViewById(R.id.layout_tips_viewpager_container);

        overlayRoot.setOnClickListener(new LoadingContainerClickListener(this));
        imageView.setOnClickListener(new LoadingImageClickListener(this));

        // A null listener still marks the container clickable, so taps inside it are consumed and
        // never fall through to the root listener that closes the overlay.
        container.setOnClickListener(null);
    }
}
