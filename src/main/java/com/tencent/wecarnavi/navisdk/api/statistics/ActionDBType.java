/*
 * Defines the fixed strings used in the behaviour log: app name tags, page (from) values, action
 * codes and the keys of a per-entry extension map. Each group is a static final nested class of
 * static String constants, so callers read a value such as ActionDBType.Action.ROUTE_PLAN without
 * creating anything. The value strings are the enumerated values. Renaming a field leaves them
 * unchanged, but editing a value string changes what gets recorded.
 */
package com.tencent.wecarnavi.navisdk.api.statistics;

/**
 * 行为日志表的列举值
 */
public class ActionDBType {
    /**
     * 应用名称
     */
    public static final class AppName {

        /**
         * App tags are three lowercase letters. Like the Page values they are plain words, while
         * most Action values are numeric strings.
         */
        public static final String NAV = "nav"; //导航
        public static final String SYS = "sys"; //系统
        public static final String SER = "ser"; //服务

        /**
         * Each nested class keeps the ActionDBType given to its constructor in a package-private
         * final field, and Page, Action and MapKey repeat the same pattern. None of the constants
         * depends on it, since they are static.
         */
        final ActionDBType owner;

        public AppName(ActionDBType owner) {
            this.owner = owner;
        }
    }

    /**
     * 页面FROM列举值
     */
    public static final class Page {

        /**
         * Every value in Page is its field name in lower case, so LAUCH is stored as "lauch" and
         * comparisons must use that spelling. Action.LAUCH is a separate constant holding the code
         * 10000.
         */
        public static final String LAUCH  = "lauch";   // 启动
        public static final String HOME   = "home";   // 首页
        public static final String MAP    = "map";     // 地图页面
        public static final String PLAN   = "plan";    // 算路模块
        public static final String GPS    = "gps";     // GPS
        public static final String DIA    = "dia";     // DIA
        public static final String SEARCH = "search";  // 搜索相关

        /**
         * TAB to MAINT pair with the OTHER_RG_* button actions in ActionDBType.Action.
         */
        public static final String TAB = "tab";       // 列举
        public static final String XH = "xh";         // 巡航
        public static final String PAR = "par";       // 停车
        public static final String OIL = "oil";       // 加油
        public static final String REP = "rep";       // 修车
        public static final String WASH = "wash";     // 洗车
        public static final String MAINT = "maint";   // 保养

        final ActionDBType owner;

        public Page(ActionDBType owner) {
            this.owner = owner;
        }
    }

    /**
     * 用户行为
     */
    public static final class Action {

        /**
         * EXIT and LAUCH are five-digit codes, outside the four-digit 1001–1137 span of most
         * actions. The only other five-digit values are the *_WH entries and DIA_WHEEL_CHANGE
         * further down, and GPS_START and GPS_OK are not numeric at all.
         */
        public static final String EXIT = "99999";

        //启动
        public static final String LAUCH = "10000";
        //首页模块点击
        public static final String HOME_CLICK_SEARCH_BAR = "1001"; //点击搜索框
        public static final String HOME_CLICK_TRAFFIC = "1002"; //点击交通
        public static final String HOME_CLICK_ROUTE_PALN = "1003"; //点击路线规划
        public static final String HOME_GESTURE_GO_HOME = "1004"; //输入手势回家
        public static final String HOME_GESTURE_GO_COMPANY = "1005"; //输入手势回公司
        public static final String HOME_CLICK_WX_POSITION = "1006"; //点击微信位置
        public static final String HOME_CLICK_COMMON_POSITION = "1007"; //点击常用位置
        public static final String HOME_CLICK_DATA = "1008"; //点击数据
        public static final String HOME_CLICK_SETTING = "1009"; //点击设置
        public static final String HOME_CLICK_NEARBY = "1010"; //点击附近标签
        public static final String HOME_FAVORITE_HOME = "1109"; //点击首页"收藏到家"
        public static final String HOME_FAVORITE_COMPANY = "1110"; //点击首页"收藏到公司"
        public static final String HOME_GESTURE_GO_HOME_CANCEL = "1107"; //输入手势回家 取消
        public static final String HOME_GESTURE_GO_COMPANY_CANCEL = "1108"; //输入手势回公司 取消

        //地图页面点击行为
        public static final String MAP_ZOOM = "1011"; //地图页面中放缩地图
        public static final String MAP_CLICK_MORE = "1050"; //地图页更多按钮点击
        public static final String MAP_CLICK_CLOSE_NAVI_BTN = "1051"; //直接关闭导航按钮点击
        public static final String MAP_CLICK_FULL_VIEW = "1094"; //全览事件
        public static final String MAP_START_NAVI = "1044"; //路途中发起导航
        public static final String MAP_START_NAVI_ONLINE = "1045"; //在线发起导航
        public static final String MAP_START_NAVI_OFFLINE = "1046"; //离线发起导航
        public static final String MAP_SCHEME = "1047";//uri规划路径
        public static final String MAP_START_SIMULATE_NAVI = "1119";//模拟导航的次数
        public static final String MAP_CONTINUE_NAVI_YES = "1120"; //是否继续导航-是
        public static final String MAP_CONTINUE_NAVI_NO = "1121"; //是否继续导航-否

