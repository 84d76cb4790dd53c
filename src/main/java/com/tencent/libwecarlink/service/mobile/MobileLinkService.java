/*
 * Phone-side Android service around the mobile link SDK: onCreate takes the SDK singleton,
 * disables its logging and registers the connection and file-transfer listeners, after which
 * start, stop, sendData and the file methods each delegate one call to the SDK. Unlike the car
 * side it sets no file base directory and starts without a context.
 */
package com.tencent.libwecarlink.service.mobile;

import android.util.Log;

import com.tencent.libwecarlink.service.BaseLinkService;
import com.tencent.wecar.mobilelinksdk.BluetoothDataListener;
import com.tencent.wecar.mobilelinksdk.JNIWeCarLinkSDK;
import com.tencent.wecar.mobilelinksdk.KeyValueSink;
import com.tencent.wecar.mobilelinksdk.WeCarLinkSDK;

/**
 * MobileLinkService
 * 手机端与车机端通讯Service
 */
public class MobileLinkService extends BaseLinkService {

    private JNIWeCarLinkSDK mMobileLinkSDK;
    private BluetoothDataListener mLinkSDKListener = new MobileLinkListener(this);
    /**
     * Both listeners hold this service, so SDK callbacks return through its onBase and link-status
     * methods.
     */
    private KeyValueSink mLinkSDKFileListener = new MobileFileTransmitListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "MobileLinkService.onCreate() called");
        mMobileLinkSDK = WeCarLinkSDK.getInstance();
        mMobileLinkSDK.setLogEnabled(false);
        mMobileLinkSDK.setLinkListener(mLinkSDKListener);
        mMobileLinkSDK.setFileTransmitListener(mLinkSDKFileListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "MobileLinkService.onDestroy() called");
    }

    @Override
    public void start() {
        // mMobileLinkSDK is assigned only in onCreate, so calling this earlier fails with a
        // NullPointerException.
        mMobileLinkSDK.start();
    }

    @Override
    public void stop() {
        mMobileLinkSDK.stop();
    }

    @Override
    public void sendData(String data) {
        mMobileLinkSDK.sendAsyncData(data);
    }

    @Override
    public void sendFile(String fileType, String fileAbsolutePath) {
        mMobileLinkSDK.transmitFile(fileType, fileAbsolutePath);
    }

    @Override
    public void pauseSendFile(String fileSessionId, String flowId) {
        mMobileLinkSDK.pauseTransmitFile(fileSessionId, flowId);
    }

    @Override
    public void resumeSendFile(String fileSessionId, String flowId) {
        mMobileLinkSDK.resumeTransmitFile(fileSessionId, flowId);
    }

    @Override
    public void stopSendFile(String fileSessionId, String flowId) {
        mMobileLinkSDK.stopTransmitFile(fileSessionId, flowId);
    }

    @Override
    public void cancelSendFile(String fileSessionId, String flowId) {
        mMobileLinkSDK.cancelTransmitFile(fileSessionId, flowId);
    }


}
