/*
 * Turns bundled images into int pixel arrays for the map renderer. init loads two icon strip
 * atlases and eight nine-patch road sign drawables into static fields. drawPointIcon then cuts one
 * icon from a strip, drawRoadSignIcon stretches a sign to a requested size, and getImageData
 * decodes one named texture. The pixels these three return pass through colorInvert, which
 * premultiplies red, green and blue by alpha and swaps red and blue. init must run before them,
 * since they read the static fields it fills, and the pixel methods are synchronized on the class
 * because they share scratch buffers and a canvas.
 */
package com.tencent.wecar.cross;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;
import com.tencent.wecarnavi.navisdk.utils.common.ScreenUtil;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片纹理绘制.
 *
 */
public class TDrawIcon {

    private static final boolean DEBUG = false;

    /**
     * Set by init and read by getImageData, so calling getImageData with a known name before init
     * throws NullPointerException when it opens a raw resource.
     */
    public static Resources mResource;
    /**
     * Scratch buffers of one icon each, reused by every drawPointIcon call (sPixelsNav for nav,
     * sPixels otherwise), so an array a caller got back is overwritten by the next call of the
     * same kind.
     */
    private static int[] sPixels;
    private static int[] sPixelsNav;
    /**
     * Edge length in pixels of one square icon, taken from the height of its strip in init.
     */
    public static int sIconSize;
    public static int sIconSizeNav;

    /**时色纹理*/
    private static final String COLOR_TEXTURE = "color_texture.png";

    /**时色纹理(选中)*/
    private static final String COLOR_TEXTURE_SELECTED = "color_texture_selected.png";

    /**终点图标*/
    private static final String END_POINT_IN_MAP = "end_point_in_map.png";

    /**起点图标*/
    private static final String START_POINT_IN_MAP = "start_point_in_map.png";

    /**当前位置图标*/
    private static final String NAVI_MARKER_LOCATION = "navi_marker_location.png";

    /**箭头纹理*/
    private static final String TEXTURE_ARROW = "route_arrow_texture.png";

    // 图标内存中的图集
    static Bitmap sBmpList;
    /**
     * Strip used when drawPointIcon is called with nav true, while sBmpList serves the other case;
     * both hold square icons side by side, each as tall as the strip.
     */
    static Bitmap sBmpListNav;
    private static int sIconNum;

    private static int sIconNumNav;

    /** 高速公路标识  */
    private static final int TYPE_HIGHWAY_SIGN = 1;
    /** 国道标识 */
    private static final int TYPE_NATIONAL_RD_SIGN = 2;
    /** 省道标识 */
    private static final int TYPE_PROVINCE_RD_SIGN = 3;

    /** 高速公路标识夜晚  */
    private static final int TYPE_HIGHWAY_SIGN_NIGHT = 11;
    /** 国道标识夜晚 */
    private static final int TYPE_NATIONAL_RD_SIGN_NIGHT = 12;
    /** 省道标识夜晚 */
    private static final int TYPE_PROVINCE_RD_SIGN_NIGHT = 13;

