package com.tencent.wecar.wecarid;

import android.content.SharedPreferences;

public class WeCarIdPrefs {
    private static String wecarIdKey = "wecar_id";
    private static String skeyKey = "skey";
    private static String skeySaveTimeKey = "skey_save_time";
    private static String nonceKey = "nonce";
    private static int skeyLifetimeMs = 3600000;
    protected SharedPreferences preferences;

    /**
     * Returns an empty string when no id is stored. preferences must be assigned before calling.
     */
    public String getWeCarId() {
        return this.preferences.getString(wecarIdKey, "");
    }
}
