/*
 * Keeps each setting as one key in the app context's private "TN_SDK" SharedPreferences file.
 * Getters fall back to a fixed default for each key. Setters write through one editor created in
 * the constructor and commit at once.
 */
package com.tencent.wecarnavi.navisdk.api.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.wecarnavi.NaviApplication;
import com.tencent.wecarnavi.navisdk.utils.common.preference.Preferences;

class SharedPrefSettingApi implements SettingApi {
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;
    private Preferences cachePreferences = null;

    /**
     * Must run only once NaviApplication can return its context, because both stores are opened
     * here.
     */
    public SharedPrefSettingApi(){
        sharedPreferences = NaviApplication.getAppContext().getSharedPreferences("TN_SDK", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        cachePreferences = Preferences.build(NaviApplication.getAppContext(), "cache_pref");
    }
    
    @Override
    public boolean isAutoUpdateData() {
        // No method in SettingApi writes this key, so with nothing stored it reads false.
        return sharedPreferences.getBoolean("auto_update_data", false);
    }

    @Override
    public void setDownloadId(String downloadId) {
        // commit() writes to disk on the calling thread and its success result is dropped. On
        // Android's editor, a null ID removes the key, so getDownloadId then returns null again.
        editor.putString("download_id_string", downloadId).commit();

    }

    @Override
    public String getDownloadId() {
        return  sharedPreferences.getString("download_id_string", null);
    }


    @Override
    public boolean isFirstStart() {
        // Defaults to true, so a fresh install reports a first start until setFirstStart(false)
        // has been committed.
        return sharedPreferences.getBoolean("is_first_start", true);
    }

    @Override
    public void setFirstStart(boolean firstStart) {
        editor.putBoolean("is_first_start", firstStart).commit();
    }

    @Override
    public boolean isDataCfgCopyNeeded() {
        return sharedPreferences.getBoolean("datacfg_copy_needed", true);
    }

    @Override
    public void setDataCfgCopyNeeded(boolean needed) {
        editor.putBoolean("datacfg_copy_needed", needed).commit();
    }
    
    
    
}
