/*
 * Constants for route-guide views: a log tag, an action string and an SDK-mode flag fixed at
 * false.
 */
package com.tencent.wecarnavi.navisdk.view.routeguide.common;

public class RGConstants {
    public final static String TAG = "RGLOG";
    public final static String NAVI_ACTION = "com.tencent.wecarnavi.rg.view";
    public final static boolean isSDKMode = false;
}
