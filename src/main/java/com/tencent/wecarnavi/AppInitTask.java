/*
 * Startup work that NaviApplication posts through TaskHandler.postIo. It copies the data config
 * file, sets the system location geo mode, and initializes the geo and system location managers
 * and the offline-data API, in that order.
 */
package com.tencent.wecarnavi;

import com.tencent.wecarnavi.navisdk.api.location.TNGeoLocationManager;
import com.tencent.wecarnavi.navisdk.api.location.TNSysLocationManager;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;

class AppInitTask extends com.tencent.b.a.a.a_2 {
    final NaviApplication app;
    AppInitTask(NaviApplication app) {
        this.app = app;
    }
    @Override
    public void a() {
        app.copyDataFiles();
        TNSysLocationManager.getInstance().setGeoMode(TNSysLocationManager.GeoMode.SYS);
        //init GeoLocationManager
        TNGeoLocationManager.getInstance().init(app);
        //init SysLocationManager
        TNSysLocationManager.getInstance().init(app);
        TNOfflineDataManager.getOfflineApi().init();
    }
}
