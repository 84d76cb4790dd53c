/*
 * Map of named values kept in one of two modes. While encodedData is null, reads and writes go
 * through the base class storage; once reset or a fallback decode sets encodedData, each value is
 * held as its own encoded byte array under its key. put encodes values at once, while get decodes
 * them lazily with one shared InputDecoder and keeps the results in decodedCache. encode and
 * decode turn the whole map into bytes and back, with the format chosen by the mode.
 */
package com.tencent.feedback.proguard;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EncodedDataMap extends BaseDataMap {
    /**
     * A non-null value marks encoded mode; each entry holds one value's bytes, written with tag 0.
     */
    protected HashMap<String, byte[]> encodedData = null;
    private HashMap<String, Object> decodedCache = new HashMap();
    /**
     * get and decode both use this decoder; each use wraps a new buffer and sets the encoding
     * again before reading.
     */
    private InputDecoder coder = new InputDecoder();

    public void reset() {
        // Switches to encoded mode with an empty map; after this, get no longer reads anything
        // stored in the base class.
        this.encodedData = new HashMap();
    }

    @Override
    public <T> void put(String key, T value) {
        // A value decoded earlier for this key is stale now.
        this.decodedCache.remove(key);
        if (this.encodedData != null) {
            if (key != null) {
                if (value != null) {
                    byte[] sBuffer;
                    // Encoded mode rejects Sets, and a null key or null value throws instead of
                    // being stored.
                    if (!(value instanceof Set)) {
                        OutputEncoder os = new OutputEncoder();
                        os.setEncoding(this.encoding);
                        // Tag 0 is the same tag get reads back with.
                        os.write(value, 0);
                        sBuffer = BufferUtil.toByteArray(os.getBuffer());
                        this.encodedData.put(key, sBuffer);
                        return;
                    }
                    throw new IllegalArgumentException("can not support Set");
                }
                throw new IllegalArgumentException("put value can not is null");
            }
            throw new IllegalArgumentException("put key can not is null");
        } else if (value == null) {
            super.put(key, null);
        } else {
            super.put(key, value);
        }
    }

    /**
     * When the key is absent the result is null, not defaultVal; defaultVal is only handed to the
     * decoder's read. Decode failures surface as DecodeException.
     */
    public final <T> T get(String key, T defaultVal) {
        Object decoded = null;
        byte[] sBuffer;
        if (this.encodedData != null) {
            if (this.encodedData.containsKey(key)) {
                // Once a key has been decoded it is served from the cache until it is put again.
                if (this.decodedCache.containsKey(key)) {
                    decoded = this.decodedCache.get(key);
                } else {
                    sBuffer = this.encodedData.get(key);
                    try {
                        this.coder.wrap(sBuffer);
                        this.coder.setEncoding(this.encoding);
                        decoded = this.coder.read(defaultVal, 0, true);
                        // A null result is not cached, so the key is decoded again on the next
                        // get.
                        if (decoded != null) {
                            this.decodedCache.put(key, decoded);
                        }
                    } catch (Exception ex) {
                        throw new DecodeException(ex);
                    }
                }
            }
        } else if (this.data.containsKey(key)) {
            if (this.decodedCache.containsKey(key)) {
                decoded = this.decodedCache.get(key);
            } else {
                HashMap<String, byte[]> typed = this.data.get(key);
                sBuffer = new byte[0];
                // only the first entry is decoded
                for (Map.Entry<String, byte[]> en : typed.entrySet()) {
                    sBuffer = en.getValue();
                    break;
                }
                try {
                    this.coder.wrap(sBuffer);
                    this.coder.setEncoding(this.encoding);
                    decoded = this.coder.read(defaultVal, 0, true);
                    // Unlike the encoded branch, this branch caches a null result too.
                    this.decodedCache.put(key, decoded);
                } catch (Exception ex2) {
                    throw new DecodeException(ex2);
                }
            }
        }
        return (T) decoded;
    }

    @Override
    public byte[] encode() {
        byte[] sbuffer;
        if (this.encodedData != null) {
            OutputEncoder os = new OutputEncoder(0);
            os.setEncoding(this.encoding);
            // Writes the whole key-to-bytes map as one field with tag 0, the tag decode reads it
            // back with.
            os.write(this.encodedData, 0);
            sbuffer = BufferUtil.toByteArray(os.getBuffer());
        } else {
            sbuffer = super.encode();
        }
        return sbuffer;
    }

    @Override
    public void decode(byte[] buffer) {
        try {
            // The base format is tried first. Only if it throws is the buffer read as a flat
            // key-to-bytes map, which also switches this object into encoded mode.
            super.decode(buffer);
        } catch (Exception e) {
            this.coder.wrap(buffer);
            this.coder.setEncoding(this.encoding);
            HashMap<String, byte[]> dataMap = new HashMap(1);
            dataMap.put("", new byte[0]);
            // decodedCache is not cleared here, so values cached before this decode can still
            // answer get.
            this.encodedData = (HashMap) this.coder.read(dataMap, 0, false);
        }
    }
}
