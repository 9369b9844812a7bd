/*
 * Integer id constants for named strings, grouped by name prefix and listed alphabetically. Most
 * are initialized inline, while most validation_error_* fields are blank finals assigned once in
 * the static block.
 */
package app.forms;

public final class StringIds {
    /**
     * Fields initialized with a literal are constant variables, so they can serve as switch case
     * labels; the blank finals assigned in the static block cannot.
     */
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    /**
     * Values ascend with the names but skip numbers between groups, as from 2131886110 to
     * 2131886129 here, so neighbouring fields need not differ by one.
     */
    public static final int appbar_scrolling_view_behavior = 2131886129;
    public static final int bottom_sheet_behavior = 2131886138;
    public static final int character_counter_content_description = 2131886146;
    public static final int character_counter_pattern = 2131886148;
    public static final int fab_transformation_scrim_behavior = 2131886321;
    public static final int fab_transformation_sheet_behavior = 2131886322;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886368;
    public static final int mtrl_chip_close_icon_content_description = 2131886452;
    public static final int password_toggle_content_description = 2131886513;
    public static final int path_password_eye = 2131886515;
    public static final int path_password_eye_mask_strike_through = 2131886516;
    public static final int path_password_eye_mask_visible = 2131886517;
    public static final int path_password_strike_through = 2131886518;
    public static final int search_menu_title = 2131886578;
    public static final int status_bar_notification_info_overflow = 2131886608;
    /**
     * Each blank final must be assigned exactly once in the static initializer; dropping or
     * repeating an assignment there is a compilation error.
     */
    public static final int validation_error_credit_card;
    public static final int validation_error_email;
    public static final int validation_error_empty;
    public static final int validation_error_exact_length;
    /**
     * The only validation_error_* field set inline; its 2131886681 fills the gap between
     * exact_length at 2131886680 and max_length at 2131886682, so the validation_error_* ids run
     * contiguously from 2131886677 to 2131886688.
     */
    public static final int validation_error_fullname = 2131886681;
    public static final int validation_error_max_length;
    public static final int validation_error_min_length;
    public static final int validation_error_older_than_years;
    public static final int validation_error_password;
    public static final int validation_error_phone;
    public static final int validation_error_range_length;
    public static final int validation_error_username;

    static {
        // These values are read from the initialized class rather than fixed at each use, so
        // reading any of them first triggers StringIds initialization.
        validation_error_credit_card = 2131886677;
        validation_error_email = 2131886678;
        validation_error_empty = 2131886679;
        validation_error_exact_length = 2131886680;
        validation_error_max_length = 2131886682;
        validation_error_min_length = 2131886683;
        validation_error_older_than_years = 2131886684;
        validation_error_password = 2131886685;
        validation_error_phone = 2131886686;
        validation_error_range_length = 2131886687;
        validation_error_username = 2131886688;
    }
}
