/*
 * String constants shared by both ends of the link: the two operator values that mark a message as
 * request or response, and the four-digit cmd codes that select a parser. Incoming operator fields
 * are compared against these with equals, so any other value is dropped.
 */
package com.tencent.libwecarlink.protocol;

/**
 * Wecar定义命令字
 */
public class LinkCmd {

    /** operator 字段取值 */
    public static final String REQUEST = "request";
    /**
     * The LinkResponse constructors set operator to this value, so every response built there
     * takes the response branch on the receiving side.
     */
    public static final String RESPONSE = "response";

    /** 获取手机信息 */
    public static final String CMD_GET_PHONEINFO                 = "0001";
    /** 设置自动开启热点 */
    public static final String CMD_SET_AUTO_HOTSPOTS             = "0002";
    /** 校验是否绑定微车 */
    public static final String CMD_CAR_LINK_BIND_STATUS          = "0003";
    /** 文件校验失败 */
    public static final String CMD_FILE_VERIFY_FAILED            = "0004";

    /** 获取可用存储空间 */
    public static final String CMD_GET_FREE_STORAGE_SPACE        = "1003";
    /** 数据传输完成 */
    public static final String CMD_DATA_TRANSMIT_FINISHED        = "1001";
    /** 数据传输任务完成 */
    public static final String CMD_DATA_TRANSMIT_TASK_FINISHED   = "1002";
    /** 可用存储空间不足 */
    public static final String CMD_FREE_STORAGE_SPACE_NOT_ENOUGH = "1004";
    /** 取消数据传输 */
    public static final String CMD_DATA_TRANSMIT_CANCEL          = "1005";

    /** 车机断开与手机链接 */
    public static final String CMD_CAR_DISCONNECT = "9001";
    /** 手机断开与车机链接 */
    public static final String CMD_PHONE_DISCONNECT = "9002";

    /** 重定向HTTP请求指令 */
    public static final String CMD_REDIRECT_HTTP_REQUEST = "8080";
}
