package com.tencent.wecarnavi.navisdk.api.statistics;

/**
 * 应用名称
 */
public final class ActionDBType$AppName {

    /**
     * Lowercase three-letter tags that name the source app of a record.
     */
    public static final String NAV = "nav"; //导航
    public static final String SYS = "sys"; //系统
    public static final String SER = "ser"; //服务

    final ActionDBType owner;

    public ActionDBType$AppName(ActionDBType owner) {
        this.owner = owner;
    }
}
