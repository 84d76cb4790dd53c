/*
 * Passes the request's "file_type" parameter to onDataReceived on a CarLinkCallback, then replies
 * with result code 0, a null message and an empty body.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarFileTypeRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        // Other callback types get neither the call nor a reply.
        if (callback instanceof CarLinkCallback) {
            String fileType = (String) request.params.get("file_type");
            ((CarLinkCallback) callback).onDataReceived(fileType);
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
