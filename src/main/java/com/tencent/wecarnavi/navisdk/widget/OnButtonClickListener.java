package com.tencent.wecarnavi.navisdk.widget;

import android.view.View;

/**
 * Button callbacks for TNMessageDialog; each runs just before the dialog is dismissed.
 */
public interface OnButtonClickListener {
    /**
     * Called when the first button is clicked.
     * @param view
     */
    void onFirstButtonClick(View view);

    /**
     * Called when the second button is clicked.
     * @param view
     */
    void onSecondButtonClick(View view);
}
