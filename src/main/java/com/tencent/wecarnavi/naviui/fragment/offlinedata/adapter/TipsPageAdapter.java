/*
 * Supplies a ViewPager with two fixed tip pages, inflated once in the constructor from pager_first
 * and pager_second and kept for the adapter's lifetime. instantiateItem adds the stored view to
 * the pager and returns that view as the page key, so isViewFromObject is a plain identity check.
 * destroyItem removes the view again. The container passed in must be a ViewPager.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wecarnavi.naviui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示页面的适配器
 */
public class TipsPageAdapter extends PagerAdapter {
    private List<View> views = new ArrayList();

    /**
     * 构造器
     * @param context context
     */
    public TipsPageAdapter(Context context) {
        // The pages are inflated with no parent, so their layout params are set when the pager
        // adds them.
        View first = LayoutInflater.from(context).inflate(R.layout.pager_first, null);
        View second = LayoutInflater.from(context).inflate(R.layout.pager_second, null);
        views.add(first);
        views.add(second);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ViewPager vp = (ViewPager) container;
        vp.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView(views.get(position));
    }
}
