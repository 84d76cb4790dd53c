/*
 * Loads drawables, bitmaps, colors, strings, dimensions, arrays, booleans, layouts and animations
 * through an application Resources object and LayoutInflater that are fetched lazily. When
 * resources are unavailable or a resource is missing, it returns a default (null, 0, "" or false)
 * instead of throwing. A static skin style set by setStyle makes drawable and color lookups first
 * try a resource named with the "_night" suffix, falling back to the requested one. For lookups by
 * id, those night results are memoized in a map that setStyle and clearCacheResId empty. The
 * animation, interpolator and layout-animation loaders open an XML parser for the resource, build
 * the object with local tag-based parsers, and close the parser in a finally block.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wecarnavi.NaviApplication;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 统一SDK内部图片等资源的加载。
 * 加载资源时，可调用此工具类来加载资源，可以自动判断SDK资源的日/夜间模式
 */
public class SdkResourcesUtils {
    /**
     * Filled by getResources() from the application context, together with mPackageName. Methods
     * call getResources() first and then read this field directly once that call returned
     * non-null.
     */
    private static Resources mResources;
    /**
     * Used as the package argument to getIdentifier for every name-based lookup, so only resources
     * of the application package are found.
     */
    private static String mPackageName;
    /**
     * Created on first use by getInflater() and reused by both inflate overloads.
     */
    private static LayoutInflater mInflater;

    /**
     * Appended to a resource entry name to form its night variant, e.g. "nav_bg" becomes
     * "nav_bg_night".
     */
    public static final String SUFFIX_NIGHT_MODEL = "_night";

    /**
     * 皮肤/夜间模式
     */
    public enum SkinStyle {
        /**
         * With night, drawable and color lookups prefer the suffixed variant. With day, the
         * requested resource is used unchanged.
         */
        day, night
    }

    /**
     * 设置SDK内部资源加载的样式，即日/夜间模式
     *
     * @param style
     */
    public static void setStyle(SkinStyle style) {
        // Clears cached night mappings before switching, so later night lookups resolve names
        // again instead of reusing earlier results.
        mResIdMap.clear();
        mStyle = style;
    }

    /**
     * 清空mResIdMap缓存结果
     */
    public static void clearCacheResId() {
        // After this, every night-mode drawable or color lookup by id goes through
        // getResourceEntryName and getIdentifier again until it is re-cached.
        mResIdMap.clear();
    }

    /**
     * 根据资源id，获得得资源名
     *
     * @param id
     * @return
     */
    private static String getResourceNameById(int id) {
        // Returns the entry name without package or type, e.g. "nav_bg". The result is "" when
        // resources are unavailable or the id is unknown.
        String result = "";

        if (getResources() != null) {
            try {
                result = mResources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                result = "";
            }
        }

        return result;
    }

    /**
     * Style used by the public overloads that take no style argument; defaults to day.
     */
    private static SkinStyle mStyle = SkinStyle.day;
    /**
     * Maps a requested id to its night-variant id. Drawables and colors share this map, keyed by
     * the id the caller passed. Only hits are stored, so ids without a night variant are resolved
     * by name again on every night lookup.
     */
    private static SparseIntArray mResIdMap = new SparseIntArray();

    /**
     * 获得drawable
     *
     * @param id
     * @return
     */
    public static Drawable getDrawable(int id) {
        // Applies the current global style.
        return getDrawable(id, mStyle);
    }

    /**
     * Example: in night mode with an id whose entry is "nav_bg", a cache miss looks up drawable
     * "nav_bg_night". If it exists, that id is cached and loaded; otherwise the original id is
     * loaded. A null style returns null without any lookup.
     */
    private static Drawable getDrawable(int id, SkinStyle style) {
        int nResId = 0;
        Drawable drawable = null;

        if (getResources() != null && style != null) {
            // 夜间模式根据规则找drawable
            if (style == SkinStyle.night) {
                // -1 is the "no entry" default, since cached values are always non-zero ids found
                // by getIdentifier.
                int nCache = mResIdMap.get(id, -1);
                if (nCache != -1) {
                    id = nCache;
                } else {
                    // 先取出资源名，再组合夜间资源名
                    String resourceName = getResourceNameById(id);
                    resourceName += SUFFIX_NIGHT_MODEL;

                    // getIdentifier returns 0 when no drawable with that name exists in the
                    // package.
                    nResId = mResources.getIdentifier(resourceName, "drawable", mPackageName);
                    if (nResId != 0) { // 放入缓存
                        mResIdMap.put(id, nResId);
                    }

                    if (nResId != 0) {
                        id = nResId;
                    }
                }
            }

            // Any Throwable from loading is swallowed, so the method returns null rather than
            // propagating the failure.
            try {
                drawable = mResources.getDrawable(id);
            } catch (Throwable t) {
            }
        }

        return drawable;
    }

