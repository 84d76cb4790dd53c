package com.tencent.wecar.common.jasmine.core;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;

/**
 * Interface for overlay factory class
 */

public interface OverlayFactory {
    /**
     * DefaultOverlayFactory implements this by returning a ViewOverlay for the options.
     */
    Overlay createOverlay(OverlayOptions options);
}
