/*
 * Gives each named dimension entry a fixed int identifier, the form Android's generated resource
 * classes use so that code can ask Resources for a size by number rather than by string. The class
 * has only public static final int fields and no methods, so there is no mutable state and no call
 * order to keep. A caller reads a field and passes the number to a lookup such as
 * getDimensionPixelSize, which returns the size for the current display. The numbers are keys, not
 * measurements, so no arithmetic on them gives a size.
 */
package com.tencent.wecar.lighten;

/**
 * Declared final with no constructor written, so the compiler supplies a public no-argument one.
 * An instance carries nothing because every field here is static and is read through the class
 * name, as in R$dimen.sdk_rg_tip_textsize.
 */
public final class R$dimen {
    /**
     * Each field is a constant variable under the Java rules: static, final, primitive, and set
     * from a literal. javac therefore copies the number into any class that reads it. If these
     * values are regenerated, the readers must be recompiled as well, or they go on using the old
     * numbers. Removing a field breaks compilation of readers but not classes already compiled
     * against it.
     */
    public static final int n_common_map_textsize_search = 2131296379;
    /**
     * Declaration order is not numeric order. This entry, 2131296338, is smaller than the one
     * above it, 2131296379. Finding a name from a value seen at runtime therefore means scanning
     * the whole class. Moving lines around changes nothing at runtime, since identity rests on the
     * value alone.
     */
    public static final int n_bottom_benner = 2131296338;
    public static final int n_gps_signal_num_margin = 2131296417;
    public static final int abc_control_corner_material = 2131296286;
    public static final int n_setting_navi_content_height = 2131296530;
    public static final int n_routedetail_start_navi_textsize = 2131296502;
    public static final int abc_panel_menu_list_width = 2131296304;
    public static final int n_maphomemore_list_item_text_margin_left = 2131296437;
    /**
     * The sdk_rg_simpleguide_ fields are scattered through the class but hold 2131296584 through
     * 2131296592 in name order. They run from dis_margintop at 2131296584 to turnroad_textsize at
     * 2131296592, with this one at 2131296589.
     */
    public static final int sdk_rg_simpleguide_turndis_textsize = 2131296589;
    public static final int sdk_rg_tip_textsize = 2131296593;
    public static final int abc_text_size_menu_material = 2131296317;
    public static final int abc_text_size_small_material = 2131296318;
    public static final int abc_text_size_headline_material = 2131296314;
    public static final int n_maphomemore_list_item_margin_right = 2131296436;
    public static final int sdk_rg_common_margin_left = 2131296561;
    public static final int sdk_rg_enlarge_layout_turn_dis_margintop = 2131296575;
    public static final int disabled_alpha_material_light = 2131296328;
    public static final int n_lightnavi_start_navi_btn_width = 2131296421;
    public static final int n_setting_mode_padding_horizontal = 2131296528;
    public static final int abc_dropdownitem_text_padding_left = 2131296297;
    public static final int abc_action_bar_stacked_max_height = 2131296275;
    public static final int abc_button_padding_horizontal_material = 2131296284;
    public static final int abc_button_inset_vertical_material = 2131296283;
    public static final int abc_edit_text_inset_top_material = 2131296301;
    public static final int n_nearby_catelog_title_margin_bottom = 2131296440;
    public static final int abc_dialog_min_width_minor = 2131296291;
    public static final int n_maphomemore_layout_width = 2131296431;
    public static final int n_gps_content_text = 2131296411;
    public static final int n_trafficmap_time_margin_left = 2131296542;
    public static final int n_pushpoi_hint_des_margin_top = 2131296491;
    public static final int sdk_rg_common_margin_bottom = 2131296560;
    public static final int n_routeplan_input_hint_textsize = 2131296509;
    public static final int n_maphome_search_hint_left_margin = 2131296424;
    /**
     * dialog_fixed_width_minor, dialog_fixed_width_major, dialog_fixed_height_minor and
     * dialog_fixed_height_major sit far apart in the file. Their ids are still consecutive:
     * 2131296267, 2131296266, 2131296265 and 2131296264. Position in the file says nothing about
     * value.
     */
    public static final int dialog_fixed_width_minor = 2131296267;
    public static final int n_poiresult_sub_poi_gridview_space_vertical = 2131296456;
    public static final int n_poisearch_divide_height = 2131296460;
    public static final int n_routeplan_list_item_height = 2131296516;
    public static final int n_select_poi_title_textsize = 2131296522;
    public static final int n_setting_margin_bottom = 2131296525;
    public static final int abc_text_size_caption_material = 2131296309;
    public static final int n_maphomemore_list_item_height = 2131296432;
    public static final int nearby_view_right = 2131296548;
    public static final int sdk_rg_simpleguide_road_margintop = 2131296588;
    public static final int sdk_rg_common_margin_top = 2131296563;
    public static final int n_nearby_grid_height = 2131296441;
    public static final int n_setting_mode_center_margin_left = 2131296526;
    public static final int abc_config_prefDialogWidth = 2131296262;
    public static final int sdk_rg_simpleguide_dis_margintop = 2131296584;
    public static final int n_select_poi_confirm_width = 2131296520;
    public static final int n_routeplan_input_ic_margin_left = 2131296511;
    public static final int activity_horizontal_margin = 2131296272;
    public static final int n_trafficmap_map_margin_top = 2131296538;
    public static final int n_routeplan_input_ic_margin_right = 2131296512;
    public static final int n_maphomemore_list_item_ic_nrew_margin_left = 2131296433;
    public static final int n_maphomemore_close_iv_padding = 2131296429;
    public static final int abc_dialog_list_padding_vertical_material = 2131296289;
    public static final int notification_large_icon_height = 2131296549;
    public static final int n_maphome_traffic_tv_tip_padding = 2131296427;
    public static final int n_routeplan_input_tv_height = 2131296514;
    public static final int n_about_icon_margin_top = 2131296333;
    public static final int sdk_rg_simpleguide_turnicon = 2131296590;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296277;
    public static final int n_maphomemore_close_iv_height = 2131296428;
    public static final int n_poisearch_search_height = 2131296464;
    public static final int n_maphomemore_list_item_line_height = 2131296434;
    public static final int n_select_poi_confirm_textsize = 2131296519;
    public static final int abc_edit_text_inset_horizontal_material = 2131296300;
    public static final int abc_text_size_body_1_material = 2131296306;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296270;
    /**
     * The sdk_rg_dialog_ fields take 2131296564 through 2131296572 in name order. The sequence is
     * btn_h, btn_textsize, msg_h, the four msg_margin_ entries (bottom, left, right, top),
     * msg_textsize and w, although the class lists them in a different order.
     */
    public static final int sdk_rg_dialog_btn_h = 2131296564;
    public static final int sdk_rg_common_btn = 2131296559;
    public static final int abc_dialog_padding_material = 2131296292;
    public static final int n_maphome_more_new_margin = 2131296423;
    public static final int n_nearby_catelog_textsize = 2131296439;
    public static final int n_routeplan_close_ic_margin_top = 2131296506;
    public static final int n_about_icon_width = 2131296337;
    public static final int abc_dialog_min_width_major = 2131296290;
    public static final int carwash_two_dimension_size = 2131296326;
    public static final int n_setting_navi_table_grid_textsize = 2131296532;
    public static final int n_maphomemore_close_iv_width = 2131296430;
    public static final int n_about_current_version_margin_top = 2131296332;
    public static final int abc_control_padding_material = 2131296288;
    public static final int sdk_rg_dialog_msg_margin_left = 2131296568;
    public static final int offlinedata_right_item_width = 2131296552;
    public static final int abc_button_inset_horizontal_material = 2131296282;
    public static final int sdk_rg_end_btn_margin_left = 2131296573;
    public static final int sdk_rg_closenavi_textsize = 2131296558;
    public static final int n_poidetail_viewpager_margin = 2131296447;
    public static final int n_tel_pop_window_width = 2131296534;
    public static final int sdk_rg_info_w = 2131296583;
    public static final int nearby_view_left = 2131296547;
    public static final int n_poisearch_banner_height = 2131296459;
    public static final int disabled_alpha_material_dark = 2131296327;
    public static final int n_routeplan_history_ic_margin_right = 2131296508;
    public static final int n_maphome_traffic_tv_margin_left = 2131296426;
    /**
     * The n_common_map_ fields hold 2131296372 through 2131296382 in name order. The run goes from
     * btn_margin at 2131296372 to textsize_traffic at 2131296382, with this one at 2131296373.
     */
    public static final int n_common_map_btn_width = 2131296373;
    public static final int n_poiresult_list_empty_margin = 2131296451;
    public static final int n_routedetail_navi_btn_margin_right = 2131296497;
    public static final int poidetail_viewpager_height = 2131296553;
    public static final int activity_padding_left = 2131296321;
    public static final int dialog_fixed_width_major = 2131296266;
    public static final int nearby_catalog_item_height = 2131296546;
    public static final int n_maphome_search_ic_margin_left = 2131296425;
    public static final int abc_dialog_padding_top_material = 2131296293;
    public static final int abc_action_button_min_height_material = 2131296279;
    public static final int n_maphome_location_btn_margin_left = 2131296422;
    public static final int n_routeplan_preference_margin = 2131296517;
    public static final int n_poisearch_textsize_btn = 2131296465;
    public static final int n_poiresult_sub_poi_gridview_space_horizontal = 2131296455;
    public static final int abc_action_bar_progress_bar_size = 2131296259;
    public static final int poiresult_viewpager_height = 2131296556;
    public static final int n_routedetail_recyclerview_margin_top = 2131296501;
    public static final int sdk_rg_simpleguide_info_textsize = 2131296587;
    public static final int abc_disabled_alpha_material_light = 2131296295;
    public static final int loading_view_progress_size = 2131296331;
    public static final int sdk_rg_enlargemap_padding_right = 2131296582;
    public static final int n_pushpoi_hint_margin_top = 2131296492;
    public static final int abc_action_bar_default_padding_material = 2131296258;
    public static final int n_common_map_poi_layout_height = 2131296376;
    public static final int sdk_rg_simpleguide_turnroad_textsize = 2131296592;
    public static final int abc_text_size_title_material_toolbar = 2131296261;
    public static final int n_about_icon_text_size = 2131296335;
    public static final int notification_large_icon_width = 2131296550;
    public static final int n_routeplan_inputs_space = 2131296515;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296273;
    public static final int n_gps_signal_bar_between = 2131296414;
    public static final int n_gps_n_textsize_regular26 = 2131296413;
    public static final int sdk_rg_enlarge_layout_turn_dis_size = 2131296576;
    public static final int n_gps_signal_strength_num = 2131296418;
    public static final int n_routeplan_change_icon_margin = 2131296504;
    public static final int n_nearby_grid_item_textsize = 2131296442;
    public static final int n_routeplan_preference_textsize = 2131296518;
    public static final int abc_edit_text_inset_bottom_material = 2131296299;
    /**
     * This is the smallest value in the class, 2131296256. Because these are compile-time
     * constants, they can serve directly as case labels in a switch over a resource id, as long as
     * no two labels in one switch share a value.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296274;
    public static final int sdk_rg_enlarge_layout_info_h = 2131296574;
    public static final int n_about_icon_version_text_size = 2131296336;
    public static final int abc_floating_window_z = 2131296302;
    public static final int sdk_rg_simpleguide_h_2 = 2131296586;
    public static final int n_routedetail_list_divider_height = 2131296495;
    public static final int abc_text_size_title_material = 2131296320;
    public static final int sdk_rg_dialog_btn_textsize = 2131296565;
    public static final int sdk_rg_enlarge_layout_width = 2131296580;
    public static final int sdk_rg_caroffset_y = 2131296557;
    public static final int n_routeplan_input_layout_margin_top = 2131296513;
    public static final int nearby_catalog_height = 2131296545;
    public static final int sdk_rg_simpleguide_turnicon_marginleft = 2131296591;
    public static final int n_poidetail_viewpager_margin_bottom = 2131296448;
    public static final int n_trafficmap_north_margin_right = 2131296540;
    public static final int abc_text_size_body_2_material = 2131296307;
    public static final int abc_search_view_text_min_width = 2131296263;
    public static final int notification_subtext_size = 2131296551;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296276;
    public static final int n_common_map_margin_vertical = 2131296375;
    public static final int sdk_rg_enlargemap_padding_left = 2131296581;
    public static final int n_routedetail_navi_ic_margin_left = 2131296499;
    public static final int n_common_map_margin_horizon = 2131296374;
    public static final int n_trafficmap_map_margin_bottom = 2131296537;
    public static final int sdk_rg_enlarge_layout_turn_road_size = 2131296577;
    public static final int n_maphomemore_list_item_margin_left = 2131296435;
    public static final int abc_text_size_large_material = 2131296315;
    public static final int n_poisearch_divide_width = 2131296461;
    public static final int sdk_rg_enlarge_layout_turnicon_margin = 2131296579;
    public static final int dialog_fixed_height_minor = 2131296265;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296269;
    public static final int n_poiresult_textsize_list_empty = 2131296458;
    public static final int abc_text_size_display_3_material = 2131296312;
    public static final int activity_vertical_margin = 2131296322;
    public static final int abc_text_size_display_4_material = 2131296313;
    public static final int n_routeplan_input_history_space = 2131296510;
    public static final int loading_view_margin_layout = 2131296329;
    /**
     * The four setting_ fields hold the highest ids in the class. setting_layout_padding is
     * 2131296594, this divider width is 2131296595, the item margin is 2131296596 and the width is
     * 2131296597.
     */
    public static final int setting_pop_widow_divider_width = 2131296595;
    public static final int n_gps_sky_coordinate_text = 2131296419;
    public static final int abc_action_button_min_width_material = 2131296280;
    public static final int abc_dropdownitem_icon_width = 2131296296;
    public static final int n_trafficmap_north_margin_top = 2131296541;
    public static final int n_routedetail_time_margin_left = 2131296503;
    public static final int sdk_rg_dialog_msg_margin_bottom = 2131296567;
    public static final int abc_text_size_display_1_material = 2131296310;
    public static final int loading_view_margin_right = 2131296330;
    public static final int n_poiresult_sub_poi_textsize = 2131296457;
    public static final int n_common_map_btn_margin = 2131296372;
    public static final int n_poiresult_banner_keyword_margin_left = 2131296449;
    public static final int sdk_rg_simpleguide_h = 2131296585;
    public static final int n_offlinedata_listview_child_divider_margin_left = 2131296443;
    public static final int n_poiresult_map_mode_list_width = 2131296452;
    public static final int n_routeplan_close_ic_width = 2131296507;
    public static final int abc_action_button_min_width_overflow_material = 2131296281;
    public static final int poidetail_viewpager_pagemargin = 2131296555;
    public static final int n_common_map_search_layout_width = 2131296377;
    public static final int n_poiresult_banner_mode_margin_right = 2131296450;
    public static final int sdk_rg_dialog_msg_margin_top = 2131296570;
    public static final int n_common_map_textsize_select = 2131296380;
    public static final int abc_search_view_preferred_width = 2131296305;
    /**
     * This is the largest value in the class, 2131296597. It is still below Integer.MAX_VALUE,
     * 2147483647, by 16187050. Every identifier here is therefore a positive int, with no sign
     * flip when it is stored in an int or compared.
     */
    public static final int setting_pop_widow_width = 2131296597;
    public static final int sdk_rg_dialog_msg_h = 2131296566;
    public static final int setting_pop_widow_item_margin = 2131296596;
    public static final int n_trafficmap_dot_margin_left = 2131296535;
    public static final int n_trafficmap_north_icon_height = 2131296539;
    public static final int abc_switch_padding = 2131296271;
    public static final int n_about_icon_text_margin_top = 2131296334;
    public static final int n_common_map_textsize_tel = 2131296381;
    public static final int abc_text_size_display_2_material = 2131296311;
    public static final int n_common_map_textsize_traffic = 2131296382;
    public static final int n_gesture_dialog_textsize = 2131296409;
    public static final int n_setting_common_2_content_height = 2131296524;
    public static final int abc_text_size_medium_material = 2131296316;
    public static final int n_poiresult_sub_poi_gridview_margin_top = 2131296454;
    public static final int sdk_rg_common_margin_right = 2131296562;
    public static final int abc_text_size_button_material = 2131296308;
    public static final int poidetail_viewpager_ic_like_margin = 2131296554;
    public static final int n_setting_navi_title_maring_top = 2131296533;
    public static final int n_trafficmap_time_update_textsize = 2131296543;
    public static final int n_routedetail_navi_btn_width = 2131296498;
    public static final int n_poiresult_sub_poi_gridview_margin_right = 2131296453;
    /**
     * 2131296365 is the id missing from the n_common_ block further down. That block otherwise
     * rises by one per line from 2131296339 to 2131296371. A line's position inside that block
     * can't be used to work out its value.
     */
    public static final int n_common_list_item_navi_icon_width = 2131296365;
    public static final int sdk_rg_dialog_w = 2131296572;
    public static final int n_nearby_catelog_height = 2131296438;
    public static final int abc_action_bar_content_inset_material = 2131296268;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296278;
    public static final int abc_button_padding_vertical_material = 2131296285;
    public static final int abc_control_inset_material = 2131296287;
    public static final int abc_disabled_alpha_material_dark = 2131296294;
    public static final int abc_dropdownitem_text_padding_right = 2131296298;
    public static final int abc_list_item_padding_horizontal_material = 2131296303;
    public static final int abc_text_size_subhead_material = 2131296319;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296260;
    public static final int carwash_pic_steps_height = 2131296323;
    public static final int carwash_pic_steps_margin_left = 2131296324;
    public static final int carwash_pic_steps_width = 2131296325;
    public static final int dialog_fixed_height_major = 2131296264;
    /**
     * From here through n_common_listview_outline_margin_right, ids rise by one per line, from
     * 2131296339 to 2131296371. The one exception is 2131296365, which is held by
     * n_common_list_item_navi_icon_width above. The banner, item and listview suffixes of this
     * block recur under the n_favorite_ and n_push_poi_ prefixes with their own ids.
     */
    public static final int n_common_banner_close_height = 2131296339;
    public static final int n_common_banner_close_margin_left = 2131296340;
    public static final int n_common_banner_close_width = 2131296341;
    public static final int n_common_banner_height = 2131296342;
    public static final int n_common_banner_mode_height = 2131296343;
    public static final int n_common_banner_mode_width = 2131296344;
    public static final int n_common_banner_sub_title_padding_bottom = 2131296345;
    public static final int n_common_banner_sync_height = 2131296346;
    public static final int n_common_banner_sync_margin_right = 2131296347;
    public static final int n_common_banner_sync_width = 2131296348;
    public static final int n_common_banner_title_margin_left = 2131296349;
    public static final int n_common_banner_title_textsize = 2131296350;
    public static final int n_common_item_clear_textsize = 2131296351;
    public static final int n_common_item_delete_margin_bottom = 2131296352;
    public static final int n_common_item_delete_margin_right = 2131296353;
    public static final int n_common_item_delete_margin_top = 2131296354;
    public static final int n_common_item_delete_width = 2131296355;
    public static final int n_common_item_edit_textsize = 2131296356;
    public static final int n_common_item_nav_textsize = 2131296357;
    public static final int n_common_item_navi_content_width = 2131296358;
    public static final int n_common_item_subtitle_textsize = 2131296359;
    public static final int n_common_item_text_margin_left = 2131296360;
    public static final int n_common_item_text_margin_right = 2131296361;
    public static final int n_common_item_title_textsize = 2131296362;
    public static final int n_common_item_type_icon_height = 2131296363;
    public static final int n_common_item_type_icon_width = 2131296364;
    public static final int n_common_listview_divider_height = 2131296366;
    public static final int n_common_listview_item_height = 2131296367;
    public static final int n_common_listview_margin_left = 2131296368;
    public static final int n_common_listview_margin_right = 2131296369;
    public static final int n_common_listview_outline_margin_left = 2131296370;
    public static final int n_common_listview_outline_margin_right = 2131296371;
    public static final int n_common_map_textsize_distance = 2131296378;
    /**
     * The n_favorite_ block holds 25 consecutive ids, 2131296383 through 2131296407, one per line.
     * It carries separate ids from the matching n_common_ names, so a layout that uses a favorite
     * entry does not follow changes made to the common entry of the same suffix.
     */
    public static final int n_favorite_banner_close_height = 2131296383;
    public static final int n_favorite_banner_close_margin_left = 2131296384;
    public static final int n_favorite_banner_close_width = 2131296385;
    public static final int n_favorite_banner_height = 2131296386;
    public static final int n_favorite_banner_sync_height = 2131296387;
    public static final int n_favorite_banner_sync_margin_right = 2131296388;
    public static final int n_favorite_banner_sync_width = 2131296389;
    public static final int n_favorite_banner_title_margin_left = 2131296390;
    public static final int n_favorite_item_delete_margin_bottom = 2131296391;
    public static final int n_favorite_item_delete_margin_right = 2131296392;
    public static final int n_favorite_item_delete_margin_top = 2131296393;
    public static final int n_favorite_item_delete_width = 2131296394;
    public static final int n_favorite_item_edit_textsize = 2131296395;
    public static final int n_favorite_item_nav_textsize = 2131296396;
    public static final int n_favorite_item_navi_content_width = 2131296397;
    public static final int n_favorite_item_subtitle_textsize = 2131296398;
    public static final int n_favorite_item_text_margin_left = 2131296399;
    public static final int n_favorite_item_text_margin_right = 2131296400;
    public static final int n_favorite_item_title_textsize = 2131296401;
    public static final int n_favorite_item_type_icon_height = 2131296402;
    public static final int n_favorite_item_type_icon_width = 2131296403;
    public static final int n_favorite_listview_divider_height = 2131296404;
    public static final int n_favorite_listview_item_height = 2131296405;
    public static final int n_favorite_listview_margin_left = 2131296406;
    public static final int n_favorite_listview_margin_right = 2131296407;
    public static final int n_gesture_dialog_inner_margin = 2131296408;
    public static final int n_gps_content_latlng_width = 2131296410;
    public static final int n_gps_content_text_width = 2131296412;
    public static final int n_gps_signal_bar_width = 2131296415;
    public static final int n_gps_signal_coordinate_text = 2131296416;
    public static final int n_gps_sky_sat_radius = 2131296420;
    public static final int n_offlinedata_listview_item_height = 2131296444;
    public static final int n_offlinedata_listview_item_right_width = 2131296445;
    public static final int n_offlinedata_listview_local_width = 2131296446;
    public static final int n_poisearch_input_text_padding_left = 2131296462;
    public static final int n_poisearch_input_text_size = 2131296463;
    /**
     * The n_push_poi_ block repeats the 25 suffixes of the n_favorite_ block in the same order, at
     * 2131296466 through 2131296490. For example, n_push_poi_item_type_icon_width is 2131296486,
     * whereas n_favorite_item_type_icon_width is 2131296403.
     */
    public static final int n_push_poi_banner_close_height = 2131296466;
    public static final int n_push_poi_banner_close_margin_left = 2131296467;
    public static final int n_push_poi_banner_close_width = 2131296468;
    public static final int n_push_poi_banner_height = 2131296469;
    public static final int n_push_poi_banner_sync_height = 2131296470;
    public static final int n_push_poi_banner_sync_margin_right = 2131296471;
    public static final int n_push_poi_banner_sync_width = 2131296472;
    public static final int n_push_poi_banner_title_margin_left = 2131296473;
    public static final int n_push_poi_item_delete_margin_bottom = 2131296474;
    public static final int n_push_poi_item_delete_margin_right = 2131296475;
    public static final int n_push_poi_item_delete_margin_top = 2131296476;
    public static final int n_push_poi_item_delete_width = 2131296477;
    public static final int n_push_poi_item_edit_textsize = 2131296478;
    public static final int n_push_poi_item_nav_textsize = 2131296479;
    public static final int n_push_poi_item_navi_content_width = 2131296480;
    public static final int n_push_poi_item_subtitle_textsize = 2131296481;
    public static final int n_push_poi_item_text_margin_left = 2131296482;
    public static final int n_push_poi_item_text_margin_right = 2131296483;
    public static final int n_push_poi_item_title_textsize = 2131296484;
    public static final int n_push_poi_item_type_icon_height = 2131296485;
    public static final int n_push_poi_item_type_icon_width = 2131296486;
    public static final int n_push_poi_listview_divider_height = 2131296487;
    public static final int n_push_poi_listview_item_height = 2131296488;
    public static final int n_push_poi_listview_margin_left = 2131296489;
    public static final int n_push_poi_listview_margin_right = 2131296490;
    public static final int n_pushpoi_hint_name_margin_top = 2131296493;
    public static final int n_routedetail_dist_margin_left = 2131296494;
    public static final int n_routedetail_list_height = 2131296496;
    public static final int n_routedetail_navi_ic_margin_right = 2131296500;
    public static final int n_routeplan_close_ic_height = 2131296505;
    public static final int n_select_poi_sub_title_textsize = 2131296521;
    public static final int n_setting_common_1_content_height = 2131296523;
    public static final int n_setting_mode_height = 2131296527;
    public static final int n_setting_mode_width = 2131296529;
    public static final int n_setting_navi_table_divider_vertical = 2131296531;
    public static final int n_trafficmap_dot_width = 2131296536;
    public static final int nearby_catalog_bottom = 2131296544;
    public static final int sdk_rg_dialog_msg_margin_right = 2131296569;
    public static final int sdk_rg_dialog_msg_textsize = 2131296571;
    public static final int sdk_rg_enlarge_layout_turnicon = 2131296578;
    /**
     * This is the last declared field, yet its id 2131296594 is not the largest;
     * setting_pop_widow_width holds 2131296597. Adding a field at the end of the file therefore
     * does not imply that the new field must get the highest value.
     */
    public static final int setting_layout_padding = 2131296594;
}
