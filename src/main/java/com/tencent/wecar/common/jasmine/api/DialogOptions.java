/*
 * Read-only set of dialog settings passed to Navigator.showCustomDialog: style, content view,
 * cancelable and cancel-on-outside-touch flags, and show, dismiss and cancel listeners, each
 * exposed through a getter.
 */
package com.tencent.wecar.common.jasmine.api;

import android.content.DialogInterface;
import android.view.View;

public class DialogOptions {
    /**
     * Unset fields keep Java defaults: style is 0, the flags are false, and the listeners and view
     * are null.
     */
    private int style;
    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private View contentView;

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public View getContentView() {
        return contentView;
    }

    public DialogInterface.OnShowListener getOnShowListener() {
        return onShowListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public int getStyle() {
        return style;
    }
}
