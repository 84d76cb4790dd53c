/*
 * Client-side binder proxy for ILinkCallback. Each method writes the interface token and its
 * arguments into a Parcel and sends a blocking transaction with that method's Stub code. begin
 * builds the request parcel, optionally with the sender and ID strings. transact sends it,
 * rethrows any exception the reply carries and recycles both parcels. Argument order must match
 * what the receiving side reads. onReceiveAsyncData is the one call that reads data back from the
 * reply.
 */
package com.tencent.libwecarlink;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the link callback binder: writes each call as ILinkCallback.Stub reads it.
 */
class LinkCallbackProxy implements ILinkCallback {
    /**
     * Sent as the interface token at the start of every request parcel.
     */
    private static final String DESCRIPTOR = "com.tencent.libwecarlink.ILinkCallback";

    private final IBinder mRemote;

    LinkCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder itself, so passing this proxy on hands over the original
        // remote object.
        return mRemote;
    }

    private Parcel begin() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    private Parcel begin(String sender, String ID) {
        Parcel data = begin();
        data.writeString(sender);
        data.writeString(ID);
        return data;
    }

    /**
     * Takes ownership of data: it is recycled here even when the transaction throws, so callers
     * must not reuse it.
     */
    private void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            mRemote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onLinkStatusChanged(int status) throws RemoteException {
        Parcel data = begin();
        data.writeInt(status);
        transact(ILinkCallback.Stub.TRANSACTION_onLinkStatusChanged, data);
    }

    @Override
    public void onReceiveAsyncData(byte[] bytes) throws RemoteException {
        // Not sent through transact, because the reply must be read before it is recycled.
        Parcel data = begin();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(bytes);
            mRemote.transact(ILinkCallback.Stub.TRANSACTION_onReceiveAsyncData, data, reply, 0);
            reply.readException();
            // the stub writes the array back after the call
            reply.readByteArray(bytes);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onFileTransmitBegin(String sender, String ID) throws RemoteException {
        // Sender is written before ID, the order begin uses for every file callback.
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitBegin, begin(sender, ID));
    }

    @Override
    public void onFileTransmitProgress(String sender, String ID, float progress) throws RemoteException {
        Parcel data = begin(sender, ID);
        // The float follows sender and ID.
        data.writeFloat(progress);
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitProgress, data);
    }

    @Override
    public void onFileTransmitEnd(String sender, String ID) throws RemoteException {
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitEnd, begin(sender, ID));
    }

    @Override
    public void onFileTransmitError(String sender, String ID, int errorCode) throws RemoteException {
        Parcel data = begin(sender, ID);
        // The error code follows sender and ID.
        data.writeInt(errorCode);
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitError, data);
    }

    @Override
    public void onFileTransmitPaused(String sender, String ID) throws RemoteException {
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitPaused, begin(sender, ID));
    }

    @Override
    public void onFileTransmitResumed(String sender, String ID, float progress) throws RemoteException {
        Parcel data = begin(sender, ID);
        data.writeFloat(progress);
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitResumed, data);
    }

    @Override
    public void onFileTransmitStopped(String sender, String ID) throws RemoteException {
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitStopped, begin(sender, ID));
    }

    @Override
    public void onFileTransmitCancel(String sender, String ID) throws RemoteException {
        transact(ILinkCallback.Stub.TRANSACTION_onFileTransmitCancel, begin(sender, ID));
    }
}
