/*
 * Single no-argument callback, registered through addOnInitListener.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

public interface OnInitListener {
    void onInit();
}