    /**
     * Name-based variant using the current style; unlike the id version, it does not consult or
     * fill mResIdMap.
     */
    public static Drawable getDrawable(String drawableName) {
        return getDrawable(drawableName, mStyle);
    }

    /**
     * Decodes a named drawable into a Bitmap using the current style's night/day resolution.
     */
    public static Bitmap getBitmap(String drawableName) {
        return getBitmap(drawableName, mStyle);
    }

    /**
     * Example: name "icon" in night mode tries "icon_night" first and then "icon". If neither
     * exists, result stays 0, and the failure loading id 0 is caught, leaving null.
     */
    private static Drawable getDrawable(String name, SkinStyle style) {
        Drawable drawable = null;
        int result = 0;


        if (getResources() != null && name != null) {
            String drawableName = name;
            // Here a null style is not rejected; it simply skips the suffix and behaves like day.
            if (style == SkinStyle.night) {
                drawableName += SUFFIX_NIGHT_MODEL;
            }

            // 夜间模式存在*_night.png就取这个
            result = mResources.getIdentifier(drawableName, "drawable", mPackageName);
            if (result == 0) {
                // 不存在*_night.png就用日间模式图
                result = mResources.getIdentifier(name, "drawable", mPackageName);
            }

            try {
                drawable = mResources.getDrawable(result);
            } catch (Throwable t) {
            }
        }

        return drawable;
    }

    /**
     * Same two-step name resolution as the name-based getDrawable, but the result is decoded with
     * BitmapFactory. A resource that cannot be decoded, or any thrown error, yields null.
     */
    private static Bitmap getBitmap(String name, SkinStyle style) {
        Bitmap bitmap = null;
        int result = 0;

        if (getResources() != null && name != null) {
            String drawableName = name;
            if (style == SkinStyle.night) {
                drawableName += SUFFIX_NIGHT_MODEL;
            }

            // 夜间模式存在*_night.png就取这个
            result = mResources.getIdentifier(drawableName, "drawable", mPackageName);
            if (result == 0) {
                // 不存在*_night.png就用日间模式图
                result = mResources.getIdentifier(name, "drawable", mPackageName);
            }

            try {
                bitmap = BitmapFactory.decodeResource(mResources, result);
            } catch (Throwable t) {

            }
        }

        return bitmap;
    }

    /**
     * 获取资源中的颜色
     *
     * @param id
     * @return
     */
    public static int getColor(int id) {
        // Applies the current global style to the color lookup.
        return getColor(id, mStyle);
    }

    /**
     * Mirrors the id-based drawable lookup but resolves the night variant with type "color". It
     * returns 0 when resources are unavailable or the id is missing.
     */
    private static int getColor(int id, SkinStyle style) {
        int color = 0;

        if (getResources() != null) {
            // 夜间模式查找对应的夜间色值
            if (style == SkinStyle.night) {
                // Shares mResIdMap with drawables; keys are the caller's ids, so a color id and a
                // drawable id map independently.
                int nCache = mResIdMap.get(id, -1);
                if (nCache != -1) {
                    id = nCache;
                } else {
                    String resourceName = getResourceNameById(id);
                    resourceName += SUFFIX_NIGHT_MODEL;

                    int nResId = mResources.getIdentifier(resourceName, "color", mPackageName);
                    if (nResId != 0) { // 放入缓存
                        mResIdMap.put(id, nResId);
                    }

                    if (nResId != 0) {
                        id = nResId;
                    }
                }
            }
            // Only NotFoundException is caught here; the result then stays 0.
            try {
                color = mResources.getColor(id);
            } catch (Resources.NotFoundException e) {
            }
        }

        return color;
    }

