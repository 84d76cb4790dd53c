/*
 * Discards every entry; TNActionDBManager falls back to it when nothing is registered.
 */
package com.tencent.wecarnavi.navisdk.api.statistics;

public class NoopActionDbApi implements ActionDbApi{

    @Override
    public void logAction(String page, String action, String actionType) {
    }
}
