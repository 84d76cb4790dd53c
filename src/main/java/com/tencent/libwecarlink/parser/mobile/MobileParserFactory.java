/*
 * Selects the phone-side parser for a message code through an if-else chain, creating a new parser
 * on each call and returning null for unknown or null codes.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;

public class MobileParserFactory extends LinkParserFactory {
    @Override
    public RequestParser getRequestParser(String requestCode) {
        if ("9001".equals(requestCode)) {
            return new MobileActionRequestParser();
        } else if ("0001".equals(requestCode)) {
            return new MobileWecarIdRequestParser();
        } else if ("0002".equals(requestCode)) {
            return new MobileHotspotRequestParser();
        } else if ("0003".equals(requestCode)) {
            return new MobileBindRequestParser();

        } else if ("0004".equals(requestCode)) {
            return new MobileTaskFlowRequestParser();

        } else if ("8080".equals(requestCode)) {
            // Code "8080" requests go to the HTTP redirect parser; on the car side the same code
            // maps only to a response parser.
            return new MobileHttpRedirectParser();

        } else {
            return null;
        }
    }

    @Override
    public ResponseParser getResponseParser(String responseCode) {
        // Responses to code "1003" carry the storage size; CarParserFactory routes "1003" requests
        // to CarRawRequestParser.
        if ("1003".equals(responseCode)) {
            return new CarRespFreeStorageParser();
        } else {
            return null;
        }
    }

}
