package com.tencent.wecarnavi.navisdk.api.statistics;

/**
 * 行为日志表的列举值
 */
public class ActionDBType {
}
