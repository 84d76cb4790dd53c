/*
 * Passes the request's "file_type" parameter to onStorageNotEnough on a CarLinkCallback, then
 * replies with result code 0, a null message and an empty body.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarFileTypeSetRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof CarLinkCallback) {
            String fileType = (String) request.params.get("file_type");
            ((CarLinkCallback) callback).onStorageNotEnough(fileType);
            // The reply is sent only after the callback returns, so an exception there leaves the
            // request unanswered.
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
