/*
 * Base MVP presenter that keeps the attached view in a protected field and gives empty defaults
 * for every lifecycle callback, so subclasses override only the ones they need.
 */
package com.tencent.wecar.common.jasmine.mvp.base;

import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.wecar.common.jasmine.mvp.MvpPresenter;
import com.tencent.wecar.common.jasmine.mvp.MvpView;

/**
 * Base presenter: keeps its view; the lifecycle callbacks do nothing unless overridden.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    /**
     * Null until attachView is called.
     */
    protected V view;

    public BasePresenter() {
    }

    @Override
    public void attachView(V view) {
        // Replaces any earlier view; subclasses use it through the protected field.
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
