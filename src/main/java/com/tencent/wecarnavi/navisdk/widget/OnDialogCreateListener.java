/*
 * Callback that TNMessageDialog's factory methods invoke with each newly built dialog.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.app.Dialog;

public interface OnDialogCreateListener {
    void onDialogCreated(Dialog dialog);
}
