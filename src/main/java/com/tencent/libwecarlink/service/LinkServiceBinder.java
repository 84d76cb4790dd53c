/*
 * Binder handed to clients by BaseLinkService. It turns remote calls into operations on the owning
 * service: callback registration edits the shared map, startLink and stopLink drive the abstract
 * start and stop methods and broadcast status, sendAsyncData is gated on mIsConnected, and the
 * file calls are passed straight through.
 */
package com.tencent.libwecarlink.service;

import com.tencent.libwecarlink.ILinkCallback;
import com.tencent.libwecarlink.ILinkService;
import com.tencent.libwecarlink.ILinkService.Stub;
import com.tencent.libwecarlink.utils.Constants.LINK_STATUS;
import com.tencent.libwecarlink.utils.LogUtils;

class LinkServiceBinder extends ILinkService.Stub {
    final BaseLinkService service;

    LinkServiceBinder(BaseLinkService service) {
        this.service = service;
    }

    @Override
    public void registerLinkStatusCallback(String key, ILinkCallback linkCallback){
        // Remove followed by put has the same effect as a plain put: the new callback replaces any
        // old one under this key.
        service.mCallbackMap.remove(key);
        service.mCallbackMap.put(key, linkCallback);

    }

    @Override
    public void unRegisterLinkStatusCallback(String key) {
        service.mCallbackMap.remove(key);
    }

    @Override
    public void startLink() {
        LogUtils.i(BaseLinkService.TAG, "startLink, mIsConnected:" + service.mIsConnected);
        // When already connected, the link is not restarted; CONNECTTED is broadcast again so a
        // newly bound client learns the state.
        if (!service.mIsConnected) {
            // Broadcast before start so clients see CONNECTTING before any status the subclass
            // reports.
            service.onLinkStatusChanged(LINK_STATUS.LINK_STATE_CONNECTTING);
            service.start();
            LogUtils.i(BaseLinkService.TAG, "connectLink start!");
        } else {
            service.onLinkStatusChanged(LINK_STATUS.LINK_STATE_CONNECTTED);
        }
    }

    @Override
    public void stopLink() {
        LogUtils.i(BaseLinkService.TAG, "stopLink, mIsConnected:" + service.mIsConnected);
        // The flag is cleared after stop returns and DISCONNECTTED is broadcast regardless of what
        // stop reported.
        service.stop();
        LogUtils.i(BaseLinkService.TAG, "stopLink, link stopped");
        service.mIsConnected = false;
        service.onLinkStatusChanged(LINK_STATUS.LINK_STATE_DISCONNECTTED);
    }

    @Override
    public boolean sendAsyncData(String json) {
        boolean ret=false;
        // Returns false rather than sending; the manager treats false as a failed send and closes
        // the session with the request's fail code.
        if (!service.mIsConnected) {
            LogUtils.e(BaseLinkService.TAG, "sendAsyncData, now is not connected!");
        } else {
            LogUtils.i(BaseLinkService.TAG, "sendAsyncData! data:"+json);
            service.sendData(json);
            ret=true;
        }
        return ret;
    }

    @Override
    public boolean isLinkConnected() {
        return service.mIsConnected;
    }

    @Override
    public void syncFile(String file_flow_id, String file_path) {
        // No connection check here, unlike sendAsyncData; the subclass decides what happens when
        // the link is down.
        service.sendFile(file_flow_id, file_path);
    }

    @Override
    public void pauseFile(String file_flow_id, String file_path) {
        service.pauseSendFile(file_flow_id, file_path);
    }

    @Override
    public void resumeFile(String file_flow_id, String file_path) {
        service.resumeSendFile(file_flow_id, file_path);
    }

    @Override
    public void stopFile(String file_flow_id, String file_path) {
        service.stopSendFile(file_flow_id, file_path);
    }

    @Override
    public void cancelFile(String file_flow_id, String file_path) {
        service.cancelSendFile(file_flow_id, file_path);
    }
}
