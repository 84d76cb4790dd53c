/*
 * Exercises the system and merged location managers against Robolectric's LocationManager.
 * Simulated NMEA sentences, fixes and GNSS status flow through TNSysLocationManager to a recording
 * listener. The GPS-off check opens a dialog that leads to the location settings.
 * TNGeoLocationManager turns a network fix into a district that reorders the offline-data download
 * list. setUp clears the singletons and enables both providers, and the tests idle the main, logic
 * and geo loopers explicitly because the managers post their work to them.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tencent.wecarnavi.MainActivity;
import com.tencent.wecarnavi.R;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataApiImp;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.utils.task.TaskManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * System GPS, NMEA, satellites, the GPS-off prompt, network fixes and the current district.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager lm;
    /**
     * Every TNLocation the recorder receives, in order, from whichever manager it is attached to.
     */
    private final List<TNLocation> fixes = new ArrayList<TNLocation>();
    /**
     * GPS status changes, each recorded as "opened/available".
     */
    private final List<String> gps = new ArrayList<String>();

    private final LocationChangeListener recorder = new LocationChangeListener() {
        @Override
        public void onLocationChange(TNLocation location) {
            fixes.add(location);
        }

        @Override
        public void onGpsStatusChange(boolean opened, boolean available) {
            gps.add(opened + "/" + available);
        }
    };

    @Before
    public void setUp() throws Exception {
        OfflineDataTestSupport.awaitIo();
        // Clears static state left by earlier tests. The sys manager is destroyed and its
        // GPS_AVAIL_MIN_NUM_DATA is set to 1. The geo manager and com.tencent.a.a.e instances are
        // nulled, so getInstance builds new ones.
        TNSysLocationManager.destory();
        ReflectionHelpers.setStaticField(TNSysLocationManager.class, "GPS_AVAIL_MIN_NUM_DATA", 1);
        ReflectionHelpers.setStaticField(TNGeoLocationManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(com.tencent.a.a.e.class, "instance", null);
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * The mode is set before init. The recorder is then added, and idling runs the work init
     * posted before a test simulates any input.
     */
    private TNSysLocationManager startSys(TNSysLocationManager.GeoMode mode) {
        TNSysLocationManager sys = TNSysLocationManager.getInstance();
        sys.setGeoMode(mode);
        sys.init(app);
        sys.addLocationChangeListener(recorder);
        shadowOf(Looper.getMainLooper()).idle();
        return sys;
    }

    /**
     * Builds a fix stamped with the current time and a speed of 3 m/s; callers override the speed
     * where it matters.
     */
    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setSpeed(3f);
        return location;
    }

    @Test
    public void gpsFixesArriveAndGpsIsAvailableThenLost() {
        TNSysLocationManager sys = startSys(TNSysLocationManager.GeoMode.SYS);
        // The RMC sentence arrives before the still fix. Its speed field of 10.0 knots times
        // 0.5144 gives the 5.144 m/s asserted below, rather than the fix's 0.
        shadowOf(lm).simulateNmeaMessage("$GPRMC,092750.000,A,3954.000,N,11624.000,E,10.0,90.0,010126,,,A*00", 1);
        Location still = fix(LocationManager.GPS_PROVIDER, 39.9, 116.4);
        still.setSpeed(0f);
        shadowOf(lm).simulateLocation(still);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true/true]", gps.toString());
        assertEquals(5.144, fixes.get(0).speed, 1e-3);
        // Type 0 here, against type 1 for the GPS fix that later passes through
        // TNGeoLocationManager.
        assertEquals(0, fixes.get(0).type);
        assertEquals("gps", fixes.get(0).provider);
        assertTrue(sys.isSysLocationValid());
        // The last GPS update time is zeroed, then six seconds pass on the logic looper. The test
        // expects GPS to be reported as opened but unavailable.
        sys.mGPSUpdateTime = 0;
        SystemClock.setCurrentTimeMillis(SystemClock.currentThreadTimeMillis());
        shadowOf(TaskManager.getInstance().getLogicLooper()).idleFor(java.time.Duration.ofSeconds(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true/false", gps.get(gps.size() - 1));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false/false", gps.get(gps.size() - 1));
    }

    @Test
    public void nmeaSentencesBecomeFixesAndSatelliteCounts() {
        TNSysLocationManager sys = startSys(TNSysLocationManager.GeoMode.NMEA);
        List<Integer> counts = new ArrayList<Integer>();
        sys.addLocationSatellitesListener(counts::add);
        List<String> raw = new ArrayList<String>();
        sys.addNmeaListener((timestamp, nmea) -> raw.add(nmea));
        shadowOf(Looper.getMainLooper()).idle();
        // 3954.000 N is 39 degrees 54 minutes, or 39.9, and 11624.000 E is 116 degrees 24 minutes,
        // or 116.4. The 8 after the fix-quality 1 is the satellite count asserted below.
        String gga = "$GPGGA,092750.000,3954.000,N,11624.000,E,1,8,1.0,50.0,M,0,M,,*00";
        String rmc = "$GPRMC,092750.000,A,3954.000,N,11624.000,E,10.0,90.0,010126,,,A*00";
        shadowOf(lm).simulateNmeaMessage(gga, 1);
        shadowOf(lm).simulateNmeaMessage(rmc, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, counts.get(counts.size() - 1).intValue());
        assertEquals(39.9, fixes.get(0).latitude, 1e-9);
        assertEquals(116.4, fixes.get(0).longitude, 1e-9);
        // Both sentences reach the NMEA listener unchanged and in the order they arrived.
        assertEquals("[" + gga + ", " + rmc + "]", raw.toString());
    }

    @Test
    public void gnssStatusGivesTheUsedInFixCount() {
        TNSysLocationManager sys = startSys(TNSysLocationManager.GeoMode.SYS);
        List<Integer> counts = new ArrayList<Integer>();
        sys.addLocationSatellitesListener(counts::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Two GPS satellites, with only the first flagged as used in fix, so the count is 1. The
        // leading 0 in the expected list is a count reported before this status arrives.
        shadowOf(lm).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30, 10, 20, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 30, 10, 20, true, true, false, false, 0, false, 0)
                .build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 1]", counts.toString());
    }

    @Test
    public void gpsOffPromptOpensTheLocationSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS disabled the check returns false and shows a dialog. Clicking its second button
        // is expected to start the location settings screen and dismiss the dialog.
        assertFalse(TNSysLocationManager.getInstance().checkGpsStatus(activity, true));
        ShadowDialog.getLatestDialog().findViewById(com.tencent.wecarnavi.R.id.dialog_second_btn_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Idles for one second so the list refreshes, then reads the text view with the given numeric
     * id in the list's second visible row.
     */
    private static String secondRow(ExpandableListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return ((TextView) list.getChildAt(1).findViewById(2131689621)).getText().toString();
    }

    @Test
    public void networkFixAndGpsFixesReachTheMergedStreamAndTheDistrict() throws Exception {
        // Starts from a fresh offline-data API, which the activity's download list then shows.
        OfflineDataApiImp api = OfflineDataTestSupport.freshApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.exlist_download_manager);
        TNGeoLocationManager geo = TNGeoLocationManager.getInstance();
        List<District> districts = new ArrayList<District>();
        geo.addDistrictChangedListener(districts::add);
        geo.addLocationChangeListener(recorder);
        // The recorder is taken off the sys manager again, so every recorded fix comes through
        // TNGeoLocationManager.
        startSys(TNSysLocationManager.GeoMode.SYS).removeLocationChangeListener(recorder);
        geo.init(app);
        // Runs the work init posted on the geo SDK looper before the first fix arrives.
        shadowOf(TaskManager.getInstance().getGeoSdkLooper()).idle();
        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 22.54, 114.06));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("network", fixes.get(0).provider);
        // Idling the logic looper and then the main looper delivers the district for the network
        // fix.
        shadowOf(TaskManager.getInstance().getLogicLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳市", districts.get(0).cityName);
        assertEquals("深圳市", geo.getLastValidDistrict().cityName);
        // The district's province now shows in the list's second row. In the reordered data, the
        // second item's second city has download id 1902.
        assertEquals("广东省", secondRow(list));
        assertEquals(1902, api.getAllDataItem().get(1).getCityList().get(1).getDownloadId());
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 22.54, 114.06));
        shadowOf(Looper.getMainLooper()).idle();
        // The later GPS fix reaches the merged stream with type 1 and a longitude moved more than
        // 1e-4 from the raw 114.06.
        TNLocation gcj = fixes.get(fixes.size() - 1);
        assertEquals(1, gcj.type);
        assertTrue(Math.abs(gcj.longitude - 114.06) > 1e-4);

        // a fix at sea has no district, so the order stays
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(TaskManager.getInstance().getLogicLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省", secondRow(list));
    }
}
