/*
 * Holds string resource ids as int constants, all given inline except ayp_null_time, a blank final
 * set in the static block, which makes it the only field here that is not a compile-time constant.
 */
package app.res;

/**
 * String resource ids.
 */
public final class StringResources {
    /**
     * The abc_ values climb by one, from 2131886084 to 2131886110, in the same order as their
     * names, so no two of them share a value.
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
     * The ayp_ values restart at 2131886130; the numbers between 2131886110 and 2131886130 belong
     * to no field in this class.
     */
    public static final int ayp_custom_action_left = 2131886130;

    public static final int ayp_custom_action_right = 2131886131;

    public static final int ayp_full_screen_button = 2131886132;

    public static final int ayp_live = 2131886133;

    /**
     * Declared without a value, so it must be assigned exactly once in the static block or the
     * class will not compile; its 2131886134 fits in name order between ayp_live and
     * ayp_open_video_in_youtube.
     */
    public static final int ayp_null_time;

    public static final int ayp_open_video_in_youtube = 2131886135;

    public static final int ayp_play_button = 2131886136;
    public static final int search_menu_title = 2131886578;
    public static final int status_bar_notification_info_overflow = 2131886608;

    static {
        // Runs on first initialization of the class. Callers read ayp_null_time at run time, while
        // the inline constants are copied into callers when those compile, so changing an inline
        // value takes effect only after the callers are rebuilt.
        ayp_null_time = 2131886134;
    }
}
