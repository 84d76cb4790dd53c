/*
 * Handler task that calls notifyUpdate for the export task's item after its data set check failed.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class ExportFailNotifier extends com.tencent.common.thread.task.HandlerTask {
    final ExportDataTask owner;

    ExportFailNotifier(ExportDataTask exportDataTask) {
        this.owner = exportDataTask;
    }

    @Override
    public void runTask() {
        this.owner.api.notifyUpdate(this.owner.item);
    }
}
