/*
 * Holds one int constant per id-type resource name; code passes these numbers to the Android
 * framework, for example to look up a view. The fields are listed by name, but their values are
 * not in that order: they are scattered across one range, from 2131689472
 * (action_bar_activity_content) to 2131689656 (btn_second_tv). Each field is a compile-time
 * constant, so its number is copied into every class that reads it, and a changed value takes
 * effect there only after those classes are rebuilt.
 */
package com.tencent.wecar.lighten;

public final class R$id {
    /**
     * action0 comes first by name yet holds 2131689638, far above action_bar at 2131689556 on the
     * next line. Neighbouring names say nothing about neighbouring values, so fields must be
     * referred to by name.
     */
    public static final int action0 = 2131689638;
    public static final int action_bar = 2131689556;
    /**
     * The lowest run of values, 2131689472 to 2131689489, belongs to 18 names spread through this
     * list, from action_bar_activity_content through up. Within that run they are numbered in name
     * order.
     */
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689555;
    public static final int action_bar_root = 2131689551;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689528;
    public static final int action_bar_title = 2131689527;
    public static final int action_context_bar = 2131689557;
    public static final int action_divider = 2131689642;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689553;
    public static final int action_mode_bar_stub = 2131689552;
    public static final int action_mode_close_button = 2131689529;
    public static final int activity_chooser_view_content = 2131689530;
    public static final int alertTitle = 2131689540;
    /**
     * always, collapseActionView, ifRoom, never and withText hold the consecutive values
     * 2131689506 to 2131689510 in that name order, although the list places them far apart.
     */
    public static final int always = 2131689506;
    public static final int background = 2131689590;
    public static final int beginning = 2131689503;
    public static final int bottom = 2131689511;
    public static final int btn = 2131689582;
    /**
     * btnLeft and btnRight are adjacent at 2131689576 and 2131689577. btn_one_layout, btn_one_tv,
     * btn_second_layout and btn_second_tv run from 2131689653 to 2131689656, the largest value in
     * the table. Confusing the _layout id of a pair with its _tv id points a lookup at a different
     * element.
     */
    public static final int btnLeft = 2131689576;
    public static final int btnRight = 2131689577;
    public static final int btn_one_layout = 2131689653;
    public static final int btn_one_tv = 2131689654;
    public static final int btn_second_layout = 2131689655;
    public static final int btn_second_tv = 2131689656;
    public static final int buttonPanel = 2131689546;
    public static final int cancel_action = 2131689639;
    public static final int cb_tips = 2131689581;
    public static final int checkbox = 2131689548;
    public static final int chronometer = 2131689645;
    public static final int collapseActionView = 2131689507;
    public static final int contentPanel = 2131689541;
    public static final int current_scene = 2131689476;
    public static final int custom = 2131689545;
    public static final int customPanel = 2131689544;
    public static final int decor_content_parent = 2131689554;
    public static final int default_activity_button = 2131689533;
    public static final int dialog = 2131689515;
    public static final int disableHome = 2131689493;
    public static final int dropdown = 2131689516;
    public static final int edit_query = 2131689558;
    public static final int end = 2131689504;
    public static final int end_padder = 2131689650;
    public static final int expand_activities_button = 2131689531;
    public static final int expanded_menu = 2131689547;
    public static final int fade_in = 2131689500;
    public static final int fade_in_out = 2131689501;
    public static final int fade_out = 2131689502;
    public static final int fragment_container = 2131689583;
    public static final int group_layouttransition_backup = 2131689477;
    public static final int home = 2131689478;
    public static final int homeAsUp = 2131689494;
    public static final int icon = 2131689535;
    public static final int ifRoom = 2131689508;
    public static final int image = 2131689532;
    public static final int info = 2131689649;
    public static final int iv_back = 2131689606;
    public static final int iv_delete = 2131689612;
    public static final int iv_dialog_close = 2131689578;
    /**
     * iv_dot1 and iv_dot2 differ by exactly one (2131689587 and 2131689588), but this is only a
     * property of these two numbers, not a rule to compute other ids from.
     */
    public static final int iv_dot1 = 2131689587;
    public static final int iv_dot2 = 2131689588;
    public static final int iv_download = 2131689624;
    public static final int iv_download_city = 2131689632;
    public static final int iv_downloaded = 2131689623;
    public static final int iv_downloaded_city = 2131689631;
    public static final int iv_icon = 2131689629;
    public static final int iv_manager = 2131689635;
    public static final int iv_note = 2131689597;
    public static final int iv_refresh = 2131689616;
    public static final int iv_tips = 2131689600;
    public static final int iv_viewpager_close = 2131689586;
    public static final int layout_tips = 2131689619;
    public static final int left = 2131689512;
    public static final int line1 = 2131689643;
    public static final int line3 = 2131689647;
    public static final int listMode = 2131689490;
    public static final int list_item = 2131689534;
    public static final int ll_back = 2131689605;
    public static final int loading = 2131689580;
    public static final int main = 2131689571;
    public static final int media_actions = 2131689641;
    public static final int menu_parent = 2131689591;
    public static final int message = 2131689652;
    public static final int message_layout = 2131689651;
    public static final int middle = 2131689505;
    public static final int mode_in = 2131689525;
    public static final int mode_out = 2131689526;
    public static final int mp_download = 2131689634;
    public static final int multiply = 2131689520;
    /**
     * The n_ ids are fields apart from similar names without the prefix. n_fragment_container is
     * 2131689603 while fragment_container is 2131689583, so the two names refer to different
     * elements.
     */
    public static final int n_bottom_banner = 2131689602;
    public static final int n_fragment_container = 2131689603;
    public static final int n_fragment_ext_container = 2131689604;
    public static final int n_main_gesture_frame_layout = 2131689601;
    public static final int n_offlinedata_item_layout = 2131689626;
    public static final int n_offlinedata_item_left_content = 2131689627;
    public static final int n_offlinedata_item_province_arrow = 2131689625;
    public static final int n_offlinedata_item_province_layout = 2131689620;
    public static final int n_offlinedata_item_province_name = 2131689621;
    public static final int n_offlinedata_item_tv_name = 2131689628;
    public static final int n_offlinedata_item_tv_size = 2131689633;
    public static final int n_offlinedata_listview = 2131689608;
    public static final int never = 2131689509;
    public static final int none = 2131689495;
    public static final int normal = 2131689491;
    public static final int overlay_container = 2131689584;
    public static final int overlay_layout_params_backup = 2131689479;
    public static final int overlay_root = 2131689480;
    public static final int parent = 2131689572;
    public static final int parentMatrix = 2131689481;
    public static final int parentPanel = 2131689537;
    public static final int progress_circular = 2131689482;
    public static final int progress_horizontal = 2131689483;
    public static final int radio = 2131689550;
    public static final int right = 2131689513;
    public static final int rlBtns = 2131689575;
    public static final int rl_delete = 2131689610;
    public static final int rl_delete_status = 2131689637;
    public static final int rl_downloadAll = 2131689592;
    public static final int rl_sync = 2131689636;
    public static final int rl_sync_status = 2131689614;
    public static final int rl_tips = 2131689598;
    public static final int scene_layoutid_cache = 2131689484;
    public static final int screen = 2131689521;
    public static final int scrollView = 2131689542;
    public static final int search_badge = 2131689560;
    public static final int search_bar = 2131689559;
    public static final int search_button = 2131689561;
    public static final int search_close_btn = 2131689566;
    public static final int search_edit_frame = 2131689562;
    public static final int search_go_btn = 2131689568;
    public static final int search_mag_icon = 2131689563;
    public static final int search_plate = 2131689564;
    public static final int search_src_text = 2131689565;
    public static final int search_voice_btn = 2131689569;
    public static final int select_dialog_listview = 2131689570;
    public static final int sequential = 2131689518;
    public static final int shortcut = 2131689549;
    public static final int showCustom = 2131689496;
    public static final int showHome = 2131689497;
    public static final int showTitle = 2131689498;
    public static final int split_action_bar = 2131689485;
    public static final int src_atop = 2131689522;
    public static final int src_in = 2131689523;
    public static final int src_over = 2131689524;
    public static final int status_bar_latest_event_content = 2131689640;
    public static final int submit_area = 2131689567;
    public static final int syn_progress_all = 2131689615;
    public static final int tabMode = 2131689492;
    public static final int text = 2131689648;
    public static final int text2 = 2131689646;
    /**
     * textDialog is 2131689579, while textDialog1 and textDialog2 are 2131689573 and 2131689574.
     * The unnumbered name therefore has a larger value than the numbered ones, even though it
     * comes before them in the list.
     */
    public static final int textDialog = 2131689579;
    public static final int textDialog1 = 2131689573;
    public static final int textDialog2 = 2131689574;
    public static final int textSpacerNoButtons = 2131689543;
    public static final int time = 2131689644;
    public static final int tips_forever = 2131689609;
    public static final int tips_temp = 2131689613;
    public static final int title = 2131689536;
    public static final int title_template = 2131689539;
    public static final int together = 2131689519;
    public static final int top = 2131689514;
    public static final int topPanel = 2131689538;
    public static final int transitionName = 2131689486;
    public static final int transitionPosition = 2131689487;
    public static final int transitionTransform = 2131689488;
    public static final int tv_data_size = 2131689596;
    public static final int tv_delete = 2131689611;
    public static final int tv_downloadAll = 2131689593;
    public static final int tv_downloadCancel = 2131689595;
    public static final int tv_downloadCity = 2131689594;
    public static final int tv_downloaded = 2131689622;
    public static final int tv_downloaded_city = 2131689630;
    public static final int tv_known = 2131689589;
    public static final int tv_sync_status = 2131689617;
    public static final int tv_tips = 2131689599;
    public static final int tv_title = 2131689607;
    public static final int up = 2131689489;
    public static final int useLogo = 2131689499;
    public static final int view_bg = 2131689618;
    public static final int vp_tips = 2131689585;
    public static final int withText = 2131689510;
    /**
     * wrap_content ends the list by name but holds a low value, 2131689517, another case where
     * field order and numeric order differ.
     */
    public static final int wrap_content = 2131689517;
}
