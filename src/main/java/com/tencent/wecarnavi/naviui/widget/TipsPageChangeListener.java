/*
 * Keeps the two indicator dots of TipsPagerView in step with the ViewPager. The first dot is lit
 * for page 0 and the second for any other page.
 */
package com.tencent.wecarnavi.naviui.widget;

import android.support.v4.view.ViewPager;

import com.tencent.wecarnavi.naviui.R;

class TipsPageChangeListener implements ViewPager.OnPageChangeListener {

    final TipsPagerView pagerView;

    TipsPageChangeListener(TipsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // There are only two dots, so every position above 0 lights the second one.
        if (position == 0) {
            pagerView.indicatorFirst.setBackgroundResource(R.drawable.shape_dot_light);
            pagerView.indicatorSecond.setBackgroundResource(R.drawable.shape_dot_dark);
        } else {
            pagerView.indicatorSecond.setBackgroundResource(R.drawable.shape_dot_light);
            pagerView.indicatorFirst.setBackgroundResource(R.drawable.shape_dot_dark);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
