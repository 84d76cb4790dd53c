package com.tencent.wecarnavi.navisdk.utils.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the SharedPreferences file of the given name.
 */
public class CachePreference {

    protected final SharedPreferences preferences;

    protected CachePreference(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
