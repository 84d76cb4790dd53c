/*
 * Reads "file_type" and "task_id" from a request, reports them together to onFileTransmitRequested
 * on a CarLinkCallback, then replies with result code 0 and an empty body.
 */
package com.tencent.libwecarlink.parser.car;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.car.CarLinkCallback;

public class CarTaskRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof CarLinkCallback) {
            String fileType = (String) request.params.get("file_type");
            // Both values are cast to String; a null from either lookup is passed on as null.
            String taskId = (String) request.params.get("task_id");
            ((CarLinkCallback) callback).onFileTransmitRequested(fileType, taskId);
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
