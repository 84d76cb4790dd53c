/*
 * Client-side counterpart of BaseLinkService. init starts and binds the service; once bound,
 * ManagerServiceConnection registers a callback and starts the link. Outgoing requests open a
 * session in SessionManager and go out as Gson JSON; incoming bytes come back through
 * ManagerCallback, are decoded, and are routed by operator and cmd to a RequestParser or
 * ResponseParser supplied by the subclass. Every response, whether received, built locally after a
 * failed send, or passed on by the session manager, ends up in handlerResponseCommonResult, which
 * runs the parser and then ends the session. init must run before any other call, since it creates
 * Gson and fetches the SessionManager.
 */
package com.tencent.libwecarlink.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.tencent.libwecarlink.ILinkCallback;
import com.tencent.libwecarlink.ILinkService;
import com.tencent.libwecarlink.logic.SessionManager;
import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.protocol.BaseLinkProtocol;
import com.tencent.libwecarlink.protocol.LinkCmd;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.utils.Constants.LINK_STATUS;
import com.tencent.libwecarlink.utils.ByteUtils;
import com.tencent.libwecarlink.utils.LogUtils;

public abstract class BaseLinkServiceManager {
    protected static final String TAG = BaseLinkServiceManager.class.getSimpleName();
    /**
     * Lives as long as the manager, so unInit unbinds the same connection that init bound.
     */
    private ServiceConnection mServiceConnection = new ManagerServiceConnection(this);

    protected LinkCallback mBaseLinkMsgListener;
    protected FileTransmitListener mBaseFileSyncMsgListener;
    protected Context mContext;
    protected ILinkService mLinkCarService;
    private SessionManager mSessionManager;
    protected Gson mGSon;


    /**
     * Reports only whether the binder proxy is held: it is set in onServiceConnected and cleared
     * on disconnect, so calls made before binding completes fail here.
     */
    private boolean isServiceConnected() {
        boolean isServiceConnected = true;
        if (null == mLinkCarService) {
            LogUtils.e(TAG, "mLinkCarService == null");
            isServiceConnected = false;
        }
        return isServiceConnected;
    }

    /**
     * Registered with the service under TAG, which is the same string for every subclass, so a
     * later registration from another manager replaces this one.
     */
    ILinkCallback eventDefaultCallback = new ManagerCallback(this);


