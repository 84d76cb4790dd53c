/*
 * Concrete SDK returned by getInstance. It passes incoming native data straight to the link
 * listener, and drops the data when no listener is set.
 */
package com.tencent.wecar.mobilelinksdk;

public class WeCarLinkSDK extends JNIWeCarLinkSDK {
    private final String TAG = getClass().getSimpleName();

    WeCarLinkSDK() {}

    public static JNIWeCarLinkSDK getInstance() {
        return SdkHolder.sdk;
    }

    @Override
    protected void onReceiveAsyncDataByte(byte[] bytes) {
        if (mLinkListener != null) {
            mLinkListener.onDataReceived(bytes);
        }
    }
}
