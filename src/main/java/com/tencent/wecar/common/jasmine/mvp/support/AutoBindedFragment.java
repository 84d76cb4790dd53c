/*
 * Binds ButterKnife view fields to the content view once the base fragment has handled
 * onViewCreated, and releases those bindings in onDestroyView after the base has torn the view
 * down.
 */
package com.tencent.wecar.common.jasmine.mvp.support;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.wecar.common.jasmine.mvp.BaseMvpFragment;
import com.tencent.wecar.common.jasmine.mvp.MvpPresenter;

public abstract class AutoBindedFragment<P extends MvpPresenter> extends BaseMvpFragment<P> {

    public static final String TAG = "AbsBaseView";

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated must have run first, because unbinder is only assigned there.
        unbinder.unbind();
    }
}
