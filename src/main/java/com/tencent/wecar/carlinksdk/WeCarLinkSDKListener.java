package com.tencent.wecar.carlinksdk;

/**
 * The car link SDK's link callbacks: data received, link up, link lost.
 */
public interface WeCarLinkSDKListener {
    void onReceiveAsyncDataByte(byte[] data);

    void onConnected();

    void onLostConnect();
}
