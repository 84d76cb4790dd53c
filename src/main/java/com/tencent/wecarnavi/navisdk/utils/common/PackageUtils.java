/*
 * Collects device identifiers, app version data and run state from Android system services, and
 * caches most results in static fields so later calls skip the lookup. Most lookups get their
 * context from getContext, which throws until NaviApplication has a context, so these methods must
 * run only after that point. initAppVersion fills the version name, version code and package name
 * together on first demand. getDeviceId resolves an id through a chain of fallbacks and stores it
 * in shared preferences, and getBuildNo reads its number once from an asset file. The service
 * channel and wecar id are plain values held for the life of the process.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.wecarnavi.NaviApplication;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/*
*此类用于获取一些设备与应用数据。获取后有缓存存在
*/
public class PackageUtils {
	/** 标签 */
	private static final String TAG = PackageUtils.class.getSimpleName();

	/** 应用版本名称 */
	private static String sAppVersionName = null;

	/** 应用版本号码 */
	private static int sAppVersionCode = 0;

	/** 应用包名 */
	private static String sPackageName = null;
	
	/**
	 * buildNo 文件名
	 */
	private static final String FILE_NAME_BUILDNO = "BuildNo.txt";

	/**
	 * Zero means not computed yet, so getApkUpdateTime keeps retrying while the value stays 0.
	 */
	private static long apkUpdateTime = 0;

	/**
	 * Cache for getDeviceId; null or empty means unresolved.
	 */
	private static String sDeviceId = null;

	/**
	 * Starts as an empty string, so getWecarId returns "" until setWecarId is called.
	 */
	private static String sWecarId = "";

	/**
	 * Only values above 0 count as cached, so a failed or zero parse makes getBuildNo read the
	 * asset again on the next call.
	 */
	private static int sBuildNo = 0;

	/**
	 * 	获取应用的Context，未初始化时抛出异常
	 * @return Context对象。
	 */
	private static Context getContext() {
		// Every context-based lookup in this class that takes no Context parameter depends on this
		// being non-null.
		Context context = NaviApplication.getAppContext();
		if (context == null) {
			throw new RuntimeException("the context in TNSdkManager is " +
										"null ,you may have not init the SDK");
		}
		return context;
	}

	/**
	 * 		获取应用版本号与版本名称，并缓存下来。
	 * @param context
	 */
	private static void initAppVersion(Context context) {
		// The package name doubles as the "already initialised" flag for all three version fields.
		if (TextUtils.isEmpty(sPackageName)) {
			PackageManager mPackageManager = context.getPackageManager();

			try {
				// This is assigned before getPackageInfo runs, so if that lookup fails the guard
				// above still passes on later calls and the "NULL" / -1 fallback stays cached.
				sPackageName = context.getPackageName();

				PackageInfo app = mPackageManager.getPackageInfo(sPackageName, 0);
				sAppVersionName = app.versionName;
				sAppVersionCode = app.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				sAppVersionName = "NULL";
				sAppVersionCode = -1;
			}
		}
	}

	/**
	 * 	获取手机IMEI号码（手机硬件编号）
	 * 
	 * @return IMEI号码
	 */
	public static String getImeiNum() {
		Context context = getContext();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// With no telephony service this returns an empty string, while an empty device id becomes
		// a fixed fallback string, so this path never returns null.
		if (tm == null) {
			return "";
		}
		String imei = tm.getDeviceId();
		if (TextUtils.isEmpty(imei)) {
			imei = "000000000000000";
		}
		return imei;
	}

	/**
	 * 	获取手机 IMSI 号码
	 * 
	 * @return
	 */
	public static String getImsiNum() {
		Context context = getContext();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {
			return "";
		}
		// A null subscriber id is normalised to "".
		String subscriberId = tm.getSubscriberId();
		if (subscriberId == null) {
			subscriberId = "";
		}
		return subscriberId;
	}

