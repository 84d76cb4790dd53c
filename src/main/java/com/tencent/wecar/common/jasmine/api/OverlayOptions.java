/*
 * Holds the settings for a new overlay: a presenter, a mode and a theme, with setters that return
 * this for chaining. Parceling keeps only the presenter's class name, so unparceling builds a
 * fresh presenter through its no-arg constructor instead of restoring its state.
 */
package com.tencent.wecar.common.jasmine.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wecar.common.jasmine.mvp.base.BaseView;

/**
 * The Options used for new overlay.
 *
 */
public class OverlayOptions implements Parcelable {

    private BaseView presenter;

    private int mode;

    private int theme;

    public BaseView getPresenter() {
        return presenter;
    }

    public OverlayOptions setPresenter(BaseView presenter) {
        this.presenter = presenter;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public int getTheme() {
        return theme;
    }

    public OverlayOptions setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public static final Creator<OverlayOptions> CREATOR = new OverlayOptionsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(presenter.getClass().getName());
        dest.writeInt(mode);
        dest.writeInt(theme);
    }

    public OverlayOptions() {
    }

    protected OverlayOptions(Parcel in) {
        try {
            // Reads in write order: class name, mode, theme. A missing class or constructor
            // surfaces as IllegalArgumentException.
            presenter = (BaseView) Class.forName(in.readString()).newInstance();
            mode = in.readInt();
            theme = in.readInt();
        } catch (Exception e) {
            throw new IllegalArgumentException("Parcelable object doesn't contains an available class name for baseView.", e);
        }
    }
}
