/*
 * Fans out integer messages to registered TMsgHandler instances: postMessage sends what, arg1 and
 * arg2 to each handler whose hasRegister(what) is true, while addHandler and removeHandler
 * maintain the list.
 */
package com.tencent.wecar.cross;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TMsgHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息处理类.
 */
public class TMsg {
    /**
     * Guards mHandlers; posting iterates under the same lock, so an add or remove during a post
     * waits instead of disturbing the loop.
     */
    private static Object mMutext = new Object();
    private static List<TMsgHandler> mHandlers = new ArrayList<>(4);
    public static final int T_MSG_USER_ID = 0x2000;

    private static void postMessage(int what, int arg1, int arg2) {
        TNLogUtil.d("postMessage(" + what + "," + arg1 + "," + arg2 + ")");

        // Codes below 0x2000 are logged and dropped; 0x2000 and above are delivered.
        if (what >= T_MSG_USER_ID) {
            synchronized (mMutext) {
                for (TMsgHandler handler  : mHandlers) {
                    if (handler.hasRegister(what)) {
                        handler.obtainMessage(what, arg1, arg2).sendToTarget();
                    }
                }
            }
        }
    }

    public static void addHandler(TMsgHandler handler) {
        synchronized (mMutext) {
            // Null and already-present handlers are ignored, so each handler gets a message at
            // most once.
            if (handler != null && !mHandlers.contains(handler)) {
                mHandlers.add(handler);
            }
        }
    }

    public static void removeHandler(TMsgHandler handler) {
        synchronized (mMutext) {
            if (handler != null) {
                mHandlers.remove(handler);
            }
        }
    }
}
