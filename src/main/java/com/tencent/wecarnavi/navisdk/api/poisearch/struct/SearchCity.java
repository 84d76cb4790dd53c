/*
 * City entry from a search result, holding a name, a district id, a POI count and an extra Bundle.
 * It can be built empty, from a result Bundle, by copying another city, or from a Parcel. Parcel
 * writing turns a null name into an empty string and a null extra into an empty Bundle, so a round
 * trip never yields nulls for those fields.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SearchCity implements Parcelable
{
    public String                             cityName;
    public int                                districtID;
    public int                                poiCount;
    public Bundle                             extra;
    public static final Parcelable.Creator<SearchCity> CREATOR = new SearchCityCreator();
    
    public SearchCity()
    {
        cityName = "";
        districtID = 0;
        poiCount = 0;
    }

    /**
     * A null bundle leaves cityName null; extra is never read from the bundle and stays null.
     */
    public SearchCity(Bundle bundle)
    {
        if (bundle != null)
        {
            cityName = bundle.getString("cityName");
            districtID = bundle.getInt("districtID");
            // The count sits under the key cityPoiCount, not poiCount.
            poiCount = bundle.getInt("cityPoiCount");
        }
    }
    
    public SearchCity(SearchCity city)
    {
        this.copy(city);
    }
    
    public SearchCity(Parcel parcel)
    {
        readFromParcel(parcel);
    }
    
    private void readFromParcel(Parcel parcel)
    {
        // Reads in the exact order writeToParcel writes.
        cityName = parcel.readString();
        districtID = parcel.readInt();
        poiCount = parcel.readInt();
        extra = parcel.readBundle();
    }
    
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("SearchCity{"); 
        sb.append("cityName='").append(cityName).append('\''); 
        sb.append(", districtID='").append(districtID).append('\''); 
        sb.append(", poiCount=").append(poiCount); 
        sb.append('}'); 
        return sb.toString(); 
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(cityName == null ? "" : cityName);
        dest.writeInt(districtID);
        dest.writeInt(poiCount);
        dest.writeBundle(extra == null ? new Bundle() : extra);
    }

    /**
     * A null source changes nothing; a null or empty name becomes "", and extra is shared by
     * reference rather than copied.
     */
    public void copy(SearchCity city)
    {
        if (city != null)
        {
            if (!TextUtils.isEmpty(city.cityName))
            {
                // new String gives this object its own String instance.
                this.cityName = new String(city.cityName);
            }
            else
            {
                this.cityName = "";
            }
            
            this.districtID = city.districtID;
            this.poiCount = city.poiCount;
            this.extra = city.extra;
        }
    }
}
