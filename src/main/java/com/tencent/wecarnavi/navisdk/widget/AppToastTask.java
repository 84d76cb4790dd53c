/*
 * Runnable that ToastUtils posts to the UI thread from its Context show path. It reads the
 * external toast at run time and, if one is set, passes it text and duration without the gravity;
 * otherwise the shared Toast shows the message with the stored gravity.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.content.Context;

final class AppToastTask implements Runnable {
    final Context context;
    final CharSequence text;
    final int duration;
    final int gravity;

    AppToastTask(Context context, CharSequence text, int duration, int gravity) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        if (ToastUtils.sExToast != null) {
            ToastUtils.sExToast.show(context, text, duration);
        } else {
            ToastUtils.showImmediately(this.context, this.text, this.duration, this.gravity);
        }
    }
}
