/*
 * Encodes booleans, boxed numbers, strings, byte arrays, lists and maps into a growing heap
 * ByteBuffer, each as a tag byte, a type byte and a big-endian payload. Strings and byte arrays
 * carry a 4-byte length, and lists and maps a 4-byte count followed by their elements written
 * recursively. reserve grows the buffer before each put. The encoding is the bytes of getBuffer
 * from 0 up to its position.
 */
package com.tencent.feedback.proguard;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Writes values in a tagged binary form: a tag byte and a type byte, then the value. Lists and maps
 * write their size, then each element (map keys with tag 0, values with tag 1).
 */
public class OutputEncoder {
    /**
     * Type codes that InputDecoder switches on; changing one changes the format on both sides.
     */
    static final byte TYPE_BOOLEAN = 1;
    static final byte TYPE_BYTE = 2;
    static final byte TYPE_SHORT = 3;
    static final byte TYPE_INT = 4;
    static final byte TYPE_LONG = 5;
    static final byte TYPE_FLOAT = 6;
    static final byte TYPE_DOUBLE = 7;
    static final byte TYPE_STRING = 8;
    static final byte TYPE_BYTES = 9;
    static final byte TYPE_LIST = 10;
    static final byte TYPE_MAP = 11;

    private ByteBuffer buffer;
    private String encoding = "UTF-8";

    public OutputEncoder() {
        this(128);
    }

    public OutputEncoder(int capacity) {
        // Example: OutputEncoder(0) starts with 16 bytes.
        buffer = ByteBuffer.allocate(Math.max(capacity, 16));
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * reserve may replace the buffer, so fetch it only after the last write.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Copies only the written bytes into a buffer of (capacity + length) * 2, which always leaves
     * room for length. Example: capacity 16 and position 15, reserving 2, gives 36 bytes with 15
     * copied.
     */
    private void reserve(int length) {
        if (buffer.remaining() < length) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + length) * 2);
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
    }

    /**
     * Only the low byte of tag is written.
     */
    private void head(int tag, byte type) {
        reserve(2);
        buffer.put((byte) tag);
        buffer.put(type);
    }

    public void write(Object value, int tag) {
        // Types are tested in this order; a value matching none, null included, throws
        // IllegalArgumentException.
        if (value instanceof Boolean) {
            head(tag, TYPE_BOOLEAN);
            reserve(1);
            buffer.put((byte) (((Boolean) value) ? 1 : 0));
        } else if (value instanceof Byte) {
            head(tag, TYPE_BYTE);
            reserve(1);
            buffer.put((Byte) value);
        } else if (value instanceof Short) {
            head(tag, TYPE_SHORT);
            reserve(2);
            buffer.putShort((Short) value);
        } else if (value instanceof Integer) {
            head(tag, TYPE_INT);
            reserve(4);
            buffer.putInt((Integer) value);
        } else if (value instanceof Long) {
            head(tag, TYPE_LONG);
            reserve(8);
            buffer.putLong((Long) value);
        } else if (value instanceof Float) {
            head(tag, TYPE_FLOAT);
            reserve(4);
            buffer.putFloat((Float) value);
        } else if (value instanceof Double) {
            head(tag, TYPE_DOUBLE);
            reserve(8);
            buffer.putDouble((Double) value);
        } else if (value instanceof String) {
            try {
                // The length counts encoded bytes, not characters, so it depends on the encoding.
                writeBytes(tag, TYPE_STRING, ((String) value).getBytes(encoding));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        } else if (value instanceof byte[]) {
            writeBytes(tag, TYPE_BYTES, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            head(tag, TYPE_LIST);
            reserve(4);
            buffer.putInt(list.size());
            for (Object element : list) {
                // Every list element uses tag 0.
                write(element, 0);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            head(tag, TYPE_MAP);
            reserve(4);
            buffer.putInt(map.size());
            // Entries follow the map's own iteration order, so a HashMap's bytes are not sorted by
            // key.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(entry.getKey(), 0);
                write(entry.getValue(), 1);
            }
        } else {
            throw new IllegalArgumentException("can not encode " + (value == null ? "null" : value.getClass().getName()));
        }
    }

    private void writeBytes(int tag, byte type, byte[] bytes) {
        head(tag, type);
        // Reserves the length prefix and the payload together.
        reserve(4 + bytes.length);
        buffer.putInt(bytes.length);
        buffer.put(bytes);
    }
}
