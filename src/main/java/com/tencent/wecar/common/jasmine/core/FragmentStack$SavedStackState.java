package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.api.BaseFragment;

import java.util.ArrayList;

public class FragmentStack$SavedStackState implements Parcelable {

    ArrayList<BaseFragment.SavedFragmentState> fragments;
    String stackName;

    public static final Creator<FragmentStack$SavedStackState> CREATOR = new FragmentStateCreator();

    /**
     * Starts with an empty list so saveState can append to it directly.
     */
    public FragmentStack$SavedStackState() {
        fragments = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: the fragment list first, then the stack name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fragments);
        dest.writeString(stackName);
    }

    protected FragmentStack$SavedStackState(Parcel in) {
        fragments = in.createTypedArrayList(BaseFragment.SavedFragmentState.CREATOR);
        stackName = in.readString();
    }
}
