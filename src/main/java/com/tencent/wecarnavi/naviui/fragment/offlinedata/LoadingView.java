/*
 * Full-screen overlay content holding only a centered, indeterminate progress spinner;
 * OfflineDataFragment shows it while the offline data API is still initializing. The view is built
 * in code, with no layout resource, and pairs with an empty presenter type.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.wecar.common.jasmine.mvp.base.BasePresenter;
import com.tencent.wecar.common.jasmine.mvp.support.BindedFragment;

public class LoadingView extends BindedFragment<LoadingView.LoadingPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view from container's context, so container must not be null here.
        RelativeLayout content = new RelativeLayout(container.getContext());
        ProgressBar bar = new ProgressBar(container.getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.addView(bar, lp);
        // Fills the parent so the spinner centers on the whole overlay area.
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return content;
    }

    /**
     * Carries no logic; it exists only so the fragment satisfies BindedFragment's presenter type
     * parameter.
     */
    public static class LoadingPresenter extends BasePresenter<LoadingView> {
    }
}