	/**
	 * 	获取设备的Android_Id
	 *
	 * @return 设备的Android_Id
	 */
	public static String getAndroidId() {
		Context context = getContext();
		// A missing ANDROID_ID becomes "" rather than null.
		String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (android_id == null) {
			android_id = "";
		}
		return android_id;
	}

	/**
	 * 	获取手机的MAC 地址
	 * 
	 * @return Mac地址
	 */
	public static String getMacNum() {
		Context context = getContext();
		// The telephony check gates the result even though only Wi-Fi is queried below, so without
		// telephony this returns "" without asking Wi-Fi.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {
			return "";
		}

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return "";
		}

		WifiInfo wifiinfo = wifiManager.getConnectionInfo();
		if (wifiinfo == null) {
			return "";
		} else {
			return wifiinfo.getMacAddress();
		}
	}

	/**
	 * Tries sources in this order: memory cache, preferences, telephony id, Wi-Fi MAC,
	 * Build.SERIAL, ANDROID_ID, a string built from Build fields, and finally a random UUID; the
	 * first usable value is persisted, so the id stays stable across restarts.
	 */
	public static String getDeviceId() {
		if (!TextUtils.isEmpty(sDeviceId))
			return sDeviceId;

		Context context = getContext();

		SharedPreferences pref = context.getSharedPreferences("Navi_DeviceId", Context.MODE_PRIVATE);
		// A stored id wins over every live source, even if the hardware values change later.
		String deviceid = pref.getString("deviceid", null);
		if (!TextUtils.isEmpty(deviceid)) {
			sDeviceId = deviceid;
			return sDeviceId;
		}

		// Exceptions are swallowed so the chain simply falls through to the next source.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				sDeviceId = tm.getDeviceId();
			}
		} catch (Throwable e) {
		}

		// Both empty and the literal text "null" in any letter case count as missing at each step.
		if (TextUtils.isEmpty(sDeviceId) || sDeviceId.equalsIgnoreCase("null")) {
			try {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager != null) {
					WifiInfo wifiinfo = wifiManager.getConnectionInfo();
					if (wifiinfo != null) {
						sDeviceId = wifiinfo.getMacAddress();
					}
				}
			} catch (Throwable e) {
			}
		}

		if (TextUtils.isEmpty(sDeviceId) || sDeviceId.equalsIgnoreCase("null")) {
			sDeviceId = android.os.Build.SERIAL;
		}

		if (TextUtils.isEmpty(sDeviceId) || sDeviceId.equalsIgnoreCase("null")) {
			try {
				sDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				// This specific ANDROID_ID value is discarded and treated as missing.
				if ("9774d56d682e549c".equals(sDeviceId)) {
					sDeviceId = null;
				}
			} catch (Throwable e) {
			}
		}

		if (TextUtils.isEmpty(sDeviceId) || sDeviceId.equalsIgnoreCase("null")) {
			try {
				// The result is "35" followed by 13 digits, each the last digit of a Build field's
				// length. For example, BRAND "google" (6 chars) gives 6 and a 10-char field gives
				// 0, so the result is 15 characters long.
				String m_szDevIDShort = "35" +
						android.os.Build.BOARD.length() % 10 + android.os.Build.BRAND.length() % 10 +
						android.os.Build.CPU_ABI.length() % 10 + android.os.Build.DEVICE.length() % 10 +
						android.os.Build.DISPLAY.length() % 10 + android.os.Build.HOST.length() % 10 +
						android.os.Build.ID.length() % 10 + android.os.Build.MANUFACTURER.length() % 10 +
						android.os.Build.MODEL.length() % 10 + android.os.Build.PRODUCT.length() % 10 +
						android.os.Build.TAGS.length() % 10 + android.os.Build.TYPE.length() % 10 +
						android.os.Build.USER.length() % 10; //13 mei位
				sDeviceId = m_szDevIDShort;
			} catch (Throwable e) {
				// A null Build field makes length() throw, and the id then falls back to a random
				// UUID; saving it below keeps that UUID fixed from then on.
				sDeviceId = UUID.randomUUID().toString();
			}
		}

		// commit writes synchronously, so the next process start finds the id at the preferences
		// lookup.
		pref.edit().putString("deviceid", sDeviceId).commit();

		return sDeviceId;
	}

	/**
	 * 获取应用版本号
	 * 
	 * @return 应用版本号
	 */
	public static int getVersionCode() {
		// Unlike getAppVersionCode, this always calls initAppVersion, which itself does nothing
		// after the first successful package lookup.
		PackageUtils.initAppVersion(getContext());
		return PackageUtils.sAppVersionCode;
	}

	/**
	 * 获取应用版本名
	 * 
	 * @return 应用版本名
	 */
	public static String getVersionName() {
		PackageUtils.initAppVersion(getContext());
		return PackageUtils.sAppVersionName;
	}

	/**
	 * 	获取应用包名
	 * 
	 * @return 应用包名
	 */
	public static String getPackageName() {
		PackageUtils.initAppVersion(getContext());
		return PackageUtils.sPackageName;
	}

	/**
	 * 获取系统版本号
	 * 
	 * @return 系统版本号
	 */
	public static int getSystemVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 	获取应用更新的时间
	 * 
	 * @return
	 */
	public static long getApkUpdateTime() {
		// If the lookup below throws, the value stays 0 and is retried on the next call.
		if (apkUpdateTime != 0)
			return apkUpdateTime;

		Context ctx = getContext();
		try {
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);

			// The native library directory's modification time serves as the update time; if the
			// directory is missing, the current time is cached, so the value is the time of the
			// first call in this process.
			File file = new File(ai.nativeLibraryDir);
			if (file.exists()) {
				apkUpdateTime = file.lastModified();
			} else {
				apkUpdateTime = System.currentTimeMillis();
			}
		} catch (Throwable t) {
		}

		return apkUpdateTime;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return 手机型号
	 */
	public static String getPhoneType() {
		// Null becomes "".
		String phoneType = android.os.Build.MODEL;
		if (phoneType == null) {
			phoneType = "";
		}
		return phoneType;
	}

	/**
	 * 	获取操作系统版本
	 * @return 操作系统版本号
	 */
	public static String getOSVersion() {
		// For example, SDK 28 yields "Android28", with no space.
		return "Android" + android.os.Build.VERSION.SDK_INT;
	}

	public static String getAppVersionName() {
		// A null versionName left by initAppVersion is turned into "" before returning.
		if (TextUtils.isEmpty(PackageUtils.sAppVersionName)) {
			initAppVersion(getContext());
		}
		if (PackageUtils.sAppVersionName == null) {
			PackageUtils.sAppVersionName = "";
		}
		return PackageUtils.sAppVersionName;
	}

	public static int getAppVersionCode() {
		// A real version code of 0 triggers initAppVersion on every call, but that does nothing
		// once the package name is set, so 0 is returned.
		if (PackageUtils.sAppVersionCode == 0) {
			initAppVersion(getContext());
		}
		return PackageUtils.sAppVersionCode;
	}

	/**
	 * 	获取车联网ID
	 * 
	 * @return 车联网ID
	 */
	public static String getWecarId() {
		return sWecarId;
	}

	/**
	 * 	设置车联网ID
	 * 
	 * @param id
	 *            车联网ID
	 */
	public static void setWecarId(String id) {
		sWecarId = id;
	}

	/**
	 * 	判断导航是否在运行的任务中
	 * 
	 * @return 是否在运行
	 */
	public static boolean isWecarNaviAppRunning() {
		// 获得ActivityMangager
		ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// get the info from the currently running task
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
		// 获得我们的包名
		String packageName = getPackageName();
		// 是否在运行，默认没有运行
		boolean hadIn = false;
		// A task counts as ours if either its top or its base activity belongs to this package;
		// the scan covers at most the 100 tasks requested above.
		for (ActivityManager.RunningTaskInfo task : taskList) {
			if (task.topActivity.getPackageName().equals(packageName) || task.baseActivity.getPackageName().equals(packageName)) {
				hadIn = true;
				break;
			}
		}
		return hadIn;

	}

	/**
	 * 
	 * @Title: 获取buildNo号
	 * 
	 * @return buildNo号
	 */
	public static int getBuildNo(Context context) {
		// This reads from the given context, not getContext, so it works before NaviApplication is
		// ready.
		if (sBuildNo > 0)
			return sBuildNo;
		try {
			InputStream inputStream = context.getAssets().open(FILE_NAME_BUILDNO);
			// 获取文件的字节数
			int length = inputStream.available();
			// 创建buffer字节数组
			byte[] buffer = new byte[length];
			// 将文件中的数据读入到字节数组中
			inputStream.read(buffer);
			// The whole asset is read into one buffer sized by available() and decoded as UTF-8.
			String buildNoStr = new String(buffer, "UTF-8");
			inputStream.close();
			if (!TextUtils.isEmpty(buildNoStr)) {
				// Only newlines and spaces are stripped, so "1234\n" parses as 1234, while a "\r"
				// or a tab makes parseInt throw.
				buildNoStr = buildNoStr.replaceAll("\n", "");
				buildNoStr = buildNoStr.replaceAll(" ", "");
			}
			sBuildNo = Integer.parseInt(buildNoStr);
		} catch (Exception e) {
			// On any failure the cached value is returned, which is 0 if nothing has parsed yet.
			e.printStackTrace();
		}
		return sBuildNo;
	}

	/** 服务渠道，默认为TASROM */
	private static ServiceChannel mServiceChannel = ServiceChannel.SERVICECHANNEL_TASROM;

	/** 指定 Service Channel，传入null时不变 */
	public static void setServiceChannel(ServiceChannel sc) {
		// Passing null keeps the current channel, which starts as TASROM.
		if (sc != null) {
			PackageUtils.mServiceChannel = sc;
		}
	}

	/** 获取服务渠道 */
	public static String getServiceChannel() {
		// This returns the enum's value string, such as "TASROM", via the overridden toString.
		return mServiceChannel.toString();
	}

	/**获取最上层的packagename**/
	public static String getTopAppPackage(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String topAppPackage = null;
		// On Lollipop and above, this checks only the first running process; its name is returned
		// only when it has foreground importance, otherwise null. Older versions use the most
		// recent task's top activity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// android 5.0以上
			List<ActivityManager.RunningAppProcessInfo> pinfo = am.getRunningAppProcesses();
			ActivityManager.RunningAppProcessInfo top = pinfo.get(0);
			if (top != null && top.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				topAppPackage = top.processName;
			}
		} else {
			List<ActivityManager.RunningTaskInfo> pinfo = am.getRunningTasks(1);
			ComponentName componentInfo = pinfo.get(0).topActivity;
			topAppPackage = componentInfo.getPackageName();
		}
		return topAppPackage;
	}
	
	/**判断导航是否在前台**/
	public static boolean isWecarNaviRunInForeground(){
		String pakageName = PackageUtils.getPackageName();
		// An empty package name can never match, so this answers false without querying the
		// system.
		if(TextUtils.isEmpty(pakageName)){
			return false;			
		}
		String topApp = PackageUtils.getTopAppPackage(getContext());
		// On newer systems this compares against a process name, so a process whose name differs
		// from the package name never matches.
		if(pakageName.equals(topApp)){
			return true;
		}
		return false;	
	}

	/**
	 * 服务渠道
	 */
	public enum ServiceChannel {

		/** TASROM */
		SERVICECHANNEL_TASROM("TASROM"),
		/** LINK */
		SERVICECHANNEL_LINK("LINK"),
		/** AppStore */
		SERVICECHANNEL_APP("APP"),
		/** OPENSDK */
		SERVICECHANNEL_OPENSDK("OPENSDK");

		/** 根据这个值来判断是哪个服务渠道 */
		String value;

		/**
		 * Constructor<br>
		 * 
		 * @param value
		 */
		ServiceChannel(String value) {
			// This string is what getServiceChannel reports for the channel.
			this.value = value;
		}

		@Override
		public String toString() {
			return value;
		}
	}
}
