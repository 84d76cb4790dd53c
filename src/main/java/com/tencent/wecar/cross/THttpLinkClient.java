/*
 * Passes HTTP GET requests on to a Java client supplied through setHttpLinkClient. httpGet hands
 * the URL to that client with a callback that, on response, calls the native OnHttpResponse with
 * the status, the body and the three ints it was given, so the native side can match the reply to
 * its request. Until a client is set, IsLinkConnected returns false and httpGet sends nothing, so
 * no response is ever delivered.
 */
package com.tencent.wecar.cross;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

/**
 * Http链接客户端JNI类.
 */
public class THttpLinkClient {
    private static final String TAG = THttpLinkClient.class.getSimpleName();

    // HTTP客户端接口
    private static IHttpLinkClient sHttpLinkClient = null;

    /**
     * 设置HTTP客户端.
     *
     * @param httpLinkClient HTTP客户端接口.
     */
    public static void setHttpLinkClient(IHttpLinkClient httpLinkClient) {
        // Replaces any earlier client; passing null makes link checks report false and requests do
        // nothing.
        sHttpLinkClient = httpLinkClient;
    }

    public interface IHttpLinkClient {
        boolean isLinkConnected();
        void httpGet(String url, IHttpLinkClientCallback callback);
    }

    public interface IHttpLinkClientCallback {
        void onHttpClientResponse(int statusCode, byte[] data);
    }

    /**
     * Native方法，HTTP请求响应回调
     *
     * @param callbackClass 回调类的地址.
     * @param reqPointer Java请求对应的C++接口请求地址.
     * @param requestId 请求ID，用来区分不同请求.
     * @param statusCode HTTP请求返回码.
     * @param data HTTP请求返回的数据.
     */
    public static native void OnHttpResponse(int callbackClass, int reqPointer, int requestId,
                                             int statusCode, byte[] data);
    public static boolean IsLinkConnected() {
        TNLogUtil.d(TAG, "isLinkConnected ");
        return sHttpLinkClient != null && sHttpLinkClient.isLinkConnected();
    }
    /**
     * HTTP GET请求.
     *
     * @param url 请求URL
     * @param reqPointer Java请求对应的C++接口请求地址.
     * @param requestId 请求ID，用来区分不同请求.
     */
    private static void httpGet(String url, final int reqPointer, final int requestId, final int callbackPointer) {
        TNLogUtil.d(TAG, "httpGet " + url+" callbackPointer="+callbackPointer);
        if (sHttpLinkClient != null) {
            sHttpLinkClient.httpGet(url, new IHttpLinkClientCallback() {
                @Override
                public void onHttpClientResponse(int statusCode, byte[] data) {
                    // callbackPointer goes into the first parameter, callbackClass, followed by
                    // reqPointer and requestId exactly as received.
                    OnHttpResponse(callbackPointer, reqPointer, requestId, statusCode, data);
                }
            });
        }
    }
}
