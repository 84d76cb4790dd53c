/*
 * Navigator that does nothing, with one shared instance. Every navigation call is ignored. goBack
 * and removeOverlay return false, so nothing counts as consumed or removed. showCustomDialog and
 * addOverlay return null, which callers must check.
 */
package com.tencent.wecar.common.jasmine.api;

import android.app.Dialog;
import android.os.Bundle;

import com.tencent.wecar.common.jasmine.core.Overlay;

/**
 * Navigator singleton which does nothing.
 */
public class EmptyNavigator implements Navigator {
    /**
     * Package-private and created when the class initializes; the private constructor keeps it the
     * only instance.
     */
    static EmptyNavigator instance = new EmptyNavigator();

    private EmptyNavigator() {

    }

    @Override
    public void showFragment(ActionOptions actionOptions) {

    }

    @Override
    public void finishStack(String stackName) {

    }

    @Override
    public void switchStack(String stackName, Class<? extends BaseFragment> fragmentClass, Bundle args) {

    }

    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {

    }

    @Override
    public void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args, boolean isDownToUp) {

    }

    @Override
    public void backFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {

    }

    @Override
    public boolean goBack(Bundle args) {
        return false;
    }

    @Override
    public Dialog showCustomDialog(DialogOptions dialogOptions) {
        return null;
    }

    @Override
    public Overlay addOverlay(OverlayOptions options) {
        return null;
    }

    @Override
    public boolean removeOverlay(Overlay overlay) {
        return false;
    }
}
