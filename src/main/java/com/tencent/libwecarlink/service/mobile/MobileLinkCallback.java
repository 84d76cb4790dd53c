package com.tencent.libwecarlink.service.mobile;

import com.tencent.libwecarlink.protocol.HttpLinkRequest;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.LinkCallback;

/**
 * 手机侧链路通道回调
 */
public interface MobileLinkCallback extends LinkCallback {

    /**
     * 执行http请求
     */
    int sendHttpRequest(HttpLinkRequest httpRequest);

    /**
     * 收到车机侧的停止link链接通道的消息
     */
    void onRemoteStopRequested();

    /**
     * 收到车机侧返回的剩余存储空间
     */
    void onResidualStorageReported(long storage);

    /**
     * 回调本次的请求和请求的消息
     */
    void onRequestMessageReceived(LinkRequest request, String requestMessage);

    /**
     * 收到车机侧的通知，某个task任务的文件状态变化
     */
    void onTaskFileStatusChanged(String fileType, String flowId);

    /**
     * 手机侧回调车机侧给的绑定状态
     */
    void onCarBindStatusChanged(boolean isBind, String wecarId);

    /**
     * 自动打开热点
     */
    void onAutoHotspotChanged(boolean autoHotspotOpen, String autoHotspotMac);
}
