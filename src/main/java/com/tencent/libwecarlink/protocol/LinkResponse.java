/*
 * Reply to a LinkRequest. It copies cmd and sessionId from the request so the receiver can find
 * the parser and end the matching session, and fixes operator to RESPONSE.
 */
package com.tencent.libwecarlink.protocol;

/**
 * LinkCmd请求的响应
 */
public class LinkResponse  extends BaseLinkProtocol {

    /** 结果码 */
    public int resultCode;
    /** 结果说明 */
    public String resultMsg;
    /** 响应消息 */
    public String body;
    /* 二进制数据 */
    public byte[] rawBody;

    /**
     * resultMsg, body and rawBody stay null unless set afterwards.
     */
    public LinkResponse(LinkRequest request, int resultCode) {
        super();
        this.operator = LinkCmd.RESPONSE;
        this.cmd = request.cmd;
        this.sessionId = request.sessionId;
        this.resultCode = resultCode;
    }

    public LinkResponse(LinkRequest request, int resultCode, String resultMsg) {
        this(request, resultCode);
        this.resultMsg = resultMsg;
    }
}
