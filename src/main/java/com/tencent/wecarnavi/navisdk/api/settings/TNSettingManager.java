/*
 * Lazily creates a single SharedPrefSettingApi and returns it as SettingApi to every caller.
 */
package com.tencent.wecarnavi.navisdk.api.settings;

public class TNSettingManager {
    private static volatile SharedPrefSettingApi sInstance = null;
    
    private TNSettingManager(){}
    
    public static SettingApi getSettingApi(){
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // object, and the check inside the lock stops two threads from each building one.
        if (sInstance == null) {
            synchronized (SharedPrefSettingApi.class) {
                if (sInstance == null) {
                    sInstance = new SharedPrefSettingApi();
                }
            }
        }
        return sInstance;
    }
}
