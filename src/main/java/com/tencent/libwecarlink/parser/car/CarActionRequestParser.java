/*
 * Answers a request by telling a CarLinkCallback that the link is ready, then replying with result
 * code 0, a null message and an empty body.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarActionRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        // With any other callback type nothing is called and no reply is sent; the callback runs
        // first, so if it throws, no reply goes out.
        if (callback instanceof CarLinkCallback) {
            ((CarLinkCallback) callback).onCarLinkReady();
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
