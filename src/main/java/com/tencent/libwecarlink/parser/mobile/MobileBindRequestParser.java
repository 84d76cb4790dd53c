/*
 * Reports a car's bind status and its "wecar_id" to a MobileLinkCallback, then acknowledges the
 * request with result code 0 and an empty body.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class MobileBindRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof MobileLinkCallback) {
            // Only a case-insensitive "true" sets canBind, so a missing or different value gives
            // false. The flag goes to onCarBindStatusChanged.
            boolean canBind = Boolean.parseBoolean((String) request.params.get("link_is_bind"));
            // The id is passed on as given, including null when the lookup returns null, and it is
            // not checked against the bind flag.
            String wecarId = (String) request.params.get("wecar_id");
            ((MobileLinkCallback) callback).onCarBindStatusChanged(canBind, wecarId);
            // The acknowledgement follows the callback, so it is sent only if
            // onCarBindStatusChanged returns normally.
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
