/*
 * Sink for keyed values; putBoolean, putLong and putDouble receive their value as a String, and
 * the float and int variants also take a section.
 */
package com.tencent.wecar.mobilelinksdk;

public interface KeyValueSink {
    void putString(String key, String value);

    void putFloat(String section, String key, float value);

    void putInt(String section, String key, int value);

    void removeString(String key, String value);

    void removeFloat(String section, String key, float value);

    void putBoolean(String key, String value);

    void putLong(String key, String value);

    void putDouble(String key, String value);
}
