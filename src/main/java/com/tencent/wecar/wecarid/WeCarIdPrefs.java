/*
 * Wraps the SharedPreferences file "wecarid"; getWeCarId reads its "wecar_id" entry.
 */
package com.tencent.wecar.wecarid;

import android.content.Context;
import android.content.SharedPreferences;

public class WeCarIdPrefs {
    private static String wecarIdKey = "wecar_id";
    private static String skeyKey = "skey";
    private static String skeySaveTimeKey = "skey_save_time";
    private static String nonceKey = "nonce";
    private static int skeyLifetimeMs = 3600000;
    protected SharedPreferences preferences;

    public WeCarIdPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app or apps sharing its user id.
        this.preferences = context.getSharedPreferences("wecarid", Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when no id is stored.
     */
    public String getWeCarId() {
        return this.preferences.getString(wecarIdKey, "");
    }
}
