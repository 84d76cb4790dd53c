package com.tencent.feedback.proguard;

import java.nio.ByteBuffer;

public final class BufferUtil {

    /**
     * The bytes written so far: 0 up to the buffer's position.
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
