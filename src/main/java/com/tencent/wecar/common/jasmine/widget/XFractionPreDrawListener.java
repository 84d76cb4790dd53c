/*
 * A pre-draw listener for one layout: it removes itself, then reapplies the layout's stored
 * xFraction now that a width should be known.
 */
package com.tencent.wecar.common.jasmine.widget;

import android.view.ViewTreeObserver;

class XFractionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SlidingRelativeLayout layout;
    XFractionPreDrawListener(SlidingRelativeLayout layout){
        this.layout = layout;
    }
    @Override
    public boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(layout.preDrawListener);
        layout.setXFraction(layout.xFraction);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
