/*
 * Turns the text fields of an NMEA sentence into numbers: coordinates become signed decimal
 * degrees, speed becomes m/s, a time of day becomes epoch milliseconds and distance becomes
 * metres. The methods keep no state and don't call one another, so one instance can parse any
 * number of fields. A null or empty field gives a fallback value (0 or NaN) instead of an
 * exception. A non-numeric field still throws NumberFormatException in every method except
 * parseTime.
 */
package com.tencent.wecarnavi.navisdk.api.location.nmea;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class NmeaFieldParser {

    public double parseLatitude(String lat, String lat_dir) {
        double latitude = 0;

        if ((lat != null) && (lat_dir != null) && (!lat.equals("")) && (!lat_dir.equals(""))) {
            double lat2 = Double.parseDouble(lat);

            // NMEA gives ddmm.mmmm; convert to decimal degrees
            double d = Math.floor((lat2)/100);

            // The fraction of lat/100 is the minutes divided by 100, and dividing it by 0.60 turns
            // it into degrees: 3958.5 gives d=39 and 0.585/0.6=0.975, so 39.975.
            double m = (lat2/100 - d) / 0.60;

            // A direction other than S or N leaves the result at 0, the same value as for a
            // missing field.
            if (lat_dir.equals("S")) {
                latitude = -(d + m);
            } else if (lat_dir.equals("N")) {
                latitude = d + m;
            }
        }

        return latitude;
    }

    public double parseLongitude(String lon, String lon_dir) {
        double longitude = 0;

        if ((lon != null) && (lon_dir != null) && (!lon.equals("")) && (!lon_dir.equals(""))) {
            double lon2 = Double.parseDouble(lon);
            // NMEA gives dddmm.mmmm; convert to decimal degrees
            double d = Math.floor((lon2)/100);
            // This is the same arithmetic as for latitude, but with three degree digits: 11623.4
            // gives d=116 and 0.234/0.6=0.39, so 116.39.
            double m = (lon2/100 - d) / 0.60;

            if (lon_dir.equals("W")) {
                longitude = -(d + m);
            } else if (lon_dir.equals("E")) {
                longitude = d + m;
            }
        }

        return longitude;
    }

    public float parseSpeed(String speedWithKiloMetreUnit, String speedStdUnit) {
        float speedM_s = 0;

        if ((speedWithKiloMetreUnit == null) || (speedStdUnit == null)
                || (speedWithKiloMetreUnit.equals("")) || (speedStdUnit.equals(""))) {
            return 0;
        }

        float speedKiloM_h;
        // convert the speed to an SI unit in m/s
        speedKiloM_h = Float.parseFloat(speedWithKiloMetreUnit);
        // Dividing by 3.6 turns km/h into m/s, and for knots the later multiplication by 1.852
        // completes knots to km/h to m/s: 10 knots gives 10/3.6*1.852, about 5.14 m/s.
        speedM_s = speedKiloM_h / 3.6f;

        if (speedStdUnit.equals("K")) {
            // speed in Kmph. No speed conversion needed.
            speedM_s = speedM_s;
        } else if (speedStdUnit.equals("N")) {
            // speed in knot => needs to convert to Kmph
            speedM_s = speedM_s * 1.852f;
        } else {
            // unknown unit
            speedM_s = 0;
        }

        return speedM_s;
    }

    public long parseTime(String t) {
        long gpsTime_UTC = 0;
        SimpleDateFormat fmt = new SimpleDateFormat("HHmmss.SSS");
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));

        if ((t != null) && (t != null)) {
            try {

                long systemTime_UTC = System.currentTimeMillis();
                // Rounds the current UTC millisecond clock down to the start of its day, because
                // the NMEA field carries only a time of day.
                long date = systemTime_UTC - systemTime_UTC % 86400000;
                double temp = Double.parseDouble(t);

                // Zero-padding to ten characters makes short values fit HHmmss.SSS, so 5.5 becomes
                // 000005.500, and the null locale keeps '.' as the decimal separator. Parsing in
                // GMT gives the offset within the day, which is added to the day start.
                gpsTime_UTC = date + (fmt.parse(String.format((Locale) null, "%010.3f", temp))).getTime();

                // keep the result within half a day of the system time
                if (gpsTime_UTC - systemTime_UTC > 43200000)
                    gpsTime_UTC -= 86400000;
                else if (systemTime_UTC - gpsTime_UTC > 43200000)
                    gpsTime_UTC += 86400000;
            } catch (Throwable e) {
                // pass it, leaving time = 0
            }
        }

        // The result is 0 when parsing fails, including for an empty string. A worked wrap: at
        // 00:00:10 UTC a stamp of 235959.000 first lands almost a day ahead, so one day is taken
        // off, which puts it 11 s before the system time.
        return gpsTime_UTC;
    }

    public Double parseDistance(String distance, String distanceStdUnit) {
    	if ((distance == null) || (distanceStdUnit == null) || (distance.equals("")) || (distanceStdUnit.equals(""))) {
            return Double.NaN;
        }
    	
    	Double dis = 0.0;
    	// Only M/m and KM/km are recognised, case-sensitively, and any other unit returns the
    	// number unconverted, the same as metres.
    	if (distanceStdUnit.equals("M") || distanceStdUnit.equals("m")) {
            dis = Double.parseDouble(distance);
        } else if (distanceStdUnit.equals("KM") || distanceStdUnit.equals("km")) {
        	dis = Double.parseDouble(distance) * 1000.0;
        } else {
        	dis = Double.parseDouble(distance);
        }
    	
    	return dis;
    }
    
    public float parseFloat(String f) {
        if ((f == null) || (f.equals(""))) {
            return Float.NaN;
        }
        return Float.parseFloat(f);
    }

    public int parseInt(String i) {
        if ((i == null) || (i.equals(""))) {
            // An empty field gives 0, which can't be told apart from a real zero, whereas
            // parseFloat signals an empty field with NaN.
            return 0;
        }
        return Integer.parseInt(i);
    }

}
