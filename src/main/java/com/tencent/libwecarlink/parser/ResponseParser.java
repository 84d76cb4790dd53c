/*
 * Turns one incoming response into a call on the supplied callback.
 */
package com.tencent.libwecarlink.parser;

import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;

public interface ResponseParser {
    void parse(LinkResponse linkResponse, LinkCallback linkCallback);
}
