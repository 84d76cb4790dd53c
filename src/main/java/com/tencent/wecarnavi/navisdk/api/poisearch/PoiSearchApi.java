/*
 * Contract for finding the District that contains a LatLng, with or without an explicit net mode.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch;

import com.tencent.wecar.map.datastruct.LatLng;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;

public interface PoiSearchApi {
    District getDistrictByPos(LatLng point);
    District getDistrictByPos(LatLng point, int netMode);
}
