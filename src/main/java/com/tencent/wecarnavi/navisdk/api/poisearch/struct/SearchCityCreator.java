/*
 * Rebuilds SearchCity objects from a Parcel through the SearchCity(Parcel) constructor, and makes
 * typed arrays.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator that SearchCity.CREATOR uses to rebuild instances through SearchCity(Parcel).
 */
final class SearchCityCreator implements Parcelable.Creator<SearchCity>
{
    @Override
    public SearchCity createFromParcel(Parcel source)
    {
        return new SearchCity(source);
    }

    @Override
    public SearchCity[] newArray(int size)
    {
        // The array's elements are all null until filled.
        return new SearchCity[size];
    }
}
