/*
 * Thin wrapper that reads the WeCar id through a WeCarIdPrefs built from the given Context.
 */
package com.tencent.wecar.wecarid;

import android.content.Context;

public class WeCarIdManager {
    private WeCarIdPrefs store;

    public WeCarIdManager(Context context) {
        this.store = new WeCarIdPrefs(context);
    }

    public String getWeCarId() {
        return this.store.getWeCarId();
    }
}
