/*
 * Lists the engine sub-services that a caller can load or unload, each tied to a fixed integer
 * code from 0 to 9. valueOf(int) maps a code back to its constant, and value() reports the code.
 */
package com.tencent.wecarnavi.navisdk.api.main;

/**
 * 注册子系统枚举
 *
 * <p> Platform: SDK
 */
public enum EngineSubSystem {

    /**
     * 搜索子系统
     */
    PoiSearch(0),

    /**
     * 路线规划子系统
     */
    RoutePlan(1),

    /**
     * 路线引导子系统
     */
    RoutGuide(2),

    /**
     * 地图子系统
     */
    Map(3),

    /**
     * 实况模块
     */
    TRAFFICMAP(4),

    /**
     * 轻导航模块
     */
    LIGHTNAVI(5),

    /**
     * 经纬度模块
     */
    GEO(6),

    /**
     * 巡航子系统
     */
    Cuise(7),

    /**
     * 用户中心
     */
    UCenter(8),
    /**
     * 下载模块
     */
    Download(9);


    /**
     * The constructor sets this to the constant's code, so the -1 initializer is always
     * overwritten.
     */
    int value = -1;

    private EngineSubSystem(int v) {
        this.value = v;
    }

    /**
     * EngineSubSystem的值转换成对应的EngineSubSystem类型
     *
     * @param value
     * 服务类型值
     *
     * @return
     * 服务类型，未知值返回null
     *
     *  <p> Platform: SDK
     */
    public static EngineSubSystem valueOf(final int value) {
        // Adds a lookup by code alongside the enum's built-in valueOf(String). Any code outside
        // 0–9, including -1, returns null instead of throwing, so callers must check for null.
        EngineSubSystem result = null;
        switch (value) {
        case 0:
            result = PoiSearch;
            break;
        case 1:
            result = RoutePlan;
            break;
        case 2:
            result = RoutGuide;
            break;
        case 3:
            result = Map;
            break;
        case 4:
            result = TRAFFICMAP;
            break;
        case 5:
            result = LIGHTNAVI;
            break;
        case 6:
            result = GEO;
            break;
        case 7:
            result = Cuise;
            break;
        case 8:
            result = UCenter;
            break;
        case 9:
            result = Download;
            break;
            
        default:
            result = null;
            break;
        }
        return result;
    }

    /**
     * 获取EngineSubSystem的值
     *
     *  <p> Platform: SDK
     */
    public int value() {
        return value;
    }
}
