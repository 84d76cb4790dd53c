/*
 * Receives sync changes: per item with an OP_ code from notifySync, and run-wide status with size.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

public interface SynchronizeListener {
    static int OP_UPDATE = 0;
    static int OP_DELETE = 1;
    static int OP_ADD = 2;

    void onSynchronizeChanged(OfflineDataItem item, int op, int status, long size);

    void onSynchronizeChangedAll(int status, long size);
}
