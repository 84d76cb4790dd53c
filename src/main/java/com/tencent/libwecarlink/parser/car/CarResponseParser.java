/*
 * Forwards a whole response, unparsed, to a CarLinkCallback; other callback types are ignored.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

/**
 * CarParserFactory returns this parser for response code "8080".
 */
public class CarResponseParser implements ResponseParser {
    @Override
    public void parse(LinkResponse response, LinkCallback callback) {
        if (callback instanceof CarLinkCallback) {
            ((CarLinkCallback) callback).onResponseReceived(response);
        }
    }
}
