/*
 * Holds identifiers for raw resources, which the Android framework can open as unprocessed byte
 * streams; the 16 values run consecutively from 2131165184 to 2131165199 in declaration order.
 */
package com.tencent.wecar.lighten;

public final class R$raw {
    public static final int color_texture = 2131165184;
    public static final int color_texture_selected = 2131165185;
    public static final int end_point_in_map = 2131165186;
    /**
     * Each _2x entry is a separate resource with its own identifier, one above its plain twin
     * here, as with end_point_in_map at 2131165186 and end_point_in_map_2x at 2131165187.
     */
    public static final int end_point_in_map_2x = 2131165187;
    public static final int route_arrow_texture = 2131165188;
    public static final int sdk_map_navi_marker_location = 2131165189;
    public static final int sdk_map_navi_marker_location_2x = 2131165190;
    public static final int sdk_map_poi_icon = 2131165191;
    public static final int sdk_map_poi_icon_file = 2131165192;
    public static final int sdk_map_poi_icon_file_2x = 2131165193;
    public static final int sdk_map_poi_icon_file_nav = 2131165194;
    public static final int sdk_map_poi_icon_file_nav_2x = 2131165195;
    public static final int sdk_map_road = 2131165196;
    public static final int sdk_map_rttcfg = 2131165197;
    public static final int start_point_in_map = 2131165198;
    public static final int start_point_in_map_2x = 2131165199;
}
