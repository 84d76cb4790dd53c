/*
 * Notified by SpaceNotEnoughTask, and only while the link is connected.
 */
package com.tencent.wecarnavi.filesync;

public interface SpaceNotEnoughListener {

    /**
     * 存储空间不足回调
     */
    void onSpaceNotEnough(int code);
}
