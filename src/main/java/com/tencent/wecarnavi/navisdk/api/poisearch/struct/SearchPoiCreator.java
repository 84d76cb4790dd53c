/*
 * Parcelable creator for SearchPoi: createFromParcel hands off to createPoi, which runs the Parcel
 * constructor, and newArray hands off to createPoiArray, which returns an array of that size with
 * null slots.
 */
package com.tencent.wecarnavi.navisdk.api.poisearch.struct;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchPoiCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel source)
    {
        return createPoi(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createPoiArray(size);
    }

    public SearchPoi createPoi(Parcel parcel)
    {
        return new SearchPoi(parcel);
    }

    public SearchPoi[] createPoiArray(int size)
    {
        return new SearchPoi[size];
    }
}
