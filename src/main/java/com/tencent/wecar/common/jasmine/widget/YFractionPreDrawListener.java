/*
 * A pre-draw listener for one layout: it removes itself, then reapplies the layout's stored
 * yFraction now that a height should be known.
 */
package com.tencent.wecar.common.jasmine.widget;

import android.view.ViewTreeObserver;

class YFractionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SlidingRelativeLayout layout;
    YFractionPreDrawListener(SlidingRelativeLayout layout){
        this.layout = layout;
    }
    @Override
    public boolean onPreDraw() {
        layout.getViewTreeObserver().removeOnPreDrawListener(layout.preDrawListener);
        layout.setYFraction(layout.yFraction);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
