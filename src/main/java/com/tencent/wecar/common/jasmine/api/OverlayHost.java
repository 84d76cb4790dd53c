/*
 * Declares adding an overlay built from options and removing a given overlay.
 */
package com.tencent.wecar.common.jasmine.api;

import com.tencent.wecar.common.jasmine.core.Overlay;

public interface OverlayHost {
    Overlay addOverlay(OverlayOptions options);

    boolean removeOverlay(Overlay overlay);
}
