/*
 * Callback object the manager registers with the service, running in the client process. Status
 * changes and incoming data go to the manager's handler methods, which decode and route them;
 * file-transfer events go straight to the manager's FileTransmitListener. Each file event is
 * checked against a null listener and silently dropped when none is set, with nothing buffered for
 * a listener added later.
 */
package com.tencent.libwecarlink.service;

import com.tencent.libwecarlink.ILinkCallback;
import com.tencent.libwecarlink.ILinkCallback.Stub;

class ManagerCallback extends ILinkCallback.Stub {
    final BaseLinkServiceManager manager;

    ManagerCallback(BaseLinkServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLinkStatusChanged(int status) {
        // The int is the enum ordinal from the service; the manager maps it back with its 0 to 3
        // switch.
        manager.handlerLinkStatusChanged(status);
    }

    @Override
    public void onReceiveAsyncData(byte[] rawJson) {
        // Raw UTF-8 JSON bytes, decoded and parsed by the manager.
        manager.handlerReceiveAsyncData(rawJson);
    }

    @Override
    public void onFileTransmitBegin(String file_flow_id, String file_path) {
        // The listener is read on each event, so setFileSyncMsgListener takes effect for the next
        // event.
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitBegin(file_flow_id, file_path);
        }
    }

    @Override
    public void onFileTransmitProgress(String file_flow_id, String file_path, float progress) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitProgress(file_flow_id, file_path, progress);
        }
    }

    @Override
    public void onFileTransmitEnd(String file_flow_id, String file_path) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitEnd(file_flow_id, file_path);
        }
    }

    @Override
    public void onFileTransmitError(String file_flow_id, String file_path, int error_code) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitError(file_flow_id, file_path, error_code);
        }
    }

    @Override
    public void onFileTransmitPaused(String file_flow_id, String file_path) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitPaused(file_flow_id, file_path);
        }
    }

    @Override
    public void onFileTransmitResumed(String file_flow_id, String file_path, float progress) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitResumed(file_flow_id, file_path, progress);
        }
    }

    @Override
    public void onFileTransmitStopped(String file_flow_id, String file_path) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitStopped(file_flow_id, file_path);
        }
    }

    @Override
    public void onFileTransmitCancel(String file_flow_id, String file_path) {
        if (manager.mBaseFileSyncMsgListener != null) {
            manager.mBaseFileSyncMsgListener.onFileTransmitCancel(file_flow_id, file_path);
        }
    }
}
