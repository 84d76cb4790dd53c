/*
 * Application entry point: onCreate saves the instance as a static context, initializes skin
 * resources and several libraries, sets the UI and SDK debug and log flags, and then posts
 * AppInitTask to an IO thread. That task calls back into copyDataFiles, so file copying and the
 * location and offline-data setup run off the main thread after onCreate returns.
 */
package com.tencent.wecarnavi;

import android.content.Context;

import com.tencent.feedback.eup.c;
import com.tencent.wecar.common.jasmine.api.BaseApplication;
import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecarnavi.naviui.NaviUiFlags;
import com.tencent.wecarnavi.naviui.common.SkinResources;
import com.tencent.wecarnavi.navisdk.NaviSdkFlags;
import com.tencent.wecarnavi.navisdk.api.main.SdkInitParam;
import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;
import com.tencent.wecarnavi.navisdk.utils.common.FileUtils;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import java.io.File;

public class NaviApplication extends BaseApplication {
    /**
     * Null until onCreate runs; getAppContext returns this field.
     */
    private static Context appContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before registerInitCallback, so copyDataFiles, running on the IO thread, gets a
        // non-null context from getAppContext.
        appContext = this;
        SkinResources.init(this);
        c.a(false, false);
        c.a(this);
        // getDir creates the app-private "tomb" directory if absent.
        c.a(this, getDir("tomb", MODE_PRIVATE).getAbsolutePath(), true);
        com.tencent.beacon.event.a_2.a(this, true);
        com.tencent.beacon.event.a_2.a(false, false);
        com.tencent.b.a.a_2.a().a(this);
        NaviUiFlags.isMapDebug = true;
        NaviUiFlags.isSdkDebugEnabled = false;
        NaviUiFlags.isLogEnabled = true;
        NaviUiFlags.isTestMode = true;
        NaviUiFlags.isPerfMonitor = true;
        NaviUiFlags.isDemoMode = true;
        NaviSdkFlags.isLogEnabled = false;
        NaviSdkFlags.isDebug = true;
        SdkInitParam initParam = new SdkInitParam();
        initParam.context(this);
        registerInitCallback();
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void registerInitCallback() {
        TaskHandler.getInstance().postIo(new AppInitTask(this));
    }

    // Ensures the data directory exists and copies datacfg.dat from assets to the temp path
    final void copyDataFiles(){
        File dataDir = new File(SDCardUtils.getSDcardPath()+ "data/");
        if(!dataDir.exists()){
            dataDir.mkdirs();
        }

        // When the setting asks for a copy, datacfg.dat is copied with copyAssetsFile and the flag
        // is cleared, so later starts use copyAssetsFileSmart instead.
        if(TNSettingManager.getSettingApi().isDataCfgCopyNeeded()){
            FileUtils.copyAssetsFile(getAppContext(),"datacfg.dat", SDCardUtils.getSDcardTempPath()+"/datacfg.dat");
            TNSettingManager.getSettingApi().setDataCfgCopyNeeded(false);
        } else {
            FileUtils.copyAssetsFileSmart(getAppContext(),"datacfg.dat", SDCardUtils.getSDcardTempPath()+"/datacfg.dat");
        }
    }
}
