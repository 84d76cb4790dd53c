package com.tencent.libwecarlink.logic;

import com.tencent.libwecarlink.protocol.LinkResponse;

/**
 * Receives the response that ends a session which got no answer.
 */
public interface SessionEndHandler {
    void onSessionEnd(LinkResponse response);
}
