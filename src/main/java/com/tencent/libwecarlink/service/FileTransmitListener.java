/*
 * Callback contract for one file transfer's lifecycle; each event carries the file session id and
 * the flow id, with a progress value added for progress and resume events and an error code for
 * errors.
 */
package com.tencent.libwecarlink.service;

/**
 * 文件传输监听
 */
public interface FileTransmitListener {
    void onFileTransmitBegin(String fileSessionId, String flowId);

    void onFileTransmitProgress(String fileSessionId, String flowId, float progress);

    void onFileTransmitError(String fileSessionId, String flowId, int errorCode);

    void onFileTransmitEnd(String fileSessionId, String flowId);

    void onFileTransmitResumed(String fileSessionId, String flowId, float progress);

    void onFileTransmitPaused(String fileSessionId, String flowId);

    void onFileTransmitStopped(String fileSessionId, String flowId);

    void onFileTransmitCancel(String fileSessionId, String flowId);
}
