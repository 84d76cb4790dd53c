package com.tencent.libwecarlink;

import android.os.IInterface;

/**
 * Link connection and file sync service.
 */
public interface ILinkService extends IInterface {

    /**
     * Used to register the link status callbacks.
     */
    public void registerLinkStatusCallback(String packageName, com.tencent.libwecarlink.ILinkCallback listener) throws android.os.RemoteException;

    /**
     * Used to unregister the link status callbacks.
     */
    public void unRegisterLinkStatusCallback(String packageName) throws android.os.RemoteException;

    /**
     * Used to start the link connection.
     */
    public void startLink() throws android.os.RemoteException;

    /**
     * Used to stop the link connection.
     */
    public void stopLink() throws android.os.RemoteException;

    /**
     * Used to send an async data over the link.
     */
    public boolean sendAsyncData(String data) throws android.os.RemoteException;

    /**
     * Check whether or not the link is connected.
     */
    public boolean isLinkConnected() throws android.os.RemoteException;

    /**
     * Used to tell service to sync this file over the link.
     */
    public void syncFile(String ID, String filePath) throws android.os.RemoteException;

    /**
     * Used to pause sync task of this file.
     */
    public void pauseFile(String sender, String ID) throws android.os.RemoteException;

    /**
     * Used to resume sync task of this file.
     */
    public void resumeFile(String sender, String ID) throws android.os.RemoteException;

    /**
     * Used to stop sync task of this file.
     */
    public void stopFile(String sender, String ID) throws android.os.RemoteException;

    /**
     * Used to cancel sync task of this file.
     */
    public void cancelFile(String sender, String ID) throws android.os.RemoteException;
}
