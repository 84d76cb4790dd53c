/*
 * Concrete singleton of JNIWeCarLinkSDK that passes native incoming data to the app's link
 * listener.
 */
package com.tencent.wecar.carlinksdk;

public class WeCarLinkSDK extends JNIWeCarLinkSDK {

    private final String TAG = this.getClass().getSimpleName();

    private static class SingleInstance {
        /**
         * A holder class defers construction, and with it the native buffer allocation, until the
         * first getInstance call.
         */
        static JNIWeCarLinkSDK mInstance = new WeCarLinkSDK();
    }

    WeCarLinkSDK(){
        super();
    }

    public static JNIWeCarLinkSDK getInstance() {
        return SingleInstance.mInstance;
    }

    @Override
    protected void onReceiveAsyncDataByte(byte[] data) {
        // With no listener set, incoming data is dropped.
        if (mLinkListener != null) {
            mLinkListener.onReceiveAsyncDataByte(data);
        }
    }
}
