// Stand-in for the car link SDK's native libraries (the *_carside libraries): a Robolectric shadow
// that listens on TCP 127.0.0.1, port from the system property wecarlink.port (0 binds a free port
// and sets the property), and writes the files the phone sends under its base directory.
package com.tencent.wecar.linkstub;

import com.tencent.wecar.carlinksdk.JNIWeCarLinkSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@Implements(JNIWeCarLinkSDK.class)
public class ShadowCarLinkSDK {
    static final int RESULT_OK = 0;
    static final int RESULT_STORAGE_FULL = 2;

    private Object mSdk;
    private Object mFileListener;
    private String mBaseDirectory = ".";
    private volatile ServerSocket mServer;
    private volatile Socket mClient;
    private volatile DataOutputStream mOut;

    /**
     * Robolectric runs this in place of JNIWeCarLinkSDK's own static initializer, so the only
     * static state it sets up for that class is a fresh mConnectionStateLock.
     */
    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(JNIWeCarLinkSDK.class, "mConnectionStateLock", new Object());
    }

    private static void upcall(String name, Object sdk, Object... args) {
        Frames.upcall(JNIWeCarLinkSDK.class, name, sdk, args);
    }

    @Implementation
    protected void setListener(Object listener) {
        mSdk = listener;
    }

    @Implementation
    protected void jniSetFileTransmiterListener(Object listener) {
        mFileListener = listener;
    }

    @Implementation
    protected void jniSetFileTransmitBaseDirectory(byte[] path) {
        mBaseDirectory = new String(path, StandardCharsets.UTF_8);
    }

    @Implementation
    protected synchronized void startLink() {
        if (mServer != null) {
            return;
        }
        try {
            mServer = new ServerSocket(Frames.port(), 1, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("car link cannot listen", e);
        }
        System.setProperty(Frames.PORT_PROPERTY, String.valueOf(mServer.getLocalPort()));
        Thread thread = new Thread(this::acceptLoop, "car-link");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected synchronized void stopLink() {
        try {
            if (mServer != null) {
                mServer.close();
            }
            if (mClient != null) {
                mClient.close();
            }
        } catch (IOException e) {
            // already closed
        }
        mServer = null;
    }

    @Implementation
    protected void sendAsyncData(byte[] data) {
        DataOutputStream out = mOut;
        if (out != null) {
            try {
                Frames.write(out, Frames.JSON, data, data.length);
            } catch (IOException e) {
                // the reader sees the loss
            }
        }
    }

    private void acceptLoop() {
        ServerSocket server = mServer;
        while (server != null && !server.isClosed()) {
            try (Socket client = server.accept()) {
                mClient = client;
                mOut = new DataOutputStream(client.getOutputStream());
                DataInputStream in = new DataInputStream(client.getInputStream());
                upcall("onConnectedHandler", mSdk);
                Receiver receiver = new Receiver();
                try {
                    while (true) {
                        Frames.Frame frame = Frames.read(in);
                        if (frame.type == Frames.JSON) {
                            upcall("onSignalEmitHandler", mSdk, frame.payload, frame.payload.length);
                        } else {
                            receiver.onFrame(frame);
                        }
                    }
                } catch (IOException e) {
                    receiver.close();
                    mOut = null;
                    upcall("onLostConnectHandler", mSdk);
                }
            } catch (IOException e) {
                // the server was closed
            }
        }
    }

    /**
     * Writes one file at a time under the base directory and answers its end with a result frame.
     */
    private final class Receiver {
        private RandomAccessFile mFile;
        private String mDst;
        private long mSize;
        private boolean mFull;

        void onFrame(Frames.Frame frame) throws IOException {
            switch (frame.type) {
                case Frames.FILE_BEGIN: {
                    close();
                    String[] begin = frame.text().split("\n", 3);
                    long offset = Long.parseLong(begin[0]);
                    mSize = Long.parseLong(begin[1]);
                    mDst = begin[2];
                    File file = new File(mBaseDirectory, mDst);
                    file.getParentFile().mkdirs();
                    mFull = file.getParentFile().getUsableSpace() < mSize - offset;
                    if (!mFull) {
                        mFile = new RandomAccessFile(file, "rw");
                        mFile.setLength(Math.min(offset, mFile.length()));
                        mFile.seek(mFile.length());
                    }
                    upcall("onFileTransmitBegin", mFileListener, Frames.utf8(mDst), Frames.utf8(""));
                    break;
                }
                case Frames.FILE_DATA:
                    if (mFile != null) {
                        mFile.write(frame.payload);
                        upcall("onFileTransmitProgress", mFileListener, Frames.utf8(mDst), Frames.utf8(""),
                                mSize == 0 ? 1f : (float) mFile.length() / mSize);
                    }
                    break;
                case Frames.FILE_END:
                    close();
                    if (mFull) {
                        Frames.write(mOut, Frames.FILE_RESULT, RESULT_STORAGE_FULL + "\n" + mDst);
                    } else {
                        upcall("onFileTransmitEnd", mFileListener, Frames.utf8(mDst), Frames.utf8(""));
                        Frames.write(mOut, Frames.FILE_RESULT, RESULT_OK + "\n" + mDst);
                    }
                    break;
                case Frames.FILE_CANCEL: {
                    close();
                    String dst = frame.text();
                    new File(mBaseDirectory, dst).delete();
                    upcall("onFileTransmitCancel", mFileListener, Frames.utf8(dst), Frames.utf8(""));
                    break;
                }
                default:
                    break;
            }
        }

        void close() throws IOException {
            if (mFile != null) {
                mFile.close();
                mFile = null;
            }
        }
    }
}
