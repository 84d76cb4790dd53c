/*
 * Carries an HTTP call over the link as a LinkRequest. The URL, method, headers and parameters are
 * all stored as entries of the inherited params map, with headers and parameters first turned into
 * JSON strings by Gson. The setters return this so they can be chained, and each getter reads its
 * key back, decoding the JSON into a Map where needed.
 */
package com.tencent.libwecarlink.protocol;

import com.google.gson.Gson;
import com.tencent.libwecarlink.service.car.HttpRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class HttpLinkRequest extends LinkRequest {
    public static final String TAG = "HttpLinkRequest";

    public static final String KEY_URL = "HttpLinkRequest.url";
    public static final String KEY_HEADER = "HttpLinkRequest.header";
    public static final String KEY_PARAMS = "HttpLinkRequest.params";
    public static final String KEY_METHOD = "HttpLinkRequest.method";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * Marked transient so Gson leaves it out when the request is serialized; the copying
     * constructor leaves it null.
     */
    private transient HttpRequestCallback callback;

    public HttpLinkRequest(LinkRequest request) {
        super(request.cmd);
        this.operator = request.operator;
        this.sessionId = request.sessionId;
        this.requestFailCode = request.requestFailCode;
        // Shallow copy of the source map, so setters on this request add keys only here while
        // values stay shared; the source's params must not be null.
        this.params = (HashMap) request.params.clone();
    }

    public HttpLinkRequest(String cmd, HttpRequestCallback callback) {
        super(cmd);
        this.callback = callback;
    }

    public HttpRequestCallback getCallback() {
        return callback;
    }

    public HttpLinkRequest url(String url) {
        this.setParamByKey(KEY_URL, url);
        return this;
    }

    public String getUrl() {
        return (String)this.params.get(KEY_URL);
    }

    public HttpLinkRequest headers(Map headers) {
        this.setParamByKey(KEY_HEADER, new Gson().toJson(headers));
        return this;
    }

    public Map<String, String> getHeaders() {
        Object headers = params.get(KEY_HEADER);
        return headers == null ? null : new Gson().fromJson(headers.toString(), Map.class);
    }

    public HttpLinkRequest params(Map params) {
        this.setParamByKey(KEY_PARAMS, new Gson().toJson(params));
        return this;
    }

    public Map<String, String> getParams() {
        Object params = this.params.get(KEY_PARAMS);
        return params == null ? null : new Gson().fromJson(params.toString(), Map.class);
    }

    public HttpLinkRequest method(String method) {
        this.setParamByKey(KEY_METHOD, method);
        return this;
    }

    public String getMethod() {
        // There is no default method: this throws NullPointerException if method() was never
        // called.
        return params.get(KEY_METHOD).toString();
    }
}
