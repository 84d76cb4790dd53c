/*
 * Holds one public int result code, which stays 0 until set.
 */
package com.tencent.wecarnavi.navisdk.api.common.model;

public class SdkResult {
    public int RESULT_CODE;
}
