package com.tencent.wecar.wecarid;

public class WeCarIdManager {
    private WeCarIdPrefs store;

    public String getWeCarId() {
        // Delegates to the prefs store; an empty result means no id is saved.
        return this.store.getWeCarId();
    }
}
