/*
 * Describes an administrative district filled from a native result Bundle: its type level, ids,
 * names and center point. Java serialization carries every field except centerPoint. That field is
 * transient, so it comes back null after deserialization.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Bundle;

import com.tencent.wecar.map.datastruct.LatLng;

import java.io.Serializable;

public class District implements Serializable
{
    public static final int DISTRICT_INVALID_VALUE = -1;
    public static final int DISTRICT_TYPE_INVALID  = -1;
    public static final int DISTRICT_TYPE_WORLD    = 0;
    public static final int DISTRICT_TYPE_COUNTRY  = 1;
    public static final int DISTRICT_TYPE_PROVINCE = 2;
    public static final int DISTRICT_TYPE_CITY     = 3;
    public static final int DISTRICT_TYPE_COUNTY   = 4;

    public int              type;
    /**
     * The -1 defaults hold only for the no-arg constructor; the Bundle constructor overwrites
     * them, and a missing key yields 0 from getInt.
     */
    public int              districtID             = DISTRICT_INVALID_VALUE;
    public int              provinceID             = DISTRICT_INVALID_VALUE;
    public int              cityID                 = DISTRICT_INVALID_VALUE;
    public String           name;
    public String           provinceName;
    public String           cityName;
    public String           districtName;
    public transient LatLng centerPoint;

    public District()
    {
        // Do nothing.
    }

    public District(Bundle bundle)
    {
        // centerPoint is always created here, so even a null bundle gives a non-null point; with a
        // null bundle type stays 0.
        centerPoint = new LatLng();

        if (bundle != null)
        {
            // Only type has an explicit fallback: a bundle without the key gives
            // DISTRICT_TYPE_INVALID rather than 0.
            type = bundle.getInt("type", DISTRICT_TYPE_INVALID);
            districtID = bundle.getInt("districtID");
            provinceID = bundle.getInt("provinceID");
            cityID = bundle.getInt("cityID");
            name = bundle.getString("name");
            provinceName = bundle.getString("province_name");
            cityName = bundle.getString("city_name");
            districtName = bundle.getString("district_name");
            // The center arrives as integer E6 values, with centerPoint_x going to longitude and
            // centerPoint_y to latitude.
            centerPoint.setLongitudeE6(bundle.getInt("centerPoint_x")); 
            centerPoint.setLatitudeE6(bundle.getInt("centerPoint_y"));
        }
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("District{"); 
        sb.append("type=").append(type); 
        sb.append(", districtID=").append(districtID); 
        sb.append(", provinceID=").append(provinceID); 
        sb.append(", cityID=").append(cityID); 
        sb.append(", name='").append(name).append('\''); 
        sb.append(", provinceName='").append(provinceName).append('\''); 
        sb.append(", cityName='").append(cityName).append('\''); 
        sb.append(", districtName='").append(districtName).append('\''); 
        sb.append(", centerPoint=").append(centerPoint); 
        sb.append('}'); 
        return sb.toString(); 
    }
}
