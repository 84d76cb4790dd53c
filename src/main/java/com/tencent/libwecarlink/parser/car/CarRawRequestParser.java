/*
 * Forwards a whole request to a CarLinkCallback without reading any of its parameters.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarRawRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        // Unlike the other car request parsers, no reply is sent from this method; the callback
        // receives the full request object.
        if (callback instanceof CarLinkCallback) {
            ((CarLinkCallback) callback).onRequestReceived(request);
        }
    }
}
