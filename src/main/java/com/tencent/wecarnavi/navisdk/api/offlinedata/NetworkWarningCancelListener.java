/*
 * Cancel-button handler for NetworkWarningView. It only closes the overlay, leaving network-paused
 * items paused and starting nothing.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import android.view.View;

class NetworkWarningCancelListener implements View.OnClickListener {

    final NetworkWarningView dialog;

    NetworkWarningCancelListener(final NetworkWarningView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissOverlay();
    }
}
