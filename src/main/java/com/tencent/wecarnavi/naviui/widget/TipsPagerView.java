/*
 * Tips pager overlay that NaviTipsView shows. It fills a ViewPager from a TipsPageAdapter built
 * with the host's context and attaches the listener classes to its views. Page changes switch the
 * indicator dots through the package-visible indicator fields. The action text replaces this
 * overlay with the loading overlay. The close button, or a tap on the root, closes both this
 * overlay and the host.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wecar.common.jasmine.mvp.SimpleView;
import com.tencent.wecarnavi.naviui.R;
import com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter.TipsPageAdapter;

class TipsPagerView extends SimpleView {

    private ViewPager viewPager;
    private TipsPageAdapter tipsAdapter;
    /**
     * These are package-visible so that TipsPageChangeListener can swap their backgrounds.
     */
    ImageView indicatorFirst;
    ImageView indicatorSecond;
    private TextView actionText;
    private ImageView closeButton;
    private RelativeLayout rootLayout;


    /**
     * Host that the listeners dismiss or add the next overlay to; its context feeds the adapter.
     */
    final NaviTipsView host;

    TipsPagerView(NaviTipsView host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tip_viewpager, container, false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void attachOverlayRoot(View overlayRoot, Bundle bundle) {
        super.attachOverlayRoot(overlayRoot, bundle);

        initViews(overlayRoot);

        overlayRoot.setOnClickListener(new TipsCloseClickListener(this));

        // A null listener still makes the content layout clickable, so taps inside it are consumed
        // instead of reaching the root's close listener.
        rootLayout.setOnClickListener(null);
    }


    private void initViews(View parent) {
        viewPager = (ViewPager) parent.findViewById(R.id.tips_viewpager);
        tipsAdapter = new TipsPageAdapter(host.context);
        viewPager.setAdapter(tipsAdapter);
        indicatorFirst = (ImageView) parent.findViewById(R.id.tips_page_indicator);
        indicatorSecond = (ImageView) parent.findViewById(R.id.tips_page_indicator_2);
        actionText = (TextView) parent.findViewById(R.id.tips_next_btn);
        closeButton = (ImageView) parent.findViewById(R.id.tips_close_btn);
        rootLayout = (RelativeLayout) parent.findViewById(R.id.layout_tips_viewpager_container);

        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TipsPageChangeListener(this));
        actionText.setOnClickListener(new TipsNextClickListener(this));
        closeButton.setOnClickListener(new TipsDismissClickListener(this));
    }
}
