package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Per-stack states, written with writeTypedList and read with createTypedArrayList through
 * FragmentStack$SavedStackState.CREATOR.
 */
public class StackManager$SavedStackManagerState
        implements Parcelable {
    ArrayList<FragmentStack$SavedStackState> stacks;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(stacks);
    }

    public StackManager$SavedStackManagerState() {
        stacks = new ArrayList<>();
    }

    protected StackManager$SavedStackManagerState(Parcel parcel) {
        stacks = parcel.createTypedArrayList(FragmentStack$SavedStackState.CREATOR);
    }

    public static final Parcelable.Creator<StackManager$SavedStackManagerState> CREATOR = new StackStateCreator();
}
