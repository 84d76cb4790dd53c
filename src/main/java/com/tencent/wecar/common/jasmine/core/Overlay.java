/*
 * Overlays are shown in and hidden from a host's root view, expose their options, showing state
 * and untyped content view, and also take the fragment lifecycle callbacks.
 */
package com.tencent.wecar.common.jasmine.core;

import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.api.OverlayHost;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;

/**
 * Interface for overlay widget
 */

public interface Overlay extends FragmentLifecycle {
    void showIn(OverlayHost host, ViewGroup rootView);

    void release();

    void hideFrom(OverlayHost host, ViewGroup root);

    void clearOverlay();

    OverlayOptions getOptions();

    boolean isShowing();

    Object getContentView();
}
