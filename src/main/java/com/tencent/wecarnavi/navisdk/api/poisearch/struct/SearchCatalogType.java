/*
 * Parcelable holder for a search catalog entry: an id, a name, a parameter string and two
 * positions. writeToParcel and readFromParcel handle the same five fields in the same order.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.map.datastruct.LatLng;

public class SearchCatalogType implements Parcelable
{
    public static final Creator<SearchCatalogType> CREATOR = new Creator<SearchCatalogType>() {
        public SearchCatalogType createFromParcel(Parcel parcel) {
            return new SearchCatalogType(parcel);
        }

        public SearchCatalogType[] newArray(int size) {
            return new SearchCatalogType[size];
        }
    };

    public int    catalogId;
    public String catalogName;
    public String catalogParam;
    public LatLng pos;
    public LatLng mapCenter;

    public SearchCatalogType()
    {
        // Do nothing.
    }

    public SearchCatalogType(Parcel parcel)
    {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel)
    {
        // This order must stay matched to writeToParcel, since a Parcel is read back positionally.
        catalogId = parcel.readInt(); 
        catalogName = parcel.readString(); 
        catalogParam = parcel.readString(); 

        // LatLng's class loader is passed so the nested Parcelables can be found; a null position
        // written by writeParcelable reads back as null.
        pos = parcel.readParcelable(LatLng.class.getClassLoader());
        mapCenter = parcel.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(catalogId);
        dest.writeString(catalogName);
        dest.writeString(catalogParam);
        dest.writeParcelable(pos, flags);
        dest.writeParcelable(mapCenter, flags);
    }

    @Override
    public String toString()
    {
        // pos and mapCenter are left out of this text.
        final StringBuilder sb = new StringBuilder("SearchCatalogType{"); 
        sb.append("catalogId=").append(catalogId); 
        sb.append(", catalogName='").append(catalogName).append('\''); 
        sb.append(", catalogParam='").append(catalogParam).append('\''); 
        sb.append('}'); 
        return sb.toString(); 
    }
}
