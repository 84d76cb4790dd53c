/*
 * Gets the distance in meters between two latitude/longitude points from Android's
 * Location.distanceBetween and returns it as an int.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.location.Location;

/**
 * 距离计算工具类
 */
public class DistanceUtils {

	/** 计算两点之间的距离，单位米 */
	public static int calculateDistance(final double startLat, final double startLon, final double endLat, final double endLon) {
	    final float[] results = new float[1];
	    Location.distanceBetween(startLat, startLon, endLat, endLon, results);
	    // The cast drops the fraction, so 12.9 m becomes 12.
	    return (int) results[0];
	}
}
