/*
 * Stores values as an encoded two-level map: each key maps to a one-entry map from the value's
 * runtime class name to the bytes OutputEncoder writes for the value at tag 0. encode writes the
 * whole map at tag 0, and decode reads that form back and replaces the stored map. put accepts
 * only values OutputEncoder can write.
 */
package com.tencent.feedback.proguard;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each value encoded under its key and its type name.
 */
public class BaseDataMap {
    protected HashMap<String, HashMap<String, byte[]>> data = new HashMap<String, HashMap<String, byte[]>>();
    protected String encoding = "UTF-8";

    public <T> void put(String key, T value) {
        if (key == null) {
            throw new IllegalArgumentException("put key can not is null");
        }
        if (value == null) {
            throw new IllegalArgumentException("put value can not is null");
        }
        OutputEncoder os = new OutputEncoder();
        os.setEncoding(encoding);
        // Encoding runs before the key is replaced, so a value that cannot be encoded throws and
        // leaves any earlier entry in place.
        os.write(value, 0);
        HashMap<String, byte[]> typed = new HashMap<String, byte[]>(1);
        typed.put(value.getClass().getName(), BufferUtil.toByteArray(os.getBuffer()));
        data.put(key, typed);
    }

    public byte[] encode() {
        // A capacity of 0 is raised to 16, and the buffer grows as needed.
        OutputEncoder os = new OutputEncoder(0);
        os.setEncoding(encoding);
        os.write(data, 0);
        return BufferUtil.toByteArray(os.getBuffer());
    }

    /**
     * Reads the two-level form that encode() writes; throws on anything else.
     */
    @SuppressWarnings("unchecked")
    public void decode(byte[] buffer) {
        InputDecoder is = new InputDecoder();
        is.wrap(buffer);
        is.setEncoding(encoding);
        // A missing tag 0 or a non-map value at it throws IllegalStateException.
        Map<String, Object> read = (Map<String, Object>) is.read(new HashMap<String, Object>(), 0, true);
        HashMap<String, HashMap<String, byte[]>> decoded = new HashMap<String, HashMap<String, byte[]>>();
        for (Map.Entry<String, Object> entry : read.entrySet()) {
            if (!(entry.getValue() instanceof HashMap)) {
                throw new IllegalStateException("not a two-level map");
            }
            decoded.put(entry.getKey(), (HashMap<String, byte[]>) entry.getValue());
        }
        // The stored map is replaced only after every entry passes the check, so a failed decode
        // keeps the old contents.
        data = decoded;
    }
}
