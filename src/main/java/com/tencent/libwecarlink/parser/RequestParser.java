/*
 * Handles one incoming request, given the callback to notify and the service manager through which
 * a reply can be sent.
 */
package com.tencent.libwecarlink.parser;

import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;

public interface RequestParser {
    void handle(LinkRequest linkRequest, LinkCallback linkCallback, BaseLinkServiceManager linkServiceManager);
}
