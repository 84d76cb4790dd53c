/*
 * Receives the car's free space once, then is dropped from the waiting list.
 */
package com.tencent.wecarnavi.filesync;

public interface StorageSpaceCallback {
    void onFreeSpace(long freeSpace);
}
