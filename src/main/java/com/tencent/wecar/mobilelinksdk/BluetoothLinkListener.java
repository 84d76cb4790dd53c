/*
 * Turns Bluetooth transport callbacks into updates of the SDK's static connection flags, then
 * forwards them to the SDK's link listener. Every state change runs under the shared
 * mConnectionStateLock. The combined link state is reported only when it actually changes, so
 * connecting Bluetooth while Wi-Fi is already up raises no second onConnected.
 */
package com.tencent.wecar.mobilelinksdk;

class BluetoothLinkListener implements BluetoothDataListener {
    final JNIWeCarLinkSDK sdk;

    BluetoothLinkListener(JNIWeCarLinkSDK sdk) {
        super();
        this.sdk = sdk;
    }

    @Override
    public void onDataReceived(byte[] data) {
        // Data is passed on only while Bluetooth is the active path, meaning Wi-Fi is down and
        // Bluetooth is up. While Wi-Fi is connected, Bluetooth data is dropped here.
        if (!JNIWeCarLinkSDK.mIsWifiLinkConnected && JNIWeCarLinkSDK.mIsBuletoothLinkConnected) {
            if (sdk.mLinkListener != null) {
                sdk.mLinkListener.onDataReceived(data);
            }
        }
    }

    @Override
    public void onConnected() {
        synchronized (JNIWeCarLinkSDK.mConnectionStateLock) {

            JNIWeCarLinkSDK.mIsBuletoothLinkConnected = true;
            boolean isLinkConnected = JNIWeCarLinkSDK.mIsWifiLinkConnected
                    || JNIWeCarLinkSDK.mIsBuletoothLinkConnected;

            // The listener is notified only when the combined state goes from down to up.
            if (!JNIWeCarLinkSDK.mIsLinkConnected && isLinkConnected) {
                JNIWeCarLinkSDK.mIsLinkConnected = isLinkConnected;
                if (sdk.mLinkListener != null) {
                    sdk.mLinkListener.onConnected();
                }
            }
        }
    }

    @Override
    public void onDisconnected() {
        synchronized (JNIWeCarLinkSDK.mConnectionStateLock) {
            JNIWeCarLinkSDK.mIsBuletoothLinkConnected = false;
            boolean isLinkConnected = JNIWeCarLinkSDK.mIsWifiLinkConnected
                    || JNIWeCarLinkSDK.mIsBuletoothLinkConnected;

            // Example: if Wi-Fi is still connected, isLinkConnected stays true and no
            // onDisconnected is sent.
            if (JNIWeCarLinkSDK.mIsLinkConnected && !isLinkConnected) {
                JNIWeCarLinkSDK.mIsLinkConnected = isLinkConnected;
                if (sdk.mLinkListener != null) {
                    sdk.mLinkListener.onDisconnected();
                }
            }
        }
    }

}
