/*
 * Parcelable.Creator for StackManager.SavedStackManagerState. createFromParcel hands the parcel to
 * the state's own Parcel constructor through createState, and newArray returns a sized array of
 * null slots through createArray.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StackManager.SavedStackManagerState 状态序列化需要
 */
final class StackStateCreator implements Parcelable.Creator<StackManager.SavedStackManagerState> {
    @Override
    public StackManager.SavedStackManagerState createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public StackManager.SavedStackManagerState[] newArray(int size) {
        return createArray(size);
    }

    /**
     * The constructor reads straight from the parcel's current position, so the parcel must
     * already point at this state's data.
     */
    public StackManager.SavedStackManagerState createState(Parcel parcel) {
        return new StackManager.SavedStackManagerState(parcel);
    }

    public StackManager.SavedStackManagerState[] createArray(int size) {
        return new StackManager.SavedStackManagerState[size];
    }
}
