package com.tencent.libwecarlink.service.car;

/**
 * http请求的回调
 */
public interface HttpRequestCallback {
}
