/*
 * Declares the SDK's stored settings: a map auto-update flag, a download ID, and first-start and
 * datacfg.dat copy flags with getters and setters.
 */
package com.tencent.wecarnavi.navisdk.api.settings;

public interface SettingApi {

    //是否支持自动升级地图
    public boolean isAutoUpdateData();
    
    public void setDownloadId(String downloadId);
    
    public String getDownloadId();
    
    //是否首次启动
    public boolean isFirstStart();
    
    public void setFirstStart(boolean firstStart);

    //datacfg.dat是否需要完整复制
    public boolean isDataCfgCopyNeeded();

    public void setDataCfgCopyNeeded(boolean needed);

    
}
