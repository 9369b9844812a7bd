/*
 * Maps view names to int resource ids. The first group of fields are blank finals that get their
 * values in the static block at the end, while the rest are initialized inline. Only the inline
 * ones are compile-time constants, so only they can serve as switch case labels, and callers hold
 * copies of them from compile time. Reading a blank-final field triggers initialization of the
 * class, which runs the static block before the value is returned.
 */
package app.res;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * Assigned 2131362131 below, so it cannot appear as a case label in a switch, unlike the
     * inline ids further down.
     */
    public static final int controls_container;

    /**
     * The left and right custom action ids are consecutive, 2131362147 and 2131362148, and sit
     * right after the inline customPanel (2131362146) in name order.
     */
    public static final int custom_action_left_button;
    public static final int custom_action_right_button;
    /**
     * Assigned 2131362235, one above the inline expanded_menu (2131362234).
     */
    public static final int extra_views_container;

    /**
     * These three are not consecutive: 2131362290, 2131362566 and 2131362614, each falling in name
     * order among the inline ids.
     */
    public static final int fullscreen_button;
    public static final int panel;
    public static final int progress;

    /**
     * live_video_indicator (2131362431) follows list_item (2131362430), and menu_button
     * (2131362493) comes just before menu_root (2131362494).
     */
    public static final int live_video_indicator;
    public static final int menu_button;
    /**
     * text is 2131362870, one below the inline text2 (2131362871), so the two names differ by one
     * character and their ids differ by one.
     */
    public static final int text;
    public static final int video_title;
    public static final int recycler_view;

    /**
     * These take 2131363005 and 2131363006, above wrap_content (2131363000), which has the largest
     * inline value.
     */
    public static final int youtube_button;
    public static final int youtube_player_seekbar;

    /**
     * Assigned 2131362579, between parentPanel (2131362569) and progress (2131362614).
     */
    public static final int play_pause_button;
    /**
     * The inline ids follow character order of the names, so accessibility_custom_action_10
     * (2131361826) comes right after _1 and before _2 (2131361836); an action's id cannot be found
     * by adding its number to the id of _0.
     */
    public static final int accessibility_action_clickable_span = 2131361823;
    public static final int accessibility_custom_action_0 = 2131361824;
    public static final int accessibility_custom_action_1 = 2131361825;
    public static final int accessibility_custom_action_10 = 2131361826;
    public static final int accessibility_custom_action_11 = 2131361827;
    public static final int accessibility_custom_action_12 = 2131361828;
    public static final int accessibility_custom_action_13 = 2131361829;
    public static final int accessibility_custom_action_14 = 2131361830;
    public static final int accessibility_custom_action_15 = 2131361831;
    public static final int accessibility_custom_action_16 = 2131361832;
    public static final int accessibility_custom_action_17 = 2131361833;
    public static final int accessibility_custom_action_18 = 2131361834;
    public static final int accessibility_custom_action_19 = 2131361835;
    public static final int accessibility_custom_action_2 = 2131361836;
    public static final int accessibility_custom_action_20 = 2131361837;
    public static final int accessibility_custom_action_21 = 2131361838;
    public static final int accessibility_custom_action_22 = 2131361839;
    public static final int accessibility_custom_action_23 = 2131361840;
    public static final int accessibility_custom_action_24 = 2131361841;
    public static final int accessibility_custom_action_25 = 2131361842;
    public static final int accessibility_custom_action_26 = 2131361843;
    public static final int accessibility_custom_action_27 = 2131361844;
    public static final int accessibility_custom_action_28 = 2131361845;
    public static final int accessibility_custom_action_29 = 2131361846;
    public static final int accessibility_custom_action_3 = 2131361847;
    public static final int accessibility_custom_action_30 = 2131361848;
    public static final int accessibility_custom_action_31 = 2131361849;
    public static final int accessibility_custom_action_4 = 2131361850;
    public static final int accessibility_custom_action_5 = 2131361851;
    public static final int accessibility_custom_action_6 = 2131361852;
    public static final int accessibility_custom_action_7 = 2131361853;
    public static final int accessibility_custom_action_8 = 2131361854;
    public static final int accessibility_custom_action_9 = 2131361855;

    /**
     * The values jump from 2131361855 to 2131361866 here and skip again often below; the numbers
     * in each gap belong to no field in this class, so the ids cannot be walked as a contiguous
     * range.
     */
    public static final int action_bar = 2131361866;
    public static final int action_bar_activity_content = 2131361867;
    public static final int action_bar_container = 2131361868;
    public static final int action_bar_root = 2131361869;
    public static final int action_bar_spinner = 2131361870;
    public static final int action_bar_subtitle = 2131361871;
    public static final int action_bar_title = 2131361872;
    public static final int action_container = 2131361874;
    public static final int action_context_bar = 2131361875;
    public static final int action_divider = 2131361876;
    public static final int action_image = 2131361898;
    public static final int action_menu_divider = 2131361902;
    public static final int action_menu_presenter = 2131361909;
    public static final int action_mode_bar = 2131361914;
    public static final int action_mode_bar_stub = 2131361915;
    public static final int action_mode_close_button = 2131361916;
    public static final int action_text = 2131361957;
    public static final int actions = 2131361966;
    public static final int activity_chooser_view_content = 2131361967;
    public static final int add = 2131361968;
    public static final int alertTitle = 2131361971;
    public static final int async = 2131362002;
    public static final int blocking = 2131362020;
    public static final int bottom = 2131362021;
    public static final int buttonPanel = 2131362032;
    public static final int checkbox = 2131362065;
    public static final int checked = 2131362066;
    public static final int chronometer = 2131362087;
    public static final int content = 2131362120;
    public static final int contentPanel = 2131362121;

    /**
     * custom (2131362145) and customPanel (2131362146) come right before the blank-final
     * custom_action_left_button (2131362147), so both kinds of field draw on one numbering.
     */
    public static final int custom = 2131362145;
    public static final int customPanel = 2131362146;

    public static final int decor_content_parent = 2131362155;
    public static final int default_activity_button = 2131362157;
    public static final int dialog_button = 2131362178;
    public static final int drop_shadow_bottom = 2131362195;
    public static final int drop_shadow_top = 2131362196;
    public static final int edit_query = 2131362201;
    public static final int end = 2131362202;
    public static final int expand_activities_button = 2131362233;
    public static final int expanded_menu = 2131362234;
    public static final int forever = 2131362268;
    public static final int group_divider = 2131362306;
    public static final int home = 2131362326;
    public static final int icon = 2131362332;
    public static final int icon_group = 2131362334;
    public static final int image = 2131362339;
    public static final int info = 2131362342;
    public static final int italic = 2131362357;
    public static final int item_touch_helper_previous_elevation = 2131362398;
    public static final int left = 2131362412;
    public static final int line1 = 2131362416;
    public static final int line3 = 2131362417;
    /**
     * listMode (2131362429) comes before list_item (2131362430) because the ordering compares
     * character codes, and an uppercase M sorts before an underscore.
     */
    public static final int listMode = 2131362429;
    public static final int list_item = 2131362430;
    public static final int menu_root = 2131362494;
    public static final int message = 2131362495;
    public static final int multiply = 2131362527;
    public static final int none = 2131362535;
    public static final int normal = 2131362536;
    public static final int notification_background = 2131362537;
    public static final int notification_main_column = 2131362538;
    public static final int notification_main_column_container = 2131362539;
    public static final int off = 2131362556;
    public static final int on = 2131362557;

    public static final int parentPanel = 2131362569;

    /**
     * These two are 2131362618 and 2131362619, separate from the blank-final progress
     * (2131362614), which sorts before them.
     */
    public static final int progress_circular = 2131362618;
    public static final int progress_horizontal = 2131362619;
    public static final int radio = 2131362698;
    public static final int right = 2131362721;
    public static final int right_icon = 2131362722;
    public static final int right_side = 2131362723;
    public static final int screen = 2131362734;
    public static final int scrollIndicatorDown = 2131362737;
    public static final int scrollIndicatorUp = 2131362738;
    public static final int scrollView = 2131362739;
    public static final int search_badge = 2131362741;
    public static final int search_bar = 2131362742;
    public static final int search_button = 2131362743;
    public static final int search_close_btn = 2131362744;
    public static final int search_edit_frame = 2131362745;
    public static final int search_go_btn = 2131362746;
    public static final int search_mag_icon = 2131362747;
    public static final int search_plate = 2131362748;
    public static final int search_src_text = 2131362749;
    public static final int search_voice_btn = 2131362750;
    public static final int select_dialog_listview = 2131362753;
    public static final int shortcut = 2131362768;
    public static final int spacer = 2131362806;
    public static final int split_action_bar = 2131362819;
    public static final int src_atop = 2131362823;
    public static final int src_in = 2131362824;
    public static final int src_over = 2131362825;
    public static final int start = 2131362827;
    public static final int submenuarrow = 2131362845;
    public static final int submit_area = 2131362846;
    public static final int tabMode = 2131362850;
    /**
     * The tag_ ids run consecutively from 2131362851 to 2131362858.
     */
    public static final int tag_accessibility_actions = 2131362851;
    public static final int tag_accessibility_clickable_spans = 2131362852;
    public static final int tag_accessibility_heading = 2131362853;
    public static final int tag_accessibility_pane_title = 2131362854;
    public static final int tag_screen_reader_focusable = 2131362855;
    public static final int tag_transition_group = 2131362856;
    public static final int tag_unhandled_key_event_manager = 2131362857;
    public static final int tag_unhandled_key_listeners = 2131362858;
    public static final int text2 = 2131362871;
    public static final int textSpacerNoButtons = 2131362874;
    public static final int textSpacerNoTitle = 2131362875;
    public static final int time = 2131362903;
    public static final int title = 2131362904;
    public static final int titleDividerNoCustom = 2131362905;
    public static final int title_template = 2131362906;
    public static final int top = 2131362917;
    public static final int topPanel = 2131362920;
    public static final int unchecked = 2131362951;
    public static final int uniform = 2131362952;
    public static final int up = 2131362963;
    public static final int wrap_content = 2131363000;

    static {
        // Runs once, on first initialization of ViewIds, and gives each blank final its single
        // assignment; a field left out or assigned twice is a compile error.
        controls_container = 2131362131;
        custom_action_left_button = 2131362147;
        custom_action_right_button = 2131362148;
        extra_views_container = 2131362235;
        fullscreen_button = 2131362290;
        live_video_indicator = 2131362431;
        menu_button = 2131362493;
        panel = 2131362566;
        play_pause_button = 2131362579;
        progress = 2131362614;
        recycler_view = 2131362706;
        text = 2131362870;
        video_title = 2131362978;
        youtube_button = 2131363005;
        // Because these values are read at run time rather than copied into callers, changing one
        // here needs no rebuild of the classes that read it.
        youtube_player_seekbar = 2131363006;
    }
}
