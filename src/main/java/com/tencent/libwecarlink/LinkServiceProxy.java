/*
 * Client-side binder proxy for ILinkService. Each call writes the interface token and its String
 * arguments in order, sends a blocking transaction with the stub's code and rethrows any exception
 * from the reply. The shared transact helper handles every call except registration, which also
 * sends the callback's binder. Boolean results arrive as an int and are true when non-zero. Both
 * parcels are recycled after every call.
 */
package com.tencent.libwecarlink;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the link service binder: writes each call as ILinkService.Stub reads it.
 */
class LinkServiceProxy implements ILinkService {
    private static final String DESCRIPTOR = "com.tencent.libwecarlink.ILinkService";

    private final IBinder mRemote;

    LinkServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * Sends the call with its String arguments and returns the reply's int (0 when there is none).
     */
    private int transact(int code, boolean readResult, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Arguments go out in the order given; a null String is written as a null string.
            for (String arg : args) {
                data.writeString(arg);
            }
            mRemote.transact(code, data, reply, 0);
            reply.readException();
            // Read after readException, since the reply holds its exception status before any
            // result.
            return readResult ? reply.readInt() : 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerLinkStatusCallback(String packageName, ILinkCallback listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            // A null listener is sent as a null binder; otherwise the listener's binder is what
            // crosses the process boundary.
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            mRemote.transact(ILinkService.Stub.TRANSACTION_registerLinkStatusCallback, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void unRegisterLinkStatusCallback(String packageName) throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_unRegisterLinkStatusCallback, false, packageName);
    }

    @Override
    public void startLink() throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_startLink, false);
    }

    @Override
    public void stopLink() throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_stopLink, false);
    }

    @Override
    public boolean sendAsyncData(String data) throws RemoteException {
        // Any non-zero reply int means true.
        return transact(ILinkService.Stub.TRANSACTION_sendAsyncData, true, data) != 0;
    }

    @Override
    public boolean isLinkConnected() throws RemoteException {
        return transact(ILinkService.Stub.TRANSACTION_isLinkConnected, true) != 0;
    }

    @Override
    public void syncFile(String ID, String filePath) throws RemoteException {
        // ID goes first, then filePath.
        transact(ILinkService.Stub.TRANSACTION_syncFile, false, ID, filePath);
    }

    @Override
    public void pauseFile(String sender, String ID) throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_pauseFile, false, sender, ID);
    }

    @Override
    public void resumeFile(String sender, String ID) throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_resumeFile, false, sender, ID);
    }

    @Override
    public void stopFile(String sender, String ID) throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_stopFile, false, sender, ID);
    }

    @Override
    public void cancelFile(String sender, String ID) throws RemoteException {
        transact(ILinkService.Stub.TRANSACTION_cancelFile, false, sender, ID);
    }
}
