/*
 * Each call builds a new ViewOverlay from the given options, with no caching and no other overlay
 * type.
 */
package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.mvp.ViewOverlay;

/**
 * Default overlayFactory that creates ViewOverlay.
 */

class DefaultOverlayFactory implements OverlayFactory {
    @Override
    public Overlay createOverlay(OverlayOptions options) {
        return new ViewOverlay(options);
    }
}
