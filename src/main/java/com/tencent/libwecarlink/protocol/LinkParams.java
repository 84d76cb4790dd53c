/*
 * Key names for entries in the params map of LinkRequest and LinkResponse, so both sides read and
 * write the same entries.
 */
package com.tencent.libwecarlink.protocol;

/**
 * LinkRequest/LinkResponse 的params API字段定义
 */
public class LinkParams {

    /** 微车id */
    public static final String PARAM_WECAR_ID = "wecar_id";
    /** wifi mac地址 */
    public static final String PARAM_WIFI_MAC = "wifi_mac";
    /** 自动开启Wi-Fi热点 */
    public static final String PARAM_AUTO_HOTSPOTS = "auto_hotspots";
    /** Link连接绑定状态 */
    public static final String PARAM_LINK_IS_BIND = "link_is_bind";

    /**
     * Keys used by file-transfer messages; they must match exactly on both ends.
     */
    public static final String PARAM_FILE_FLOW_ID = "file_flow_id";
    public static final String PARAM_FILE_TYPE = "file_type";
    public static final String PARAM_TASK_ID = "task_id";
}
