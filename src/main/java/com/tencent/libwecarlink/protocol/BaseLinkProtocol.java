package com.tencent.libwecarlink.protocol;

/**
 * Fields every link message carries: request or response, the command, the session it belongs to
 * and the kind of its payload.
 */
public class BaseLinkProtocol {
    public String operator;
    public String cmd;
    public String sessionId;
    public String contentType;

    public BaseLinkProtocol() {
    }
}
