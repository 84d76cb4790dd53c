/*
 * Receives one behaviour-log entry per call as page, action and type strings.
 */
package com.tencent.wecarnavi.navisdk.api.statistics;

public interface ActionDbApi {

    void logAction(String page, String action, String actionType);
}
