/*
 * Selects the car-side parser for a message code by comparing it against fixed code strings in
 * order, creating a new parser object on every call. Request codes lead to handlers that notify a
 * CarLinkCallback, and all but CarRawRequestParser also reply; response codes lead to phone info
 * decoding or raw forwarding.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;

public class CarParserFactory extends LinkParserFactory {
    @Override
    public RequestParser getRequestParser(String requestCode) {
        if ("9002".equals(requestCode)) {
            return new CarActionRequestParser();
        }
        if ("1001".equals(requestCode)) {
            return new CarFileTypeRequestParser();
        }
        if ("1002".equals(requestCode)) {
            return new CarTaskRequestParser();
        }
        if ("1003".equals(requestCode)) {
            return new CarRawRequestParser();
        }
        if ("1004".equals(requestCode)) {
            return new CarFileTypeSetRequestParser();
        }
        // Never reached: "1003" is already matched above
        if ("1003".equals(requestCode)) {
            return new CarFileTypeSetRequestParser();
        }
        if ("1005".equals(requestCode)) {
            return new CarFileTypeCancelRequestParser();
        }
        // Code "8080" gives no request parser here, while getResponseParser maps the same code to
        // CarResponseParser.
        if ("8080".equals(requestCode)) {
            return null;
        }
        // Unknown codes return null; a null code also reaches here without throwing, because each
        // check calls equals on the literal.
        return null;
    }

    @Override
    public ResponseParser getResponseParser(String requestCode) {
        // Code "0001" responses are decoded as phone info JSON; the mobile factory routes "0001"
        // requests to MobileWecarIdRequestParser.
        if ("0001".equals(requestCode)) {
            return new CarPhoneInfoResponseParser();
        }
        if ("8080".equals(requestCode)) {
            return new CarResponseParser();
        }
        return null;
    }
}
