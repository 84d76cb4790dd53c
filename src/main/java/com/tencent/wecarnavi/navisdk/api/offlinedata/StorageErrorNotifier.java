/*
 * Handler task that calls notifySyncAll after the free-space query returned a negative value.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class StorageErrorNotifier extends com.tencent.common.thread.task.HandlerTask {
    final StorageCheckCallback owner;

    StorageErrorNotifier(StorageCheckCallback storageCheckCallback) {
        this.owner = storageCheckCallback;
    }

    @Override
    public void runTask() {
        this.owner.api.notifySyncAll();
    }
}
