/*
 * POI record from search results that can be built from a native result Bundle, from a Parcel, or
 * from another SearchPoi. Only the Bundle constructor reads poiAliasName and the sub-POI list,
 * building each sub-POI with the same constructor. The Parcel pair and copy() carry the core
 * strings, both coordinates, districtID, distanceToCenter, the street-scape flag and extra, but
 * not the sub-POIs or the alias. coordinate and naviCoordinate are created by field initializers,
 * so the Bundle and Parcel paths can call their setters directly.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.wecar.map.datastruct.LatLng;

import java.util.ArrayList;

public class SearchPoi implements Parcelable
{
    public final static int POI_TYPE_TOILET = 1;
    public final static int POI_TYPE_GAS_STATION = 2;

    public String poiID;
    public String poiName;
    public String poiType;
    /**
     * Field initializers run before each constructor body, so these points are non-null before any
     * setter below uses them.
     */
    public LatLng coordinate = new LatLng();
    public LatLng naviCoordinate = new LatLng();
    public int districtID;
    public String telephone;
    public String address;
    public boolean isHasStreetScape;
    public int subPoiCount ;
    public ArrayList<SearchPoi> subPoiList;
    public Bundle extra;

    public float distanceToCenter;
    public String poiAliasName;

    public static final Parcelable.Creator<SearchPoi> CREATOR = new SearchPoiCreator();

    /**
     * Only address and poiName are set to empty strings here; the other strings stay null.
     */
    public SearchPoi()
    {
        super();
        address = "";
        poiName = "";
    }

    public SearchPoi(Parcel parcel)
    {
        super();
        readFromParcel(parcel);
    }

    /**
     * A null bundle leaves every string null and both points at their default LatLng.
     */
    public SearchPoi(Bundle bundle)
    {
        if (bundle != null)
        {
            poiID = bundle.getString("poiID");
            poiName = bundle.getString("poiName");
            poiType = bundle.getString("poiType");
            // Keys ending in _y hold latitude and keys ending in _x hold longitude, for both the
            // display point and the navigation point.
            coordinate.setLatitude(bundle.getDouble("coordinate_y"));
            coordinate.setLongitude(bundle.getDouble("coordinate_x"));
            naviCoordinate.setLatitude(bundle.getDouble("navi_coordinate_y"));
            naviCoordinate.setLongitude(bundle.getDouble("navi_coordinate_x"));
            districtID = bundle.getInt("districtID");
            telephone = bundle.getString("telephone");
            address = bundle.getString("address");
            distanceToCenter = bundle.getFloat("distanceToCenter");
            poiAliasName = bundle.getString("poiAliasName");
            
            // A missing or non-positive count leaves subPoiList null. For subPoiCount 2 the loop
            // reads entries 0 and 1 of the subPoiList bundle list, so that list must hold at least
            // that many bundles; any extra entries are ignored.
            subPoiCount = bundle.getInt("subPoiCount", 0);
            if (subPoiCount > 0)
            {
                subPoiList = new ArrayList<SearchPoi>(subPoiCount);
                ArrayList<Bundle> subPoiBundleList = bundle.getParcelableArrayList("subPoiList");
                for (int i = 0; i < subPoiCount; i++)
                {
                    // Each sub-POI is built by this same constructor, so nested sub-POI lists are
                    // read too.
                    SearchPoi subPoi = new SearchPoi(subPoiBundleList.get(i));
                    subPoiList.add(subPoi);
                }
            }
        }
    }
    
    /**
     * With a null source nothing is copied, which leaves the initializer values: null strings and
     * default points.
     */
    public SearchPoi(SearchPoi poi)
    {
        this.copy(poi);
    }
    
    /**
     * Must read in exactly the order writeToParcel writes, since Parcel values are positional;
     * subPoiCount, subPoiList and poiAliasName are not in the stream and stay at their defaults.
     */
    private void readFromParcel(Parcel parcel)
    {
        poiID = parcel.readString();
        poiName = parcel.readString();
        poiType = parcel.readString();
        coordinate.setLatitude(parcel.readDouble());
        coordinate.setLongitude(parcel.readDouble());
        naviCoordinate.setLatitude(parcel.readDouble());
        naviCoordinate.setLongitude(parcel.readDouble());
        districtID = parcel.readInt();
        telephone = parcel.readString();
        address = parcel.readString();
        distanceToCenter = parcel.readFloat();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isHasStreetScape = parcel.readByte() != 0;
        extra = parcel.readBundle();
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("SearchPoi{"); 
        sb.append("poiID='").append(poiID).append('\''); 
        sb.append(", poiName='").append(poiName).append('\''); 
        sb.append(", poiType=").append(poiType); 
        sb.append(", coordinate=").append(coordinate.toString());
        sb.append(", naviCoordinate=").append(naviCoordinate.toString());
        sb.append(", districtID=").append(districtID); 
        sb.append(", telephone='").append(telephone).append('\''); 
        sb.append(", address='").append(address).append('\''); 
        sb.append(", distanceToCenter=").append(distanceToCenter); 
        sb.append(", isHasStreetScape=").append(isHasStreetScape); 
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
        // Null strings are written as "", so after a round trip a null field reads back as an
        // empty string.
        dest.writeString(poiID == null ? "" : poiID);
        dest.writeString(poiName == null ? "" : poiName);
        dest.writeString(poiType == null ? "" : poiType);
        dest.writeDouble(coordinate.getLatitude());
        dest.writeDouble(coordinate.getLongitude());
        dest.writeDouble(naviCoordinate.getLatitude());
        dest.writeDouble(naviCoordinate.getLongitude());
        dest.writeInt(districtID);
        dest.writeString(telephone == null ? "" : telephone);
        dest.writeString(address == null ? "" : address);
        dest.writeFloat(distanceToCenter);
        dest.writeByte((byte) (isHasStreetScape ? 1 : 0));
        // A null extra is written as an empty Bundle, so the reading side never gets null back for
        // it.
        dest.writeBundle(extra == null ? new Bundle() : extra);
    }

    /**
     * Strings that are null or empty become "", and the others get a fresh String; each point is
     * rebuilt as a new LatLng, falling back to a default point when the source has none.
     */
    public void copy(SearchPoi poi)
    {
        if (poi != null)
        {
            if (!TextUtils.isEmpty(poi.poiID))
            {
                this.poiID = new String(poi.poiID);
            }
            else
            {
                this.poiID = "";
            }
            
            if (!TextUtils.isEmpty(poi.poiName))
            {
                this.poiName = new String(poi.poiName);
            }
            else
            {
                this.poiName = "";
            }
            
            if (!TextUtils.isEmpty(poi.poiType))
            {
                this.poiType = new String(poi.poiType);
            }
            else
            {
                this.poiType = "";
            }
            
            if (poi.coordinate != null)
            {
                this.coordinate = new LatLng(poi.coordinate);
            }
            else
            {
                this.coordinate = new LatLng();
            }
            
            if (poi.naviCoordinate != null)
            {
                this.naviCoordinate = new LatLng(poi.naviCoordinate);
            }
            else
            {
                this.naviCoordinate = new LatLng();
            }
            
            this.districtID = poi.districtID;
            
            if (!TextUtils.isEmpty(poi.telephone))
            {
                this.telephone = new String(poi.telephone);
            }
            else
            {
                this.telephone = "";
            }
            
            if (!TextUtils.isEmpty(poi.address))
            {
                this.address = new String(poi.address);
            }
            else
            {
                this.address = "";
            }
            
            this.distanceToCenter = poi.distanceToCenter;
            this.isHasStreetScape = poi.isHasStreetScape;
            // extra is assigned by reference, so both objects share one Bundle, and a change made
            // through either is seen by both.
            this.extra = poi.extra;
        }
    }
}
