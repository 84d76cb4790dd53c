/*
 * Tracks one host's overlays in a map keyed by each overlay's content view and builds them through
 * a factory, using the Settings engine when one is set and the default otherwise. It forwards host
 * lifecycle, configuration and save/restore calls to each tracked overlay. attach must run before
 * show, because show places overlays into the container that attach sets, clears and then refills
 * from any saved state. saveState writes every overlay's options into a Parcelable under a key
 * built from the host class name. restoreOverlays recreates overlays from those options and
 * removes the key, so a later restore does not replay them again. Dispatch loops iterate over a
 * cloned map, so the live map can change inside a callback without disturbing the loop.
 */
package com.tencent.wecar.common.jasmine.core;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import com.tencent.wecar.common.jasmine.api.OverlayHost;
import com.tencent.wecar.common.jasmine.api.OverlayOptions;
import com.tencent.wecar.common.jasmine.api.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * manage all overlays of a host
 */

public class OverlayManager {

    /**
     * Keyed by content view, so an overlay whose content view is already a key replaces the
     * existing entry.
     */
    private HashMap<Object, Overlay> overlays = new HashMap<>();
    private ViewGroup container;
    private OverlayHost host;
    private OverlayFactory factory;

    public OverlayManager(OverlayHost host) {
        this.host = host;
        // An engine supplied by Settings takes precedence over the built-in factory.
        factory = Settings.getInstance().getEngine();
        if (factory == null) {
            factory = new DefaultOverlayFactory();
        }
    }

    public void attach(ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        this.container.removeAllViews();

        restoreOverlays(savedInstanceState);

    }

    /**
     * show a new overlay
     *
     * @param options the overlay options
     */
    public Overlay show(OverlayOptions options) {

        Overlay o = factory.createOverlay(options);
        // put returns the previous overlay for this content view; with none, the new overlay is
        // shown; otherwise it takes the old entry's place and hideFrom is called on the new
        // overlay.
        if (overlays.put(o.getContentView(), o) == null) {
            o.showIn(host, container);
        } else {
            o.hideFrom(host, container);
        }
        return o;
    }

    /**
     * remove specified overlay from screen
     *
     * @param overlay specified overlay
     * @return true if the overlay was found and released, else false
     */
    public boolean dismiss(Overlay overlay) {

        if (overlay == null) {
            return false;
        }

        // Lookup is by content view, so null or an untracked overlay returns false, and the entry
        // leaves the map before release is called.
        Overlay oly = overlays.remove(overlay.getContentView());

        if (oly == null) {
            return false;
        }

        oly.release();
        return true;
    }

    @SuppressWarnings("unchecked")
    private HashMap<Object, Overlay> copyOverlays() {
        // HashMap.clone is shallow: the overlays are shared, only the map structure is copied.
        return (HashMap<Object, Overlay>) overlays.clone();
    }

    public void removeAll() {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().release();
        }

        // Cleared only after every overlay has been released from the copy.
        overlays.clear();
    }

    public void dispatchCreate(Bundle savedInstanceState) {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onCreate(savedInstanceState);
        }

    }

    public void dispatchStart() {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onStart();
        }

    }

    public void dispatchResume() {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onResume();
        }

    }

    public void dispatchPause() {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onPause();
        }

    }

    public void dispatchStop() {

        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onStop();
        }


    }

    public void dispatchDestroy() {
        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onDestroy();
        }

    }

    public void saveState(Bundle savedInstanceState) {

        OverlayManager.SavedOverlayState savedState = new OverlayManager.SavedOverlayState();
        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            // Each overlay writes its own state into the same host bundle before its options are
            // collected for replay.
            entry.getValue().onSaveInstanceState(savedInstanceState);
            savedState.addOverlay(entry.getValue().getOptions());
        }
        savedInstanceState.putParcelable(getSavedStateKey(), savedState);
        Log.i(host.getClass().getName(), "save: " + savedState.getOverlays().size());

    }

    public void restoreState(Bundle savedInstanceState) {
        // Saved overlays are recreated first, so both new and existing overlays receive
        // onViewStateRestored.
        restoreOverlays(savedInstanceState);
        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onViewStateRestored(savedInstanceState);
        }
    }

    private void restoreOverlays(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable parcelable = savedInstanceState.getParcelable(getSavedStateKey());
            // The instanceof check also covers a missing key, where getParcelable yields null.
            if (parcelable instanceof OverlayManager.SavedOverlayState) {
                OverlayManager.SavedOverlayState savedState = (OverlayManager.SavedOverlayState) parcelable;
                for (OverlayOptions options : savedState.getOverlays()) {
                    show(options);
                }
                // Removing the key makes a second call with the same bundle, for example attach
                // followed by restoreState, a no-op.
                savedInstanceState.remove(getSavedStateKey());
            }
        }
    }

    public void dispatchConfigurationChanged(Configuration config) {
        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            entry.getValue().onConfigurationChanged(config);
        }
    }

    private String getSavedStateKey() {
        // For a host class com.a.Host this yields "[host.example]:com.a.Host:SavedOverlays", so
        // each host class has its own slot in a shared bundle.
        return "[host.example]:" + host.getClass().getName() + ":" + "SavedOverlays";
    }

    public boolean hasBlockingOverlay() {
        // Returns true at the first overlay reporting isShowing; an empty map gives false.
        for (Map.Entry<Object, Overlay> entry : copyOverlays().entrySet()) {
            if (entry.getValue().isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static class SavedOverlayState implements Parcelable {
        private ArrayList<OverlayOptions> overlays = new ArrayList<>();

        public static final Creator<OverlayManager.SavedOverlayState> CREATOR = new OverlayStateCreator();

        public SavedOverlayState() {
        }

        protected SavedOverlayState(Parcel in) {
            // Reads the single typed list that writeToParcel writes, in the same order.
            overlays = in.createTypedArrayList(OverlayOptions.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(overlays);
        }

        public void addOverlay(OverlayOptions options) {
            overlays.add(options);
        }

        public List<OverlayOptions> getOverlays() {
            return overlays;
        }

    }
}
