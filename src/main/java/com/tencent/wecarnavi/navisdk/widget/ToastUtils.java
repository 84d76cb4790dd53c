/*
 * Shows short messages on the UI thread through either a pluggable ExternalToast or one shared
 * platform Toast. Every show overload funnels into one of two four-argument methods, one for
 * Context and one for Activity. These drop the message unless the main activity is flagged as
 * shown and the text is non-empty, then run a visibility check. On the main thread the message is
 * shown at once; otherwise an AppToastTask or ActivityToastTask is posted to the UI thread and
 * chooses between the external and the shared Toast when it runs. Duration and gravity default to
 * LENGTH_SHORT and bottom-center.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tencent.wecarnavi.navisdk.utils.common.Singleton;
import com.tencent.wecarnavi.navisdk.utils.common.ThreadUtils;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Supplies the single reused Toast; showImmediately replaces its text, duration and gravity
     * before each show, so a new message replaces the one it held.
     */
    private static final Singleton<Toast, Context> sToast = new ToastSingleton();
    private static final int DEFAULT_GRAVITY = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    /**
     * Package-private so the toast tasks can read it when they run; when set it takes over
     * display, and the gravity argument is not passed to it.
     */
    static ExternalToast sExToast = null;
    /**
     * Gate for all show paths: every message is dropped until setMainActivityOnResume(true) is
     * called.
     */
    private static boolean mNaviActiviyShow = false;

    public static void setExternalToast(ExternalToast toast) {
        sExToast = toast;
    }

    /**
     * Show a toast message
     * @param context
     * @param resId
     */
    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Show a toast message
     * @param context
     * @param sequence
     */
    public static void show(Context context, CharSequence sequence) {
        show(context, sequence, Toast.LENGTH_SHORT);
    }

    /**
     * Show a toast message
     * @param context
     * @param resId
     * @param duration
     */
    public static void show(final Context context, int resId, int duration) {
        show(context, resId, duration, DEFAULT_GRAVITY);
    }

    /**
     * Show a toast message
     * @param context
     * @param sequence
     * @param duration
     */
    public static void show(Context context, CharSequence sequence, int duration) {
        show(context, sequence, duration, DEFAULT_GRAVITY);
    }

    /**
     * Show a toast message
     * @param context
     * @param resId
     * @param duration
     */
    public static void show(final Context context, int resId, int duration, int gravity) {
        // Id 0 leaves the text null, which the four-argument overload then drops as empty.
        CharSequence sequence = null;
        if (resId != 0) {
            sequence = getString(context, resId);
        }
        show(context, sequence, duration, gravity);
    }

    /**
     * Show a toast message
     * @param context
     * @param sequence
     * @param duration
     */
    public static void show(Context context, CharSequence sequence, int duration, int gravity) {
        if (!mNaviActiviyShow) {
            return;
        }
        // Null or empty text is a no-op, which also covers an id of 0.
        if (sequence == null || sequence.length() == 0) {
            return;
        }

        // The context must be non-null: shouldShow returns true for null, and the next line reads
        // its application context.
        if (shouldShow(context)) {
            final Context applicationContext = context.getApplicationContext();
            // On the main thread the external toast is chosen now; elsewhere the posted task makes
            // that choice when it runs, so a setExternalToast call made before then still applies.
            if (ThreadUtils.isMainThread()) {
                if (sExToast != null) {
                    sExToast.show(applicationContext, sequence, duration);
                } else {
                    showImmediately(applicationContext, sequence, duration, gravity);
                }
            } else {
                Runnable runnable = new AppToastTask(applicationContext, sequence, duration, gravity);
                ThreadUtils.runOnUiThread(runnable);
            }
        }
    }

    /**
     * Show a toast message
     * @param activity
     * @param resId
     */
    public static void show(Activity activity, int resId) {
        show(activity, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Show a toast message
     * @param activity
     * @param sequence
     */
    public static void show(Activity activity, CharSequence sequence) {
        show(activity, sequence, Toast.LENGTH_SHORT);
    }

    /**
     * Show a toast message
     * @param activity
     * @param resId
     * @param duration
     */
    public static void show(Activity activity, int resId, int duration) {
        CharSequence sequence = null;
        if (resId != 0) {
            sequence = getString(activity, resId);
        }
        show(activity, sequence, duration, DEFAULT_GRAVITY);
    }

    /**
     * Show a toast message
     * @param activity
     * @param sequence
     * @param duration
     */
    public static void show(Activity activity, CharSequence sequence, int duration) {
        show(activity, sequence, duration, DEFAULT_GRAVITY);
    }

    /**
     * Show a toast message
     * @param activity
     * @param resId
     * @param duration
     */
    public static void show(Activity activity, int resId, int duration, int gravity) {
        CharSequence sequence = null;
        if (resId != 0) {
            sequence = getString(activity, resId);
        }
        show(activity, sequence, duration, gravity);
    }

    /**
     * Show a toast message
     * @param activity
     * @param sequence
     * @param duration
     */
    public static void show(Activity activity, CharSequence sequence, int duration, int gravity) {
        if (!mNaviActiviyShow) {
            return;
        }
        if (sequence == null || sequence.length() == 0) {
            return;
        }

        // Unlike the Context path, a null activity is rejected here, and shouldShow resolves to
        // the Activity overload, so a finishing activity or one whose decor view is not visible
        // shows nothing.
        if (activity != null && shouldShow(activity)) {
            final Context applicationContext = activity.getApplicationContext();
            if (ThreadUtils.isMainThread()) {
                if (sExToast != null) {
                    sExToast.show(applicationContext, sequence, duration);
                } else {
                    showImmediately(applicationContext, sequence, duration, gravity);
                }
            } else {
                Runnable runnable = new ActivityToastTask(applicationContext, sequence, duration, gravity);
                ThreadUtils.runOnUiThread(runnable);
            }
        }
    }

    /**
     * get may yield null when no Toast could be built; any exception from the Toast calls is
     * swallowed, so a failed toast never reaches the caller.
     */
    static void showImmediately(Context context, CharSequence sequence, int duration, int gravity) {
        Toast toast = sToast.get(context);
        if (toast != null) {
            try {
                toast.setText(sequence);
                toast.setDuration(duration);
                // Changes only the gravity and reuses the toast's current x and y offsets; the
                // default gravity is BOTTOM | CENTER_HORIZONTAL.
                toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
                toast.show();
            } catch (Throwable t) {
            }
        }
    }

    private static boolean shouldShow(Context context) {
        // Only a context that is its own application context and is also an Activity gets the
        // visibility check; every other case, including null, returns true.
        if (context != null && context == context.getApplicationContext()) {
            if (context instanceof Activity) {
                return shouldShow((Activity)context);
            }
            // Application context, show immediately
            return true;
        }

        return true;
    }

    /**
     * True only while the activity is not finishing and its window's decor view is VISIBLE; a
     * missing window or decor view counts as hidden.
     */
    private static boolean shouldShow(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null && decorView.getVisibility() == View.VISIBLE) {
                return true;
            }
        }

        return false;
    }

    private static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Called with the main activity's resume state; false silences every show call until it is set
     * to true again.
     */
    public static void setMainActivityOnResume(boolean mainActivityOnResume) {
        mNaviActiviyShow = mainActivityOnResume;
    }

}
