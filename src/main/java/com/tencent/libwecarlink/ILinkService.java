/*
 * Service-side Binder interface for a link. Clients register a callback per package name, start
 * and stop the link, send string data, check the connection and control file sync tasks identified
 * by sender and ID. Stub turns each incoming transaction into a call on these methods, reading
 * arguments from the Parcel in declaration order and writing any result back. asInterface gives
 * callers an ILinkService for a raw IBinder, and link events return to clients through the
 * registered ILinkCallback.
 */
package com.tencent.libwecarlink;

import android.os.Binder;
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

    /**
     * Implementations extend this and fill in the eleven methods; onTransact dispatches each
     * incoming call to one of them.
     */
    public static abstract class Stub extends Binder implements ILinkService {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface, in the same process, hand back
            // this object itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tencent.libwecarlink.ILinkService
         * interface, generating a proxy if needed.
         */
        public static com.tencent.libwecarlink.ILinkService asInterface(android.os.IBinder obj) {
            // A null binder maps to null rather than to a proxy.
            if (obj == null) {
                return null;
            }
            // Finds a local implementation only when this binder belongs to the current process.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.libwecarlink.ILinkService))) {
                return ((com.tencent.libwecarlink.ILinkService) iin);
            }
            // A remote binder is wrapped in a LinkServiceProxy.
            return new com.tencent.libwecarlink.LinkServiceProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the interface-name query without an enforceInterface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerLinkStatusCallback: {
                    // Rejects with SecurityException any parcel whose interface token differs from
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.tencent.libwecarlink.ILinkCallback _arg1;
                    // The listener arrives as a binder and is turned into an ILinkCallback through
                    // its Stub. A null binder becomes a null listener, and a binder from another
                    // process becomes a proxy used to call the client back.
                    _arg1 = com.tencent.libwecarlink.ILinkCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerLinkStatusCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterLinkStatusCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // Only the package name is sent, so unregistering is keyed by package, not by
                    // listener.
                    this.unRegisterLinkStatusCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startLink: {
                    data.enforceInterface(DESCRIPTOR);
                    // startLink and stopLink read no arguments, and their reply carries only the
                    // no-exception header.
                    this.startLink();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_stopLink: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopLink();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_sendAsyncData: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // The payload here is a String, while the callback side receives async data as
                    // a byte array.
                    boolean _result = this.sendAsyncData(_arg0);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, written after the
                    // no-exception header; the reader must read them in that order.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_isLinkConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLinkConnected();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_syncFile: {
                    // syncFile reads an ID, then a file path, whereas the four file calls after it
                    // read sender, then ID; the sender must write the two strings in the matching
                    // order.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.syncFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.pauseFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.resumeFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.stopFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelFile: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.cancelFile(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handler, which returns false for codes it does
            // not handle.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Numbering starts at FIRST_CALL_TRANSACTION and follows method order, 0 to 10. Caller and
         * stub must agree on every value, so changing the order breaks existing callers.
         */
        static final int TRANSACTION_registerLinkStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unRegisterLinkStatusCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_startLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_stopLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_sendAsyncData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isLinkConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_syncFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_pauseFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_resumeFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_stopFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_cancelFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

        /**
         * The token each caller writes first; enforceInterface checks it, and asInterface uses it
         * as the key for the local lookup.
         */
        private static final java.lang.String DESCRIPTOR = "com.tencent.libwecarlink.ILinkService";
    }
}
