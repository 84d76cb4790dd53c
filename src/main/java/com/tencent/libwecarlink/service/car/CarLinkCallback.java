package com.tencent.libwecarlink.service.car;

import com.tencent.libwecarlink.entity.PhoneInfo;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;

/**
 * 车机侧链路通道回调
 */
public interface CarLinkCallback extends LinkCallback {

    /**
     * 手机侧已准备
     */
    void onCarLinkReady();

    /**
     * 收到手机侧返回的手机信息
     */
    void onPhoneInfoReceived(PhoneInfo info);

    /**
     * 收到手机侧请求
     */
    void onRequestReceived(LinkRequest request);

    /**
     * 收到手机侧响应
     */
    void onResponseReceived(LinkResponse response);

    /**
     * 接收到数据的回调
     */
    void onDataReceived(String data);


    /**
     * 手机侧回调传输文件请求
     */
    void onFileTransmitRequested(String fileSessionId, String fileAbsolutePath);

    /**
     * 手机侧通知车机当前任务取消
     */
    void onTaskCancelled(String fileSessionId);

    /**
     * 手机侧通知车机当前车机存储剩余空间不足
     */
    void onStorageNotEnough(String fileSessionId);
}
