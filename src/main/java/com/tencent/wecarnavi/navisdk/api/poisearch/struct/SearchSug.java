/*
 * Search suggestion read from a Bundle; with a null bundle every field keeps its default, so
 * coordinate stays null.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Bundle;

import com.tencent.wecar.map.datastruct.LatLng;

public class SearchSug
{
    public String poiID;
    public String poiName;
    public int    type;
    public String districtID;
    public String districtName;
    public String poiShowName;
    public LatLng coordinate;

    public SearchSug(Bundle bundle)
    {
        if (bundle != null)
        {
            poiID = bundle.getString("poiID");
            poiName = bundle.getString("poiName");
            type = bundle.getInt("type");
            // districtID is read as a String here, so a bundle that stores it as an int gives
            // null.
            districtID = bundle.getString("districtID");
            districtName = bundle.getString("districtName");
            poiShowName = bundle.getString("poiShowName");
            coordinate = new LatLng(bundle.getDouble("coordinate_y"), bundle.getDouble("coordinate_x"));
        }
    }
}
