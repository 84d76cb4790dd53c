package com.tencent.wecarnavi.navisdk.api.poisearch;

/**
 * Application-wide singleton holder for the POI search API.
 */
public class TNPoiSearchManager {

    /**
     * Volatile, so the double-checked creation below publishes a fully constructed instance to
     * other threads.
     */
    private static volatile PoiSearchImpl   sInstance = null;
    private TNPoiSearchManager() {
        // Do nothing.
    }
    
    /**
     * Gets the API interface for POI search.
     * @return an object of {@link PoiSearchApi}
     */
    public static PoiSearchApi getPoiSearchApi() {
        if (sInstance == null) {
            synchronized (PoiSearchImpl.class) {
                if (sInstance == null) {
                   sInstance = new PoiSearchImpl();
                }
            }
        }
        
        return sInstance;
    }
    
    /**
     * Releases the POI search implementation and clears the singleton instance.
     */
    public static void destroy() {
        if (sInstance != null) {
            sInstance.release();
        }

        sInstance = null;
    } 
}
