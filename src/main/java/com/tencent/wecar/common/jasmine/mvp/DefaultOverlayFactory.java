/*
 * Overlay factory that wraps each OverlayOptions in a new ViewOverlay. Every overlay it creates is
 * therefore driven by the BaseView held in those options.
 */
package com.tencent.wecar.common.jasmine.mvp;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.core.Overlay;
import com.tencent.wecar.common.jasmine.core.OverlayFactory;

/**
 * 默认的 Overlay 创造器, 创造基于 MVP 的 Overlay
 */

public class DefaultOverlayFactory implements OverlayFactory {
    @Override
    public Overlay createOverlay(OverlayOptions overlayOptions) {
        return new ViewOverlay(overlayOptions);
    }
}
