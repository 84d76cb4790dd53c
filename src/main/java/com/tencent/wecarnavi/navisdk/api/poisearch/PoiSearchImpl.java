/*
 * Resolves a map position to a District through the native search interface. Construction loads
 * the PoiSearch engine subsystem and then creates the JNI object. release() drops that object and
 * unloads the subsystem, so lookups need an instance that hasn't been released. The one-argument
 * lookup picks a net mode from the offline-data state and hands off to the two-argument lookup,
 * which fills a result Bundle and wraps it.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch;

import android.os.Bundle;

import com.tencent.wecar.map.datastruct.LatLng;
import com.tencent.wecarnavi.navisdk.api.main.EngineSubSystem;
import com.tencent.wecarnavi.navisdk.api.main.TNEngineManager;
import com.tencent.wecarnavi.navisdk.api.offlinedata.TNOfflineDataManager;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.jni.poisearch.JNISearchIF;
import com.tencent.wecarnavi.navisdk.jni.poisearch.JNISearchKey;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class PoiSearchImpl implements PoiSearchApi, JNISearchKey
{
    private JNISearchIF jniSearch;

    PoiSearchImpl()
    {
        TNEngineManager.getInstance().loadSubSystem(EngineSubSystem.PoiSearch, null);
        jniSearch = new JNISearchIF();
    }

    public void release()
    {
        jniSearch = null;
        TNEngineManager.getInstance().unLoadSubSystem(EngineSubSystem.PoiSearch);
    }

    @Override
    public District getDistrictByPos(LatLng point)
    {
        // net mode 2 when the country base data is downloaded, 3 otherwise
        int preference = 2;
        if (!TNOfflineDataManager.getOfflineApi().hasCountryBaseDownloaded()) {
            preference = 3;
        }
        return getDistrictByPos(point, preference);
    }

    @Override
    public District getDistrictByPos(LatLng point, int preference)
    {
        TNLogUtil.d("getDistrictByPos netMode=" + preference + "pos=" + point.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putDouble("pos_x", point.getLongitude());
        requestBundle.putDouble("pos_y", point.getLatitude());

        Bundle districtBundle = new Bundle();
        // The mode is set on the shared jniSearch right before the query, so it stays in effect
        // for later calls until the next lookup sets it again.
        jniSearch.setNetMode(preference);
        jniSearch.getDistrictByPoint(requestBundle, districtBundle);

        return new District(districtBundle);
    }
}
