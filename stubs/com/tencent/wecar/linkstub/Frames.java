// Stand-in for the phone and car link SDKs' native libraries: the framed loopback connection both
// ends speak (int type, int length, payload).
package com.tencent.wecar.linkstub;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Frames {
    static final int JSON = 1;
    static final int FILE_BEGIN = 2;
    static final int FILE_DATA = 3;
    static final int FILE_END = 4;
    static final int FILE_CANCEL = 5;
    static final int FILE_RESULT = 6;

    static final int CHUNK = 64 * 1024;

    static final String PORT_PROPERTY = "wecarlink.port";

    static int port() {
        return Integer.parseInt(System.getProperty(PORT_PROPERTY, "0"));
    }

    static final class Frame {
        final int type;
        final byte[] payload;

        Frame(int type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }

        String text() {
            return new String(payload, StandardCharsets.UTF_8);
        }
    }

    static Frame read(DataInputStream in) throws IOException {
        int type = in.readInt();
        byte[] payload = new byte[in.readInt()];
        in.readFully(payload);
        return new Frame(type, payload);
    }

    static void write(DataOutputStream out, int type, byte[] payload, int length) throws IOException {
        synchronized (out) {
            out.writeInt(type);
            out.writeInt(length);
            out.write(payload, 0, length);
            out.flush();
        }
    }

    static void write(DataOutputStream out, int type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        write(out, type, bytes, bytes.length);
    }

    /**
     * Calls the SDK class's static up-call as native code does; what the app throws stays there.
     */
    static void upcall(Class<?> sdkClass, String name, Object sdk, Object... args) {
        ClassParameter<?>[] params = new ClassParameter<?>[args.length + 1];
        params[0] = ClassParameter.from(Object.class, sdk);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Class<?> type = arg instanceof byte[] ? byte[].class : arg instanceof Float ? float.class : int.class;
            params[i + 1] = new ClassParameter(type, arg);
        }
        try {
            ReflectionHelpers.callStaticMethod(sdkClass, name, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
