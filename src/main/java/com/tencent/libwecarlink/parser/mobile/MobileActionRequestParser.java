/*
 * Tells a MobileLinkCallback that the remote side asked to stop, then replies with result code 0,
 * a null message and an empty body.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class MobileActionRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        // For other callback types the request is dropped without a reply.
        if (callback instanceof MobileLinkCallback) {
            ((MobileLinkCallback) callback).onRemoteStopRequested();
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
