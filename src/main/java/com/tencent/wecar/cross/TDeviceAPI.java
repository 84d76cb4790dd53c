/*
 * Gives device details through one set of static calls: OS type, device and wecar IDs, network
 * state, current time, SD card paths, app version, screen density and service channel. Most calls
 * pass straight through to the navi SDK utility classes. GetNetworkType is the only one that
 * translates a value, mapping ConnectivityManager codes onto NetworkTypeEnum.
 */
package com.tencent.wecar.cross;

import android.net.ConnectivityManager;

import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.navisdk.utils.common.PackageUtils;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;
import com.tencent.wecarnavi.navisdk.utils.common.ScreenUtil;

/**
 * 设备相关的方法接口
 */
 public class TDeviceAPI {

	/**
	 * Always returns OsType_Android, whose value is 1.
	 */
	public static int GetOsType() {
		return TDeviceAPI.OsTypeEnum.OsType_Android;
	}
	
	public static String GetDeviceId() {
		return PackageUtils.getDeviceId();
	}
	
	public static String GetWecarId() {
		return PackageUtils.getWecarId();
	}
	
	public static int GetNetworkType() {
		int type = NetworkUtils.getNetworkType();
		// Starts as NetworkType_Unknow (-1), so any code other than TYPE_MOBILE or TYPE_WIFI is
		// reported as unknown.
		int networkType = TDeviceAPI.NetworkTypeEnum.NetworkType_Unknow;
		// NetworkUtils reports the ConnectivityManager type
		switch (type) {
		// The codes swap: TYPE_MOBILE (0) becomes NetworkType_Mobile = 1, and TYPE_WIFI (1)
		// becomes NetworkType_Wifi = 0.
		case ConnectivityManager.TYPE_MOBILE:
			networkType = TDeviceAPI.NetworkTypeEnum.NetworkType_Mobile;
			break;
		case ConnectivityManager.TYPE_WIFI:
			networkType = TDeviceAPI.NetworkTypeEnum.NetworkType_Wifi;
			break;
		}
		return networkType;
	}
	
	public static boolean IsWifiConnected() {
		return NetworkUtils.isWifiConnected();
	}
	
	public static boolean IsNetworkConnected() {
		return NetworkUtils.isConnected();
	}
	
	public static long GetCurrentTime() {
		// Wall-clock milliseconds since the Unix epoch, so the value can jump if the device clock
		// is changed.
		return System.currentTimeMillis();
	}
	
	public static String GetSDCardPath() {
		return SDCardUtils.getSDcardPath();
	}
	
	public static String GetSDCardTempPath() {
		return SDCardUtils.getSDcardTempPath();
	}
	
	public static String GetSDCardCachePath() {
		return SDCardUtils.getSDcardCachePath();
	}
	
	public static String GetSDCardMapCachePath() {
		return SDCardUtils.getSDcardMapCachePath();
	}
	
	public static String GetAppVersion() {
		return PackageUtils.getAppVersionName();
    }
	
	public static boolean IsHighDpi() {
		return ScreenUtil.isHDPI();
	}
	
	public static String GetServiceChannel() {
		return PackageUtils.getServiceChannel();
	}

    /**
     * Plain int codes rather than a Java enum, where -1 means unknown.
     */
    public static class NetworkTypeEnum {
    	public final static int NetworkType_Unknow = -1;
    	public final static int NetworkType_Wifi   = 0;
    	public final static int NetworkType_Mobile = 1;
    }

    /**
     * Int codes in the same style, where -1 means unknown; GetOsType only ever returns
     * OsType_Android.
     */
    public static class OsTypeEnum {
    	public final static int OsType_Unknow = -1;
    	public final static int OsType_Ios = 0;
    	public final static int OsType_Android = 1;
    	public final static int OsType_Win = 2;
    	public final static int OsType_Linux = 3;
    }
}
