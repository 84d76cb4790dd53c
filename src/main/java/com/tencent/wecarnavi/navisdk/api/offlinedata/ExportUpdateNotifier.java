/*
 * Handler task that calls notifyUpdate for the export task's item once its export files are set.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class ExportUpdateNotifier extends com.tencent.common.thread.task.HandlerTask {
    final ExportDataTask owner;

    ExportUpdateNotifier(ExportDataTask exportDataTask) {
        this.owner = exportDataTask;
    }

    @Override
    public void runTask() {
        this.owner.api.notifyUpdate(this.owner.item);
    }
}