        //导航页
        public static final String MAP_RG_DURATION = "1052";//导航时间/时，月，周
        public static final String MAP_RG_DISTANCE = "1053";//导航里程/km 年，月，周
        public static final String MAP_RG_YAWING_COUNT = "1054";//偏航次数
        public static final String MAP_RG_BACKGROUND = "1055";//进入后台次数
        /**
         * Each of these buttons has a matching ActionDBType.Page value: TAB, OIL, PAR, WASH, MAINT,
         * REP.
         */
        public static final String OTHER_RG_TAB = "1056";//链接点击数
        public static final String OTHER_RG_GAS = "1057";//加油按钮点击数
        public static final String OTHER_RG_PARKING = "1058";//停车按钮点击数
        public static final String OTHER_RG_WASH = "1059";//洗车按钮点击数
        public static final String OTHER_RG_MAINT = "1060";//保养按钮点击数
        public static final String OTHER_RG_REP = "1061";//修车按钮点击
        /**
         * Yaw is logged under several codes. 1054 counts it, 1092 and 1093 split that count by
         * online and offline, and 1129 marks a single yaw. The cruise block adds 1068 for light
         * navigation.
         */
        public static final String MAP_RG_YAWING = "1129"; //发生偏航
        public static final String MAP_RG_RE_ROUTE_PLAN_SUCCESS = "1130"; // 重算路成功
        public static final String MAP_RG_YAWING_COUNT_ONLINE = "1092"; //在线偏航次数
        public static final String MAP_RG_YAWING_COUNT_OFFLINE = "1093"; //离线偏航次数

        //巡航
        public static final String DIA_TRAFFIC_MAP_DURATION = "1069"; //行程时长
        public static final String XH_START_CRUISE = "1062";//开始巡航
        public static final String XH_DURATION = "1063";//巡航时间  年，月，周
        public static final String XH_START_LIGHTNAVI = "1065";//开始轻导航
        public static final String XH_LIGHTNAVI_DURATION = "1066";//轻导航导航时间  年，月，周
        public static final String XH_LIGHTNAVI_DISTANCE = "1067";//轻导航导航里程  年，月，周
        public static final String XH_DISTANCE = "1064";//巡航里程  年，月，周
        public static final String XH_LIGHTNAVI_YAWING = "1068";//轻导航偏航
        /**
         * The string "1081" is also PLAN_FROM_MAP_CLICK, so an action string of 1081 alone cannot
         * tell the two apart.
         */
        public static final String XH_SETTING_ON = "1081";//巡航设置开启
        public static final String XH_SETTING_OFF = "1082";//巡航设置关闭
        public static final String XH_CLICK_CRUISE = "1095"; //点击巡航
        public static final String XH_LIGHT_NAVI_CLICK_VOICE = "1096"; //点击巡航轻导航-语音
        /**
         * Each *_WH code is its base code with "1" appended, as their names pair them: 10861 with
         * 1086, 10841 with 1084, 10851 with 1085 and 10831 with 1083, and further down 10201 with
         * 1020 and 10761 with 1076. DIA_WHEEL_CHANGE (10721) has the same form built on 1072.
         */
        public static final String HOME_MAP_FULLVIEW_RG = "1086"; //路途中点击白白按钮
        public static final String HOME_MAP_FULLVIEW_RG_WH = "10861"; //路途中点击白白按钮值
        public static final String HOME_MAP_ZOOM = "1083"; //地图放大
        public static final String HOME_MAP_ZOOM_XH = "1084"; //地图放大/巡航
        public static final String HOME_MAP_ZOOM_XH_WH = "10841"; //地图放大/巡航类型
        public static final String HOME_MAP_ZOOM_RG = "1085"; //地图放大/路途中
        public static final String HOME_MAP_ZOOM_RG_WH = "10851"; //地图放大/路途中
        public static final String HOME_MAP_ZOOM_MUTIROUTE = "1087"; //地图放大事件 / 多线路
        public static final String HOME_MAP_ZOOM_POI = "1088"; //地图互动/周边搜索/
        public static final String HOME_MAP_ZOOM_WH = "10831"; //地图放大/白白
        public static final String HOME_MAP_TRAFFIC_OK_COUNT = "1131"; // 导航中开启交通路况
        public static final String HOME_MAP_TRAFFIC_FAIL_COUNT = "1132"; // 导航中关闭交通路况
        /**
         * This pair is 1133 and 1137, not consecutive, since 1134–1136 are taken by the route-plan
         * and search success codes.
         */
        public static final String NAVI_MAP_TRAFFIC_OK_COUNT = "1133";
        public static final String NAVI_MAP_TRAFFIC_FAIL_COUNT = "1137";

