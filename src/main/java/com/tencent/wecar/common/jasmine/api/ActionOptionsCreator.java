/*
 * Parcelable.Creator for ActionOptions. createFromParcel and newArray delegate to public helpers,
 * which call the ActionOptions(Parcel) constructor or allocate a typed array of the requested
 * size.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionOptionsCreator implements Parcelable.Creator<ActionOptions> {
    @Override
    public ActionOptions createFromParcel(Parcel source) {
        return newActionOptions(source);
    }

    @Override
    public ActionOptions[] newArray(int size) {
        return newActionOptionsArray(size);
    }

    public ActionOptions newActionOptions(Parcel source) {
        return new ActionOptions(source);
    }

    public ActionOptions[] newActionOptionsArray(int size) {
        return new ActionOptions[size];
    }
}
