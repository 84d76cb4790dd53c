/*
 * Car-side Android service that drives the native link SDK: onCreate fetches the SDK singleton,
 * turns its logging on, registers the connection and file-transfer listeners, and points received
 * files at the SD card path. start, stop and sendData then delegate straight to that SDK, so
 * onCreate must run before them.
 */
package com.tencent.libwecarlink.service.car;

import com.tencent.libwecarlink.service.BaseLinkService;
import com.tencent.wecar.carlinksdk.JNIWeCarLinkSDK;
import com.tencent.wecar.carlinksdk.WeCarLinkSDK;
import com.tencent.wecar.carlinksdk.WeCarLinkSDKFileTransmitListener;
import com.tencent.wecar.carlinksdk.WeCarLinkSDKListener;

/**
 * CarLinkService
 * 车机端中控与手机端通讯Service,开放了启动和停止通道的方法，与手机端通讯的方法。
 */
public class CarLinkService extends BaseLinkService {

    private JNIWeCarLinkSDK mCarLinkSDK;
    /**
     * Both listeners are built with this service as their target, so SDK events come back through
     * its onBase and link-status methods.
     */
    private WeCarLinkSDKListener mLinkSDKListener = new CarSdkLinkListener(this);
    private WeCarLinkSDKFileTransmitListener mLinkSDKFileListener = new CarFileTransmitListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        mCarLinkSDK = WeCarLinkSDK.getInstance();
        mCarLinkSDK.setLogEnabled(true);
        mCarLinkSDK.setLinkListener(mLinkSDKListener);
        mCarLinkSDK.setFileTransmitListener(mLinkSDKFileListener);
        // Sets the base directory for transferred files to the SD card path of this service's
        // context.
        mCarLinkSDK.setFileTransmitBaseDirectory(JNIWeCarLinkSDK.getSDCardPath(this));
    }

    @Override
    public void start() {
        mCarLinkSDK.start(this);
    }

    @Override
    public void stop() {
        mCarLinkSDK.stop();
    }


    @Override
    public void sendData(String data) {
        mCarLinkSDK.sendAsyncData(data);
    }

    @Override
    public void sendFile(String fileType, String fileAbsolutePath) {

    }

    @Override
    public void pauseSendFile(String fileSessionId, String flowId) {
    }

    @Override
    public void resumeSendFile(String fileSessionId, String flowId) {

    }

    @Override
    public void stopSendFile(String fileSessionId, String flowId) {

    }

    @Override
    public void cancelSendFile(String fileSessionId, String flowId) {

    }
}
