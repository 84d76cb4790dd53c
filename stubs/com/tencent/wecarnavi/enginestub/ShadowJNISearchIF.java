// Stand-in for the navigation engine's native library ("wecarnavi"): a Robolectric shadow of the
// district search, answering from the data table's centres.
package com.tencent.wecarnavi.enginestub;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.poisearch.JNISearchIF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNISearchIF.class)
public class ShadowJNISearchIF {

    /**
     * The city, municipality or special region whose centre is nearest the point (pos_x longitude,
     * pos_y latitude). A point farther than 500 km from every centre is outside: 1 and an empty
     * bundle.
     */
    @Implementation
    protected int getDistrictByPoint(Bundle in, Bundle out) {
        double lng = in.getDouble("pos_x");
        double lat = in.getDouble("pos_y");
        DataTable.Row best = null;
        double bestDistance = Double.MAX_VALUE;
        for (DataTable.Row row : DataTable.rows()) {
            boolean leaf = DataTable.children(row.downloadId).isEmpty();
            if (!row.hasCentre || !leaf || row.code.isEmpty() || row.downloadId == 0) {
                continue;
            }
            double distance = ShadowJNIToolIF.geoSphereDistance(lng, lat, row.lng, row.lat);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = row;
            }
        }
        if (best == null || bestDistance > 500000) {
            return 1;
        }
        DataTable.Row province = best.parentId == -1 ? best : DataTable.find(best.parentId);
        out.putInt("type", 3);
        out.putInt("districtID", Integer.parseInt(best.code));
        out.putInt("provinceID", Integer.parseInt(province.code));
        out.putInt("cityID", Integer.parseInt(best.code));
        out.putString("name", best.name);
        out.putString("province_name", province.name);
        out.putString("city_name", best.name);
        out.putString("district_name", best.name);
        out.putInt("centerPoint_x", (int) Math.round(best.lng * 1e6));
        out.putInt("centerPoint_y", (int) Math.round(best.lat * 1e6));
        return 0;
    }
}
