/*
 * Handler bound to TaskManager's Geo SDK looper; constructing one starts that thread if needed.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import android.os.Handler;

public class GeoSdkHandler extends Handler {

    public GeoSdkHandler() {
        super(TaskManager.getInstance().getGeoSdkLooper());
    }
}