        //规划
        public static final String ROUTE_PLAN = "1028";//算路
        public static final String ROUTE_PLAN_DISTANCE = "1032";//算路距离
        public static final String ROUTE_PLAN_DURATION = "1033";//算路时间
        public static final String ROUTE_PLAN_PREFERENCE = "1031";  //算路选项卡
        public static final String ROUTE_PLAN_OFFLINE = "1030";  //离线算路
        public static final String ROUTE_PLAN_OFFLINE_FAIL = "1091";//离线算路失败
        public static final String ROUTE_PLAN_ONLINE = "1029";  //在线算路
        public static final String ROUTE_PLAN_ONLINE_FAIL = "1090"; //在线算路失败
        public static final String ROUTE_PLAN_FAIL = "1089"; //算路失败
        public static final String ROUTE_PLAN_ONLINE_SUCCESS = "1134";
        public static final String ROUTE_PLAN_OFFLINE_SUCCESS = "1135";
        public static final String SEARCH_POI_SEARCH_RESULT_SELECTED_ID = "1020"; //选中搜索结果
        public static final String SEARCH_POI_SEARCH_RESULT_SELECTED_ID_WH = "10201"; //搜索结果选中

        public static final String PLAN_SIMULATE_NAVI = "1042"; //直接模拟导航
        public static final String PLAN_CHANGE_ROUTE = "1041"; //点击切换路线选项卡
        public static final String PLAN_ROUTE_DETAIL = "1043"; //点击路线详情

        //快捷输入
        public static final String SEARCH_POI = "1012"; //快捷输入
        public static final String SEARCH_POI_ONLINE = "1013"; //在线搜索
        public static final String SEARCH_POI_OFFLINE = "1014"; //离线搜索
        public static final String SEARCH_POI_ONLINE_SUCCESS = "1136"; //在线成功
        public static final String SEARCH_POI_ONLINE_FAIL = "1104"; //在线失败
        public static final String SEARCH_POI_OFFLINE_FAIL = "1105"; //离线失败
        public static final String SEARCH_POI_FAIL = "1103"; //搜索失败


        public static final String SEARCH_CLICK_SEARCH_EDITTEXT = "1015"; //搜索编辑框
        public static final String SEARCH_CLICK_CLICK_NEARBY = "1016"; //点击附近
        public static final String SEARCH_CLICK_WX_POSITION = "1017"; //微信位置
        public static final String SEARCH_CLICK_COMMON_POSITION = "1018"; //快捷输入:常用位置
        public static final String SEARCH_CLICK_POI_HISTORY_LIST = "1019"; //历史搜索记录
        public static final String SEARCH_CLICK_VOICE = "1106";


        //手动规划
        public static final String PLAN_CLICK_START_POS_ET = "1021"; //点击起点编辑框
        public static final String PLAN_CLICK_END_POS_ET = "1022"; //点击终点编辑框
        public static final String PLAN_CLICK_SWITCH_NODE_BTN = "1023"; //互换节点
        public static final String PLAN_CLICK_PLAN_HISTORY_LIST = "1024"; //历史规划记录
        public static final String PLAN_CLICK_WX_POSITION = "1025"; //微信位置
        public static final String PLAN_CLICK_COMMON_POSITION = "1026"; //常用位置
        public static final String PLAN_CLICK_SELECT_NODE = "1027"; //选取节点

        //搜索结果页
        public static final String SEARCH_RESULT_CLICK_POI = "1126"; //POI
        public static final String SEARCH_RESULT_CLICK_SUB_POI = "1127"; //子POI
        public static final String SEARCH_RESULT_CLICK_OPEN_FOLD = "1128"; // 结果页展开收起

        /**
         * Plan-source codes are not one block: they run 1034–1040, then 1073 and 1079–1081 at the
         * end. 1073 is the same string as DIA_CITY_SHOW, and 1081 the same as XH_SETTING_ON.
         */
        public static final String PLAN_FROM_GESTURE = "1034"; //手势来源
        public static final String PLAN_FROM_SEARCH = "1035"; //搜索规划
        public static final String PLAN_FROM_ROUTEPLAN = "1036"; //路规划
        public static final String PLAN_FROM_CARLIFE = "1038";  //CARLIFE
        public static final String PLAN_FROM_SPEECH = "1039";   //语音
        public static final String PLAN_FROM_WX = "1040"; //微信
        public static final String PLAN_FROM_APPWIDGET = "1037"; //appwidget分享
        public static final String PLAN_FROM_QQ = "1073"; //QQ
        public static final String PLAN_FROM_MAP_CLICK = "1081"; // 地图点击
        public static final String PLAN_FROM_FAVORITE = "1080"; // 收藏列表进入
        public static final String PLAN_FROM_SHARE = "1079"; // 分享进入路线规划

