/*
 * Forms the Java side of a native link library. It loads the native libraries, gives native code a
 * pool of direct buffers, and receives native callbacks as static methods whose first argument is
 * the SDK object. Outgoing strings go to the native sendAsyncData, except when Wi-Fi is down and
 * Bluetooth is up; then they go through the Bluetooth manager. The connection flags for both
 * transports are static, guarded by mConnectionStateLock and shared with BluetoothLinkListener.
 * The combined flag changes only on transitions. File-transfer events arrive as byte arrays, are
 * decoded as UTF-8, and are passed to the KeyValueSink if one is set.
 */
package com.tencent.wecar.mobilelinksdk;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.nio.ByteBuffer;

public abstract class JNIWeCarLinkSDK {

    private static final String CharSet = "UTF-8";
    /**
     * 本地方法支持
     **/
    static {
        // Loaded in this order when the class is first initialized, before any native method can
        // run.
        System.loadLibrary("wecar_cross_phoneside");
        System.loadLibrary("wecar_common");
        System.loadLibrary("wecar_core");
        System.loadLibrary("wecar_linksdk");
    }

    protected BluetoothDataListener mLinkListener;
    /**
     * These flags are static, so every instance shares one connection state.
     */
    protected static boolean mIsWifiLinkConnected = false;
    protected static boolean mIsBuletoothLinkConnected = false;
    protected static boolean mIsLinkConnected = false;
    protected static Object mConnectionStateLock = new Object();

    /**
     * Twenty buffers of 512 KiB each make 10 MiB of direct memory per constructed instance.
     */
    protected static final int PER_RECEIVED_DIRECT_BUFFER_MAX_SIZE = 1024*512;//单个缓存大小
    protected static final int RECEIVED_DIRECT_BUFFER_MAX_NUM = 20;//最多缓存的trunk个数
    /**
     * Static, so each new instance replaces the array that earlier instances registered.
     */
    protected static ByteBuffer[] mReceivedVideoDataArray = null;//直接缓存


    public JNIWeCarLinkSDK() {
        mReceivedVideoDataArray = new ByteBuffer[RECEIVED_DIRECT_BUFFER_MAX_NUM];

        // Each buffer is registered with native code under its index, 0 to 19.
        for (int i = 0; i < RECEIVED_DIRECT_BUFFER_MAX_NUM; i++) {
            mReceivedVideoDataArray[i] = ByteBuffer.allocateDirect(PER_RECEIVED_DIRECT_BUFFER_MAX_SIZE);
            addDirectBuffer(mReceivedVideoDataArray[i], i);
        }
    }

    /**
     * 启动SDK
     */
    public void start() {
        // Registers this object as the target of native data and file-transfer callbacks before
        // startLink is called.
        setListener(this);
        jniSetFileTransmiterListener(this);
        startLink();
    }

    /**
     * 启动蓝牙连接
     */
    public void configBluetooth(Activity activity) {
        TCBluetoothManager.getInstance().setDataListener(new BluetoothLinkListener(this));
        TCBluetoothManager.getInstance().init(activity);
    }

    public void stop() {
        // Only notifies the link listener; the static connection flags are not changed here.
        if (getLinkListener() != null) {
            getLinkListener().onDisconnected();
        }
    }

    /** 发送异步消息**/
    public void sendAsyncData(String jsonString){
        // A null or empty string sends nothing, and an encoding failure also returns without
        // sending.
        if (!TextUtils.isEmpty(jsonString)) {
            byte[] bytes = null;
            try {
                bytes = jsonString.getBytes(CharSet);
            }catch (Exception e){
                return ;
            }

            // These flags are read without taking mConnectionStateLock.
            if (!mIsWifiLinkConnected && mIsBuletoothLinkConnected) {
                TCBluetoothManager.getInstance().sendAsyncData(bytes);
            } else {
                // Resolves to the native byte-array overload.
                sendAsyncData(bytes);
            }
        }
    }
    /** 发送流数据**/
    public void sendAsyncStreaming(byte[] data){
        // Streaming data always takes the native path, with no Bluetooth fallback.
        sendAsyncData(data);
    }

    protected abstract void onReceiveAsyncDataByte(byte[] bytes);

    public void setLinkListener(BluetoothDataListener listener) {
        this.mLinkListener = listener;
    }

    public BluetoothDataListener getLinkListener() {
        return mLinkListener;
    }


    /**
     * Returns null when decoding fails, including for null input.
     */
    public String convertByte2String(byte[] bytes){
        String strResult = null;
        try {
            strResult = new String(bytes, "UTF-8");
        }catch (Exception e){

        }
        return strResult;
    }
    public static String convertByte2StringStatic(byte[] bytes){
        String strResult = null;
        try {
            strResult = new String(bytes, "UTF-8");
        }catch (Exception e){

        }
        return strResult;
    }
    /**
     * 设置文件传输监听器
     * @param listener
     */
    protected KeyValueSink mFileTransmiterListener;
    public void setFileTransmitListener(KeyValueSink listener) {
        this.mFileTransmiterListener = listener;
    }

    public KeyValueSink getFileTransmitListener() {
        return mFileTransmiterListener;
    }

