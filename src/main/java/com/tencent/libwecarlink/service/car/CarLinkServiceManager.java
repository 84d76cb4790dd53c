/*
 * Car-side manager that names the car link service action, picks message parsers, and builds
 * outgoing requests to the phone. Incoming data is matched against a list of parser factories,
 * tried in order until one returns a parser, and callers can prepend their own factories. Each
 * request helper creates a LinkRequest with a fixed code, fills string parameters and hands it to
 * the inherited sendRequestData; the HTTP helpers also keep the request in a map keyed by its
 * session id.
 */
package com.tencent.libwecarlink.service.car;

import com.tencent.libwecarlink.parser.LinkParserFactory;
import com.tencent.libwecarlink.parser.RequestParser;
import com.tencent.libwecarlink.parser.ResponseParser;
import com.tencent.libwecarlink.parser.car.CarParserFactory;
import com.tencent.libwecarlink.protocol.HttpLinkRequest;
import com.tencent.libwecarlink.protocol.LinkRequest;
import com.tencent.libwecarlink.service.BaseLinkServiceManager;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 车机侧Link服务的管理类
 */
public class CarLinkServiceManager extends BaseLinkServiceManager {
    private static final String LINK_CAR_SERVICE_ACTION = "com.tencent.libwecarlink.service.car.CarLinkService";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile CarLinkServiceManager sInstance;
    /**
     * Starts with the built-in CarParserFactory; custom factories are placed ahead of it.
     */
    private LinkedList<LinkParserFactory> mCarLinkMsgParserFactories = new LinkedList<>();

    /**
     * HTTP requests sent through this manager, keyed by session id; ConcurrentHashMap rejects null
     * keys, so a request without a session id makes put throw.
     */
    private ConcurrentHashMap<String, HttpLinkRequest> mRequestMap = new ConcurrentHashMap<>();

    public CarLinkServiceManager() {
        mCarLinkMsgParserFactories.add(new CarParserFactory());
    }

    public static CarLinkServiceManager getInstance() {
        if (sInstance == null) {
            synchronized (CarLinkServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new CarLinkServiceManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getServiceAction() {
        return LINK_CAR_SERVICE_ACTION;
    }

    @Override
    public void addParserFactory(LinkParserFactory factory) {
        // Prepending gives newer factories priority: after adding A then B the order is B, A,
        // CarParserFactory, so B is asked first.
        mCarLinkMsgParserFactories.addFirst(factory);
    }

    @Override
    protected RequestParser findRequestParser(String data) {
        // Returns the first non-null parser in list order; null when no factory recognises the
        // data.
        for (LinkParserFactory factory : mCarLinkMsgParserFactories) {
            RequestParser parser = factory.getRequestParser(data);
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }

    @Override
    protected ResponseParser findResponseParser(String data) {
        for (LinkParserFactory factory : mCarLinkMsgParserFactories) {
            ResponseParser parser = factory.getResponseParser(data);
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }

    /**
     * 获取手机信息
     */
    public void getPhoneInfo(String data) {
        LinkRequest request = new LinkRequest("0001", -1);
        request.setParamByKey("wecar_id", data);
        sendRequestData(request);
    }

    /**
     * 通知手机侧断开连接
     */
    public void requestStopLinkByCar() {
        LinkRequest request = new LinkRequest("9001", -1);
        sendRequestData(request);
    }

    /**
     * 设置热点是否自动开启
     */
    public void setAutoOpenHotSpots(boolean open, String mac) {
        LinkRequest request = new LinkRequest("0002", -1);
        // Booleans travel as the strings "true" or "false" via String.valueOf.
        request.setParamByKey("auto_hotspots", String.valueOf(open));
        request.setParamByKey("wifi_mac", mac);
        sendRequestData(request);
    }

    /**
     * 通知手机车机的绑定状态
     */
    public void notifyCarLinkBindStatus(boolean bind, String wecarId) {
        LinkRequest request = new LinkRequest("0003", -1);
        request.setParamByKey("link_is_bind", String.valueOf(bind));
        request.setParamByKey("wecar_id", wecarId);
        sendRequestData(request);
    }

    /**
     * 通知手机侧文件校验失败
     */
    public void notifyFileVerifyFailed(String fileSessionId, String flowId) {
        LinkRequest request = new LinkRequest("0004", -1);
        request.setParamByKey("task_id", fileSessionId);
        request.setParamByKey("file_flow_id", flowId);
        sendRequestData(request);
    }

    /**
     * 回复剩余可用的存储空间
     */
    public void replyResidualStorage(LinkRequest request, long storage) {
        // Answers the given request with code 0 and the storage as a decimal string, for example
        // 1048576 becomes "1048576".
        sendResponseData(request, 0, null, String.valueOf(storage));
    }

    /**
     * 执行http协议的GET请求
     */
    public void httpRedirectGet(String url, Map headMap, HttpRequestCallback callback) {
        HttpLinkRequest request = new HttpLinkRequest("8080", callback);
        request.url(url).headers(headMap).method("GET");
        sendRequestData(request);
        // Stored after sending; a second request with the same session id replaces the earlier
        // entry.
        mRequestMap.put(request.sessionId, request);
    }

    /**
     * 执行http协议的POST请求
     */
    public void httpRedirectPost(String url, Map headMap, Map bodyMap, HttpRequestCallback callback) {
        HttpLinkRequest request = new HttpLinkRequest("8080", callback);
        request.url(url).headers(headMap).params(bodyMap).method("POST");
        sendRequestData(request);
        mRequestMap.put(request.sessionId, request);
    }
}
