/*
 * Holds two global mutable switches, both off until a caller sets them.
 */
package com.tencent.wecarnavi.navisdk;

public class NaviSdkFlags {

	public static boolean isLogEnabled = false;

	public static boolean isDebug = false;
}
