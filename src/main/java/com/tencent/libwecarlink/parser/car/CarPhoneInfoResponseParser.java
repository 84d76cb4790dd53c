/*
 * Decodes a response body as JSON into PhoneInfo with Gson and hands the result to a
 * CarLinkCallback.
 */
package com.tencent.libwecarlink.parser.car;

import com.google.gson.Gson;
import com.tencent.libwecarlink.entity.PhoneInfo;
import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.protocol.LinkResponse;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarPhoneInfoResponseParser implements ResponseParser {
    @Override
    public void parse(LinkResponse response, LinkCallback callback) {
        // Decoding happens before the callback type check, so a malformed body throws Gson's
        // JsonSyntaxException even when the callback would be ignored.
        PhoneInfo phoneInfo = new Gson().fromJson(response.body, PhoneInfo.class);
        if (callback instanceof CarLinkCallback) {
            ((CarLinkCallback) callback).onPhoneInfoReceived(phoneInfo);
        }
    }
}