    /**
     * 初始化需要使用的资源.
     *
     * @param res 资源
     */
    public static void init(Resources res) {
        mResource = res;
        final boolean isHdpi = ScreenUtil.isHDPI();
        // HDPI screens get their own strip resources, and the chosen pair determines sIconSize and
        // sIconSizeNav below.
        final int listId = isHdpi ? R.drawable.highway_mark_hdpi : R.drawable.highway_mark;
        final int navListId = isHdpi ? R.drawable.highway_mark_boy_hdpi : R.drawable.highway_mark_boy;
        final Bitmap listBitmap = BitmapFactory.decodeStream(res.openRawResource(listId));
        final Bitmap navListBitmap = BitmapFactory.decodeStream(res.openRawResource(navListId));
        // The casts require these resources to be nine-patch drawables; any other drawable type
        // makes init throw ClassCastException.
        sNationalHighway = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_ng_9_qgj);
        sProvinceHighway = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_sg_9_qgj);
        sNationalRoad = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_qd_9_qgj);
        sProvinceRoad = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_sd_9_qgj);

        sNationalHighwayNight = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_ng_9_qgj_night);
        sProvinceHighwayNight = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_sg_9_qgj_night);
        sNationalRoadNight = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_qd_9_qgj_night);
        sProvinceRoadNight = (NinePatchDrawable) mResource.getDrawable(R.drawable.naviguide_d_s_sd_9_qgj_night);
        sBmpList = Bitmap.createScaledBitmap(listBitmap, listBitmap.getWidth(), listBitmap.getHeight(), false);
        sBmpListNav = Bitmap.createScaledBitmap(navListBitmap, navListBitmap.getWidth(), navListBitmap.getHeight(), false);
        sIconSize = sBmpList.getHeight();
        sIconSizeNav = sBmpListNav.getHeight();
        // Icon count is strip width over icon size with integer division: a 400x40 strip gives
        // sIconSize 40 and 10 icons, and leftover width under one icon is dropped.
        sIconNum = sBmpList.getWidth() / sIconSize;
        sIconNumNav = sBmpListNav.getWidth() / sIconSizeNav;
        // Sized once for a single icon here and reused by drawPointIcon rather than allocated per
        // call.
        sPixels = new int[sIconSize * sIconSize];
        sPixelsNav = new int[sIconSizeNav * sIconSizeNav];
    }

    /**
     * 绘制一个点的资源.
     *
     * @param vsize 像素点的int行列数
     * @param type  //显示样式
     * @param nav   是否是导航界面需要的图标
     * @return int[] 像素转换成int
     */
    public static synchronized int[] drawPointIcon(int[] vsize, int type, boolean nav) {
        int[] pixel;
        if (nav) {
            // The icon for type starts at x = size * type, so with size 40 type 3 reads columns
            // 120 to 159; type must lie between 0 and the icon count minus one, otherwise
            // getPixels throws because the region leaves the bitmap.
            sBmpListNav.getPixels(
                    sPixelsNav, 0, sIconSizeNav, sIconSizeNav * type, 0, sIconSizeNav, sIconSizeNav);
            pixel = sPixelsNav;
            // vsize is filled only when it has at least two slots; a shorter array is left
            // unchanged and a null one throws.
            if (vsize.length >= 2) {
                vsize[0] = sIconSizeNav;
                vsize[1] = sIconSizeNav;
            }
        } else {
            sBmpList.getPixels(sPixels, 0, sIconSize, sIconSize * type, 0, sIconSize, sIconSize);
            pixel = sPixels;
            if (vsize.length >= 2) {
                vsize[0] = sIconSize;
                vsize[1] = sIconSize;
            }
        }

        // Converted in place in the shared buffer, so the same array instance is returned on every
        // call with the same nav value.
        colorInvert(pixel);

        return pixel;
    }

    static NinePatchDrawable sNationalHighway;
    static NinePatchDrawable sProvinceHighway;
    static NinePatchDrawable sNationalRoad;
    static NinePatchDrawable sProvinceRoad;

    static NinePatchDrawable sNationalHighwayNight;
    static NinePatchDrawable sProvinceHighwayNight;
    static NinePatchDrawable sNationalRoadNight;
    static NinePatchDrawable sProvinceRoadNight;


    /**
     * 绘制路牌图标使用的像素.
     *
     * @param width 纹理的宽度.
     * @param height 纹理的高度.
     * @param type 路牌类型.
     * @param isDayMode 高速公路标识是否使用国道高速图标(否则使用省道高速图标).
     * @return int[] 像素转换成int.
     */
    public static synchronized int[] drawRoadSignIcon(int width, int height, int type, boolean isDayMode) {
        NinePatchDrawable drawable = null;
        // Types 1 to 3 pick day signs and 11 to 13 their night versions; isDayMode only matters
        // for the two highway types, where true picks the national highway drawable and false the
        // provincial one. Any other type leaves drawable null and the method returns null.
        switch (type) {
            case TYPE_HIGHWAY_SIGN:
                drawable = isDayMode ? sNationalHighway : sProvinceHighway;
                break;
            case TYPE_NATIONAL_RD_SIGN:
                drawable = sNationalRoad;
                break;
            case TYPE_PROVINCE_RD_SIGN:
                drawable = sProvinceRoad;
                break;
            case TYPE_HIGHWAY_SIGN_NIGHT:
                drawable = isDayMode ? sNationalHighwayNight : sProvinceHighwayNight;
                break;
            case TYPE_NATIONAL_RD_SIGN_NIGHT:
                drawable = sNationalRoadNight;
                break;
            case TYPE_PROVINCE_RD_SIGN_NIGHT:
                drawable = sProvinceRoadNight;
                break;
            default:
                break;
        }
        int[] pixels = null;
        if (drawable != null) {
            // The nine-patch is stretched to width x height on the canvas from GLBitmapUtil, and
            // its pixels are copied out while the canvas is still locked, before unlockCanvas.
            Canvas canvas = GLBitmapUtil.lockCanvas(width, height);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            // A new array per call, unlike drawPointIcon, so the caller keeps it; a 120x48 sign
            // gives 5760 ints.
            pixels = new int[width * height];
            GLBitmapUtil.getLockedBitmap().getPixels(pixels, 0, width, 0, 0, width, height);

            GLBitmapUtil.unlockCanvas();
        }

        if (pixels != null) {
            colorInvert(pixels);
        }

        return pixels;
    }

    /**
     * 绘键背景纹理.
     *
     * @param id 资源id
     * @param radiusX 圆角
     * @param radiusY 圆角
     * @return 始终返回 null
     */
    public static synchronized int[] drawBGRoundRect(int id, float radiusX, float radiusY) {
        return null;
    }

    /**
     * 获取图元需要转换的像素.
     *
     * @param fileName 资源的名字
     * @param vsize 输出位图的宽和高
     * @return int[] 具体的位图需转换的像素数组
     */
    public static synchronized int[] getImageData(String fileName, int[] vsize) {
        Bitmap bmp = null;
        Resources res = mResource;

        boolean isHdpi = ScreenUtil.isHDPI();
        // Only the six names declared above are recognised, compared exactly; an unknown or null
        // name leaves bmp null, so the method returns null and leaves vsize untouched. Start, end
        // and car icons have HDPI variants, the line and arrow textures do not.
        if (COLOR_TEXTURE_SELECTED.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(R.drawable.short_line_check));
        } else if (COLOR_TEXTURE.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(R.drawable.short_line));
        } else if (START_POINT_IN_MAP.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(
                    isHdpi ? R.drawable.route_origin_hdpi : R.drawable.route_origin));
        } else if (END_POINT_IN_MAP.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(
                    isHdpi ? R.drawable.route_dest_hdpi : R.drawable.route_dest));
        } else if (NAVI_MARKER_LOCATION.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(
                    isHdpi ? R.drawable.route_car_hdpi : R.drawable.route_car));
        } else if (TEXTURE_ARROW.equals(fileName)) {
            bmp = BitmapFactory.decodeStream(res.openRawResource(R.drawable.navi_route_icon));
        }

        int[] pixel = null;
        if (bmp != null) {
            int weight = bmp.getWidth();
            int high = bmp.getHeight();
            // Width times height ints, stored row by row with a stride equal to the width.
            pixel = new int[weight * high];
            bmp.getPixels(pixel, 0, weight, 0, 0, weight, high);

            colorInvert(pixel);

            if (vsize.length >= 2) {
                vsize[0] = weight;
                vsize[1] = high;
            }

            // The decoded bitmap serves only this copy, so it is recycled here to release its
            // pixel memory at once rather than waiting for garbage collection.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
        }

        return pixel;
    }

    /**
     * 切换颜色
     *
     * @param pixel px.
     */
    private static void colorInvert(int[] pixel) {
        // Scales each colour channel by alpha/255, rounding up, and writes it back with red and
        // blue exchanged, so the bytes run alpha, blue, green, red from high to low. Opaque
        // 0xFF102030 becomes 0xFF302010, and any pixel with alpha 0 becomes 0.
        int length = pixel.length;
        for (int i = 0; i < length; i++) {
            // Masking after the arithmetic shift keeps alpha in 0 to 255 even when the top bit of
            // the pixel is set.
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

    /**
     * 转换int[], 并保存到本地.
     *
     * @param fileName px.
     * @param pixels px.
     * @param mWidth px.
     * @param mHeight px.
     */
    public static void savePixels(String fileName, int[] pixels, int mWidth, int mHeight) {
        if (pixels == null || TextUtils.isEmpty(fileName))
            return;

        // pixels must hold at least mWidth * mHeight values in row order; the bitmap is cleared to
        // transparent before they are copied in.
        Bitmap bmp_out = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        bmp_out.eraseColor(0x0000000);
        bmp_out.setPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);

        // fileName and .png are appended directly to the SD card path, so any separator must come
        // from getSDcardPath or fileName; an existing file is truncated when the stream opens.
        File f = new File(SDCardUtils.getSDcardPath() + fileName + ".png");
        try {
            // A failure here is only logged; whether writing goes ahead is decided by the stream
            // open below, which returns quietly if the file cannot be opened.
            f.createNewFile();
        } catch (IOException e) {
            TNLogUtil.e("saveMyBitmap", "在保存图片时出错：", e);
        }

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fOut == null) {
            return;
        }
        // PNG is lossless, so the quality value 100 is ignored by the encoder.
        bmp_out.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
