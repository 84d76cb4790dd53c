/*
 * Adapts the phone SDK's BluetoothDataListener to MobileLinkService: received bytes go straight to
 * onReceiveAsyncData, and connect and disconnect events become LINK_STATE_CONNECTTED and
 * LINK_STATE_DISCONNECTTED status changes on the service.
 */
package com.tencent.libwecarlink.service.mobile;

import com.tencent.libwecarlink.utils.Constants;
import com.tencent.wecar.mobilelinksdk.BluetoothDataListener;

class MobileLinkListener implements BluetoothDataListener {

    final MobileLinkService service;

    MobileLinkListener(MobileLinkService service) {
        this.service = service;
    }

    @Override
    public void onDataReceived(byte[] bytes) {
        service.onReceiveAsyncData(bytes);
    }

    @Override
    public void onConnected() {
        service.onLinkStatusChanged(Constants.LINK_STATUS.LINK_STATE_CONNECTTED);
    }

    @Override
    public void onDisconnected() {
        service.onLinkStatusChanged(Constants.LINK_STATUS.LINK_STATE_DISCONNECTTED);
    }


}
