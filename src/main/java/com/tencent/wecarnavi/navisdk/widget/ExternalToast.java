/*
 * Pluggable toast display that ToastUtils uses instead of the platform Toast once it is set.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.content.Context;

public interface ExternalToast {
    void show(Context context, CharSequence text, int duration);

}
