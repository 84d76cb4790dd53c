/*
 * Callbacks for the stages of a file transfer, each naming the transfer by its remote and local
 * paths; progress and resume also carry a float progress, and errors an int code.
 */
package com.tencent.wecar.carlinksdk;

/**
 * The car link SDK's file transfer callbacks.
 */
public interface WeCarLinkSDKFileTransmitListener {
    void onFileTransmitBegin(String remotePath, String localPath);

    void onFileTransmitProgress(String remotePath, String localPath, float progress);

    void onFileTransmitEnd(String remotePath, String localPath);

    void onFileTransmitError(String remotePath, String localPath, int errorCode);

    void onFileTransmitPaused(String remotePath, String localPath);

    void onFileTransmitResumed(String remotePath, String localPath, float progress);

    void onFileTransmitStopped(String remotePath, String localPath);

    void onFileTransmitCancel(String remotePath, String localPath);
}
