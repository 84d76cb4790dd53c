/*
 * Adapts the car SDK's connection callbacks to CarLinkService: raw bytes go, undecoded, to
 * onReceiveAsyncData, and connect and lost-connect events become LINK_STATE_CONNECTTED and
 * LINK_STATE_DISCONNECTTED status changes.
 */
package com.tencent.libwecarlink.service.car;

import com.tencent.libwecarlink.utils.Constants;
import com.tencent.wecar.carlinksdk.WeCarLinkSDKListener;

class CarSdkLinkListener implements WeCarLinkSDKListener {

    final CarLinkService service;

    CarSdkLinkListener(CarLinkService service) {
        this.service = service;
    }

    @Override
    public void onReceiveAsyncDataByte(byte[] bytes) {
        service.onReceiveAsyncData(bytes);
    }

    @Override
    public void onConnected() {
        service.onLinkStatusChanged(Constants.LINK_STATUS.LINK_STATE_CONNECTTED);
    }

    @Override
    public void onLostConnect() {
        service.onLinkStatusChanged(Constants.LINK_STATUS.LINK_STATE_DISCONNECTTED);
    }
}
