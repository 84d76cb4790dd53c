/*
 * Callback that reports success or failure together with an error code.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

/**
 * 回调函数（result）
 */

public interface ResultCallback {

    void onResult(boolean isOk, int errorCode);
}
