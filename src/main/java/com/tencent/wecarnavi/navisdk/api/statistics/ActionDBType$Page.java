package com.tencent.wecarnavi.navisdk.api.statistics;

/**
 * 页面FROM列举值
 */
public final class ActionDBType$Page {

    /**
     * The string is stored as written, so correcting the spelling would change the value that gets
     * logged.
     */
    public static final String LAUCH  = "lauch";   // 启动
    public static final String HOME   = "home";   // 首页
    public static final String MAP    = "map";     // 地图页面
    public static final String PLAN   = "plan";    // 算路模块
    public static final String GPS    = "gps";     // GPS
    public static final String DIA    = "dia";     // DIA
    public static final String SEARCH = "search";  // 搜索相关

    /**
     * TAB to MAINT pair with the OTHER_RG_* button actions in ActionDBType$Action.
     */
    public static final String TAB = "tab";       // 列举
    public static final String XH = "xh";         // 巡航
    public static final String PAR = "par";       // 停车
    public static final String OIL = "oil";       // 加油
    public static final String REP = "rep";       // 修车
    public static final String WASH = "wash";     // 洗车
    public static final String MAINT = "maint";   // 保养

    final ActionDBType owner;

    public ActionDBType$Page(ActionDBType owner) {
        this.owner = owner;
    }
}
