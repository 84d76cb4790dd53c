/*
 * Bridges the car-side SDK's file transfer events into CarLinkService: each callback logs the flow
 * id under the service's tag and forwards its arguments unchanged to the matching
 * onBaseFileTransmit method. CarLinkService creates one instance with itself as the target and
 * registers it with the SDK in onCreate, so events reach the service only after that registration.
 */
package com.tencent.libwecarlink.service.car;

import android.util.Log;

import com.tencent.wecar.carlinksdk.WeCarLinkSDKFileTransmitListener;

class CarFileTransmitListener implements WeCarLinkSDKFileTransmitListener {

    /**
     * Target of every forwarded event; CarLinkService passes itself here when its field
     * initializers run.
     */
    final CarLinkService service;

    CarFileTransmitListener(CarLinkService service) {
        this.service = service;
    }

    @Override
    public void onFileTransmitBegin(String fileSessionId, String flowId) {
        Log.d(CarLinkService.TAG, "onFileTransmitBegin " + flowId);
        service.onBaseFileTransmitBegin(fileSessionId, flowId);
    }

    @Override
    public void onFileTransmitProgress(String fileSessionId, String flowId, float progress) {
        // Progress is logged and forwarded as the SDK gives it, with no scaling or clamping here.
        Log.d(CarLinkService.TAG, "onFileTransmitProgress " + flowId + ",progress " + progress);
        service.onBaseFileTransmitProgress(fileSessionId, flowId, progress);
    }

    @Override
    public void onFileTransmitEnd(String fileSessionId, String flowId) {
        Log.d(CarLinkService.TAG, "onFileTransmitEnd " + flowId);
        service.onBaseFileTransmitEnd(fileSessionId, flowId);
    }

    @Override
    public void onFileTransmitError(String fileSessionId, String flowId, int errorCode) {
        Log.d(CarLinkService.TAG, "onFileTransmitError " + flowId + ",error code " + errorCode);
        // The error code is passed through unchanged; this listener does not interpret it.
        service.onBaseFileTransmitError(fileSessionId, flowId, errorCode);
    }

    @Override
    public void onFileTransmitPaused(String fileSessionId, String flowId) {
        Log.d(CarLinkService.TAG, "onFileTransmitPaused " + flowId);
        service.onBaseFileTransmitPaused(fileSessionId, flowId);
    }

    @Override
    public void onFileTransmitResumed(String fileSessionId, String flowId, float progress) {
        Log.d(CarLinkService.TAG, "onFileTransmitResumed " + flowId);
        service.onBaseFileTransmitResumed(fileSessionId, flowId, progress);
    }

    @Override
    public void onFileTransmitStopped(String fileSessionId, String flowId) {
        Log.d(CarLinkService.TAG, "onFileTransmitStopped " + flowId);
        service.onBaseFileTransmitStopped(fileSessionId, flowId);
    }

    @Override
    public void onFileTransmitCancel(String fileSessionId, String flowId) {
        Log.d(CarLinkService.TAG, "onFileTransmitCancel " + flowId);
        service.onBaseFileTransmitCancel(fileSessionId, flowId);
    }
}
