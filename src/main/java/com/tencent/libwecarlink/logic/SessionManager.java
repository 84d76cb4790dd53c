/*
 * Tracks open link requests by session id, each with a main-thread timeout that ends it after
 * SESSION_TIMEOUT milliseconds using a response built from its requestFailCode. sessionStart
 * stores the request and arms the timer. sessionEnd removes both and cancels the timer, reporting
 * a non-zero result to the link listener when the session was still open. Requests ended by
 * timeout or closeAllSession go to the SessionEndHandler when one is set, and to sessionEnd
 * otherwise. The maps are guarded by the instance lock, and handler and listener calls run outside
 * it.
 */
package com.tencent.libwecarlink.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Open requests by session id. A request not answered in time, or still open when the link is
 * lost, is ended with its requestFailCode.
 */
public class SessionManager {
    private static final String TAG = SessionManager.class.getSimpleName();

    /**
     * 10,000 ms, that is ten seconds.
     */
    public static final long SESSION_TIMEOUT = 10 * 1000;

    private static final SessionManager sInstance = new SessionManager();

    private final Map<String, LinkRequest> mSessions = new HashMap<String, LinkRequest>();

    private final Map<String, Runnable> mTimeouts = new HashMap<String, Runnable>();

    /**
     * Bound to the main looper, so timeouts run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Context mContext;

    private SessionEndHandler mEndHandler;

    private LinkCallback mLinkMsgListener;

    public static SessionManager getInstance() {
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setSessionEndHandler(SessionEndHandler endHandler) {
        mEndHandler = endHandler;
    }

    public void setLinkMsgListener(LinkCallback listener) {
        mLinkMsgListener = listener;
    }

    public void sessionStart(final LinkRequest request) {
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "session timeout: " + request);
                endByManager(request);
            }
        };
        synchronized (this) {
            // The request and its timer share the id, so sessionEnd can find and cancel both.
            mSessions.put(request.sessionId, request);
            mTimeouts.put(request.sessionId, timeout);
        }
        // Posted after the entries are stored, so the timeout cannot run before they exist.
        mHandler.postDelayed(timeout, SESSION_TIMEOUT);
    }

    /**
     * Forgets the session; a non-zero result of an open session is reported as a link error.
     */
    public void sessionEnd(LinkResponse response) {
        LinkRequest request;
        Runnable timeout;
        synchronized (this) {
            // When sessionEnd runs twice for one id, only the first call finds the request; later
            // calls get null and report nothing.
            request = mSessions.remove(response.sessionId);
            timeout = mTimeouts.remove(response.sessionId);
        }
        if (timeout != null) {
            mHandler.removeCallbacks(timeout);
        }
        // A late answer after a timeout is not reported, and a requestFailCode of 0 ends a session
        // without any report.
        if (request != null && response.resultCode != 0 && mLinkMsgListener != null) {
            mLinkMsgListener.onLinkError(response.cmd, response.resultCode, response.resultMsg);
        }
    }

    public void closeAllSession() {
        ArrayList<LinkRequest> open;
        synchronized (this) {
            // Copies under the lock, then ends each request outside it, because sessionEnd removes
            // entries from this same map.
            open = new ArrayList<LinkRequest>(mSessions.values());
        }
        for (LinkRequest request : open) {
            endByManager(request);
        }
    }

    private void endByManager(LinkRequest request) {
        LinkResponse response = new LinkResponse(request, request.requestFailCode);
        // With an end handler set, sessionEnd is not called here, so the entries stay in the maps
        // until some call ends the session.
        if (mEndHandler != null) {
            mEndHandler.onSessionEnd(response);
        } else {
            sessionEnd(response);
        }
    }
}