    /**
     * 获取string资源
     *
     * @param id
     * @return
     */
    public static String getString(int id) {
        // Never returns null: a missing Resources object or an unknown id both give "".
        String result = "";

        if (getResources() == null) {
            result = "";
        } else {
            try {
                result = mResources.getString(id);
            } catch (Resources.NotFoundException e) {
                result = "";
            }
        }

        return result;
    }

    /**
     * The arguments are applied by Resources.getString as format arguments. Only NotFoundException
     * is caught, so a formatting exception still propagates to the caller.
     */
    public static String getString(int id, Object... var) {
        String result = "";

        if (getResources() == null) {
            result = "";
        } else {
            try {
                result = mResources.getString(id, var);
            } catch (Resources.NotFoundException e) {
                result = "";
            }
        }

        return result;
    }

    /**
     * 获取尺寸资源
     *
     * @param id
     * @return
     */
    public static int getDimension(int id) {
        int result = 0;

        if (getResources() != null) {
            try {
                // getDimension returns pixels as a float; the cast truncates, so 12.75 becomes 12.
                result = (int) mResources.getDimension(id);
            } catch (Resources.NotFoundException e) {
                result = 0;
            }
        }

        return result;
    }

    /***
     * 获取string数组资源
     * @param id
     * @return
     */
    public static String[] getStringArray(int id) {
        // Unlike getString, a missing array gives null, so callers must check for it.
        String[] result = null;

        if (getResources() != null) {
            try {
                result = mResources.getStringArray(id);
            } catch (Resources.NotFoundException e) {
                result = null;
            }
        }

        return result;
    }

    /**
     * 获取int数组资源
     *
     * @param id
     * @return
     */
    public static int[] getIntArray(int id) {
        // Returns null when resources are unavailable or the id is missing.
        int[] result = null;

        if (getResources() != null) {
            try {
                result = mResources.getIntArray(id);
            } catch (Resources.NotFoundException e) {
                result = null;
            }
        }

        return result;
    }

