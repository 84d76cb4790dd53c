package com.tencent.wecarnavi.navisdk.api.statistics;

/**
 * 行为日志表-扩展字段MAP KEY
 */
public final class ActionDBType$MapKey {

    public static final String ROUTEPLAN_PREFERENCE = "pref"; //算路选项卡
    public static final String MAPZOOMLEVEL = "zoomlevel"; //地图放大级别
    public static final String VERSION_CODE = "versioncode"; //版本号
    public static final String NAVI_SCHEME = "scheme"; //导航scheme
    /**
     * Holds the dia window move in dp, meaning where it lands on the grid.
     */
    public static final String MOVE_DP = "move_dp"; // dia移动窗口dp值 - 宫格落点

    /**
     * The key strings differ from the constant names: "input", "sub_number" and "number".
     */
    public static final String POI_RESULT_SELECTED_QUERY = "input"; //搜索结果Key
    public static final String POI_RESULT_SELECTED_SUB_INDEX = "sub_number"; //子搜索结果Key
    public static final String POI_RESULT_SELECTED_POSITION_IN_PAGE = "number"; //点击扩展字段Key

    public static final String SETTING = "setting"; //设置变化
    public static final String RESUME = "resume"; //恢复规划原因
    public static final String REASON = "reason";//导航退出原因

    /**
     * Generic keys, shared by any action that needs a type, source page or count.
     */
    public static final String TYPE = "type"; //type
    public static final String PAGE = "page"; //from
    public static final String COUNT = "count"; //次数

    /**
     * Coordinates of the planned route's start and end points, as separate keys.
     */
    public static final String START_POI_LAT = "start_poi_lat";
    public static final String START_POI_LNG = "start_poi_lng";
    public static final String END_POI_LAT = "end_poi_lat";
    public static final String END_POI_LNG = "end_poi_lng";

    public static final String BACKGROUND = "background"; //进入后台
    public static final String COLD = "cold"; //冷启动
    public static final String COST_TIME = "cost_time"; //该状态的时间

    public static final String DURATION = "duration"; //导航时长
    public static final String DISTANCE = "distance"; //导航里程
    public static final String TIMEOUT = "timeout"; //超时失败

    public static final String INHERIT = "inherit";//继承的行程

    /**
     * A key string; unrelated to ActionDBType$Action.EXIT, which is the code "99999".
     */
    public static final String EXIT = "exit"; //退出
    public static final String KILL = "kill"; //被杀
    public static final String SLEEP = "sleep"; //线程挂起

    final ActionDBType owner;

    public ActionDBType$MapKey(ActionDBType owner) {
        this.owner = owner;
    }
}
