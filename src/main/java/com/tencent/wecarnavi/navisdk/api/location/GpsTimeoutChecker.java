/*
 * Self-rescheduling watchdog that marks GPS as lost when no accepted fix has refreshed
 * mGPSUpdateTime, which LocationUpdateListener sets, for more than 5000 ms.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.MainThreadHandler;

class GpsTimeoutChecker implements Runnable {
    final TNSysLocationManager manager;

    GpsTimeoutChecker(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Example: last update at 10000 ms and a check at 15001 ms gives 5001 > 5000 and trips the
        // timeout, while a check at 15000 ms reposts instead.
        if (System.currentTimeMillis() - this.manager.mGPSUpdateTime > 5000L) {
            // Clearing mNmeaSpeed keeps a stale RMC speed from being used as the fallback speed
            // for later fixes.
            this.manager.mGpsAvailable = false;
            this.manager.mNmeaSpeed = 0.0f;
            TNLogUtil.logApp(TNSysLocationManager.TAG, "GPS  NOT mGpsAvailable for timeout");
            // Notification moves to the main thread, and the return ends the polling loop, so the
            // checker must be posted again to resume watching.
            new MainThreadHandler().post(new GpsUnavailableNotifier(this));
            return;
        }
        // Still fresh, so the same checker runs again after another 5000 ms on the manager's logic
        // handler.
        this.manager.mLogicHandler.postDelayed(this, 5000L);
    }
}