    /**
     * 获取bool资源
     *
     * @param id
     * @return
     */
    public static boolean getBoolean(int id) {
        // Returns false both for a missing resource and for a resource that is false.
        boolean result = false;

        if (getResources() != null) {
            try {
                result = mResources.getBoolean(id);
            } catch (Resources.NotFoundException e) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Decodes exactly the given id with no night-variant lookup; any Throwable yields null.
     */
    public static Bitmap getBitmap(int id) {
        Bitmap bitmap = null;

        if (getResources() != null) {
            try {
                bitmap = BitmapFactory.decodeResource(mResources, id);
            } catch (Throwable t) {
                bitmap = null;
            }
        }

        return bitmap;
    }

    /**
     * 加载UI布局
     *
     * @param id
     * @return
     */
    public static View inflate(Activity activity, int id, ViewGroup parent) {
        // Uses the application-context inflater. With a non-null parent,
        // LayoutInflater.inflate(int, ViewGroup) attaches the view and returns the parent rather
        // than the new view.
        if (getInflater() == null) {
            return null;
        }

        return mInflater.inflate(id, parent);
    }

    /**
     * With attachToRoot false, parent only supplies layout parameters and the inflated view itself
     * is returned.
     */
    public static View inflate(int id, ViewGroup parent, boolean attachToRoot) {
        if (getInflater() == null) {
            return null;
        }

        return mInflater.inflate(id, parent, attachToRoot);
    }

    /**
     *  加载view动画资源
     * @param context
     * @param id
     * @return
     */
    public static Animation loadAnimation(Context context, int id) {
        // getAnimation returns an XML parser positioned before the root element. An unknown tag or
        // any other Throwable makes the result null.
        Animation animation = null;

        if (getResources() != null) {
            XmlResourceParser parser = null;
            try {
                parser = mResources.getAnimation(id);
                animation = createAnimationFromXml(context, parser);
            } catch (Throwable t) {
                animation = null;
            } finally {
                // Closing in finally releases the parser on both success and failure.
                if (parser != null) {
                    parser.close();
                }
            }
        }

        return animation;
    }

    /**
     * Same parser lifecycle as loadAnimation, building the object with createInterpolatorFromXml.
     */
    public static Interpolator loadInterpolator(Context context, int id) {
        Interpolator interpolator = null;

        if (getResources() != null) {
            XmlResourceParser parser = null;
            try {
                parser = mResources.getAnimation(id);
                interpolator = createInterpolatorFromXml(context, parser);
            } catch (Throwable t) {
                interpolator = null;
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }
        }

        return interpolator;
    }

    /**
     * Same parser lifecycle as loadAnimation, building the object with
     * createLayoutAnimationFromXml.
     */
    public static LayoutAnimationController loadLayoutAnimation(Context context, int id) {
        LayoutAnimationController layoutAnimationController = null;

        if (getResources() != null) {
            XmlResourceParser parser = null;
            try {
                parser = mResources.getAnimation(id);
                layoutAnimationController = createLayoutAnimationFromXml(context, parser);
            } catch (Throwable t) {
                layoutAnimationController = null;
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }
        }

        return layoutAnimationController;
    }

    private static Animation createAnimationFromXml(Context c, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // The attribute set is a live view over the parser, so each constructor reads the
        // attributes of the tag the parser is on at that moment.
        return createAnimationFromXml(c, parser, null, Xml.asAttributeSet(parser));
    }

    private static Animation createAnimationFromXml(Context c, XmlPullParser parser,
                                                    AnimationSet parent, AttributeSet attrs) throws XmlPullParserException, IOException {

        Animation anim = null;

        int type;
        // The loop ends at the END_TAG back at this starting depth, or at END_DOCUMENT. In a
        // recursive call from a set, it consumes that set's children and stops at its closing tag.
        int depth = parser.getDepth();

        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();

            // The recursive call fills the new set with its nested animations before this loop
            // continues with siblings.
            if (name.equals("set")) {
                anim = new AnimationSet(c, attrs);
                createAnimationFromXml(c, parser, (AnimationSet) anim, attrs);
            } else if (name.equals("alpha")) {
                anim = new AlphaAnimation(c, attrs);
            } else if (name.equals("scale")) {
                anim = new ScaleAnimation(c, attrs);
            } else if (name.equals("rotate")) {
                anim = new RotateAnimation(c, attrs);
            } else if (name.equals("translate")) {
                anim = new TranslateAnimation(c, attrs);
            } else {
                // An unrecognized tag aborts parsing; loadAnimation catches this and returns null.
                throw new RuntimeException("Unknown animation name: " + parser.getName());
            }

            // Example: for a set containing alpha and scale, the top-level call creates the set,
            // the recursion adds alpha and scale to it, and the top-level call returns the set as
            // the last animation built at its level.
            if (parent != null) {
                parent.addAnimation(anim);
            }
        }

        return anim;
    }

    private static LayoutAnimationController createLayoutAnimationFromXml(Context c, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        return createLayoutAnimationFromXml(c, parser, Xml.asAttributeSet(parser));
    }

    private static LayoutAnimationController createLayoutAnimationFromXml(Context c, XmlPullParser parser,
                                                                          AttributeSet attrs) throws XmlPullParserException, IOException {

        LayoutAnimationController controller = null;

        int type;
        int depth = parser.getDepth();

        // Same depth-bounded walk as the animation parser; each recognized element replaces
        // controller, so the last one wins.
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            if ("layoutAnimation".equals(name)) {
                controller = new LayoutAnimationController(c, attrs);
            } else if ("gridLayoutAnimation".equals(name)) {
                controller = new GridLayoutAnimationController(c, attrs);
            } else {
                // An unrecognized tag aborts parsing and loadLayoutAnimation returns null.
                throw new RuntimeException("Unknown layout animation name: " + name);
            }
        }

        return controller;
    }

