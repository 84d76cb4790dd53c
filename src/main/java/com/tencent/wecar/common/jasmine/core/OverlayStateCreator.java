/*
 * Both Parcelable.Creator methods delegate to public helpers. createFromParcel leaves field
 * reading to the SavedOverlayState Parcel constructor, and newArray returns a null-filled array of
 * the requested length.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds OverlayManager.SavedOverlayState through its Parcel
 * constructor, with sized arrays for newArray.
 */
final class OverlayStateCreator implements Parcelable.Creator {

    @Override
    public OverlayManager.SavedOverlayState createFromParcel(final Parcel parcel) {
        return readState(parcel);
    }

    @Override
    public OverlayManager.SavedOverlayState[] newArray(final int size) {
        return createStateArray(size);
    }

    public OverlayManager.SavedOverlayState readState(final Parcel parcel) {
        return new OverlayManager.SavedOverlayState(parcel);
    }

    public OverlayManager.SavedOverlayState[] createStateArray(final int length) {
        return new OverlayManager.SavedOverlayState[length];
    }
}
