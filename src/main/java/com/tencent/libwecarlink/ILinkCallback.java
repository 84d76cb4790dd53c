package com.tencent.libwecarlink;

import android.os.IInterface;

/**
 * Link status and file transmission callbacks.
 */
public interface ILinkCallback extends IInterface {

    /**
     * Called when the link status has changed.
     */
    public void onLinkStatusChanged(int status) throws android.os.RemoteException;

    /**
     * Called when an async data is received.
     */
    public void onReceiveAsyncData(byte[] data) throws android.os.RemoteException;

    /**
     * Called when the file tranmission has begin.
     */
    public void onFileTransmitBegin(String sender, String ID) throws android.os.RemoteException;

    /**
     * Called while the file has transfer some data.
     */
    public void onFileTransmitProgress(String sender, String ID, float progress) throws android.os.RemoteException;

    /**
     * Called when the file has been transmitted done.
     */
    public void onFileTransmitEnd(String sender, String ID) throws android.os.RemoteException;

    /**
     * Called when there is an error in the file transmission.
     */
    public void onFileTransmitError(String sender, String ID, int errorCode) throws android.os.RemoteException;

    /**
     * Called when the file transmission has been paused.
     */
    public void onFileTransmitPaused(String sender, String ID) throws android.os.RemoteException;

    /**
     * Called when the file transmission has been resumed.
     */
    public void onFileTransmitResumed(String sender, String ID, float progress) throws android.os.RemoteException;

    /**
     * Called when the file transmission has been stopped.
     */
    public void onFileTransmitStopped(String sender, String ID) throws android.os.RemoteException;

    /**
     * Called when the file transmission has been cancelled.
     */
    public void onFileTransmitCancel(String sender, String ID) throws android.os.RemoteException;
}
