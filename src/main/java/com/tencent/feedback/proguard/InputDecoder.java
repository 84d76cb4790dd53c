/*
 * Decodes values written by OutputEncoder from a buffer set with wrap, turning string bytes into
 * text with the set encoding. read peeks at the tag without consuming it; readValue then consumes
 * the tag byte, the type byte and the payload, recursing into list and map elements. Values come
 * back boxed, lists as ArrayList and maps as HashMap, and read checks the top value against the
 * prototype's kind. Reads must follow the order the values were written, because the position only
 * moves forward.
 */
package com.tencent.feedback.proguard;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what OutputEncoder writes. The value read must be of the prototype's kind.
 */
public class InputDecoder {
    /**
     * Empty until wrap is called, so a read before then finds no value.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(0);
    private String encoding = "UTF-8";

    public void wrap(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * @return the value at tag, or null when there is none and it is not required
     */
    public Object read(Object prototype, int tag, boolean required) {
        // The absolute get leaves the position unchanged, so after a mismatch the same spot can be
        // read with another tag; fewer than two bytes left also counts as no value.
        if (buffer.remaining() < 2 || buffer.get(buffer.position()) != (byte) tag) {
            if (required) {
                throw new IllegalStateException("no value at tag " + tag);
            }
            return null;
        }
        Object value = readValue();
        // A null prototype skips the check. The value is already consumed when this throws.
        // Example: a HashMap prototype accepts any Map, but an Integer prototype rejects a Long.
        if (prototype != null && !sameKind(prototype, value)) {
            throw new IllegalStateException("expected " + prototype.getClass().getName() + " but read "
                    + value.getClass().getName());
        }
        return value;
    }

    /**
     * Maps and lists match by interface; any other prototype needs exactly the value's class.
     */
    private static boolean sameKind(Object prototype, Object value) {
        if (prototype instanceof Map) {
            return value instanceof Map;
        }
        if (prototype instanceof List) {
            return value instanceof List;
        }
        return prototype.getClass() == value.getClass();
    }

    private Object readValue() {
        // Discards the tag byte, so the tags of nested elements are never checked.
        buffer.get();
        byte type = buffer.get();
        switch (type) {
            case OutputEncoder.TYPE_BOOLEAN:
                return buffer.get() != 0;
            case OutputEncoder.TYPE_BYTE:
                return buffer.get();
            case OutputEncoder.TYPE_SHORT:
                return buffer.getShort();
            case OutputEncoder.TYPE_INT:
                return buffer.getInt();
            case OutputEncoder.TYPE_LONG:
                return buffer.getLong();
            case OutputEncoder.TYPE_FLOAT:
                return buffer.getFloat();
            case OutputEncoder.TYPE_DOUBLE:
                return buffer.getDouble();
            case OutputEncoder.TYPE_STRING:
                try {
                    return new String(readBytes(), encoding);
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            case OutputEncoder.TYPE_BYTES:
                return readBytes();
            case OutputEncoder.TYPE_LIST: {
                // The count comes from the data itself, and each element is read recursively.
                int size = buffer.getInt();
                List<Object> list = new ArrayList<Object>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue());
                }
                return list;
            }
            case OutputEncoder.TYPE_MAP: {
                int size = buffer.getInt();
                HashMap<Object, Object> map = new HashMap<Object, Object>(size);
                for (int i = 0; i < size; i++) {
                    // Key and value alternate, key first, in the order OutputEncoder writes map
                    // entries.
                    Object key = readValue();
                    map.put(key, readValue());
                }
                return map;
            }
            default:
                throw new IllegalStateException("unknown type " + type);
        }
    }

    private byte[] readBytes() {
        // The length is a 4-byte int prefix; if fewer bytes remain, ByteBuffer.get throws
        // BufferUnderflowException.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
