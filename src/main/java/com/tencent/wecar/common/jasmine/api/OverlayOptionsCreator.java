/*
 * Parcelable.Creator for OverlayOptions. createFromParcel and newArray delegate to public helpers,
 * which call the OverlayOptions(Parcel) constructor or allocate a typed array of the requested
 * size.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Parcel;
import android.os.Parcelable;

final class OverlayOptionsCreator implements Parcelable.Creator<OverlayOptions> {
    @Override
    public OverlayOptions createFromParcel(Parcel source) {
        return newOverlayOptions(source);
    }

    @Override
    public OverlayOptions[] newArray(int size) {
        return newOverlayOptionsArray(size);
    }

    public OverlayOptions newOverlayOptions(Parcel source) {
        return new OverlayOptions(source);
    }

    public OverlayOptions[] newOverlayOptionsArray(int size) {
        return new OverlayOptions[size];
    }
}
