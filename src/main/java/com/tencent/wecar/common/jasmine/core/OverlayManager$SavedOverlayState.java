package com.tencent.wecar.common.jasmine.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.api.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager$SavedOverlayState implements Parcelable {
    private ArrayList<OverlayOptions> overlays = new ArrayList<>();

    public static final Creator<OverlayManager$SavedOverlayState> CREATOR = new OverlayStateCreator();

    public OverlayManager$SavedOverlayState() {
    }

    protected OverlayManager$SavedOverlayState(Parcel in) {
        overlays = in.createTypedArrayList(OverlayOptions.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the options list; the Parcel constructor reads it back with
     * OverlayOptions.CREATOR, so the two must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(overlays);
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * Returns the live list rather than a copy; additions made through it are written to the
     * parcel.
     */
    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

}
