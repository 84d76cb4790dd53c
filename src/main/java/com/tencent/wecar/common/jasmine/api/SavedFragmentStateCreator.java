/*
 * Parcelable.Creator for BaseFragment.SavedFragmentState. createFromParcel and newArray delegate
 * to helpers that build an instance from a Parcel or allocate an array of the given size.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedFragmentStateCreator implements Parcelable.Creator<BaseFragment.SavedFragmentState> {
    @Override
    public BaseFragment.SavedFragmentState createFromParcel(Parcel source) {
        return newSavedFragmentState(source);
    }

    @Override
    public BaseFragment.SavedFragmentState[] newArray(int size) {
        return newSavedFragmentStateArray(size);
    }

    public BaseFragment.SavedFragmentState newSavedFragmentState(Parcel source) {
        // The protected Parcel constructor is reachable here because this class is in the same
        // package.
        return new BaseFragment.SavedFragmentState(source);
    }

    public BaseFragment.SavedFragmentState[] newSavedFragmentStateArray(int size) {
        return new BaseFragment.SavedFragmentState[size];
    }
}
