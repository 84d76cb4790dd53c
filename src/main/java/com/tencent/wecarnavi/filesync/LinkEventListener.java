/*
 * Handles link-level callbacks from the phone's link service. Status changes and phone-info
 * requests are moved onto the manager's worker thread as tasks, while storage reports are answered
 * directly under the storage-callback lock. Errors, hotspot changes and bind changes are only
 * logged, and sendHttpRequest returns 0.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.libwecarlink.protocol.HttpLinkRequest;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;
import com.tencent.libwecarlink.utils.Constants;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class LinkEventListener implements MobileLinkCallback {
    final FileSyncManager manager;

    LinkEventListener(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLinkStatusChanged(Constants.LINK_STATUS status) {
        TNLogUtil.i("CharlieServer", "status:" + status.name());
        // Posted rather than run inline, so status and queue changes stay on the worker thread
        // with the other queue tasks.
        manager.handler.post(new LinkStatusTask(this, status));
    }

    @Override
    public void onLinkError(String linkName, int errorCode, String errorMsg) {
        TNLogUtil.d("CharlieServer", "onLinkRequestResult() called with: cmd = [" + linkName + "], resultCode = ["
                + errorCode + "], resultMsg = [" + errorMsg + "]");
    }

    @Override
    public void onRequestMessageReceived(LinkRequest request, String linkName) {
        TNLogUtil.e("CharlieServer", "onCarRequestPhoneInfo() called with: request = [" + request + "], wecarId = ["
                + linkName + "]");
        // The reply is built on the worker thread from a fresh PhoneInfoProvider.
        manager.handler.post(new ReplyPhoneInfoTask(this, request));
    }

    @Override
    public void onRemoteStopRequested() {

    }

    @Override
    public void onAutoHotspotChanged(boolean enable, String macAddress) {
        TNLogUtil.e("CharlieServer", "CarRequestSetAutoHotSpots " + enable + ", and Mac address is" + macAddress);
    }

    @Override
    public void onCarBindStatusChanged(boolean isBind, String wecarId) {
        TNLogUtil.e("CharlieServer", "onCarLinkBindStatusChanged() called with: isBind = [" + isBind
                + "], wecarId = [" + wecarId + "]");
    }

    @Override
    public void onResidualStorageReported(long resStorage) {
        TNLogUtil.d("CharlieServer", "onCarGetFreeStorageSpace() called with: resStorage = ["
                + resStorage + "]");
        // Each report answers every waiting callback once, then empties the list. A callback added
        // later waits for the query that it triggers itself.
        synchronized (manager.storageCallbacks) {
            for (StorageSpaceCallback callback : manager.storageCallbacks) {
                callback.onFreeSpace(resStorage);
            }
            manager.storageCallbacks.clear();
        }
    }

    @Override
    public int sendHttpRequest(HttpLinkRequest httpLinkRequest) {
        return 0;
    }

    @Override
    public void onTaskFileStatusChanged(String fromFilePath, String toFilePath) {

    }
}
