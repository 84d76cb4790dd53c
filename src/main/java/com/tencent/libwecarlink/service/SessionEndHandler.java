/*
 * Passes a session end reported by the session manager into the manager, so it runs the same
 * parser-then-sessionEnd path as a received response.
 */
package com.tencent.libwecarlink.service;

import com.tencent.libwecarlink.protocol.LinkResponse;

class SessionEndHandler implements com.tencent.libwecarlink.logic.SessionEndHandler {
    final BaseLinkServiceManager manager;

    SessionEndHandler(BaseLinkServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSessionEnd(LinkResponse response) {
        manager.handlerResponseCommonResult(response);
    }
}
