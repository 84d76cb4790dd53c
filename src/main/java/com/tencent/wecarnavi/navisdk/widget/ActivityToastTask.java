/*
 * Runnable that ToastUtils posts to the UI thread from its Activity show path. The external toast
 * is checked when the task runs, not when it is posted; if one is set it gets the text and
 * duration, otherwise the shared Toast shows it with the stored gravity.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.content.Context;

final class ActivityToastTask implements Runnable {
    final Context context;
    final CharSequence text;
    final int duration;
    final int gravity;

    ActivityToastTask(Context context, CharSequence text, int duration, int gravity) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        if (ToastUtils.sExToast != null) {
            ToastUtils.sExToast.show(this.context, this.text, this.duration);
        } else {
            ToastUtils.showImmediately(this.context, this.text, this.duration, this.gravity);
        }

    }
}
