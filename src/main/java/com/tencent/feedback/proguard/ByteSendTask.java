/*
 * Runnable that sends one upload request: it looks up the manager's uploader at run time and, if
 * one is set, builds the request from the manager's request code, the shared context and this
 * task's type byte.
 */
package com.tencent.feedback.proguard;

import com.tencent.feedback.upload.Uploader;

/**
 * 实现数据的发送
 */
final class ByteSendTask implements Runnable {

    private UploadManager manager = null;

    private byte type;

    ByteSendTask(UploadManager manager, byte type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final void run() {

        Uploader uploader = manager.getUploader();

        if (uploader != null) {
            UploadRequest req = new UploadRequest(manager.requestCode, UploadManager.getRequestContext(), type);
            uploader.upload(req);
        }

    }

}
