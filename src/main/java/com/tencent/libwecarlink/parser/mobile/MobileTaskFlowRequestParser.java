/*
 * Passes a request's "task_id" and "file_flow_id" to onTaskFileStatusChanged on a
 * MobileLinkCallback, then acknowledges with result code 0 and an empty body.
 */
package com.tencent.libwecarlink.parser.mobile;

import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;
import com.tencent.libwecarlink.service.LinkCallback;
import com.tencent.libwecarlink.service.mobile.MobileLinkCallback;

public class MobileTaskFlowRequestParser implements RequestParser {
    @Override
    public void handle(LinkRequest request, LinkCallback callback, BaseLinkServiceManager linkServiceManager) {
        if (callback instanceof MobileLinkCallback) {
            String taskId = (String) request.params.get("task_id");
            // Neither value is checked, so nulls and empty strings reach the callback unchanged.
            String fileFlowId = (String) request.params.get("file_flow_id");
            ((MobileLinkCallback) callback).onTaskFileStatusChanged(taskId, fileFlowId);
            linkServiceManager.sendResponseData(request, 0, null, "");
        }
    }
}
