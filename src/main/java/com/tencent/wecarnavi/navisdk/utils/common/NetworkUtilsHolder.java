/*
 * Holds one NetworkUtils instance, created when this holder class is first loaded.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

/**
 * 持有 NetworkUtils 单例
 */
class NetworkUtilsHolder {

    static final NetworkUtils networkUtils = new NetworkUtils();
}
