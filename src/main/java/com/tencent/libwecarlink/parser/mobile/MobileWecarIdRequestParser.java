/*
 * Handles a "wecar_id" request according to the callback type: a MobileLinkCallback receives the
 * request and the id, while any other callback leads to an immediate reply with result code 0 and
 * an empty body.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class MobileWecarIdRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof MobileLinkCallback) {
            // The id is cast to String and may be null; the whole request is passed along with it,
            // and no reply is sent on this branch.
            String body = (String) request.params.get("wecar_id");
            ((MobileLinkCallback) callback).onRequestMessageReceived(request, body);

        } else {
            // A MobileLinkCallback answers with the phone info itself; any other gets this reply.
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
