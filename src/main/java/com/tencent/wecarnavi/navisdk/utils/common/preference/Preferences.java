/*
 * Hands out one Preferences instance per name and keeps it in a static map, so repeated build
 * calls with the same name share one object.
 */
package com.tencent.wecarnavi.navisdk.utils.common.preference;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class Preferences extends CachePreference {

    public static final String SP_NAME = "wecar_navi_pref";

    private static final ConcurrentHashMap<String, Preferences> cache = new ConcurrentHashMap<String, Preferences>();

    private Preferences(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized so two threads cannot both miss the cache and create separate instances for one
     * name. The context passed on the first call for a name is the one its constructor receives.
     */
    public synchronized static Preferences build(Context context, String name) {
        Preferences preference = null;

        if (cache.containsKey(name)) {
            preference = cache.get(name);
        } else {
            preference = new Preferences(context, name);
            cache.put(name, preference);
        }

        return preference;
    }

    public static Preferences build(Context context) {
        return build(context, SP_NAME);
    }
}
