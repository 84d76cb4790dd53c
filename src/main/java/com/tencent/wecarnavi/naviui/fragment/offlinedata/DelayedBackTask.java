/*
 * Posted by ManagerDownloadCallback; when it runs, it reaches the manager fragment through that
 * callback and navigates back.
 */
package com.tencent.wecarnavi.naviui.fragment.offlinedata;

import com.tencent.base.os.task.TaskRunnable;

class DelayedBackTask extends TaskRunnable {
    final ManagerDownloadCallback owner;

    DelayedBackTask(ManagerDownloadCallback managerDownloadCallback) {
        this.owner = managerDownloadCallback;
    }

    @Override
    public void onRun() {
        this.owner.fragment.goBack();
    }
}
