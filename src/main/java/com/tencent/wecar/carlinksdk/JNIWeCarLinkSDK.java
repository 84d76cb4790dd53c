/*
 * Java side of a native car link library. The static initializer loads four native libraries, and
 * the constructor allocates twenty 512 KiB direct buffers and registers each with native code by
 * index. start initializes command utilities, registers this object as the native data and file
 * listener, and starts the link. Native code reports Wi-Fi p2p data and connection changes through
 * static handlers that cast their Object argument back to this class. TCBluetoothManager reports
 * Bluetooth changes through a listener installed by configBluetooth. Both connection paths update
 * shared flags under one lock, so the app listener hears onConnected only when the first link
 * comes up and onLostConnect only when both are down.
 */
package com.tencent.wecar.carlinksdk;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.wecar.linkcross.TCBluetoothManager;
import com.tencent.wecar.linkcross.TCommandUtils;

import java.nio.ByteBuffer;

public abstract class JNIWeCarLinkSDK {
    //表示是否Wifi p2p连接上
    protected static boolean mIsWifiLinkConnected = false;
    //表示是否蓝牙连接上
    protected static boolean mIsBuletoothLinkConnected = false;
    //表示Wifi p2p或蓝牙是否有一个连接上
    protected static boolean mIsLinkConnected = false;
    /**
     * Guards the three connection flags above; all are static, so every instance shares the same
     * state.
     */
    protected static Object mConnectionStateLock = new Object();

    protected WeCarLinkSDKListener mLinkListener;
    protected WeCarLinkSDKFileTransmitListener mFileTransmiterListener;

    protected static final int RECEIVED_DIRECT_BUFFER_MAX_NUM = 20;
    protected static final int PER_RECEIVED_DIRECT_BUFFER_MAX_SIZE = 512 * 1024;
    /**
     * Static, so each constructor call replaces the array that the previous instance filled.
     */
    protected static ByteBuffer[] mReceivedVideoDataArray;

    /**
     * Registers this object with native code before startLink, so the static handlers below can
     * cast the Object they receive to this class.
     */
    public void start(Context context) {
        TCommandUtils.sharedInstance().init(context);
        setListener(this);
        jniSetFileTransmiterListener(this);
        startLink();
    }

    /**
     * Installs a Bluetooth listener whose connect and disconnect logic mirrors onConnectedHandler
     * and onLostConnectHandler, but updates the Bluetooth flag instead of the Wi-Fi flag.
     */
    public void configBluetooth(Activity root) {
        TCBluetoothManager.getInstance().setDataListener(new WeCarLinkSDKListener() {

            @Override
            public void onReceiveAsyncDataByte(byte[] data) {
                // Bluetooth data reaches the app only while Wi-Fi is down, so with both links up
                // only native Wi-Fi data is delivered.
                if (!mIsWifiLinkConnected && mIsBuletoothLinkConnected && mLinkListener != null) {
                    mLinkListener.onReceiveAsyncDataByte(data);
                }
            }

            @Override
            public void onConnected() {
                boolean status = false;
                synchronized (JNIWeCarLinkSDK.mConnectionStateLock){
                    mIsBuletoothLinkConnected = true;
                    // If Wi-Fi is already up, mIsLinkConnected is already true, so the app gets no
                    // second onConnected.
                    status = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
                    if (!mIsLinkConnected && status) {
                        mIsLinkConnected = status;
                        if (mLinkListener != null) {
                            mLinkListener.onConnected();
                        }
                    }
                }
            }

            @Override
            public void onLostConnect() {
                boolean status = false;
                synchronized (JNIWeCarLinkSDK.mConnectionStateLock){
                    mIsBuletoothLinkConnected = false;
                    status = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
                    // If Wi-Fi is still up, status stays true and the app is not told of a lost
                    // connection.
                    if (mIsLinkConnected && !status) {
                        mIsLinkConnected = status;
                        if (mLinkListener != null) {
                            mLinkListener.onLostConnect();
                        }
                    }
                }
            }
        });
        // The data listener is set before Bluetooth is initialized.
        TCBluetoothManager.getInstance().init(root);
    }

