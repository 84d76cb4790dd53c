/*
 * Maps color names to fixed int identifiers, with one public static final int per name, listed
 * alphabetically by name. The class has no methods and no mutable state, so there is no required
 * call order. Code elsewhere reads a field to get the number. Each field is a constant variable
 * with a literal initializer, so javac copies the number into every class that reads it. Editing a
 * value here therefore has no effect on callers that are already compiled until they are rebuilt.
 * The 219 values cover 0x7f0e0000 through 0x7f0e00da, and each number appears exactly once.
 */
package com.tencent.wecar.lighten;

/**
 * The class declares no constructor, so javac supplies a public no-argument one, but an instance
 * carries nothing because every member is static. Final only blocks subclassing. The useful
 * surface is the field list, and because the fields are compile-time constants, callers may use
 * them as case labels in a switch statement.
 */
public final class R$color {
    /**
     * Alphabetical position does not predict the value. This field is 0x7f0e00d0, one of the
     * eleven highest numbers (0x7f0e00d0 to 0x7f0e00da). The next-but-one field,
     * abc_input_method_navigation_guard, holds 0x7f0e0000, the lowest number in the class.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e00d0;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0e00d1;
    /**
     * This is the lowest value in the class. Every other number counts upward from it, either in
     * the main run ending at 0x7f0e00cf or in the separate run from 0x7f0e00d0 to 0x7f0e00da.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0e0000;
    /**
     * The five fields starting here take 0x7f0e00d2 through 0x7f0e00d6 in order. They continue the
     * high run begun by the two fields above, skipping over abc_input_method_navigation_guard,
     * which sits in the low run.
     */
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0e00d2;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0e00d3;
    public static final int abc_primary_text_material_dark = 0x7f0e00d4;
    public static final int abc_primary_text_material_light = 0x7f0e00d5;
    public static final int abc_search_url_text = 0x7f0e00d6;
    /**
     * These three fields take 0x7f0e0001 to 0x7f0e0003. They pick up the low run right after
     * abc_input_method_navigation_guard at 0x7f0e0000, even though abc_search_url_text between
     * them holds 0x7f0e00d6.
     */
    public static final int abc_search_url_text_normal = 0x7f0e0001;
    public static final int abc_search_url_text_pressed = 0x7f0e0002;
    public static final int abc_search_url_text_selected = 0x7f0e0003;
    public static final int abc_secondary_text_material_dark = 0x7f0e00d7;
    public static final int abc_secondary_text_material_light = 0x7f0e00d8;
    /**
     * From here through switch_thumb_disabled_material_light, each field is exactly one above the
     * one before it. The run goes from 0x7f0e0004 to 0x7f0e00cc, which is 201 consecutive values.
     * Any value added to the class must avoid every listed number, because two names sharing a
     * number could not be told apart by a caller comparing ints.
     */
    public static final int accent_material_dark = 0x7f0e0004;
    public static final int accent_material_light = 0x7f0e0005;
    public static final int background_floating_material_dark = 0x7f0e0006;
    public static final int background_floating_material_light = 0x7f0e0007;
    /**
     * Paired _dark and _light names sit next to each other and differ by one: here 0x7f0e0008 and
     * 0x7f0e0009. That spacing comes only from the alphabetical order of the names; nothing ties
     * the two fields together.
     */
    public static final int background_material_dark = 0x7f0e0008;
    public static final int background_material_light = 0x7f0e0009;
    /**
     * black holds 0x7f0e000a, while white sits near the end at 0x7f0e00cf. Similar-sounding names
     * elsewhere in the list, such as n_white or sdk_common_white_color, each have their own
     * separate number.
     */
    public static final int black = 0x7f0e000a;
    public static final int bright_foreground_disabled_material_dark = 0x7f0e000b;
    public static final int bright_foreground_disabled_material_light = 0x7f0e000c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0e000d;
    public static final int bright_foreground_inverse_material_light = 0x7f0e000e;
    public static final int bright_foreground_material_dark = 0x7f0e000f;
    public static final int bright_foreground_material_light = 0x7f0e0010;
    public static final int button_material_dark = 0x7f0e0011;
    public static final int button_material_light = 0x7f0e0012;
    public static final int carlife_poiresult_item_small_white_test = 0x7f0e0013;
    public static final int carlife_poiresult_price_text_color = 0x7f0e0014;
    public static final int carport_enough = 0x7f0e0015;
    public static final int carport_none = 0x7f0e0016;
    public static final int carport_shortage = 0x7f0e0017;
    public static final int carwash_discount = 0x7f0e0018;
    /**
     * The common_, n_common_ and sdk_common_ families reuse suffixes but never numbers. For
     * example, common_black_bg_color is 0x7f0e0019 and sdk_common_black_bg_color is 0x7f0e00a0.
     * Code keyed on one of these ints therefore never matches the other, and changing one leaves
     * the other untouched.
     */
    public static final int common_black_bg_color = 0x7f0e0019;
    public static final int common_black_content_bg_color = 0x7f0e001a;
    public static final int common_black_divider_color = 0x7f0e001b;
    public static final int common_text_main_color = 0x7f0e001c;
    public static final int common_text_sub_color = 0x7f0e001d;
    public static final int common_title_color = 0x7f0e001e;
    public static final int common_transparent_color = 0x7f0e001f;
    public static final int confirm_select_point_text_color = 0x7f0e0020;
    public static final int dialog_btn_normal = 0x7f0e0021;
    public static final int dialog_btn_press = 0x7f0e0022;
    public static final int dim_foreground_disabled_material_dark = 0x7f0e0023;
    public static final int dim_foreground_disabled_material_light = 0x7f0e0024;
    public static final int dim_foreground_material_dark = 0x7f0e0025;
    public static final int dim_foreground_material_light = 0x7f0e0026;
    public static final int favorate_address_text_color = 0x7f0e0027;
    public static final int highlighted_text_material_dark = 0x7f0e0028;
    public static final int highlighted_text_material_light = 0x7f0e0029;
    public static final int hint_foreground_material_dark = 0x7f0e002a;
    public static final int hint_foreground_material_light = 0x7f0e002b;
    public static final int link_text_material_dark = 0x7f0e002c;
    public static final int link_text_material_light = 0x7f0e002d;
    public static final int maphome_bottom_btn = 0x7f0e002e;
    public static final int maphome_bottom_text_color = 0x7f0e002f;
    public static final int maphome_menu_layout_bg = 0x7f0e0030;
    public static final int maphome_routeplan_text_color = 0x7f0e0031;
    public static final int maphome_search_hint_text_color = 0x7f0e0032;
    public static final int maphome_traffic_text_color = 0x7f0e0033;
    public static final int material_blue_grey_800 = 0x7f0e0034;
    public static final int material_blue_grey_900 = 0x7f0e0035;
    public static final int material_blue_grey_950 = 0x7f0e0036;
    public static final int material_deep_teal_200 = 0x7f0e0037;
    public static final int material_deep_teal_500 = 0x7f0e0038;
    public static final int n_about_cut_line_color = 0x7f0e0039;
    public static final int n_about_update_text_color = 0x7f0e003a;
    public static final int n_btn_delete_normal = 0x7f0e003b;
    public static final int n_btn_delete_pressed = 0x7f0e003c;
    public static final int n_btn_disabled = 0x7f0e003d;
    public static final int n_btn_normal = 0x7f0e003e;
    public static final int n_btn_pressed = 0x7f0e003f;
    public static final int n_common_banner_color = 0x7f0e0040;
    public static final int n_common_edit_color = 0x7f0e0041;
    public static final int n_common_edit_color_pressed = 0x7f0e0042;
    public static final int n_common_item_clear = 0x7f0e0043;
    public static final int n_common_list_empty_tips_color = 0x7f0e0044;
    public static final int n_common_list_item_delete_color = 0x7f0e0045;
    public static final int n_common_list_item_divider_color = 0x7f0e0046;
    public static final int n_common_list_item_normal_color = 0x7f0e0047;
    public static final int n_common_list_item_pressed_color = 0x7f0e0048;
    public static final int n_common_main_text_color = 0x7f0e0049;
    public static final int n_common_normal_color = 0x7f0e004a;
    public static final int n_common_sub_text_color = 0x7f0e004b;
    public static final int n_common_title_color = 0x7f0e004c;
    public static final int n_disclaimer_text_color = 0x7f0e004d;
    public static final int n_gps_earth_bg = 0x7f0e004e;
    public static final int n_gps_title_text_color_normal = 0x7f0e004f;
    public static final int n_gps_title_text_color_press = 0x7f0e0050;
    public static final int n_maphome_more_layout_bg = 0x7f0e0051;
    public static final int n_maphome_more_list_item_text = 0x7f0e0052;
    public static final int n_maphome_poi_tel = 0x7f0e0053;
    /**
     * Each _night field directly follows its day field and is exactly one higher: 0x7f0e0054 here,
     * 0x7f0e0055 for n_maphome_search_hint_night. Code should still read the _night field by name
     * rather than adding one to the day value, since the gap holds only as long as the names stay
     * adjacent in sort order.
     */
    public static final int n_maphome_search_hint = 0x7f0e0054;
    public static final int n_maphome_search_hint_night = 0x7f0e0055;
    public static final int n_maphome_traffic_tip = 0x7f0e0056;
    public static final int n_maphome_traffic_tip_night = 0x7f0e0057;
    public static final int n_maphomemore_content_bg = 0x7f0e0058;
    public static final int n_maphomemore_listview_item_bg_press = 0x7f0e0059;
    public static final int n_maphomemore_listview_item_line = 0x7f0e005a;
    public static final int n_offlinedata_bg_delete_normal = 0x7f0e005b;
    public static final int n_offlinedata_bg_delete_press = 0x7f0e005c;
    public static final int n_offlinedata_download_text_blue = 0x7f0e005d;
    public static final int n_offlinedata_download_text_gray = 0x7f0e005e;
    public static final int n_offlinedata_download_text_white = 0x7f0e005f;
    public static final int n_offlinedata_list_item_child_normal = 0x7f0e0060;
    public static final int n_offlinedata_list_item_child_press = 0x7f0e0061;
    public static final int n_offlinedata_progress_bar = 0x7f0e0062;
    public static final int n_offlinedata_progress_bar_mask = 0x7f0e0063;
    /**
     * The n_poidetail_ pairs repeat the day/night pattern: poi_address is 0x7f0e0064 and its night
     * variant is 0x7f0e0065; poi_name is 0x7f0e0066 and its night variant is 0x7f0e0067. These are
     * four distinct ints, so a switch over them needs four separate cases.
     */
    public static final int n_poidetail_poi_address = 0x7f0e0064;
    public static final int n_poidetail_poi_address_night = 0x7f0e0065;
    public static final int n_poidetail_poi_name = 0x7f0e0066;
    public static final int n_poidetail_poi_name_night = 0x7f0e0067;
    public static final int n_poidetail_title_text_color_normal = 0x7f0e0068;
    public static final int n_poidetail_title_text_color_press = 0x7f0e0069;
    public static final int n_poiresult_gax_price_text_color = 0x7f0e006a;
    public static final int n_poisearch_distance_text_color = 0x7f0e006b;
    public static final int n_poisearch_divide = 0x7f0e006c;
    public static final int n_poisearch_search_hint_color = 0x7f0e006d;
    public static final int n_poisearch_search_text_color = 0x7f0e006e;
    public static final int n_routeplan_history_name = 0x7f0e006f;
    public static final int n_routeplan_input_hint_color = 0x7f0e0070;
    public static final int n_routeplan_my_pos_hint = 0x7f0e0071;
    public static final int n_routeplan_translucent_white_color = 0x7f0e0072;
    public static final int n_routeplan_white_color = 0x7f0e0073;
    public static final int n_select_poi_addr_color = 0x7f0e0074;
    public static final int n_select_poi_addr_color_night = 0x7f0e0075;
    public static final int n_select_poi_name_color = 0x7f0e0076;
    public static final int n_select_poi_name_color_night = 0x7f0e0077;
    public static final int n_traffic_map_bg_color = 0x7f0e0078;
    public static final int n_traffic_map_bg_color_night = 0x7f0e0079;
    public static final int n_traffic_text_black_color = 0x7f0e007a;
    public static final int n_traffic_text_btn_color = 0x7f0e007b;
    public static final int n_traffic_text_btn_color_night = 0x7f0e007c;
    public static final int n_traffic_text_color = 0x7f0e007d;
    public static final int n_traffic_text_time_color = 0x7f0e007e;
    public static final int n_traffic_text_white_color = 0x7f0e007f;
    public static final int n_white = 0x7f0e0080;
    public static final int nearbysearch_black_divider_color = 0x7f0e0081;
    public static final int offlinedata_item_province = 0x7f0e0082;
    public static final int offlinedata_item_province_special = 0x7f0e0083;
    public static final int poidetail_black_divider_color = 0x7f0e0084;
    public static final int poidetail_half_translucent_white_color = 0x7f0e0085;
    public static final int poiresult_black_divider_color = 0x7f0e0086;
    public static final int poisearch_black_divider_color = 0x7f0e0087;
    public static final int primary_dark_material_dark = 0x7f0e0088;
    public static final int primary_dark_material_light = 0x7f0e0089;
    public static final int primary_material_dark = 0x7f0e008a;
    public static final int primary_material_light = 0x7f0e008b;
    public static final int primary_text_default_material_dark = 0x7f0e008c;
    public static final int primary_text_default_material_light = 0x7f0e008d;
    public static final int primary_text_disabled_material_dark = 0x7f0e008e;
    public static final int primary_text_disabled_material_light = 0x7f0e008f;
    public static final int pushpoi_guide_text_color = 0x7f0e0090;
    public static final int pushpoi_no_data_color = 0x7f0e0091;
    public static final int ripple_material_dark = 0x7f0e0092;
    public static final int ripple_material_light = 0x7f0e0093;
    /**
     * The road_cond_ block holds five day and night pairs in ten consecutive values, 0x7f0e0094 to
     * 0x7f0e009d. Day fields land on even numbers and night fields on odd ones only because each
     * block starts on an even number; nothing in the class enforces this.
     */
    public static final int road_cond_invalid = 0x7f0e0094;
    public static final int road_cond_invalid_night = 0x7f0e0095;
    public static final int road_cond_jam = 0x7f0e0096;
    public static final int road_cond_jam_night = 0x7f0e0097;
    public static final int road_cond_onstruction = 0x7f0e0098;
    public static final int road_cond_onstruction_night = 0x7f0e0099;
    public static final int road_cond_slow = 0x7f0e009a;
    public static final int road_cond_slow_night = 0x7f0e009b;
    public static final int road_cond_straightway = 0x7f0e009c;
    public static final int road_cond_straightway_night = 0x7f0e009d;
    /**
     * The sdk_ fields run in one contiguous block of 41 names, from 0x7f0e009e here to 0x7f0e00c6
     * at sdk_rg_simple_guide_text_sub. Every name carrying that prefix falls inside this range.
     */
    public static final int sdk_about_btn_bg = 0x7f0e009e;
    public static final int sdk_common_banner_color = 0x7f0e009f;
    public static final int sdk_common_black_bg_color = 0x7f0e00a0;
    public static final int sdk_common_black_content_bg_color = 0x7f0e00a1;
    public static final int sdk_common_black_divider_color = 0x7f0e00a2;
    public static final int sdk_common_dialog_message = 0x7f0e00a3;
    public static final int sdk_common_edit_color = 0x7f0e00a4;
    public static final int sdk_common_edit_color_pressed = 0x7f0e00a5;
    public static final int sdk_common_list_empty_tips_color = 0x7f0e00a6;
    public static final int sdk_common_list_item_delete_color = 0x7f0e00a7;
    public static final int sdk_common_list_item_divider_color = 0x7f0e00a8;
    public static final int sdk_common_list_item_normal_color = 0x7f0e00a9;
    public static final int sdk_common_list_item_pressed_color = 0x7f0e00aa;
    public static final int sdk_common_main_text_color = 0x7f0e00ab;
    public static final int sdk_common_normal_color = 0x7f0e00ac;
    public static final int sdk_common_text_main_color = 0x7f0e00ad;
    public static final int sdk_common_text_sub_color = 0x7f0e00ae;
    public static final int sdk_common_title_color = 0x7f0e00af;
    public static final int sdk_common_title_color_normal = 0x7f0e00b0;
    public static final int sdk_common_title_color_press = 0x7f0e00b1;
    public static final int sdk_common_transparent_color = 0x7f0e00b2;
    public static final int sdk_common_white_color = 0x7f0e00b3;
    public static final int sdk_font_paint_color = 0x7f0e00b4;
    public static final int sdk_mr_bule_color = 0x7f0e00b5;
    /**
     * The sdk_mr_list_ entries are not grouped in day/night pairs the way the n_ entries are. For
     * example, sdk_mr_list_dist_selected_text_color_night (0x7f0e00b6) has no matching day field
     * in this class.
     */
    public static final int sdk_mr_list_dist_selected_text_color_night = 0x7f0e00b6;
    public static final int sdk_mr_list_dist_text_color = 0x7f0e00b7;
    public static final int sdk_mr_list_dist_text_color_night = 0x7f0e00b8;
    public static final int sdk_mr_list_press_color = 0x7f0e00b9;
    public static final int sdk_mr_list_selected_bg_color = 0x7f0e00ba;
    public static final int sdk_mr_list_selected_text_color = 0x7f0e00bb;
    public static final int sdk_mr_list_type_selected_text_color = 0x7f0e00bc;
    public static final int sdk_mr_list_type_text_color = 0x7f0e00bd;
    public static final int sdk_mr_list_type_text_color_night = 0x7f0e00be;
    public static final int sdk_mr_more_divider_color = 0x7f0e00bf;
    public static final int sdk_mr_more_list_item_press_color = 0x7f0e00c0;
    public static final int sdk_mr_more_sidebar_bg_color = 0x7f0e00c1;
    public static final int sdk_mr_number_white = 0x7f0e00c2;
    public static final int sdk_mr_translucent_white_color = 0x7f0e00c3;
    public static final int sdk_ommon_sub_text_color = 0x7f0e00c4;
    public static final int sdk_rg_simple_guide_text_main = 0x7f0e00c5;
    public static final int sdk_rg_simple_guide_text_sub = 0x7f0e00c6;
    public static final int secondary_text_default_material_dark = 0x7f0e00c7;
    public static final int secondary_text_default_material_light = 0x7f0e00c8;
    public static final int secondary_text_disabled_material_dark = 0x7f0e00c9;
    public static final int secondary_text_disabled_material_light = 0x7f0e00ca;
    /**
     * The switch_thumb_ fields split across both runs. The disabled pair is 0x7f0e00cb and
     * 0x7f0e00cc, and the normal pair two lines below is 0x7f0e00cd and 0x7f0e00ce. The pair
     * between them, switch_thumb_material_dark and switch_thumb_material_light, jumps to the top
     * values, 0x7f0e00d9 and 0x7f0e00da.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0e00cb;
    public static final int switch_thumb_disabled_material_light = 0x7f0e00cc;
    public static final int switch_thumb_material_dark = 0x7f0e00d9;
    /**
     * This is the highest number in the class: 0x7f0e00da, or 2131624154 in decimal, which is
     * still below Integer.MAX_VALUE (2147483647). Because the leading byte of every value is 0x7f,
     * the sign bit is clear, so each constant reads as a positive int.
     */
    public static final int switch_thumb_material_light = 0x7f0e00da;
    public static final int switch_thumb_normal_material_dark = 0x7f0e00cd;
    public static final int switch_thumb_normal_material_light = 0x7f0e00ce;
    /**
     * white comes last in the text but ends only the low run, at 0x7f0e00cf. Numbers 0x7f0e00d0
     * through 0x7f0e00da belong to the eleven fields scattered above, so the last line here does
     * not mark the largest value.
     */
    public static final int white = 0x7f0e00cf;
}
