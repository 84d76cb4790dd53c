/*
 * Names engine configuration entries as String constants; lookups go by the string value, so
 * MAP_STYLE_MODE matches "MapMode", not its constant name.
 */
package com.tencent.wecarnavi.navisdk.jni.engine;

import com.tencent.wecarnavi.navisdk.jni.BaseJNIKey;

public class JNIEngineKey implements BaseJNIKey {


	
	public static final String DENSITY = "DENSITY";
	
	public static final String SUPPORT_ES2 = "SUPPORT_ES2";
	
	public static final String MAP_OFFLINE_DATA_PATH = "MAP_OFFLINE_DATA_PATH";
	
	public static final String MAP_ONLINE_DATA_PATH = "MAP_ONLINE_DATA_PATH";
	
	public static final String MAP_CFG_PATH = "MAP_CFG_PATH";
	
	public static final String MAP_STYLE_MODE = "MapMode";
}
