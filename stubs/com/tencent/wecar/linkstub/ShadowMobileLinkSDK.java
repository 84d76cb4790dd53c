// Stand-in for the phone link SDK's native libraries (wecar_cross_phoneside, wecar_common,
// wecar_core, wecar_linksdk): a Robolectric shadow that connects to the car over TCP on 127.0.0.1,
// port from the system property wecarlink.port, and sends messages and files in frames.
package com.tencent.wecar.linkstub;

import com.tencent.wecar.mobilelinksdk.JNIWeCarLinkSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(JNIWeCarLinkSDK.class)
public class ShadowMobileLinkSDK {
    /** Error code for a transfer that failed on the way; the phone retries it. */
    static final int ERROR_TRANSFER = 3;

    private static final ExecutorService sSender = Executors.newSingleThreadExecutor();

    private Object mSdk;
    private Object mFileListener;
    private volatile boolean mStarted;
    private volatile Socket mSocket;
    private volatile DataOutputStream mOut;
    private boolean mRangeDisabled;
    private String mCurrentSrc;
    private long mSentOffset;
    private volatile boolean mAborted;

    /**
     * Robolectric runs this method in place of JNIWeCarLinkSDK's own static initializer, so none
     * of that initializer's statements run in this stub; mConnectionStateLock is the only static
     * field it sets.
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
    protected void jniSetDisableRangeTransfer(boolean disabled) {
        mRangeDisabled = disabled;
    }

    @Implementation
    protected synchronized void startLink() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        Thread thread = new Thread(this::connectLoop, "phone-link");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected void stopLink() {
        mStarted = false;
        closeSocket();
    }

    private void closeSocket() {
        Socket socket = mSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void connectLoop() {
        while (mStarted) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Frames.port())) {
                mSocket = socket;
                mOut = new DataOutputStream(socket.getOutputStream());
                DataInputStream in = new DataInputStream(socket.getInputStream());
                upcall("onConnectedHandler", mSdk);
                try {
                    while (true) {
                        onFrame(Frames.read(in));
                    }
                } catch (IOException e) {
                    mOut = null;
                    mSocket = null;
                    upcall("onLostConnectHandler", mSdk);
                }
            } catch (IOException e) {
                // the car is not there yet
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void onFrame(Frames.Frame frame) {
        if (frame.type == Frames.JSON) {
            upcall("onSignalEmitHandler", mSdk, frame.payload, frame.payload.length);
        } else if (frame.type == Frames.FILE_RESULT) {
            String[] result = frame.text().split("\n", 2);
            int code = Integer.parseInt(result[0]);
            String dst = result[1];
            String src = mCurrentSrc;
            if (code == 0) {
                upcall("onFileTransmitEnd", mFileListener, Frames.utf8(dst), Frames.utf8(src));
            } else {
                upcall("onFileTransmitError", mFileListener, Frames.utf8(dst), Frames.utf8(src), code);
            }
        }
    }

    @Implementation
    protected void sendAsyncData(byte[] data) {
        DataOutputStream out = mOut;
        if (out != null) {
            try {
                Frames.write(out, Frames.JSON, data, data.length);
            } catch (IOException e) {
                closeSocket();
            }
        }
    }

    @Implementation
    protected void jniTransmitFile(byte[] src, byte[] dst) {
        send(new String(src), new String(dst), false);
    }

    @Implementation
    protected void jniResumeTransmitFile(byte[] src, byte[] dst) {
        send(new String(src), new String(dst), true);
    }

    @Implementation
    protected void jniCancelTransmitFile(byte[] src, byte[] dst) {
        mAborted = true;
        final String srcPath = new String(src);
        final String dstPath = new String(dst);
        sSender.execute(() -> {
            DataOutputStream out = mOut;
            try {
                if (out != null) {
                    Frames.write(out, Frames.FILE_CANCEL, dstPath);
                }
            } catch (IOException e) {
                closeSocket();
            }
            upcall("onFileTransmitCancel", mFileListener, Frames.utf8(dstPath), Frames.utf8(srcPath));
        });
    }

    @Implementation
    protected void jniPauseTransmitFile(byte[] src, byte[] dst) {
        mAborted = true;
        upcall("onFileTransmitPaused", mFileListener, dst, src);
    }

    @Implementation
    protected void jniStopTransmitFile(byte[] src, byte[] dst) {
        mAborted = true;
        upcall("onFileTransmitStopped", mFileListener, dst, src);
    }

    /**
     * Sends the file in chunks after a begin frame; the car's result frame ends the transfer.
     */
    private void send(final String src, final String dst, final boolean resume) {
        mAborted = true;
        sSender.execute(() -> {
            mAborted = false;
            byte[] dstBytes = Frames.utf8(dst);
            byte[] srcBytes = Frames.utf8(src);
            long offset = resume && !mRangeDisabled && src.equals(mCurrentSrc) ? mSentOffset : 0;
            mCurrentSrc = src;
            mSentOffset = offset;
            File file = new File(src);
            DataOutputStream out = mOut;
            if (out == null || !file.isFile()) {
                upcall("onFileTransmitError", mFileListener, dstBytes, srcBytes, ERROR_TRANSFER);
                return;
            }
            long size = file.length();
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                Frames.write(out, Frames.FILE_BEGIN, offset + "\n" + size + "\n" + dst);
                if (resume) {
                    upcall("onFileTransmitResumed", mFileListener, dstBytes, srcBytes, size == 0 ? 0f : (float) offset / size);
                } else {
                    upcall("onFileTransmitBegin", mFileListener, dstBytes, srcBytes);
                }
                in.seek(offset);
                byte[] chunk = new byte[Frames.CHUNK];
                int count;
                while (!mAborted && (count = in.read(chunk)) > 0) {
                    Frames.write(out, Frames.FILE_DATA, chunk, count);
                    mSentOffset += count;
                    upcall("onFileTransmitProgress", mFileListener, dstBytes, srcBytes, (float) mSentOffset / size);
                }
                if (!mAborted) {
                    Frames.write(out, Frames.FILE_END, dst);
                }
            } catch (IOException e) {
                upcall("onFileTransmitError", mFileListener, dstBytes, srcBytes, ERROR_TRANSFER);
            }
        });
    }
}
