package com.tencent.wecar.common.jasmine.core;

/**
 * 异步操作 view 的回调
 */
public interface PageCallback {
    /**
     * 执行操作
     */
    void execute();
}
