/*
 * Holds one int constant per layout resource, the identifier that code passes to the Android
 * framework to inflate or set that layout. The 58 values run consecutively in declaration order
 * from 2130968576 to 2130968633. As compile-time constants they are copied into every class that
 * reads them, so a changed value takes effect there only after recompiling.
 */
package com.tencent.wecar.lighten;

public final class R$layout {
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Entries without the abc_ prefix continue the run directly: activity_main is 2130968601, one
     * above abc_simple_dropdown_hint.
     */
    public static final int activity_main = 2130968601;
    public static final int dialog_check_network = 2130968602;
    public static final int dialog_loading = 2130968603;
    public static final int dialog_one_button = 2130968604;
    public static final int include_fragment_page = 2130968605;
    public static final int layout_connect_tips = 2130968606;
    public static final int layout_download_choose = 2130968607;

    /**
     * The blank lines around these fields do not break the numbering. layout_footer, layout_guide,
     * layout_view1 and layout_view2 take 2130968608, 2130968609, 2130968611 and 2130968612, with
     * layout_tips at 2130968610 between them.
     */
    public static final int layout_footer = 2130968608;

    public static final int layout_guide = 2130968609;
    public static final int layout_tips = 2130968610;

    public static final int layout_view1 = 2130968611;

    public static final int layout_view2 = 2130968612;
    public static final int n_activity_main = 2130968613;
    /**
     * n_offline_data_layout_manager (2130968614) and n_offlinedata_layout_manager (2130968619)
     * differ only by underscores, yet they are separate layouts with separate identifiers. Using
     * one in place of the other inflates a different layout.
     */
    public static final int n_offline_data_layout_manager = 2130968614;
    public static final int n_offline_data_layout_sync = 2130968615;
    public static final int n_offline_data_layout_sync_item = 2130968616;
    public static final int n_offlinedata_layout_item = 2130968617;
    public static final int n_offlinedata_layout_main = 2130968618;
    public static final int n_offlinedata_layout_manager = 2130968619;
    public static final int notification_media_action = 2130968620;
    public static final int notification_media_cancel_action = 2130968621;
    public static final int notification_template_big_media = 2130968622;
    public static final int notification_template_big_media_narrow = 2130968623;
    public static final int notification_template_lines = 2130968624;
    public static final int notification_template_media = 2130968625;
    public static final int notification_template_part_chronometer = 2130968626;
    public static final int notification_template_part_time = 2130968627;
    public static final int sdk_one_btn_message_dialog = 2130968628;
    public static final int sdk_second_btn_message_dialog = 2130968629;
    public static final int select_dialog_item_material = 2130968630;
    public static final int select_dialog_multichoice_material = 2130968631;
    public static final int select_dialog_singlechoice_material = 2130968632;
    /**
     * support_simple_spinner_dropdown_item holds the last value, 2130968633, which is 2130968576 +
     * 57 and so accounts for all 58 entries.
     */
    public static final int support_simple_spinner_dropdown_item = 2130968633;
}
