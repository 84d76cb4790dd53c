/*
 * Background task that passes downloadId to removeDownload on apiImp's native interface and logs
 * the item's name with the result code at error level. It returns null, and item is read only for
 * that log line.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

class RemoveExportedDataTask extends TNAsyncTask {

    final OfflineDataApiImp apiImp;
    final int downloadId;
    final OfflineDataItem item;

    RemoveExportedDataTask(final OfflineDataApiImp apiImp, final int downloadId,
                        final OfflineDataItem item) {
        this.apiImp = apiImp;
        this.downloadId = downloadId;
        this.item = item;
    }

    @Override
    protected Object doInBackground(Object... params) {
        int ret = apiImp.mJniOfflineDataIF.removeDownload(downloadId);
        TNLogUtil.e(apiImp.TAG, "remove " + item.getName() + " return " + ret);
        return null;
    }
}
