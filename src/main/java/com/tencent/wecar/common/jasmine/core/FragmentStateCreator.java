/*
 * Both Parcelable.Creator methods delegate to public helpers. createFromParcel leaves all field
 * reading to the SavedStackState Parcel constructor, and newArray returns an array of the
 * requested length whose slots are all null.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds FragmentStack.SavedStackState through its Parcel constructor,
 * with sized arrays for newArray.
 */
final class FragmentStateCreator implements Parcelable.Creator {

    @Override
    public FragmentStack.SavedStackState createFromParcel(final Parcel parcel) {
        return readState(parcel);
    }

    @Override
    public FragmentStack.SavedStackState[] newArray(final int size) {
        return createStateArray(size);
    }

    public FragmentStack.SavedStackState readState(final Parcel parcel) {
        return new FragmentStack.SavedStackState(parcel);
    }

    public FragmentStack.SavedStackState[] createStateArray(final int length) {
        return new FragmentStack.SavedStackState[length];
    }
}
