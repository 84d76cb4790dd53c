package com.tencent.libwecarlink.protocol;

import java.util.HashMap;
import java.util.UUID;

/**
 * A LinkCmd request. requestFailCode is the result reported when the request cannot be sent or is
 * never answered.
 */
public class LinkRequest extends BaseLinkProtocol {
    public int requestFailCode;
    public HashMap<String, Object> params = new HashMap<String, Object>();

    public LinkRequest() {
        this.operator = LinkCmd.REQUEST;
    }

    public LinkRequest(String cmd) {
        this();
        this.cmd = cmd;
        this.sessionId = UUID.randomUUID().toString();
    }

    public LinkRequest(String cmd, int requestFailCode) {
        this(cmd);
        this.requestFailCode = requestFailCode;
    }

    public void setParamByKey(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return "LinkRequest{cmd=" + cmd + ", sessionId=" + sessionId + ", params=" + params + "}";
    }
}
