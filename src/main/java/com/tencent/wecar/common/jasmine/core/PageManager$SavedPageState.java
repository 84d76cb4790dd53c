package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.api.ActionOptions;

/**
 * save state object for pageManager
 */
public class PageManager$SavedPageState
    implements Parcelable
{
    /**
     * Fields are read back in the order writeToParcel writes them: options, then stack state.
     */
    public static final Parcelable.Creator<PageManager$SavedPageState> CREATOR = new PageStateCreator();

    ActionOptions options;
    StackManager$SavedStackManagerState stackState;

    public PageManager$SavedPageState()
    {
        // Starts with an empty stack state for StackManager.saveStacks to fill.
        stackState = new StackManager$SavedStackManagerState();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(options, i);
        parcel.writeParcelable(stackState, i);
    }

    protected PageManager$SavedPageState(Parcel parcel)
    {
        options = (ActionOptions)parcel.readParcelable(ActionOptions.class.getClassLoader());
        stackState = (StackManager$SavedStackManagerState)parcel.readParcelable(StackManager$SavedStackManagerState.class.getClassLoader());
    }
}
