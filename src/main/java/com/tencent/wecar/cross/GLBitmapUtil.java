package com.tencent.wecar.cross;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One shared ARGB bitmap to draw on; lockCanvas holds it until unlockCanvas.
 */
public class GLBitmapUtil {

    private static final ReentrantLock sLock = new ReentrantLock();

    private static Bitmap sBitmap;

    /**
     * Takes the lock and returns a canvas on a cleared bitmap of at least width x height.
     */
    public static Canvas lockCanvas(int width, int height) {
        sLock.lock();
        if (sBitmap == null || sBitmap.getWidth() < width || sBitmap.getHeight() < height) {
            int w = Math.max(width, sBitmap == null ? 1 : sBitmap.getWidth());
            int h = Math.max(height, sBitmap == null ? 1 : sBitmap.getHeight());
            sBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        sBitmap.eraseColor(Color.TRANSPARENT);
        return new Canvas(sBitmap);
    }

    public static Bitmap getLockedBitmap() {
        return sBitmap;
    }

    public static void unlockCanvas() {
        sLock.unlock();
    }
}
