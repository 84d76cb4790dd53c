/*
 * Click handler shared by both buttons of a TNMessageDialog. The first-button layout id routes to
 * onFirstButtonClick and any other view to onSecondButtonClick. The dialog is dismissed after
 * every click, even when no listener is set.
 */
package com.tencent.wecarnavi.navisdk.widget;

import android.view.View;

import com.tencent.wecarnavi.navisdk.R;

class DialogClickListener implements View.OnClickListener {
    final TNMessageDialog dialog;

    DialogClickListener(TNMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.mOnClickBtnListener != null) {
            if (view.getId() == R.id.dialog_first_btn_layout) {
                dialog.mOnClickBtnListener.onFirstButtonClick(view);
            } else {
                dialog.mOnClickBtnListener.onSecondButtonClick(view);
            }
        }

        dialog.dismiss();
    }

}