        // 开始导航的来源
        public static final String NAVI_FROM_ROUNT_PLAN = "1112"; // 路线规划进入
        public static final String NAVI_FROM_SEARCH = "1111"; // 搜索
        public static final String NAVI_FROM_SHARE = "1113"; // 分享
        public static final String NAVI_FROM_FAVORITE = "1114"; // 收藏列表进入
        public static final String NAVI_FROM_MAP_LONG_CLICK = "1115"; // 地图长按进入
        public static final String NAVI_FROM_SPEECH = "1116"; // 语音进入
        public static final String NAVI_FROM_PUSH_WX = "1117"; // PUSH微信
        public static final String NAVI_FROM_PUSH_QQ = "1118"; // PUSH QQ
        public static final String NAVI_FROM_GESTURE = "1122"; // 手势进入


        //dia
        public static final String DIA_WHEEL_CHANGE = "10721"; //dia滚轮
        public static final String DIA_FLING_CHANGE = "1072"; //dia页面切换
        public static final String DIA_HOME_CLICK = "1070"; //dia首页按钮
        public static final String DIA_BACK = "1075"; //dia返回按钮
        public static final String DIA_MOVE = "1076"; //dia移动类行为(按住拖动窗口或者松手位置改变)
        public static final String DIA_MOVE_X = "1077"; //移动X坐标
        public static final String DIA_MOVE_Y = "1078"; //移动Y坐标
        public static final String DIA_MOVE_WH = "10761"; //移动窗口 - 右宫格 或者 远离地图
        public static final String DIA_GRID_SHOW = "1074"; //宫格按钮展示
        /**
         * Shares the string 1073 with PLAN_FROM_QQ, so both actions log the same code.
         */
        public static final String DIA_CITY_SHOW = "1073"; //DIA城市展示

        public static final String DIA_TRAFFIC_VIEW_SHOW = "1123";
        public static final String DIA_TRAFFIC_VIEW_UPDATE = "1124";
        public static final String DIA_TRAFFIC_VIEW_CLOSE = "1125";

        //GPS过程
        public static final String GPS_START = "start";
        public static final String GPS_OK = "ok";

        //DIA提醒顯示隐藏
        public static final String DIA_PERSONL_TIP_SHOW = "1099";
        public static final String DIA_PERSONL_TIP_CLIK = "1100";
        public static final String DIA_PERSONL_SHOW = "1101";
        public static final String DIA_PERSONL_CLOSE = "1102";

        final ActionDBType owner;

        public Action(ActionDBType owner) {
            this.owner = owner;
        }
    }

    /**
     * 行为日志表-扩展字段MAP KEY
     */
    public static final class MapKey {

        /**
         * These are key names for extra fields of one log entry, not values. Every key string in
         * this class is distinct, which matters because two fields sharing a key in one map could
         * not both be kept.
         */
        public static final String ROUTEPLAN_PREFERENCE = "pref"; //算路选项卡
        public static final String MAPZOOMLEVEL = "zoomlevel"; //地图放大级别
        public static final String VERSION_CODE = "versioncode"; //版本号
        public static final String NAVI_SCHEME = "scheme"; //导航scheme
        public static final String MOVE_DP = "move_dp"; // dia移动窗口dp值 - 宫格落点

        /**
         * Here the key strings do not follow the field names. The query is stored under "input",
         * the sub-result index under "sub_number" and the in-page position under "number".
         */
        public static final String POI_RESULT_SELECTED_QUERY = "input"; //搜索结果Key
        public static final String POI_RESULT_SELECTED_SUB_INDEX = "sub_number"; //子搜索结果Key
        public static final String POI_RESULT_SELECTED_POSITION_IN_PAGE = "number"; //点击扩展字段Key

        public static final String SETTING = "setting"; //设置变化
        public static final String RESUME = "resume"; //恢复规划原因
        public static final String REASON = "reason";//导航退出原因

        public static final String TYPE = "type"; //type
        /**
         * The note says from, matching the heading of the Page class, but the stored key is
         * "page".
         */
        public static final String PAGE = "page"; //from
        public static final String COUNT = "count"; //次数

        /**
         * Start and end points use four separate keys, one each for latitude and longitude, rather
         * than one combined coordinate string.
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
         * A key string; unrelated to ActionDBType.Action.EXIT, which is the code "99999".
         */
        public static final String EXIT = "exit"; //退出
        public static final String KILL = "kill"; //被杀
        public static final String SLEEP = "sleep"; //线程挂起

        final ActionDBType owner;

        public MapKey(ActionDBType owner) {
            this.owner = owner;
        }
    }
}
