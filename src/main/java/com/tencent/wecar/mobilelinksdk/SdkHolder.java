/*
 * Holds one static JNIWeCarLinkSDK, created as a WeCarLinkSDK when the class initializes.
 */
package com.tencent.wecar.mobilelinksdk;

class SdkHolder {
    static JNIWeCarLinkSDK sdk = new WeCarLinkSDK();

    SdkHolder() {
    }
}
