/*
 * Wraps a request in an HttpLinkRequest and asks a MobileLinkCallback to perform it, replying from
 * here only when that call reports failure.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.HttpLinkRequest;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;
import com.tencent.libwecarlink.utils.LogUtils;

public class MobileHttpRedirectParser implements RequestParser {

    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        // Other callback types get no reply at all.
        if (callback instanceof MobileLinkCallback) {
            LogUtils.d("CarReqHttpRedirectParser", "parse " + request);
            // A result of 0 leads to no reply from this method.
            int resultCode = ((MobileLinkCallback) callback).sendHttpRequest(new HttpLinkRequest(request));
            if (resultCode != 0)
                linkServiceManager.sendResponseData(request, 40004, "Failed", new byte[0]);

        }

    }
}
