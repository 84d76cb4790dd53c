/*
 * Single-method callback interface for receiving a District value.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;

public interface DistrictListener {

    public void onDistrict(District district);

}
