/*
 * Holds the process-wide ActionDbApi in a static field that callers swap with register and
 * unregister. It starts as the discarding implementation.
 */
package com.tencent.wecarnavi.navisdk.api.statistics;

public class TNActionDBManager {
    
    private static ActionDbApi instanse = new NoopActionDbApi();
    
    public static void register(ActionDbApi instanse) {
        TNActionDBManager.instanse = instanse;
    }
    
    public static void unregister() {
        TNActionDBManager.instanse = new NoopActionDbApi();
    }
    
    public static ActionDbApi getActionDBApi() {
        return instanse;
    }
    
}
