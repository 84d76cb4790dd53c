/*
 * Button handler for a location settings dialog: the first button does nothing and the second
 * opens the system location source settings screen from the activity given to the constructor.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.wecarnavi.navisdk.widget.OnButtonClickListener;

class LocationSettingsDialogListener implements OnButtonClickListener {
    final Activity activity;
    final TNSysLocationManager manager;

    LocationSettingsDialogListener(TNSysLocationManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick(View v) {
    }

    @Override
    public void onSecondButtonClick(View v) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(268435456);
        this.activity.startActivity(intent);
    }
}
