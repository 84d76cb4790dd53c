/*
 * Horizontal bar that fills a rectangle from the left edge in proportion to progress; for example,
 * 40 fills 40 percent of the width.
 */
package com.tencent.wecarnavi.naviui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.tencent.wecarnavi.naviui.common.SkinResources;

/**
 * 音乐进度条
 */
public class MusicProgressView extends AbstractProgressView {

    /**
     * Each palette pairs a translucent color with an opaque one; only the second is used for the
     * paint.
     */
    public static final int[] DARK_PALETTE = {0x4D23AD56, 0xFF1DC4A0};
    public static final int[] LIGHT_PALETTE = {0x4DCB274A, 0xFFCB274A};

    private Paint paint;
    private int barHeight;

    private int colors[] = DARK_PALETTE;

    public MusicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicProgressView(Context context) {
        this(context, null);
    }

    /**
     * This has effect only before the paint is created, since initPaint is the only place that
     * reads colors.
     */
    public void setColor(int[] colors) {
        this.colors = colors;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(SkinResources.dpToPx(3));
        barHeight = (int) (getHeight() * 0.65f);
        paint.setColor(colors[1]);
    }

    /**
     * Creates the paint if needed, so this color survives the first draw, which only builds a
     * paint when none exists.
     */
    public void setPaintColor(final int color) {
        if (paint == null) {
            initPaint();
        }
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            initPaint();
        }
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
