/*
 * Task that calls pauseDownload on the api's JNI offline-data interface with the id set at
 * construction; doInBackground ignores its params and returns null.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

class PauseDownloadWorkerTask extends TNAsyncTask {
    final OfflineDataApiImp apiImpl;
    final int downloadId;
    
    PauseDownloadWorkerTask(OfflineDataApiImp apiImpl, int downloadId) {
        this.apiImpl = apiImpl;
        this.downloadId = downloadId;
    }

    @Override
	protected Object doInBackground(Object... params) {
        apiImpl.mJniOfflineDataIF.pauseDownload(downloadId);
        return null;
	}
}
