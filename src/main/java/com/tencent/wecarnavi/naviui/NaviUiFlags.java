/*
 * Holds global static switches for UI test, logging, map debug, auto-test, performance and demo
 * modes; the SDK debug switch copies the SDK flag's value once, when this class loads.
 */
package com.tencent.wecarnavi.naviui;

public class NaviUiFlags {

	public static boolean isTestMode = false;
	
	public static boolean isLogEnabled = false;
	
	public static boolean isMapDebug = false;
	
	public static boolean isSdkDebugEnabled = com.tencent.wecarnavi.navisdk.NaviSdkFlags.isDebug;
	
	public static boolean isAutoTestEnabled = true;
	
	public static boolean isPerfMonitor = false;
	
	public static boolean isDemoMode = false;
}
