/*
 * Singleton that drives Android's system location service for navigation. It obtains
 * LocationManager when fine-location permission is held and starts updates through a task posted
 * to the main thread; stopping happens on the calling thread. It keeps shared state such as the
 * started flag, availability, satellite count, last GNSS status and the NMEA parser, and the
 * listener objects declared at the end each receive this instance. handleLocationWhenGpsLost marks
 * GPS available once enough closely spaced fixes arrive. Positions returned to callers are
 * converted from WGS84 through JNIToolIF.coordtrans. Satellite counts come from system GNSS status
 * or parsed NMEA, chosen by mGeoMode.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;

import com.tencent.wecar.map.datastruct.LatLng;
import com.tencent.wecarnavi.navisdk.api.location.nmea.GnssStatus;
import com.tencent.wecarnavi.navisdk.api.location.nmea.GnssStatusListener;
import com.tencent.wecarnavi.navisdk.api.location.nmea.NmeaParser;
import com.tencent.wecarnavi.navisdk.api.statistics.TNActionDBManager;
import com.tencent.wecarnavi.navisdk.jni.utils.JNIToolIF;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.LogicHandler;
import com.tencent.wecarnavi.navisdk.utils.task.MainThreadHandler;
import com.tencent.wecarnavi.navisdk.widget.TNMessageDialog;

import java.util.ArrayList;
import java.util.List;

public class TNSysLocationManager extends TNBaseLocationManager {

    static final String TAG = TNSysLocationManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile TNSysLocationManager mInstance = null;

    private static final int GPS_UPDATE_MIN_TIME = 0;

    private static final float GPS_UPDATE_MIN_DIST = 0.0f;

    /**
     * Maximum gap in milliseconds between consecutive fixes for handleLocationWhenGpsLost to keep
     * counting them; a larger gap clears the count.
     */
    private static final long GPS_AVAIL_MAX_INTERVAL = 2500;

    /**
     * Number of closely spaced fixes needed before GPS is declared available. It starts at 1 and
     * is raised to 3 the first time it is reached. Being static, the raised value survives destory
     * and any new instance.
     */
    private static int GPS_AVAIL_MIN_NUM_DATA = 1;

    Context mContext;

    LocationManager mSysLocManager = null;

    int mSatellitesNum = 0;

    boolean mGpsAvailable = false;

    boolean mIsStarted = false;

    /** 记录GPS数据的时间的数组,按时间从小到大排列 */
    private List<Long> mLocDataTimeCache = new ArrayList<Long>(GPS_AVAIL_MIN_NUM_DATA);

    private boolean shouldUseSystemGps = false;

    private boolean hasReceiveGps = false;

    LogicHandler mLogicHandler = new LogicHandler();

    /**
     * GpsTimeoutChecker for this instance, posted on mLogicHandler 5 seconds after GPS becomes
     * available.
     */
    private Runnable mChecker;

    long mGPSUpdateTime = -1;

    List<SatellitesListener> mSatellitesListeners = new ArrayList<SatellitesListener>();

    List<GpsStatus.NmeaListener> mNmeaListenerListeners = new ArrayList<GpsStatus.NmeaListener>();

    NmeaParser mNmeaParser;

    private boolean mFistLocated = true;

    /**
     * Speed in knots; getNmeaSpeed converts it to m/s.
     */
    float mNmeaSpeed = 0.0f;

    /** GPS信号数据源 */
    public enum GeoMode {

        SYS,

        NMEA
    };

    /**
     * Selects where getUsedInFixSatellitesNum reads satellites: the system GNSS status by default,
     * or the NMEA parser.
     */
    GeoMode mGeoMode = GeoMode.SYS;

    private TNSysLocationManager() {
        mChecker = new GpsTimeoutChecker(this);
    }

    /**
     * The unsynchronized null check avoids locking once the instance exists. The second check
     * inside the lock stops two racing threads from both constructing one.
     */
    public static TNSysLocationManager getInstance() {
        if (mInstance == null) {
            synchronized (TNSysLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new TNSysLocationManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized on the class, the same lock getInstance uses for creation. Clearing the
     * instance makes the next getInstance build a fresh one.
     */
    public static synchronized void destory() {
        TNLogUtil.logApp(TAG, "sys gps destory >>>>>>>>>>>>>>>>>>>>");
        if (mInstance != null) {
            mInstance.unInit();
        }
        mInstance = null;
    }

    @Override
    public synchronized void init(Context context) {
        TNLogUtil.i(TAG, "init");

        // The system service and NMEA parser are obtained only on the first call with a non-null
        // context and granted permission, and later calls reuse them. The application context is
        // stored rather than the caller's context.
        if (mSysLocManager == null && context != null && hasGPSPermission(context)) {
            mContext = context.getApplicationContext();
            mSysLocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            mNmeaParser = new NmeaParser(context);
        }

        // Called on every init, including when the block above was skipped because permission or
        // context was missing.
        startLocate();
    }

    /**
     * Returns false only when the package manager explicitly reports ACCESS_FINE_LOCATION as
     * denied; a null context or null package manager yields true.
     */
    public boolean hasGPSPermission(Context context) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                int hasPerm = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
                if (hasPerm == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public synchronized void unInit() {
        TNLogUtil.i(TAG, "unInit");
        TNLogUtil.logApp(TAG, "sys gps unInit request");

    }

    public void markUseSystemGps(boolean shouldUse) {
        shouldUseSystemGps = shouldUse;
    }

    public synchronized boolean shouldUseSystemGps() {
        return shouldUseSystemGps;
    }

    /**
     * Returns false when no manager was obtained or the provider query throws
     * IllegalArgumentException or SecurityException.
     */
    @Override
    public boolean isGpsEnabled() {
        boolean ret = false;
        try {
            if (mSysLocManager != null) {
                ret = mSysLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (IllegalArgumentException e) {
            TNLogUtil.i(TAG, e.toString());
        } catch (SecurityException e) {
            TNLogUtil.i(TAG, e.toString());
        }
        return ret;
    }

    /**
     * Requires updates started, GPS marked available and a current location.
     * GeoLocationCallbackAdapter checks this to drop geo fixes while it holds.
     */
    public boolean isSysLocationValid() {
        return (mIsStarted && mGpsAvailable && getCurLocation() != null);
    }

    /**
     * 启动导航定位
     */
    @Override
    public synchronized void startNaviLocate(Context ctx) {
        // Runs the base implementation first, then requests the system updates.
        super.startNaviLocate(ctx);
        startLocate();
    }

    /**
     * 停止导航定位
     */
    @Override
    public synchronized void stopNaviLocate() {
        super.stopNaviLocate();
        stopLocate();
    }

    /**
     * 启动定位
     */
    private synchronized boolean startLocate() {

        TNLogUtil.i(TAG, "startLocate");

        new MainThreadHandler().post(new LocateStarter(this));

        return true;
    }

    /**
     * 停止定位
     */
    private synchronized boolean stopLocate() {
        TNLogUtil.i(TAG, "stopLocate");
        if (mSysLocManager != null && mIsStarted) {
            TNLogUtil.logApp(TAG, "sys gps stopLocate >>>>>>>>>>>>>>>");
            mSysLocManager.removeUpdates(mLocationListener);
            mSysLocManager.unregisterGnssStatusCallback(mGpsStatusListener);
            mSysLocManager.removeNmeaListener(mNmeaMessageListener);
        }

        if (mNmeaParser != null && mIsStarted) {
            TNLogUtil.logApp(TAG, "nmea gps stopLocate >>>>>>>>>>>>>>>");
            mNmeaParser.close();
        }
        mIsStarted = false;

        return false;
    }

    public void setGeoMode(GeoMode mode) {
        if (mode != null) {
            this.mGeoMode = mode;
        }
    }

    /**
     * The stop takes effect immediately while the start is posted, so for a short window no
     * updates are registered.
     */
    public void reStartLocate() {
        stopLocate();
        startLocate();
    }

    /**
     * The list change is posted through MainThreadHandler rather than applied here, so the
     * listener takes effect later.
     */
    public void addNmeaListener(GpsStatus.NmeaListener listener) {
        new MainThreadHandler().post(new AddNmeaListenerTask(this, listener));
    }

    public void removeNmeaListener(GpsStatus.NmeaListener listener) {
        new MainThreadHandler().post(new RemoveNmeaListenerTask(this, listener));
    }

    /**
     * Logs the drop to zero satellites while GPS is marked available, then passes the count to
     * every registered SatellitesListener on the caller's thread.
     */
    final void notifyGpsStatusWithSatellitesChanged(final int num) {
        if (mGpsAvailable && num == 0) {
            TNLogUtil.logApp(TAG, "gps not available for satellites ==0");
        }
        else if (!mGpsAvailable && num > 0) {}

        for (SatellitesListener l : mSatellitesListeners) {
            l.onSatellitesChanged(num);
        }
    }

    /**
     * In SYS mode it scans mLastGnssStatus: for example, 12 satellites of which 7 report usedInFix
     * gives 7, and a missing status or any exception gives 0. In NMEA mode it takes the parser's
     * fix count, or 0 when the parser has no status.
     */
    final int getUsedInFixSatellitesNum() {

        int usedInFix = 0;
        if (mGeoMode == GeoMode.SYS) {
            try {
                if (mLastGnssStatus != null) {
                    for (int i = 0; i < mLastGnssStatus.getSatelliteCount(); i++) {
                        if (mLastGnssStatus.usedInFix(i)) {
                            usedInFix++;
                        }
                    }
                }
            } catch (Exception e) {
                usedInFix = 0;
            }
        }
        else if (mGeoMode == GeoMode.NMEA) {
            GnssStatus gnssStatus = mNmeaParser.getGnssStatus();
            if (gnssStatus != null) {

                usedInFix = gnssStatus.getFixSatelliteCount();
            }

        }

        return usedInFix;
    }

    /**
     * Tries the GPS provider's last fix, then the network provider's, and converts it from WGS84
     * through JNIToolIF.coordtrans. Returns null without a manager, without any last fix, or when
     * the conversion returns non-zero. Unlike getCurLocation, no destination type is set.
     */
    public LatLng getSysLastKnownLocation() {
        LatLng latLng = null;
        if (mSysLocManager != null) {
            Location location = mSysLocManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = mSysLocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                Bundle data = new Bundle();
                data.putString("src_coor_type", "wgs84");
                data.putDouble("src_coor_lat", location.getLatitude());
                data.putDouble("src_coor_lng", location.getLongitude());
                if (JNIToolIF.coordtrans(data) == 0) {
                    double srcLat = data.getDouble("dst_coor_lat");
                    double srcLon = data.getDouble("dst_coor_lng");
                    latLng = new LatLng(srcLat, srcLon);
                }
                else {
                    TNLogUtil.e("RGLOG", "coordtrans fail");
                }
            }
        }
        return latLng;
    }

    @Override
    public TNLocation getCurLocation() {
        TNLocation location = super.getCurLocation();
        if (location != null) {
            // gps坐标固定转换为gcj
            TNLocation loc = location.clone();
            Bundle bundle = new Bundle();
            bundle.putString("src_coor_type", "wgs84");
            bundle.putString("dst_coor_type", "gcj02");
            bundle.putDouble("src_coor_lat", loc.latitude);
            bundle.putDouble("src_coor_lng", loc.longitude);
            if (JNIToolIF.coordtrans(bundle) == 0) {
                double gcjLat = bundle.getDouble("dst_coor_lat");
                double gcjLon = bundle.getDouble("dst_coor_lng");
                loc.latitude = gcjLat;
                loc.longitude = gcjLon;
            }
            else {
                TNLogUtil.e("RGLOG", "coordtrans fail");
            }
            return loc;
        }
        return location;
    }

    @Override
    public boolean isGpsAvailable() {
        return mGpsAvailable;
    }

    public int getSatelliteNum() {
        return mSatellitesNum;
    }

    /**
     * Decides whether a fix counts toward regaining GPS. A fix within GPS_AVAIL_MAX_INTERVAL of
     * the last cached time is appended. Once the list reaches GPS_AVAIL_MIN_NUM_DATA, GPS is
     * marked available, listeners are told, the list is cleared, the checker is posted for 5
     * seconds later, and false is returned; otherwise the result is true. Example with threshold
     * 3: fixes at 0, 1000 and 2000 ms give sizes 1, 2, 3 and flip to available. A fix 3000 ms
     * after the last clears the list without being added. Null returns true unchanged.
     */
    final boolean handleLocationWhenGpsLost(final Location location) {
        boolean needHandle = true;
        if (location == null) {
        }
        else {
            needHandle = true;
            TNLogUtil.i(TAG, "handleLocationWhenGpsLost");

            long curTime = System.currentTimeMillis();
            long pretTime = 0;

            // An empty list treats the fix as having no gap, so the first fix after a clear is
            // always appended.
            if (mLocDataTimeCache.isEmpty()) {
                pretTime = curTime;
            }
            else {
                pretTime = mLocDataTimeCache.get(mLocDataTimeCache.size() - 1);
            }

            if ((curTime - pretTime) <= GPS_AVAIL_MAX_INTERVAL) {

                mLocDataTimeCache.add(curTime);
                TNLogUtil.i(TAG, "GpsLost: add new location, size " + mLocDataTimeCache.size());
                if (mLocDataTimeCache.size() >= GPS_AVAIL_MIN_NUM_DATA) {
                    mGpsAvailable = true;
                    logGpsDB();
                    hasReceiveGps = true;
                    TNLogUtil.logApp(TAG, "GPS mGpsAvailable");
                    // From here on three closely spaced fixes are required instead of the single
                    // fix accepted the first time.
                    GPS_AVAIL_MIN_NUM_DATA = 3;
                    notifyGpsStatusChanged(true, true);
                    TNLogUtil.i(TAG, "GpsLost: unavailable ----> available");
                    mLocDataTimeCache.clear();
                    mLogicHandler.postDelayed(mChecker, 1000 * 5);
                    needHandle = false;
                }
            }
            else {
                mLocDataTimeCache.clear();

                TNLogUtil.i(TAG, "GpsLost: > interval, clear all");
            }
        }
        return needHandle;
    }

    /**
     * Records the first GPS availability once per instance; mFistLocated blocks repeats.
     */
    private void logGpsDB() {
        if (mFistLocated) {
            mFistLocated = false;
            TNActionDBManager.getActionDBApi().logAction("sys", "gps", "ok");
        }
    }

    /**
     * 检查GPS状态，如果不开启是否弹出提示
     */
    public boolean checkGpsStatus(Activity activity, boolean showDialog) {
        boolean enable = false;
        if (activity != null && !activity.isFinishing()) {
            LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (showDialog && !gpsEnabled) {
                TNMessageDialog mDialog = TNMessageDialog.createSecondBtnDialog(activity);
                mDialog.setCancelable(false);
                mDialog.setMessage(2131230884);
                mDialog.setFirstBtnText(2131230885);
                mDialog.setSecondBtnText(2131230886);
                mDialog.setOnClickBtnListener(new LocationSettingsDialogListener(this, activity));
                mDialog.show();
            }
            enable = gpsEnabled;
        }
        return enable;
    }

    public boolean hasReceiveGps() {
        return hasReceiveGps;
    }

    /**
     * Reports true when no system manager exists, so a missing manager does not read as the
     * network provider being off.
     */
    public boolean isNetworkEnable() {
        return mSysLocManager == null ? true : mSysLocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Null listeners are dropped here, whereas removeLocationSatellitesListener posts its task
     * even for null.
     */
    public void addLocationSatellitesListener(SatellitesListener listener) {
        if (listener != null) {
            new MainThreadHandler().post(new AddSatellitesListenerTask(this, listener));
        }
    }

    public void removeLocationSatellitesListener(SatellitesListener listener) {
        new MainThreadHandler().post(new RemoveSatellitesListenerTask(this, listener));
    }

    // knots to m/s
    public float getNmeaSpeed() {
        return mNmeaSpeed * 0.5144445f;
    }

    /**************************** EVENT LISTENER ***********************************/

    GnssStatusListener mGnssStatusListener = new GnssStatusCallback(this);

    android.location.GnssStatus.Callback mGpsStatusListener = new GpsStatusListener(this);

    /**
     * Latest system GNSS status, read by getUsedInFixSatellitesNum in SYS mode; null until one is
     * stored.
     */
    android.location.GnssStatus mLastGnssStatus;

    GpsStatus.NmeaListener mNmeaListener = new NmeaForwarder(this);

    OnNmeaMessageListener mNmeaMessageListener = new NmeaMessageAdapter(this);

    LocationListener mLocationListener = new LocationUpdateListener(this);

}