    /**
     * 文件传输
     */
    public void transmitFile(String src, String dst) {
        // Paths are encoded with the platform default charset, while callbacks decode paths as
        // UTF-8. A null src or dst throws NullPointerException.
        jniTransmitFile(src.getBytes(), dst.getBytes());
    }
    public void pauseTransmitFile(String src, String dst) {
        jniPauseTransmitFile(src.getBytes(), dst.getBytes());
    }
    public void resumeTransmitFile(String src, String dst) {
        jniResumeTransmitFile(src.getBytes(), dst.getBytes());
    }
    public void stopTransmitFile(String src, String dst) {
        jniStopTransmitFile(src.getBytes(), dst.getBytes());
    }
    public void cancelTransmitFile(String src, String dst) {
        jniCancelTransmitFile(src.getBytes(), dst.getBytes());
    }

    /** jni native方法 **/
    native void sendAsyncData(byte[] data);
    native void setListener(Object listener);
    native void startLink();
    native void stopLink();
    native void addDirectBuffer(Object directBuffer, int order);

    native void jniSetFileTransmiterListener(Object listener);
    native void jniTransmitFile(byte[] src, byte[] dst);
    native void jniPauseTransmitFile(byte[] src, byte[] dst);
    native void jniResumeTransmitFile(byte[] src, byte[] dst);
    native void jniStopTransmitFile(byte[] src, byte[] dst);
    native void jniCancelTransmitFile(byte[]  src, byte[] dst);
    native void jniSetLogEnabled(boolean enabled);
    native void jniSetDisableRangeTransfer(boolean disabled);
    /** 回调方法**/

    //接收异步数据
    protected static void onSignalEmitHandler(Object e, byte[] data, int size) {
        // Copies only the first size bytes of the native buffer. Example: a 1024-byte data array
        // with size 10 yields a 10-byte array.
        byte[] name = new byte[size];
        System.arraycopy(data, 0, name, 0, size);
        ((JNIWeCarLinkSDK)e).onReceiveAsyncDataByte(name);
    }

    //链接建立
    protected static void onConnectedHandler(Object e) {
        // Marks Wi-Fi as up; the listener hears onConnected only if neither transport was
        // connected before.
        synchronized (mConnectionStateLock) {
            mIsWifiLinkConnected = true;
            boolean isLinkConnected = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
            if (!mIsLinkConnected && isLinkConnected) {
                mIsLinkConnected = isLinkConnected;
                if (((JNIWeCarLinkSDK) e).getLinkListener() != null) {
                    ((JNIWeCarLinkSDK) e).getLinkListener().onConnected();
                }
            }
        }
    }
    //进行disconnect更新状态
    protected static void onLostConnectHandler(Object e) {
        // Example: if Bluetooth is still connected, the combined state stays up and onDisconnected
        // is not sent.
        synchronized (mConnectionStateLock) {
            mIsWifiLinkConnected = false;
            boolean isLinkConnected = mIsWifiLinkConnected || mIsBuletoothLinkConnected;
            if (mIsLinkConnected && !isLinkConnected) {
                mIsLinkConnected = isLinkConnected;
                if (((JNIWeCarLinkSDK) e).getLinkListener() != null) {
                    ((JNIWeCarLinkSDK) e).getLinkListener().onDisconnected();
                }
            }
        }
    }

    /**
     * Each transfer event is forwarded to one sink method: begin to putString, progress to
     * putFloat, end to removeString, error to putInt, paused to putBoolean, resumed to
     * removeFloat, stopped to putLong and cancel to putDouble. The path and name may be null if
     * decoding failed.
     */
    protected static void onFileTransmitBegin(Object e, byte[] path, byte[] name){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putString(strPath, strName);
        }
    }
    //回调进程
    protected static void onFileTransmitProgress(Object e, byte[] path, byte[] name, float progress){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putFloat(strPath, strName, progress);
        }
    }
    //结束
    protected static void onFileTransmitEnd(Object e, byte[] path, byte[] name){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().removeString(strPath, strName);
        }
    }
    //传输错误
    protected static void onFileTransmitError(Object e, byte[] path, byte[] name, int error){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putInt(strPath, strName, error);
        }
    }
    //暂停
    protected static void onFileTransmitPaused(Object e, byte[] path, byte[] name){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putBoolean(strPath, strName);
        }
    }
    //重新开始
    protected static void onFileTransmitResumed(Object e, byte[] path, byte[] name, float progress){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().removeFloat(strPath, strName, progress);
        }
    }
    //停止
    protected static void onFileTransmitStopped(Object e, byte[] path, byte[] name){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putLong(strPath, strName);
        }
    }
    //取消
    protected static void onFileTransmitCancel(Object e, byte[] path, byte[] name){
        String strPath = convertByte2StringStatic(path);
        String strName = convertByte2StringStatic(name);

        if (((JNIWeCarLinkSDK)e).getFileTransmitListener() != null) {
            ((JNIWeCarLinkSDK)e).getFileTransmitListener().putDouble(strPath, strName);
        }
    }


    /**
     * Returns the external storage directory when it is mounted, otherwise the app's files
     * directory. The result is null if storage is unmounted and context is null, or if an
     * exception is thrown.
     */
    public static String getSDCardPath(Context context) {
        String path = null;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                path = Environment.getExternalStorageDirectory().toString();
            } else if (context != null) {
                path = context.getFilesDir().toString();
            }
        } catch (Exception e) {

        }
        return path;
    }

    /** 开启log行为**/
    public void setLogEnabled(boolean enabled){
        jniSetLogEnabled(enabled);
    }


    /** 设置为不进行断点续传**/
    public void setDisableRangeTransfer(boolean disabled){
        jniSetDisableRangeTransfer(disabled);
    }
}
