/*
 * Supplies the Toast for the Singleton base used by ToastUtils, built on the application context
 * with empty text and LENGTH_SHORT.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.content.Context;
import android.widget.Toast;

import com.tencent.wecarnavi.navisdk.utils.common.Singleton;

final class ToastSingleton extends Singleton<Toast, Context> {

    @Override
    protected Toast create(Context arguments) {
        return createToast(arguments);
    }

    protected Toast createToast(Context context) {
        Toast toast = null;
        // A null context, or one without an application context, yields null, as does any failure
        // inside makeText; showImmediately skips a null Toast.
        if (context != null && context.getApplicationContext() != null) {
            try {
                // Created with an empty text; showImmediately sets the text before each show.
                toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            } catch (Throwable t) {
            }
        }
        return toast;
    }
}
