/*
 * Handler task that calls notifySyncAll after the free-space check found too little room for the
 * batch.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class StorageFullNotifier extends com.tencent.common.thread.task.HandlerTask {
    final StorageCheckCallback owner;

    StorageFullNotifier(StorageCheckCallback storageCheckCallback) {
        this.owner = storageCheckCallback;
    }

    @Override
    public void runTask() {
        this.owner.api.notifySyncAll();
    }
}
