/*
 * Runs the native removeDownload for one download id on a background thread. The result is
 * ignored, and nothing is posted or notified afterwards.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

class RemoveDownloadTask extends TNAsyncTask {
    final OfflineDataApiImp api;
    final int downloadId;

    RemoveDownloadTask(OfflineDataApiImp offlineDataApiImp, int downloadId) {
        this.api = offlineDataApiImp;
        this.downloadId = downloadId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        this.api.mJniOfflineDataIF.removeDownload(this.downloadId);
        return null;
    }
}
