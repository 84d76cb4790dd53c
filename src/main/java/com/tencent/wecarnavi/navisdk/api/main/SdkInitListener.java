package com.tencent.wecarnavi.navisdk.api.main;

/**
 * 初始化结果回调接口
 * <p>
 * Platform: SDK
 */
public interface SdkInitListener {
}
