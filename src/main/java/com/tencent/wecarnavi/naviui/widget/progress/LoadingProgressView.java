/*
 * Circular spinner built on AbstractProgressView. It draws a light ring and a 120-degree colored
 * arc whose start angle follows progress, so a repeating 0 to 100 run turns the arc around the
 * ring.
 */
package com.tencent.wecarnavi.naviui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.tencent.wecarnavi.naviui.common.SkinResources;

public class LoadingProgressView extends AbstractProgressView {

    private int trackColor = 0xFFCDE9E3;
    private int progressColor = 0xFF1DC4A0;

    private Paint paint;

    public LoadingProgressView(Context context) {
        super(context);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void initPaint() {
        paint = new Paint();
        paint.setColor(trackColor);
        paint.setStrokeWidth(SkinResources.dpToPx(4));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            initPaint();
        }
        // -- track
        paint.setColor(trackColor);
        // The radius is inset by the 4 dp stroke width, matching the arc's rectangle.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - SkinResources.dpToPx(4), paint);
        // -- progress
        RectF rectF = new RectF(SkinResources.dpToPx(4), SkinResources.dpToPx(4), getWidth() - SkinResources.dpToPx(4), getHeight() - SkinResources.dpToPx(4));
        paint.setColor(progressColor);
        // An angle of 270 is the top; progress 50 gives 450, the bottom, as the arc turns
        // clockwise.
        canvas.drawArc(rectF, 270 + 360 * progress / 100, 120, false, paint);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            setRepeatCount(Integer.MIN_VALUE);
            setDuration(2000L);
        }
        // setLoading(false) only stops the loop; the repeat count and duration from the last true
        // call stay set.
        setRunning(loading);
    }
}
