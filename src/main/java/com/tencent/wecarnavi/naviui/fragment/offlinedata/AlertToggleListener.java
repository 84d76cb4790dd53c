/*
 * Toggles the shared alert flag in ManagerFragment on each click, then sets the owner's alert
 * checkbox to the negation of the new flag, which is the flag's value before the click.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import android.view.View;

class AlertToggleListener implements View.OnClickListener {
    final OfflineAllDataView owner;

    AlertToggleListener(OfflineAllDataView owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        ManagerFragment.isAlert.setValue(!((Boolean) ManagerFragment.isAlert.getValue()).booleanValue());
        // The value is read again after the toggle, so the checkbox gets !new, which equals the
        // old value.
        owner.alertCheckBox.setChecked(!((Boolean) ManagerFragment.isAlert.getValue()).booleanValue());
    }
}