    static {
        // Runs when the class is initialized; if any library fails to load, UnsatisfiedLinkError
        // is thrown and the class cannot be used.
        System.loadLibrary("wecar_cross_carside");
        System.loadLibrary("wecar_common_carside");
        System.loadLibrary("wecar_core_carside");
        System.loadLibrary("wecar_linksdk_carside");
    }

    public JNIWeCarLinkSDK() {
        // Twenty buffers of 512 KiB each take 10 MiB of direct memory per construction.
        mReceivedVideoDataArray = new ByteBuffer[RECEIVED_DIRECT_BUFFER_MAX_NUM];
        for (int i = 0; i < mReceivedVideoDataArray.length; i++) {
            mReceivedVideoDataArray[i] = ByteBuffer.allocateDirect(PER_RECEIVED_DIRECT_BUFFER_MAX_SIZE);
            // Native code identifies each buffer by its index i, from 0 to 19.
            addDirectBuffer(mReceivedVideoDataArray[i], i);
        }
    }

    public void stop(){
    }

    public void sendAsyncData(String strMsg) {
        // A null or empty string sends nothing.
        if (!TextUtils.isEmpty(strMsg)) {
            byte[] data = null;
            try {
                data = strMsg.getBytes(CharSet);
            } catch (Exception e) {
                // If encoding fails, the message is dropped without notice.
                return ;
            }
            // Bluetooth is used only when it is the sole live link; in every other case, including
            // when nothing is connected, the bytes go to native code.
            if (!mIsWifiLinkConnected && mIsBuletoothLinkConnected) {
                TCBluetoothManager.getInstance().sendAsyncData(data);
            } else {
                // Resolves to the native byte[] overload, not back into this method.
                sendAsyncData(data);
            }
        }
    }

    protected abstract void onReceiveAsyncDataByte(byte[] data);

    /**
     * Always goes to native code, never over Bluetooth, whatever the connection state.
     */
    public void sendAsyncStreaming(byte[] videoData) {
        sendAsyncData(videoData);
    }

    protected static void onSignalEmitHandler(Object obj, byte[] data, int len) {
        // Copies only the first len bytes, so the subclass gets an array of exactly the reported
        // length; if len exceeds data.length, arraycopy throws.
        byte[] signalData = new byte[len];
        System.arraycopy(data, 0, signalData, 0, len);
        ((JNIWeCarLinkSDK)obj).onReceiveAsyncDataByte(signalData);
    }

    protected static void onConnectedHandler(Object obj) {
        boolean status = false;
        synchronized (JNIWeCarLinkSDK.mConnectionStateLock){
            mIsWifiLinkConnected = true;
            status = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
            if (!mIsLinkConnected && status) {
                mIsLinkConnected = status;
                // The listener runs while the static lock is held, so a listener that waits on
                // another thread needing this lock would deadlock.
                if (((JNIWeCarLinkSDK)obj).getLinkListener() != null)
                    ((JNIWeCarLinkSDK)obj).getLinkListener().onConnected();
            }
        }
    }

    protected static void onLostConnectHandler(Object obj) {
        boolean status = false;
        synchronized (JNIWeCarLinkSDK.mConnectionStateLock){
            mIsWifiLinkConnected = false;
            status = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
            if (mIsLinkConnected && !status) {
                mIsLinkConnected = status;
                if (((JNIWeCarLinkSDK)obj).getLinkListener() != null)
                    ((JNIWeCarLinkSDK)obj).getLinkListener().onLostConnect();
            }
        }
    }

    /**
     * The listener fields are written without the connection lock.
     */
    public void setLinkListener(WeCarLinkSDKListener listener) {
        this.mLinkListener = listener;
    }

    public WeCarLinkSDKListener getLinkListener() {
        return this.mLinkListener;
    }

    private static final String CharSet = "UTF-8";

    /**
     * Same UTF-8 decode as ByteUtils.decodeUtf8; returns null on failure.
     */
    public String convertByte2String(byte[] data) {
        String strMsg = null;
        try {
            strMsg = new String(data, CharSet);
        } catch (Exception e) {
        }
        return strMsg;
    }

