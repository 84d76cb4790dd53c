/*
 * Rebuilds PageManager.SavedPageState objects from a Parcel for Android's Parcelable mechanism.
 * createFromParcel and newArray only delegate to createState and createArray, which call the
 * state's Parcel constructor or allocate an array of the given size with every slot null.
 */
package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PageManager.SavedPageState 状态序列化需要
 */

final class PageStateCreator implements Parcelable.Creator<PageManager.SavedPageState> {
    @Override
    public PageManager.SavedPageState createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public PageManager.SavedPageState[] newArray(int size) {
        return createArray(size);
    }

    public PageManager.SavedPageState createState(Parcel parcel) {
        return new PageManager.SavedPageState(parcel);
    }

    public PageManager.SavedPageState[] createArray(int size) {
        return new PageManager.SavedPageState[size];
    }
}
