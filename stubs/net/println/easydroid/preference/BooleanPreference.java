// Stand-in for the easydroid preference helper (net.println.easydroid.preference): a boolean in
// SharedPreferences, read on every get and saved on every set.
package net.println.easydroid.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class BooleanPreference {
    private final SharedPreferences prefs;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(Context context, String prefFile, String key, boolean defaultValue) {
        this.prefs = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Boolean get() {
        return prefs.getBoolean(key, defaultValue);
    }

    public Boolean getValue() {
        return get();
    }

    public void set(Boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void setValue(boolean value) {
        set(value);
    }
}
