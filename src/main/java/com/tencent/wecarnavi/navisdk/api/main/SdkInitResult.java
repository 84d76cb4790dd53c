package com.tencent.wecarnavi.navisdk.api.main;

import com.tencent.wecarnavi.navisdk.api.common.model.SdkResult;

/**
 * 操作结果
 * <p>
 * Platform: SDK
 */
public class SdkInitResult extends SdkResult {

    /**
     * 初始化引擎失败
     * <p>
     * Platform: SDK
     */
    public static final int CODE_INIT_ENGINE_FAIL = -1;


}
