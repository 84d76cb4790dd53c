/*
 * Feeds the phone SDK's file-transfer events into MobileLinkService through the KeyValueSink
 * interface: each method logs under the service's tag and forwards its arguments unchanged to one
 * onBaseFileTransmit method. MobileLinkService builds one instance with itself and registers it in
 * onCreate.
 */
package com.tencent.libwecarlink.service.mobile;

import android.util.Log;

import com.tencent.wecar.mobilelinksdk.KeyValueSink;

class MobileFileTransmitListener implements KeyValueSink {

    /**
     * Target of every forwarded event, supplied by MobileLinkService's field initializer.
     */
    final MobileLinkService service;

    MobileFileTransmitListener(MobileLinkService service) {
        this.service = service;
    }

    /**
     * Each sink method maps to one event, as its log text shows: putString begin, putFloat
     * progress, removeString end, putInt error, putBoolean paused, removeFloat resumed, putLong
     * stopped, putDouble cancel.
     */
    @Override
    public void putString(String fileSessionId, String flowId) {
        Log.d(MobileLinkService.TAG, "onFileTransmitBegin " + flowId);
        service.onBaseFileTransmitBegin(fileSessionId, flowId);
    }

    @Override
    public void putFloat(String fileSessionId, String flowId, float progress) {
        Log.d(MobileLinkService.TAG, "onFileTransmitProgress " + flowId + ",progress " + progress);
        service.onBaseFileTransmitProgress(fileSessionId, flowId, progress);
    }

    @Override
    public void removeString(String fileSessionId, String flowId) {
        Log.d(MobileLinkService.TAG, "onFileTransmitEnd " + flowId);
        service.onBaseFileTransmitEnd(fileSessionId, flowId);
    }

    @Override
    public void putInt(String fileSessionId, String flowId, int errorCode) {
        Log.d(MobileLinkService.TAG, "onFileTransmitError " + flowId + ",error code " + errorCode);
        service.onBaseFileTransmitError(fileSessionId, flowId, errorCode);
    }

    @Override
    public void putBoolean(String fileSessionId, String flowId) {
        Log.d(MobileLinkService.TAG, "onFileTransmitPaused " + flowId);
        service.onBaseFileTransmitPaused(fileSessionId, flowId);
    }

    @Override
    public void removeFloat(String fileSessionId, String flowId, float progress) {
        // The progress at the resume point is forwarded to the service, though only the flow id is
        // logged.
        Log.d(MobileLinkService.TAG, "onFileTransmitResumed " + flowId);
        service.onBaseFileTransmitResumed(fileSessionId, flowId, progress);
    }

    @Override
    public void putLong(String fileSessionId, String flowId) {
        Log.d(MobileLinkService.TAG, "onFileTransmitStopped " + flowId);
        service.onBaseFileTransmitStopped(fileSessionId, flowId);
    }

    @Override
    public void putDouble(String fileSessionId, String flowId) {
        Log.d(MobileLinkService.TAG, "onFileTransmitCancel " + flowId);
        service.onBaseFileTransmitCancel(fileSessionId, flowId);
    }
}
