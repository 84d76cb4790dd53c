/*
 * Hands out one shared OfflineDataApi, created lazily as an OfflineDataApiImp under double-checked
 * locking on the class. The field is volatile, so other threads see the fully built instance.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

/**
 * Manager for OfflineData operations
 */
public class TNOfflineDataManager {

    private static volatile OfflineDataApi mOfflineDataApi = null;

    public static OfflineDataApi getOfflineApi() {
        if (mOfflineDataApi == null) {
            synchronized (TNOfflineDataManager.class) {
                if (mOfflineDataApi == null) {
                    mOfflineDataApi = new OfflineDataApiImp();
                }
            }
        }
        return mOfflineDataApi;
    }
}
