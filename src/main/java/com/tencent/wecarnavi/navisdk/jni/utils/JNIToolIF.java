/*
 * Declares two static native helpers, a coordinate transform driven by a Bundle and a distance
 * between two x/y points, both callable without an instance.
 */
package com.tencent.wecarnavi.navisdk.jni.utils;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.BaseJNI;

public class JNIToolIF extends BaseJNI {
	
	public static native int coordtrans(Bundle config);
	
	public static native double geoSphereDistance(double startX, double startY, double endX, double endY);
}
