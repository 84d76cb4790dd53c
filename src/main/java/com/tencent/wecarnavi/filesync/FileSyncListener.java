/*
 * Receives file-transfer callbacks from the link service and turns them into tasks on the
 * manager's worker thread. Begin, progress, resume, cancel and end events are wrapped in
 * RunWhenQueueReadyTask, so they are dropped unless the queue is running. A pause and most errors
 * ask the manager to retry the current file instead.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.libwecarlink.service.FileTransmitListener;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class FileSyncListener implements FileTransmitListener {
    final FileSyncManager manager;

    FileSyncListener(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFileTransmitBegin(String remotePath, String localPath) {
        manager.runWhenQueueReady(new TransmitBeginTask(this, localPath));
    }

    @Override
    public void onFileTransmitProgress(String remotePath, String localPath, float progress) {
        manager.runWhenQueueReady(new TransmitProgressTask(this, localPath, progress));
    }

    @Override
    public void onFileTransmitPaused(String remotePath, String localPath) {
        TNLogUtil.e("CharlieServer", "mobile onFileTransmitPaused " + localPath);
        // This is not gated on queue status; the retry task is posted straight to the worker
        // handler.
        manager.retryCurrentFile();
    }

    @Override
    public void onFileTransmitResumed(String remotePath, String localPath, float progress) {
        TNLogUtil.e("CharlieServer", "mobile onFileTransmitResumed: " + remotePath + " currentProgress: " + progress);
        manager.runWhenQueueReady(new TransmitResumedTask(this, localPath, progress));
    }

    @Override
    public void onFileTransmitStopped(String remotePath, String localPath) {
        // Only logs; a stopped event changes no queue or item state.
        TNLogUtil.e("CharlieServer", "mobile onFileTransmitResumed: "
                + remotePath + " localFilePath: " + localPath);
    }

    @Override
    public void onFileTransmitCancel(String remotePath, String localPath) {
        manager.runWhenQueueReady(new TransmitCancelTask(this, remotePath, localPath));
    }

    @Override
    public void onFileTransmitError(String remotePath, String localPath, int errorCode) {
        TNLogUtil.d("CharlieServer", "mobile onFileTransmitError: "
                + localPath + " errorCode: " + errorCode);
        // Code 2 sends -3 to the space listeners and resets the whole queue. Code 1 is ignored.
        // Any other code triggers a resume attempt, bounded by ResumeFileTask's retry count.
        if (errorCode == 2) {
            manager.notifySpaceNotEnough(-3);
            manager.reset();
        } else if (errorCode != 1) {
            manager.retryCurrentFile();
        }
    }

    @Override
    public void onFileTransmitEnd(String remotePath, String localPath) {
        manager.runWhenQueueReady(new TransmitEndTask(this, localPath));
    }
}