    public static String convertByte2StringStatic(byte[] data) {
        String strMsg = null;
        try {
            strMsg = new String(data, CharSet);
        } catch (Exception e) {
        }
        return strMsg;
    }

    public void setFileTransmitListener(WeCarLinkSDKFileTransmitListener listener) {
        this.mFileTransmiterListener = listener;
    }

    public void setFileTransmitBaseDirectory(String path) {
        // getBytes() here uses the platform default charset, not the explicit UTF-8 that
        // sendAsyncData uses; a null path throws NullPointerException.
        jniSetFileTransmitBaseDirectory(path.getBytes());
    }

    public WeCarLinkSDKFileTransmitListener getFileTransmitListener() {
        return mFileTransmiterListener;
    }

    public void pauseTransmitFile(String fileName) {
        jniPauseTransmitFile(fileName.getBytes());
    }

    public void resumeTransmitFile(String localDir, String fileName) {
        jniResumeTransmitFile(localDir.getBytes(), fileName.getBytes());
    }

    /**
     * Each file callback below decodes the name and MD5 bytes, each of which becomes null if
     * decoding fails, and forwards them only when a file listener is set.
     */
    protected static void onFileTransmitBegin(Object obj, byte[] fileName, byte[] fileMd5) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitBegin(name, md5);
    }

    /**
     * progress is passed through unchanged from native code.
     */
    protected static void onFileTransmitProgress(Object obj, byte[] fileName, byte[] fileMd5, float progress) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitProgress(name, md5, progress);
    }

    protected static void onFileTransmitEnd(Object obj, byte[] fileName, byte[] fileMd5) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitEnd(name, md5);
    }

    protected static void onFileTransmitError(Object obj, byte[] fileName, byte[] fileMd5, int error) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitError(name, md5, error);
    }

    protected static void onFileTransmitPaused(Object obj, byte[] fileName, byte[] fileMd5) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitPaused(name, md5);
    }

    /**
     * The resume event carries the progress reached so far, as given by native code.
     */
    protected static void onFileTransmitResumed(Object obj, byte[] fileName, byte[] fileMd5, float progress) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitResumed(name, md5, progress);
    }

    protected static void onFileTransmitStopped(Object obj, byte[] fileName, byte[] fileMd5) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitStopped(name, md5);
    }

    protected static void onFileTransmitCancel(Object obj, byte[] fileName, byte[] fileMd5) {
        String name = convertByte2StringStatic(fileName);
        String md5 = convertByte2StringStatic(fileMd5);
        if (((JNIWeCarLinkSDK)obj).getFileTransmitListener() != null)
            ((JNIWeCarLinkSDK)obj).getFileTransmitListener().onFileTransmitCancel(name, md5);
    }

    /**
     * Returns the external storage root when it is mounted, otherwise the app's files directory if
     * a context is given, otherwise null; any exception also yields null.
     */
    public static String getSDCardPath(Context context) {
        String strSDCardPath = null;

        try {
            String strExternalStorage = Environment.getExternalStorageState();
            if (strExternalStorage.equals(Environment.MEDIA_MOUNTED)) {
                strSDCardPath = Environment.getExternalStorageDirectory().toString();
            } else {
                if (null != context)
                    strSDCardPath = context.getFilesDir().toString();
            }
        } catch (Exception e) {
            strSDCardPath = null;
        }

        return strSDCardPath;
    }

    public void setLogEnabled(boolean enable) {
        jniSetLogEnabled(enable);
    }

    /**
     * Implemented in the native libraries loaded by the static initializer.
     */
    native void startLink();
    native void stopLink();
    native void sendAsyncData(byte[] data);
    native void setListener(Object obj);
    native void addDirectBuffer(Object obj, int idx);
    native void jniSetFileTransmiterListener(Object obj);
    native void jniSetFileTransmitBaseDirectory(byte[] path);
    native void jniPauseTransmitFile(byte[] fileName);
    native void jniResumeTransmitFile(byte[] localDir, byte[] fileName);
    native void jniSetLogEnabled(boolean enable);

}
