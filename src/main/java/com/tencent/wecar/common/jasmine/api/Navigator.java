package com.tencent.wecar.common.jasmine.api;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Callback interface for management of fragments and overlays
 */
public interface Navigator extends OverlayHost {


    /**
     * Closes every page in the named stack.
     */
    void finishStack(String stackName);

    /**
     * Destroy current stack, and create a new page, then show it.
     *
     * @param stackName     Target stack name
     * @param fragmentClass Page to show in the stack.
     * @param args          Arguments which will be fetched.
     */
    void switchStack(String stackName, Class<? extends BaseFragment> fragmentClass, Bundle args);

    /**
     * display one fragment. with arguments.
     *
     * @param fragmentClass Target fragment-class.
     * @param args          Bundle data for the fragment.
     */
    void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args);

    /**
     * displaying one fragment. with arguments.
     *
     * @param fragmentClass Target fragment-class.
     */
    void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle args, boolean isDownToUp);

    /**
     * Shows a page described entirely by the options object.
     */
    void showFragment(ActionOptions actionOptions);

    /**
     * Navigates back toward the given page class, passing args.
     */
    void backFragment(Class<? extends BaseFragment> fragmentClass, Bundle args);

    /**
     * Returns true when the back action was consumed. BaseFragment.onBackPressed relies on this
     * result.
     */
    boolean goBack(Bundle args);

    /**
     * May return null, as EmptyNavigator does, so callers must handle null.
     */
    Dialog showCustomDialog(DialogOptions dialogOptions);

}
