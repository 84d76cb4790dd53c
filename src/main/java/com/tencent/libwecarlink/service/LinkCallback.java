package com.tencent.libwecarlink.service;

import com.tencent.libwecarlink.utils.Constants;

/**
 * 链路通道回调
 */
public interface LinkCallback {
    /**
     * 回调链路状态
     */
    void onLinkStatusChanged(Constants.LINK_STATUS status);

    /**
     * 回调链路的错误
     */
    void onLinkError(String errorType, int errorCode, String msg);
}
