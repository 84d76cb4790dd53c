package com.tencent.wecarnavi.filesync;

/**
 * Called through TaskDispatcher with STATUS_LINK_* values.
 */
public interface StatusChangeListener {

    /**
     * 链接状态改变时回调
     *
     * @param oldStatus 改变前状态
     * @param newStatus 改变后状态
     */
    void onStatusChanged(int oldStatus, int newStatus);
}