    /**
     * The int is the ordinal sent by BaseLinkService; unknown values are ignored. The whole switch
     * sits inside the listener check, so with no listener set even the disconnect case skips
     * closeAllSession.
     */
    final void handlerLinkStatusChanged(int status) {
        if (mBaseLinkMsgListener != null) {
            switch (status) {
                case 0:
                    mBaseLinkMsgListener.onLinkStatusChanged(LINK_STATUS.LINK_STATE_CONNECTTING);
                    break;
                case 1:
                    mBaseLinkMsgListener.onLinkStatusChanged(LINK_STATUS.LINK_STATE_CONNECTTED);
                    break;
                case 2:
                    mBaseLinkMsgListener.onLinkStatusChanged(LINK_STATUS.LINK_STATE_DISCONNECTTED);
                    // Closes every open session once the link reports it is down.
                    mSessionManager.closeAllSession();
                    break;
                case 3:
                    mBaseLinkMsgListener.onLinkStatusChanged(LINK_STATUS.LINK_STATE_TIMEOUT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses the JSON twice: first as BaseLinkProtocol just to read operator and cmd, then as the
     * concrete type. Malformed JSON is logged and dropped, and an operator that is neither REQUEST
     * nor RESPONSE is ignored.
     */
    protected void handlerReceiveAsyncData(byte[] data) {
        String rawJson = ByteUtils.decodeUtf8(data);
        BaseLinkProtocol request = null;
        try {
            request = mGSon.fromJson(rawJson, BaseLinkProtocol.class);
        } catch (Exception e) {
            LogUtils.e(TAG, e, "handlerReceiveAsyncData");
        }
        if(request != null) {
            if(LinkCmd.REQUEST.equals(request.operator)) {
                try {
                    LinkRequest linkRequest = mGSon.fromJson(rawJson, LinkRequest.class);
                    // With no parser for this cmd the request is silently ignored and no response
                    // is sent back.
                    RequestParser parser = findRequestParser(request.cmd);
                    if (parser != null) {
                        parser.handle(linkRequest, mBaseLinkMsgListener, this);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, e, "handlerReceiveAsyncData");
                }
            } else if(LinkCmd.RESPONSE.equals(request.operator)) {
                LinkResponse response = mGSon.fromJson(rawJson, LinkResponse.class);
                handlerResponseCommonResult(response);
            }
        }
    }

    /**
     * Returns false when the binder is missing, when the service refuses because the link is down,
     * or on a RemoteException, which is swallowed.
     */
    private boolean sendData(String rawJson) {
        boolean isSuccess = false;
        if (isServiceConnected()) {
            try {
                isSuccess = mLinkCarService.sendAsyncData(rawJson);
            } catch (RemoteException e) {
            }
        }
        return isSuccess;
    }

    /**
     * The session starts before sending so a failed send can close it: a response carrying
     * request.requestFailCode is built locally and goes through the normal response path, so the
     * parser sees that code as the result and the session ends.
     */
    public void sendRequestData(LinkRequest request) {
        mSessionManager.sessionStart(request);
        boolean isSend = sendData(mGSon.toJson(request));
        if (!isSend) { // to close invalid session
            handlerResponseCommonResult(new LinkResponse(request, request.requestFailCode));
        }
    }

    /**
     * Same as the one-argument form, but sends caller-supplied JSON, which need not match the
     * request object used for the session.
     */
    @Deprecated
    protected void sendRequestData(LinkRequest request, String rawJson) {
        mSessionManager.sessionStart(request);
        boolean isSend = sendData(rawJson);
        if (!isSend) { // to close invalid session
            handlerResponseCommonResult(new LinkResponse(request, request.requestFailCode));
        }
    }

    /**
     * Responses start no session and the send result is ignored. Gson writes rawBody as a JSON
     * array of numbers, and contentType tells the receiver the payload is binary.
     */
    public  void sendResponseData(LinkRequest request, int resultCode, String resultMsg, byte[] body) {
        LinkResponse response = new LinkResponse(request, resultCode, resultMsg);
        response.contentType = "BaseLinkProtocol.bytes";
        response.rawBody = body;
        sendData(mGSon.toJson(response));
    }

    public void sendResponseData(LinkRequest request, int resultCode, String resultMsg, String body){
        LinkResponse response = new LinkResponse(request, resultCode, resultMsg);
        response.body = body;
        sendData(mGSon.toJson(response));
    }

    /**
     * The parser runs before sessionEnd, so the listener sees the result while the session is
     * still open. A missing parser still ends the session.
     */
    public void handlerResponseCommonResult(LinkResponse result) {
        ResponseParser parser = findResponseParser(result.cmd);
        if (parser != null) {
            parser.parse(result, mBaseLinkMsgListener);
        }
        mSessionManager.sessionEnd(result);
    }

    public abstract void addParserFactory(LinkParserFactory factory);
    protected abstract String getServiceAction();
    protected abstract RequestParser findRequestParser(String cmd);
    protected abstract ResponseParser findResponseParser(String cmd);

    /**
     * Must be called once before anything else; without it mGSon and mSessionManager stay null and
     * the send and listener methods throw.
     */
    public void init(Context applicationContext) {
        mContext = applicationContext;
        mSessionManager = SessionManager.getInstance();
        mSessionManager.setContext(applicationContext);
        mSessionManager.setSessionEndHandler(new SessionEndHandler(this));
        mGSon = new Gson();

        LogUtils.i(TAG, "init startService");

        // The intent is limited to this app's own package, so only a service declared here can
        // answer the action.
        Intent intent = new Intent(getServiceAction());
        intent.setPackage(mContext.getPackageName());
        // Starting as well as binding keeps the service running after the last client unbinds.
        mContext.startService(intent);
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unInit() {
        Intent intent = new Intent(getServiceAction());
        intent.setPackage(mContext.getPackageName());
        // Only unbinds; the service was also started, so it keeps running.
        mContext.unbindService(mServiceConnection);
    }

    /**
     * Uses mSessionManager, so this must come after init.
     */
    public void setLinkMsgListener(LinkCallback linkMsgListener) {
        mBaseLinkMsgListener = linkMsgListener;
        mSessionManager.setLinkMsgListener(mBaseLinkMsgListener);
    }

    public void setFileSyncMsgListener(FileTransmitListener fileSyncMsgListener) {
        mBaseFileSyncMsgListener = fileSyncMsgListener;
    }

    /**
     * False both when the binder is missing and when the remote call fails.
     */
    public boolean isLinkConnected() {
        boolean connected = false;
        if (isServiceConnected()) {
            try {
                LogUtils.d(TAG, "isLinkConnected");
                connected = mLinkCarService.isLinkConnected();
            } catch (RemoteException e) {
            }
        }

        return connected;
    }

    /**
     * True means the call reached the service, not that the link is up; the status arrives later
     * through the callback.
     */
    public boolean startLink() {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.startLink();
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    public boolean stopLink() {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.stopLink();
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    /**
     * Same pattern as startLink: true only means the call was delivered, and progress comes
     * through FileTransmitListener.
     */
    public boolean syncFile(String file_flow_id, String file_path) {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.syncFile(file_flow_id, file_path);
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    public boolean pauseFile(String file_flow_id, String file_path) {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.pauseFile(file_flow_id, file_path);
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    public boolean resumeFile(String file_flow_id, String file_path) {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.resumeFile(file_flow_id, file_path);
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    public boolean stopFile(String file_flow_id, String file_path) {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.stopFile(file_flow_id, file_path);
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }

    /**
     * Forwards to the service's cancelFile; the method name stays as spelled because callers use
     * it.
     */
    public boolean canncelFile(String file_flow_id, String file_path) {
        boolean isSuc = false;
        if (isServiceConnected()) {
            try {
                mLinkCarService.cancelFile(file_flow_id, file_path);
                isSuc = true;
            } catch (RemoteException e) {
            }
        }

        return isSuc;
    }
}
