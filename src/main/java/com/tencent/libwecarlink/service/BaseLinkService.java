/*
 * Base for the Android service that owns the real link. Clients bind to it, register ILinkCallback
 * objects through the shared binder, and then receive every status change, incoming data packet
 * and file-transfer event fanned out from the on... methods. Subclasses implement the abstract
 * transport methods and report back by calling onLinkStatusChanged, onReceiveAsyncData and the
 * onBaseFileTransmit... methods. mIsConnected is the only link state kept here; the binder reads
 * it to decide whether to start the link or send data.
 */
package com.tencent.libwecarlink.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.libwecarlink.ILinkCallback;
import com.tencent.libwecarlink.ILinkService;
import com.tencent.libwecarlink.ILinkService.Stub;
import com.tencent.libwecarlink.utils.ByteUtils;
import com.tencent.libwecarlink.utils.Constants;
import com.tencent.libwecarlink.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLinkService extends Service {
    public static final String TAG = BaseLinkService.class.getSimpleName();
    /**
     * Created once per service instance and returned from every onBind, so all bound clients share
     * mCallbackMap and mIsConnected.
     */
    private ILinkService.Stub mBinder = new LinkServiceBinder(this);

    /**
     * Keyed by a client-chosen string; registering again under the same key replaces the earlier
     * callback. Package-private so LinkServiceBinder can change it.
     */
    final HashMap<String, ILinkCallback> mCallbackMap = new HashMap<>();
    /**
     * Set only by onLinkStatusChanged for CONNECTTED or DISCONNECTTED and cleared by the binder's
     * stopLink; other statuses leave it as it was.
     */
    boolean mIsConnected = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand may receive a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Every status, including CONNECTTING and TIMEOUT, is still forwarded. It travels as the enum
     * ordinal, and the manager maps 0 to 3 back with a fixed switch, so reordering the enum would
     * change what clients see.
     */
    public void onLinkStatusChanged(Constants.LINK_STATUS status) {
        if (status == Constants.LINK_STATUS.LINK_STATE_CONNECTTED) {
            mIsConnected = true;
        } else if (status == Constants.LINK_STATUS.LINK_STATE_DISCONNECTTED) {
            mIsConnected = false;
        }

        LogUtils.i(TAG, "onLinkStatusChanged, mIsConnected:" + mIsConnected);

        for (Map.Entry<String, ILinkCallback> entry :  mCallbackMap.entrySet()) {
            // A RemoteException from one callback is logged and the loop moves on to the rest; the
            // failing callback stays in the map.
            try {
                entry.getValue().onLinkStatusChanged(status.ordinal());
            } catch (RemoteException e) {
                LogUtils.e(TAG, e,"onLinkStatusChanged error");
            }
        }
    }

    public void onReceiveAsyncData(byte[] data) {
        // Decoded only for the log line; clients receive the original bytes unchanged.
        String buff = ByteUtils.decodeUtf8(data);
        LogUtils.i(TAG, "Received data: " + buff);

        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onReceiveAsyncData(data);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onLinkStatusChanged error");
            }
        }
    }

    /**
     * Subclasses call this and the other onBaseFileTransmit... methods to fan file events out to
     * every registered client, with the same per-callback error handling as above.
     */
    public void onBaseFileTransmitBegin(String file_flow_id, String file_path) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitBegin(file_flow_id, file_path);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitBegin error");
            }
        }
    }

    public void onBaseFileTransmitProgress(String file_flow_id, String file_path, float progress) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitProgress(file_flow_id, file_path, progress);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitProgress error");
            }
        }
    }

    public void onBaseFileTransmitEnd(String file_flow_id, String file_path) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitEnd(file_flow_id, file_path);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitEnd error");
            }
        }
    }

    public void onBaseFileTransmitError(String file_flow_id, String file_path, int error_code) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitError(file_flow_id, file_path, error_code);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitError error");
            }
        }
    }

    public void onBaseFileTransmitPaused(String file_flow_id, String file_path) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitPaused(file_flow_id, file_path);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitPaused error");
            }
        }
    }

    public void onBaseFileTransmitResumed(String file_flow_id, String file_path, float progress) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitResumed(file_flow_id, file_path, progress);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitResumed error");
            }
        }
    }

    public void onBaseFileTransmitStopped(String file_flow_id, String file_path) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitStopped(file_flow_id, file_path);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitStopped error");
            }
        }
    }

    public void onBaseFileTransmitCancel(String file_flow_id, String file_path) {
        for (Map.Entry<String, ILinkCallback> entry : mCallbackMap.entrySet()) {
            try {
                entry.getValue().onFileTransmitCancel(file_flow_id, file_path);
            } catch (RemoteException e) {
                LogUtils.e(TAG, e, "onBaseFileTransmitCancel error");
            }
        }
    }

    /**
     * Called by the binder only while mIsConnected is false; the subclass must later report the
     * result through onLinkStatusChanged, or the flag never turns true.
     */
    abstract protected void start();

    abstract protected void stop();

    /**
     * Called only after the binder has checked mIsConnected; receives the JSON text that the
     * manager serialized.
     */
    abstract protected void sendData(String json);

    /**
     * This and the other file methods are called straight from the binder with no connection
     * check.
     */
    abstract protected void sendFile(String file_flow_id, String file_path);

    abstract protected void pauseSendFile(String file_flow_id, String file_path);

    abstract protected void resumeSendFile(String file_flow_id, String file_path);

    abstract protected void stopSendFile(String file_flow_id, String file_path);

    abstract protected void cancelSendFile(String file_flow_id, String file_path);
}
