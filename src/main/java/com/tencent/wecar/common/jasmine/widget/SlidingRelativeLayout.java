/*
 * A RelativeLayout positioned by fractions of its own size. Each setter stores the fraction and
 * translates the view by that fraction times its current width or height. Before layout, when that
 * size is zero, it instead registers a pre-draw listener that calls the same setter again once the
 * view has been measured.
 */
package com.tencent.wecar.common.jasmine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {
	   float yFraction = 0;
	    float xFraction = 0;
	    /**
	     * Shared by both axes: while one listener is set, a setter called before layout stores its
	     * fraction but registers no second listener.
	     */
	    ViewTreeObserver.OnPreDrawListener preDrawListener = null;
	    
	    public SlidingRelativeLayout(Context context) {
	        super(context);
	    }

	    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

	    public void setYFraction(float fraction) {
	        this.yFraction = fraction;
	        if (getHeight() == 0) {
	            // not laid out yet: apply the fraction again before the next draw
	            if (preDrawListener == null) {
	                preDrawListener = new YFractionPreDrawListener(this);
	                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	            }
	        } else {
	            // For example, fraction 0.5 with a height of 400 moves the view down 200 pixels,
	            // and -1 moves it up by its full height.
	            setTranslationY(fraction * getHeight());
	        }
	    }

	    public void setXFraction(float fraction) {
	        this.xFraction = fraction;
	        int width = getWidth();
	        if (width == 0) {
	            if (preDrawListener == null) {
	                preDrawListener = new XFractionPreDrawListener(this);
	                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	            }
	        } else {
	            // Same rule on the x axis: fraction 0.25 with a width of 800 shifts the view 200
	            // pixels to the right.
	            setTranslationX(getWidth() * fraction);
	        }
	    }

	    public float getYFraction() {
	        return yFraction;
	    }

	    public float getXFraction() {
	        return xFraction;
	    }
}
