/*
 * Holds one int constant per drawable resource, each an identifier that code passes to the Android
 * resource system in place of the image or shape itself. Every field is a static final int set
 * from a literal, so the Java compiler copies its value into each class that reads it. Changing a
 * value here therefore reaches those classes only after they are recompiled. The values rise by
 * exactly one per field in declaration order, from the first field to the last, so every name has
 * its own identifier. Nothing is computed or shared at run time; the class is a fixed table of
 * names.
 */
package com.tencent.wecar.lighten;

public final class R$drawable {
    /**
     * This is the first identifier in the block, and every later field equals this value plus its
     * position in the list. For example, abc_btn_borderless_material is 2130837504 + 1, and the
     * last field, sdk_common_transparent, is 2130837504 + 168.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * Entries without the abc_ prefix carry on the same run with no gap: 2130837563 directly
     * follows abc_textfield_search_material at 2130837562.
     */
    public static final int anim_download = 2130837563;
    public static final int bg_circle = 2130837564;
    public static final int bg_viewpager_tips = 2130837565;
    public static final int btn_bg_delete = 2130837566;
    public static final int btn_bg_download = 2130837567;
    public static final int btn_bg_menu = 2130837568;
    public static final int btn_bg_sync = 2130837569;
    public static final int btn_bg_tips = 2130837570;
    public static final int btn_delete_off = 2130837571;
    public static final int btn_delete_on = 2130837572;
    public static final int btn_dialog = 2130837573;
    public static final int btn_dialog_background = 2130837574;
    public static final int btn_download_delete = 2130837575;
    public static final int btn_i_konw = 2130837576;
    public static final int btn_i_konw_press = 2130837577;
    public static final int btn_menu = 2130837578;
    public static final int btn_menu_press_disable = 2130837579;
    public static final int btn_step_normal = 2130837580;
    public static final int btn_step_press = 2130837581;
    public static final int common_bg_list_normal = 2130837582;
    public static final int common_bg_list_press = 2130837583;
    public static final int common_circle_progressbar = 2130837584;
    public static final int common_loading_progress = 2130837585;
    public static final int dot = 2130837586;
    public static final int dot_light = 2130837587;
    /**
     * The downloading_ frames are numbered by the text order of their names, not by frame number.
     * downloading_0 is 2130837588 and downloading_1 is 2130837589, then downloading_10 to
     * downloading_14 take 2130837590 to 2130837594, and downloading_2 only comes at 2130837595.
     * Adding 2 to downloading_0 therefore gives downloading_10, not downloading_2, so frames have
     * to be chosen by name rather than by offset.
     */
    public static final int downloading_0 = 2130837588;
    public static final int downloading_1 = 2130837589;
    public static final int downloading_10 = 2130837590;
    public static final int downloading_11 = 2130837591;
    public static final int downloading_12 = 2130837592;
    public static final int downloading_13 = 2130837593;
    public static final int downloading_14 = 2130837594;
    public static final int downloading_2 = 2130837595;
    public static final int downloading_3 = 2130837596;
    public static final int downloading_4 = 2130837597;
    public static final int downloading_5 = 2130837598;
    public static final int downloading_6 = 2130837599;
    public static final int downloading_7 = 2130837600;
    public static final int downloading_8 = 2130837601;
    public static final int downloading_9 = 2130837602;
    public static final int file_icon = 2130837603;
    public static final int gram_hotspot = 2130837604;
    public static final int gram_wifi = 2130837605;
    public static final int ic_back = 2130837606;
    public static final int ic_close = 2130837607;
    public static final int ic_delete = 2130837608;
    public static final int ic_delete_gray = 2130837609;
    public static final int ic_delete_white = 2130837610;
    /**
     * ic_deleted, ic_deleting and ic_deletting are three separate fields with three adjacent
     * identifiers, 2130837611 to 2130837613. Using one name in place of another selects a
     * different resource.
     */
    public static final int ic_deleted = 2130837611;
    public static final int ic_deleting = 2130837612;
    public static final int ic_deletting = 2130837613;
    public static final int ic_dialog_close = 2130837614;
    public static final int ic_download = 2130837615;
    public static final int ic_download_press = 2130837616;
    public static final int ic_downloaded = 2130837617;
    public static final int ic_loading = 2130837618;
    public static final int ic_map = 2130837619;
    public static final int ic_navigation = 2130837620;
    public static final int ic_navigation_blue = 2130837621;
    public static final int ic_note = 2130837622;
    public static final int ic_notice_blue = 2130837623;
    public static final int ic_notice_complete = 2130837624;
    public static final int ic_open = 2130837625;
    public static final int ic_pause = 2130837626;
    public static final int ic_pause_press = 2130837627;
    public static final int ic_refresh = 2130837628;
    public static final int ic_synchronized = 2130837629;
    public static final int ic_wait = 2130837630;
    /**
     * The n_ names, from 2130837631 to 2130837643, are fields apart from similar names without the
     * prefix. For example, n_dot_normal (2130837636) and dot (2130837586) are different
     * identifiers.
     */
    public static final int n_banner_close_icon_selector = 2130837631;
    public static final int n_common_bg_card = 2130837632;
    public static final int n_common_list_divider = 2130837633;
    public static final int n_common_list_item_selector = 2130837634;
    public static final int n_dot_focused = 2130837635;
    public static final int n_dot_normal = 2130837636;
    public static final int n_offlinedata_bg_delete_normal = 2130837637;
    public static final int n_offlinedata_bg_delete_press = 2130837638;
    public static final int n_offlinedata_bg_delete_selector = 2130837639;
    public static final int n_offlinedata_ic_arrow_expand = 2130837640;
    public static final int n_offlinedata_ic_arrow_fold = 2130837641;
    public static final int n_offlinedata_ic_local = 2130837642;
    public static final int n_offlinedata_listview_divider_child = 2130837643;
    public static final int offlinedata_bg_list_selector = 2130837644;
    public static final int offlinedata_bg_progress = 2130837645;
    public static final int province_ordinary = 2130837646;
    public static final int province_special = 2130837647;
    /**
     * The sdk_bg_dialog_ entries give the normal, press, focus and selector states their own
     * identifiers. The first-button set also has _2 variants at 2130837650, 2130837652 and
     * 2130837654, placed between the plain entries by name order.
     */
    public static final int sdk_bg_dialog_first_btn_focus = 2130837648;
    public static final int sdk_bg_dialog_first_btn_normal = 2130837649;
    public static final int sdk_bg_dialog_first_btn_normal_2 = 2130837650;
    public static final int sdk_bg_dialog_first_btn_press = 2130837651;
    public static final int sdk_bg_dialog_first_btn_press_2 = 2130837652;
    public static final int sdk_bg_dialog_first_btn_selector = 2130837653;
    public static final int sdk_bg_dialog_first_btn_selector_2 = 2130837654;
    public static final int sdk_bg_dialog_second_btn_focus = 2130837655;
    public static final int sdk_bg_dialog_second_btn_normal = 2130837656;
    public static final int sdk_bg_dialog_second_btn_press = 2130837657;
    public static final int sdk_bg_dialog_second_btn_selector = 2130837658;
    public static final int sdk_bg_dialog_up = 2130837659;
    public static final int sdk_common_close_icon_normal = 2130837660;
    public static final int sdk_common_close_icon_pressed = 2130837661;
    /**
     * Each sdk_map_ sign is followed by its _night twin, so here the twin's identifier is the day
     * one plus one, as with 2130837662 and 2130837663. This holds only while the two names stay
     * adjacent in the list.
     */
    public static final int sdk_map_national_highway_sign = 2130837662;
    public static final int sdk_map_national_highway_sign_night = 2130837663;
    public static final int sdk_map_national_road_sign = 2130837664;
    public static final int sdk_map_national_road_sign_night = 2130837665;
    public static final int sdk_map_province_highway_sign = 2130837666;
    public static final int sdk_map_province_highway_sign_night = 2130837667;
    public static final int sdk_map_province_road_sign = 2130837668;
    public static final int sdk_map_province_road_sign_night = 2130837669;
    /**
     * From here the list leaves name order. notification_template_icon_bg would sort before
     * offlinedata_bg_list_selector, yet it comes after sdk_map_province_road_sign_night. The
     * identifiers still rise by one, which shows that the numbers follow position in the list, not
     * alphabetical rank.
     */
    public static final int notification_template_icon_bg = 2130837670;
    /**
     * sdk_common_translucent and sdk_common_transparent likewise come after the sdk_map_ entries
     * rather than next to sdk_common_close_icon_pressed, and they take the last two identifiers,
     * 2130837671 and 2130837672.
     */
    public static final int sdk_common_translucent = 2130837671;
    public static final int sdk_common_transparent = 2130837672;
}
