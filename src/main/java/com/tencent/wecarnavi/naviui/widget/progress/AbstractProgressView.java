/*
 * Base view holding a progress value from 0 to 100, animated with a linear Scroller. animateTo
 * starts a scroll over progress scaled by 10000. computeScroll copies the scroller position back
 * into progress and redraws, restarting from 0 while repeats remain. Subclasses draw from progress
 * and start or stop the loop through setRunning.
 */
package com.tencent.wecarnavi.naviui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class AbstractProgressView extends View {

    private Scroller scroller;
    /**
     * Counts the extra runs after the first; Integer.MIN_VALUE means repeat forever.
     */
    private int repeatCount = 0;
    private long duration = 1000L;
    private ProgressCallback listener;
    private boolean running = false;

    protected float progress = 0;

    public AbstractProgressView(Context context) {
        this(context, null);
    }

    public AbstractProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new LinearInterpolator(), true);
    }

    public void animateTo(float progress) {
        animateTo(progress, 1000L);
    }

    public void animateTo(float progress, long dur) {
        animateTo(progress, dur, null);
    }

    public void animateTo(float progress, long dur, ProgressCallback callback) {
        this.duration = dur;
        progress = clampProgress(progress);
        // Scroller works in ints, so progress is scaled by 10000. For example, 25 to 100 scrolls
        // from 250000 by 750000.
        final float diff = (progress - this.progress) * 10000;
        scroller.abortAnimation();
        scroller.startScroll((int) (this.progress * 10000), 0, (int) diff, 0, (int) dur);
        this.listener = callback;
        running = true;
        invalidate();
    }

    public void setProgress(float progress) {
        scroller.abortAnimation();
        this.progress = clampProgress(progress);
        invalidate();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    private float clampProgress(float progress) {
        progress = progress > 100 ? 100 : progress;
        progress = progress < 0 ? 0 : progress;
        return progress;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (running) {
            if (scroller.computeScrollOffset()) {
                this.progress = scroller.getCurrX() * 1.0f / 10000;
                invalidate();
            } else {
                // Integer.MIN_VALUE repeats without end
                if (repeatCount == Integer.MIN_VALUE || repeatCount-- > 0) {
                    this.progress = 0;
                    animateTo(100, duration);
                } else {
                    // A final redraw shows the end value before the loop stops.
                    invalidate();
                    running = false;
                }
            }
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    protected void setRunning(boolean running) {
        this.running = running;
        if (running) {
            // Resets progress to 0 first, so each run covers the full 0 to 100.
            this.setProgress(0);
            animateTo(100, duration);
        } else {
            scroller.abortAnimation();
        }
    }
}