    private static Interpolator createInterpolatorFromXml(Context c, XmlPullParser parser)
            throws XmlPullParserException, IOException {

        BaseInterpolator interpolator;

        int type;
        int depth = parser.getDepth();

        Interpolator in = null;

        // Each start tag builds a new interpolator that replaces the previous one, so the last
        // element read is returned. An empty resource gives null.
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            // Unlike the animation parser, the attribute view is created for each tag.
            AttributeSet attrs = Xml.asAttributeSet(parser);

            String name = parser.getName();

            if (name.equals("linearInterpolator")) {
                interpolator = new LinearInterpolator(c, attrs);
            } else if (name.equals("accelerateInterpolator")) {
                interpolator = new AccelerateInterpolator(c, attrs);
            } else if (name.equals("decelerateInterpolator")) {
                interpolator = new DecelerateInterpolator(c, attrs);
            } else if (name.equals("accelerateDecelerateInterpolator")) {
                interpolator = new AccelerateDecelerateInterpolator(c, attrs);
            } else if (name.equals("cycleInterpolator")) {
                interpolator = new CycleInterpolator(c, attrs);
            } else if (name.equals("anticipateInterpolator")) {
                interpolator = new AnticipateInterpolator(c, attrs);
            } else if (name.equals("overshootInterpolator")) {
                interpolator = new OvershootInterpolator(c, attrs);
            } else if (name.equals("anticipateOvershootInterpolator")) {
                interpolator = new AnticipateOvershootInterpolator(c, attrs);
            } else if (name.equals("bounceInterpolator")) {
                interpolator = new BounceInterpolator(c, attrs);
            } else {
                // An unrecognized tag aborts parsing and loadInterpolator returns null.
                throw new RuntimeException("Unknown interpolator name: " + parser.getName());
            }

            in = interpolator;
        }

        return in;
    }

    /**
     * 获取Resources对象，用来读取资源
     *
     * @return
     */
    private static Resources getResources() {
        // Cached once a context is available; while the application context is null, this returns
        // null and retries on the next call.
        if (mResources == null) {
            Context context = NaviApplication.getAppContext();
            if (context != null) {
                mResources = context.getResources();
                mPackageName = context.getPackageName();
            }
        }

        return mResources;
    }

    /**
     * 获得加载UI的Inflater对象
     *
     * @return
     */
    private static LayoutInflater getInflater() {
        // Like getResources, this caches only after a non-null application context has been seen.
        if (mInflater == null) {
            Context context = NaviApplication.getAppContext();
            if (context != null) {
                mInflater = LayoutInflater.from(context);
            }
        }

        return mInflater;
    }

    /**
     * view 背景适配
     *
     * @param view
     */
    public static void setBackgroud(View view, int rid) {
        if (view != null) {
            // Build.VERSION_CODES.JELLY_BEAN is API 16, so API 16 itself also takes the
            // setBackgroundDrawable branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // A null drawable from a failed lookup clears the background.
                view.setBackground(SdkResourcesUtils.getDrawable(rid));
            } else {
                view.setBackgroundDrawable(SdkResourcesUtils.getDrawable(rid));
            }
        }
    }

    /**
     * ImageView src 适配
     *
     * @param view
     * @param rid
     */
    public static void setImageSrc(ImageView view, int rid) {
        if (view != null) {
            // The drawable follows the current skin style; a failed lookup sets no image.
            view.setImageDrawable(SdkResourcesUtils.getDrawable(rid));
        }
    }

    /**
     * TextView textColor 适配
     *
     * @param view
     * @param rid
     */
    public static void setTextColor(TextView view, int rid) {
        if (view != null) {
            // A missing color gives 0, which makes the text fully transparent.
            view.setTextColor(SdkResourcesUtils.getColor(rid));
        }
    }

    /**
     * Button textColor 适配
     *
     * @param button
     * @param id
     */
    public static void setTextColor(Button button, int id) {
        if (button != null) {
            // Same style-aware color lookup; a missing color also gives a transparent 0.
            button.setTextColor(SdkResourcesUtils.getColor(id));
        }
    }

    /**
     * View BackgroundColor 适配
     *
     * @param view
     * @param rid
     */
    public static void setBackgroudColor(View view, int rid) {
        if (view != null) {
            // A missing color gives 0, a fully transparent background.
            view.setBackgroundColor(SdkResourcesUtils.getColor(rid));
        }
    }
}
