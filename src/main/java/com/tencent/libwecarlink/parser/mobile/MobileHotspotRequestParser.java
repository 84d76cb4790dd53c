package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class MobileHotspotRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof MobileLinkCallback) {
            // Only a case-insensitive "true" sets canHot, so an absent key gives false, and a
            // missing "wifi_mac" gives null. Both go to onAutoHotspotChanged.
            boolean canHot = Boolean.parseBoolean((String) request.params.get("auto_hotspots"));
            String wifiMac = (String) request.params.get("wifi_mac");
            ((MobileLinkCallback) callback).onAutoHotspotChanged(canHot, wifiMac);
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
