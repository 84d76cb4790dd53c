/*
 * Callbacks that a link service invokes on a client across Binder: link status changes, incoming
 * async data, and each stage of a file transfer identified by sender and ID. Stub is the receiving
 * side; a client subclasses it, implements the methods and hands it over as a binder. onTransact
 * takes each call's code, checks the interface token, reads the arguments from the Parcel in
 * declaration order, calls the matching method and writes the reply. asInterface goes the other
 * way, turning a raw IBinder into an ILinkCallback that can be invoked.
 */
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

    /**
     * Subclasses supply the ten callback methods; the Binder framework calls onTransact for each
     * incoming call.
     */
    public static abstract class Stub extends android.os.Binder implements com.tencent.libwecarlink.ILinkCallback {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface in the same process returns this object directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tencent.libwecarlink.ILinkCallback
         * interface, generating a proxy if needed.
         */
        public static com.tencent.libwecarlink.ILinkCallback asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached with this
            // descriptor.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.libwecarlink.ILinkCallback))) {
                return ((com.tencent.libwecarlink.ILinkCallback) iin);
            }
            // Otherwise the binder is remote and is wrapped in a LinkCallbackProxy.
            return new com.tencent.libwecarlink.LinkCallbackProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder, so passing it to another process hands over this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Lets a caller ask for the interface name; this query skips the token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onLinkStatusChanged:{
                    // Throws SecurityException when the parcel's interface token is not
                    // DESCRIPTOR, so a call meant for another interface never reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onLinkStatusChanged(_arg0);
                    // The no-exception header must come before any other reply data, since readers
                    // of the reply expect it first.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceiveAsyncData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray gives null when the sender wrote a null array, and the
                    // callback then receives that null.
                    _arg0 = data.createByteArray();
                    this.onReceiveAsyncData(_arg0);
                    reply.writeNoException();
                    // The array is written back after the callback, so changes the implementation
                    // makes to it travel back in the reply.
                    reply.writeByteArray(_arg0);
                    return true;
                }
                case TRANSACTION_onFileTransmitBegin: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // Arguments are read in the order they were written, sender then ID then any
                    // number; reading them out of order would misassign them.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFileTransmitBegin(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    float _arg2;
                    // The float follows both strings and becomes the third parameter.
                    _arg2 = data.readFloat();
                    this.onFileTransmitProgress(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFileTransmitEnd(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitError: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    // The error code arrives as a plain int and is passed on unchanged.
                    this.onFileTransmitError(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitPaused: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFileTransmitPaused(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitResumed: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    float _arg2;
                    _arg2 = data.readFloat();
                    this.onFileTransmitResumed(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitStopped: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFileTransmitStopped(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileTransmitCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFileTransmitCancel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here fall to Binder's default handling, which returns false for
            // codes it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, 0 to 9. Both sides of
         * the link must use the same numbers, so reordering or inserting methods changes the wire
         * protocol.
         */
        static final int TRANSACTION_onLinkStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onReceiveAsyncData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFileTransmitBegin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onFileTransmitProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onFileTransmitEnd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onFileTransmitError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onFileTransmitPaused = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onFileTransmitResumed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onFileTransmitStopped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onFileTransmitCancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

        /**
         * The interface token callers write first; enforceInterface checks it, and asInterface
         * uses it for the local lookup.
         */
        private static final java.lang.String DESCRIPTOR = "com.tencent.libwecarlink.ILinkCallback";
    }
}
