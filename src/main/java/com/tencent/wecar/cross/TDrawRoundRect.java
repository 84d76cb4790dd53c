/*
 * Renders a filled rounded rectangle of one colour into a width x height int array for the map
 * renderer. It draws with a shared static Paint onto the canvas from GLBitmapUtil, copies the
 * pixels out before unlocking, and runs them through colorInvertPixels, the same
 * premultiply-and-swap step used in TDrawIcon.
 */
package com.tencent.wecar.cross;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

/**
 * 画圆角矩形
 *
 */
public class TDrawRoundRect {
    private static final boolean DEBUG = true;

    // 绘画相关的
    public static final Paint pt = new Paint();
    /**
     * Holds the array returned by the latest drawRoundRect call; each call assigns a fresh one,
     * for example 3000 ints for 100x30.
     */
    public static int[] buffer = null;
    /**
     * Corner radius in pixels, used for both the x and y radius.
     */
    private static float param = 3.0F;

    /**
     * 绘制圆角矩形
     *
     * @param color 填充颜色
     * @param width 宽度
     * @param height 高度
     * @return 像素数组
     */
    public static synchronized int[] drawRoundRect(final int color, final int width,
                                                      final int height) {

        TNLogUtil.d("drawRoundRect color:" + color + " high:" + height + " width:" + width);

        final Canvas canvas = GLBitmapUtil.lockCanvas(width, height);
        // pt is shared by all calls, so the class-level synchronization keeps one call's colour
        // from changing while another is drawing.
        pt.setColor(color);
        pt.setAntiAlias(true);

        final RectF rect = new RectF();
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, param, param, pt);

        buffer = new int[width * height];
        final Bitmap temp = GLBitmapUtil.getLockedBitmap();
        temp.getPixels(buffer, 0, width, 0, 0, width, height);
        GLBitmapUtil.unlockCanvas();

        colorInvertPixels(buffer);

        return buffer;
    }

    /**
     * 切换颜色
     *
     * @param pixel px.
     */
    private static void colorInvertPixels(int[] pixel) {
        int length = pixel.length;
        for (int i = 0; i < length; i++) {
            // Alpha scales each channel, rounding up, and red and blue trade places; opaque
            // 0xFF102030 becomes 0xFF302010 and alpha 0 gives 0.
            int alpha = ((pixel[i] >> 24) & 0xff);
            double luma = alpha * 1.0 / 255.0;
            int blue = pixel[i] & 0xff;
            blue = (int) Math.ceil(blue * luma);
            int green = (pixel[i] >> 8) & 0xff;
            int red = (pixel[i] >> 16) & 0xff;
            green = (int) Math.ceil(green * luma);
            red = (int) Math.ceil(red * luma);
            pixel[i] = (alpha << 24) | (blue << 16) | (green << 8) | (red);
        }
    }
}
