/*
 * Phone-side manager that names the mobile link service action, chooses parsers for incoming
 * messages, and sends requests and replies to the car. Parser factories are kept in a list tried
 * front to back, with caller-added ones placed ahead of the built-in MobileParserFactory. Most
 * helpers build a LinkRequest with a fixed code and string parameters and pass both the request
 * and its Gson JSON to sendRequestData.
 */
package com.tencent.libwecarlink.service.mobile;

import com.tencent.libwecarlink.entity.PhoneInfo;
import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.parser.mobile.MobileParserFactory;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;

import java.util.LinkedList;

/**
 * 手机侧Link服务的管理类
 */
public class MobileLinkServiceManager extends BaseLinkServiceManager {
    /**
     * Matches MobileLinkService's fully qualified class name.
     */
    private static final String LINK_MOBILE_SERVICE_ACTION = "com.tencent.libwecarlink.service.mobile.MobileLinkService";

    /**
     * Volatile so getInstance's double-checked locking publishes a fully built instance.
     */
    private static volatile MobileLinkServiceManager sInstance;
    private LinkedList<LinkParserFactory> mMobileLinkMsgParserFactories = new LinkedList<>();

    /**
     * Public, so besides the shared getInstance object further managers can be made, each with its
     * own factory list.
     */
    public MobileLinkServiceManager() {
        mMobileLinkMsgParserFactories.add(new MobileParserFactory());
    }

    public static MobileLinkServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (MobileLinkServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new MobileLinkServiceManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected String getServiceAction() {
        return LINK_MOBILE_SERVICE_ACTION;
    }

    @Override
    public void addParserFactory(LinkParserFactory factory) {
        // Newest first: adding A then B gives B, A, MobileParserFactory, so B wins when several
        // could parse the same data.
        mMobileLinkMsgParserFactories.addFirst(factory);
    }

    @Override
    protected RequestParser findRequestParser(String data) {
        // The first factory returning a non-null parser wins; null means none recognised the data.
        for (LinkParserFactory factory : mMobileLinkMsgParserFactories) {
            RequestParser parser = factory.getRequestParser(data);
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }

    @Override
    protected ResponseParser findResponseParser(String data) {
        for (LinkParserFactory factory : mMobileLinkMsgParserFactories) {
            ResponseParser parser = factory.getResponseParser(data);
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }

    /**
     * 通知车机侧断开连接
     */
    public void requestStopLinkByMobile() {
        LinkRequest request = new LinkRequest("9002", -1);
        // The request is serialised with the inherited Gson before sending, and the JSON travels
        // alongside the request object.
        sendRequestData(request, mGSon.toJson(request));
    }

    /**
     * 回复车机的手机信息请求
     */
    public void replyPhoneInfo(LinkRequest request, PhoneInfo data) {
        // The reply uses code 0, and its body is the PhoneInfo as JSON.
        sendResponseData(request, 0, null, mGSon.toJson(data));
    }

    /**
     * 通知车机侧某类型的文件已传输完成
     */
    public void sendFileTransmitFinished(String fileType) {
        LinkRequest request = new LinkRequest("1001", -1);
        request.setParamByKey("file_type", fileType);
        sendRequestData(request, mGSon.toJson(request));
    }

    /**
     * 通知车机侧某个task任务的文件已传输完成
     */
    public void sendTaskTransmitFinished(String fileType, String taskId) {
        LinkRequest request = new LinkRequest("1002", -1);
        request.setParamByKey("file_type", fileType);
        request.setParamByKey("task_id", taskId);
        sendRequestData(request, mGSon.toJson(request));
    }

    /**
     * 请求车机侧剩余的存储空间
     */
    public void getCarFreeStorageSpace() {
        LinkRequest request = new LinkRequest("1003", -1);
        sendRequestData(request, mGSon.toJson(request));
    }

    /**
     * 通知车机侧，车机的存储空间不足
     */
    public void notifyCarFreeStorageSpaceNotEnough(String fileType) {
        LinkRequest request = new LinkRequest("1004", -1);
        request.setParamByKey("file_type", fileType);
        sendRequestData(request, mGSon.toJson(request));
    }

    /**
     * 通知车机侧取消此次传输
     */
    public void notifyCarTransmitCancel(String fileType) {
        LinkRequest request = new LinkRequest("1005", -1);
        request.setParamByKey("file_type", fileType);
        // Uses the single-argument sendRequestData overload, the form the car-side manager uses,
        // rather than passing precomputed JSON.
        sendRequestData(request);
    }
}
