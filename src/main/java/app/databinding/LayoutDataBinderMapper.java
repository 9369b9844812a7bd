/*
 * Resolves the data binding for an inflated layout in two lookups. A layout resource id is first
 * translated through a static SparseIntArray into a small fixed index. A switch on that index then
 * checks the root view's tag string and constructs one specific ViewDataBinding subclass. The
 * table is filled once in a static initializer, so it is complete before any instance method runs.
 * Unknown ids yield null, while a known id with a missing or mismatched tag throws;
 * collectDependencies returns two further mapper instances, and a second getDataBinder overload
 * takes an array of root views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

import app.nav.NavArgsHelper;
import app.ui.binding.AchievementsBinding;
import app.ui.binding.AnswerDisputeBinding;
import app.ui.binding.AnswerLayoutBinding;
import app.ui.binding.AppListBindingImpl;
import app.ui.binding.ApplicationItemBindingImpl;
import app.ui.binding.AvatarCardViewBinding;
import app.ui.binding.CameraCaptureBinding;
import app.ui.binding.CelebrationDialogBinding;
import app.ui.binding.ChildBadgeBinding;
import app.ui.binding.ChildTopicBinding;
import app.ui.binding.ChildTopicItemBinding;
import app.ui.binding.ConstraintLayoutBindingImpl;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ControllerBinding;
import app.ui.binding.CourseBinding;
import app.ui.binding.CourseBindingImpl;
import app.ui.binding.CourseItemBinding;
import app.ui.binding.CourseListBinding2;
import app.ui.binding.CourseListBindingImpl;
import app.ui.binding.DialogAcceptBindingImpl;
import app.ui.binding.DialogBinding2;
import app.ui.binding.DialogBinding3;
import app.ui.binding.DialogBinding4;
import app.ui.binding.DialogBindingImpl;
import app.ui.binding.FeedbackBindingImpl;
import app.ui.binding.ForgetPasswordBindingImpl;
import app.ui.binding.GiftBinding;
import app.ui.binding.GiftItemBindingImpl;
import app.ui.binding.HeaderMenuBinding;
import app.ui.binding.ActionIconsBinding;
import app.ui.binding.ItemContainerBinding;
import app.ui.binding.ItemMediaCourseBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.LinkAccountBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListToolbarBinding;
import app.ui.binding.LockerBinding;
import app.ui.binding.LockerBindingImpl;
import app.ui.binding.MainBinding;
import app.ui.binding.MediaPointBinding;
import app.ui.binding.MenuBinding;
import app.ui.binding.MenuItemBindingImpl;
import app.ui.binding.NumPadBinding;
import app.ui.binding.PlayerItemBinding;
import app.ui.binding.PlayerLanguageBindingImpl;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ProfileItemBinding2;
import app.ui.binding.ProfileNameBindingImpl;
import app.ui.binding.PromoCodeBinding;
import app.ui.binding.PurchaseBinding;
import app.ui.binding.PurchaseItemBinding;
import app.ui.binding.QuestionItemBinding;
import app.ui.binding.QuizAccuracyBinding;
import app.ui.binding.QuizAnswerBinding;
import app.ui.binding.QuizBindingImpl;
import app.ui.binding.QuizImageCardBinding;
import app.ui.binding.QuizSettingsBinding;
import app.ui.binding.QuizSettingsBinding2;
import app.ui.binding.QuizTextQuestionBinding;
import app.ui.binding.QuizTitleBinding;
import app.ui.binding.QuizVideoBinding;
import app.ui.binding.QuizVideoBindingImpl;
import app.ui.binding.QuizWallpaperBinding;
import app.ui.binding.QuizWelcomeBinding;
import app.ui.binding.RateDialogBinding;
import app.ui.binding.ResetPasswordBindingImpl;
import app.ui.binding.SettingItemBinding;
import app.ui.binding.SettingItemBindingImpl;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShimmerCourseLayoutBindingImpl;
import app.ui.binding.ShimmerCourseListBinding;
import app.ui.binding.ShimmerTopicsBinding;
import app.ui.binding.SignInFormBinding;
import app.ui.binding.SignUpAvatarsBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.ui.binding.SimpleRootBinding;
import app.ui.binding.SplashLogoBinding;
import app.ui.binding.SplashScreenBinding;
import app.ui.binding.StudyBinding;
import app.ui.binding.StudyItemBinding;
import app.ui.binding.StudyMessageBinding;
import app.ui.binding.ThemeDialogBinding;
import app.ui.binding.ThemeItemBinding;
import app.ui.binding.ThirdAppItemBinding;
import app.ui.binding.ThirdPartyAppBinding;
import app.ui.binding.ThreeButtonBarBinding;
import app.ui.binding.TopicItemBinding;
import app.ui.binding.ToolbarSkipBindingImpl;
import app.ui.binding.ToolbarSocialBinding;
import app.ui.binding.UnlockActivityBinding;
import app.ui.binding.VideoHostBinding;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.WebViewActivityBinding;
import app.ui.binding.WelcomeBinding;
import app.forms.BindingMapper;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

/**
 * Turns a layout resource id and an inflated view into the matching ViewDataBinding. This takes
 * two steps. First, INTERNAL_LAYOUT_ID_LOOKUP turns the resource id, whose value is assigned at
 * build time, into a small fixed index from 1 to 96. Second, a switch on that index checks the
 * view's tag and builds the binding class chosen for that layout. To add a layout, give it a new
 * unique positive constant, add one put in the static block, and add one case in getDataBinder. If any of the
 * three is missing, the layout either returns null or has no case to run.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Index 1 is the lowest value used. Zero stays free because SparseIntArray.get returns 0 for a
     * key that was never put, and getDataBinder treats any result not above 0 as an unknown
     * layout. A constant of 0, or a negative one, would make its layout unreachable even with a
     * put and a case in place.
     */
    private static final int LAYOUT_ACTIVITYFORGET = 1;

    /**
     * The indexes follow the alphabetical order of the layout names, from activity_ first to
     * shimmer_ last. Nothing in the lookup or the switch depends on that order. Only two things
     * matter: each value is positive, and no two constants share a value.
     */
    private static final int LAYOUT_ACTIVITYLOCK = 2;

    /**
     * Each constant is used in two places: as the value of one put in the static block and as one
     * case label in the single-view getDataBinder. Renumbering a constant changes nothing at run
     * time, because both uses read the same field.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 3;

    /**
     * Every constant is a case label, so two constants with the same value would be rejected by
     * the Java compiler as duplicate case labels. A numbering clash is therefore caught at build
     * time, not by a wrong binding at run time.
     */
    private static final int LAYOUT_ACTIVITYQUIZ = 4;

    /**
     * Index 5 ends the activity_ group of five layouts, 1 through 5. Its case builds
     * VideoHostBinding, not a class named after activity_video, so the binding type for any index
     * must be read from its case and not inferred from the constant's name.
     */
    private static final int LAYOUT_ACTIVITYVIDEO = 5;

    /**
     * The nine dialog_ layouts take indexes 6 through 14. Here, dialog_achieved_layout resolves to
     * CelebrationDialogBinding and dialog_avatar_layout to SignUpAvatarsBinding.
     */
    private static final int LAYOUT_DIALOGACHIEVEDLAYOUT = 6;

    private static final int LAYOUT_DIALOGAVATARLAYOUT = 7;

    private static final int LAYOUT_DIALOGCONFIRMATION = 8;

    /**
     * dialog_layout (9), dialog_new_apps_layout (10) and dialog_tip_layout (13) build
     * DialogBinding2, DialogBinding3 and DialogBinding4, and dialog_topic_layout (14) builds
     * DialogBindingImpl. The numeric suffixes on those class names do not track these indexes.
     */
    private static final int LAYOUT_DIALOGLAYOUT = 9;

    private static final int LAYOUT_DIALOGNEWAPPSLAYOUT = 10;

    private static final int LAYOUT_DIALOGQUIZLAYOUT = 11;

    private static final int LAYOUT_DIALOGTHEMELAYOUT = 12;

    private static final int LAYOUT_DIALOGTIPLAYOUT = 13;

    private static final int LAYOUT_DIALOGTOPICLAYOUT = 14;

    /**
     * exo_controller sits alone at 15, between the dialog_ and fragment_ groups, as the
     * alphabetical ordering places it. Its case builds ControllerBinding.
     */
    private static final int LAYOUT_EXOCONTROLLER = 15;

    /**
     * The fragment_ layouts occupy 16 through 56, forty-one indexes, which is the largest block in
     * the table. A new fragment_ layout does not have to be inserted into this range. Appending it
     * after 96 works just as well, because only uniqueness and positivity are relied on.
     */
    private static final int LAYOUT_FRAGMENTACHIEVEMENTS = 16;

    private static final int LAYOUT_FRAGMENTAPPLOCK = 17;

    private static final int LAYOUT_FRAGMENTCAMERAPERMISSION = 18;

    private static final int LAYOUT_FRAGMENTCONNECTCONTAINER = 19;

    private static final int LAYOUT_FRAGMENTFEEDBACK = 20;

    private static final int LAYOUT_FRAGMENTFORGET = 21;

    private static final int LAYOUT_FRAGMENTGIFT = 22;

    private static final int LAYOUT_FRAGMENTLINKACCOUNT = 23;

    private static final int LAYOUT_FRAGMENTLINKACCOUNTEMAIL = 24;

    /**
     * fragment_loading is bound by QuizAccuracyBinding. As with many entries here, the class name
     * and the layout name differ, so searching the switch by layout name is the dependable way to
     * find which binding a layout gets.
     */
    private static final int LAYOUT_FRAGMENTLOADING = 25;

    /**
     * fragment_main (26) builds StudyBinding, while fragment_study (50) builds StudyMessageBinding
     * and layout_item_study_message (81) builds StudyItemBinding. These three pairings are easy to
     * swap when editing cases.
     */
    private static final int LAYOUT_FRAGMENTMAIN = 26;

    private static final int LAYOUT_FRAGMENTMAINCONTAINER = 27;

    /**
     * fragment_main_course (28) builds CourseBindingImpl and fragment_topic_container (52) builds
     * CourseBinding. fragment_main_container (27) builds CourseListBindingImpl and
     * fragment_topic_course (53) builds CourseListBinding2.
     */
    private static final int LAYOUT_FRAGMENTMAINCOURSE = 28;

    private static final int LAYOUT_FRAGMENTMENU = 29;

    private static final int LAYOUT_FRAGMENTPERMISSION = 30;

    private static final int LAYOUT_FRAGMENTPLAYERLIST = 31;

    private static final int LAYOUT_FRAGMENTPLAYERPROFILE = 32;

    private static final int LAYOUT_FRAGMENTPLAYERPROFILELANGUAGE = 33;

    private static final int LAYOUT_FRAGMENTPLAYERPROFILENAME = 34;

    private static final int LAYOUT_FRAGMENTPRACTICEWELCOME = 35;

    private static final int LAYOUT_FRAGMENTPROMOCODE = 36;

    /**
     * fragment_protection (37) builds UnlockActivityBinding. The two layouts that use a Locker
     * class are fragment_set_protection (43), with LockerBinding, and fragment_sign_in_lock (46),
     * with LockerBindingImpl.
     */
    private static final int LAYOUT_FRAGMENTPROTECTION = 37;

    private static final int LAYOUT_FRAGMENTPURCHASE = 38;

    private static final int LAYOUT_FRAGMENTQUIZFREQUENCY = 39;

    private static final int LAYOUT_FRAGMENTQUIZQUESTION = 40;

    private static final int LAYOUT_FRAGMENTQUIZSPLASH = 41;

    private static final int LAYOUT_FRAGMENTQUIZWELCOME = 42;

    private static final int LAYOUT_FRAGMENTSETPROTECTION = 43;

    private static final int LAYOUT_FRAGMENTSETTINGSCREEN = 44;

    private static final int LAYOUT_FRAGMENTSIGNIN = 45;

    private static final int LAYOUT_FRAGMENTSIGNINLOCK = 46;

    private static final int LAYOUT_FRAGMENTSIGNRESETPASSWORD = 47;

    private static final int LAYOUT_FRAGMENTSPLASH = 48;

    private static final int LAYOUT_FRAGMENTSPLASHAPPLICATIONS = 49;

    private static final int LAYOUT_FRAGMENTSTUDY = 50;

    private static final int LAYOUT_FRAGMENTTHIRDPARTYAPPS = 51;

    private static final int LAYOUT_FRAGMENTTOPICCONTAINER = 52;

    private static final int LAYOUT_FRAGMENTTOPICCOURSE = 53;

    private static final int LAYOUT_FRAGMENTVIDEO = 54;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 55;

    private static final int LAYOUT_FRAGMENTWELCOME = 56;

    /**
     * The four item_ layouts take 57 to 60: item_container, item_course, item_gift and
     * item_media_course.
     */
    private static final int LAYOUT_ITEMCONTAINER = 57;

    private static final int LAYOUT_ITEMCOURSE = 58;

    private static final int LAYOUT_ITEMGIFT = 59;

    private static final int LAYOUT_ITEMMEDIACOURSE = 60;

    /**
     * The layout_ group spans 61 to 92, thirty-two indexes. Its layout_item_ subgroup runs from
     * 65, layout_item_answer, to 86, layout_item_voice.
     */
    private static final int LAYOUT_LAYOUTANSWER = 61;

    private static final int LAYOUT_LAYOUTCAMERACONTROLLER = 62;

    private static final int LAYOUT_LAYOUTHEADER = 63;

    private static final int LAYOUT_LAYOUTINPUTMENU = 64;

    private static final int LAYOUT_LAYOUTITEMANSWER = 65;

    private static final int LAYOUT_LAYOUTITEMANSWEROUTPUT = 66;

    private static final int LAYOUT_LAYOUTITEMAPP = 67;

    private static final int LAYOUT_LAYOUTITEMAVATAR = 68;

    private static final int LAYOUT_LAYOUTITEMBADGES = 69;

    private static final int LAYOUT_LAYOUTITEMCAMERA = 70;

    private static final int LAYOUT_LAYOUTITEMLANGUAGE = 71;

    private static final int LAYOUT_LAYOUTITEMMENU = 72;

    private static final int LAYOUT_LAYOUTITEMPLAYER = 73;

    private static final int LAYOUT_LAYOUTITEMPROFILE = 74;

    private static final int LAYOUT_LAYOUTITEMPURCHASE = 75;

    private static final int LAYOUT_LAYOUTITEMQUESTIONIMAGE = 76;

    private static final int LAYOUT_LAYOUTITEMQUESTIONTEXT = 77;

    private static final int LAYOUT_LAYOUTITEMRATE = 78;

    /**
     * layout_item_setting_navigation (79) builds SettingItemBinding and layout_item_setting_switch
     * (80) builds SettingItemBindingImpl. The two classes are not interchangeable, even though
     * their names differ only by the suffix.
     */
    private static final int LAYOUT_LAYOUTITEMSETTINGNAVIGATION = 79;

    private static final int LAYOUT_LAYOUTITEMSETTINGSWITCH = 80;

    private static final int LAYOUT_LAYOUTITEMSTUDYMESSAGE = 81;

    private static final int LAYOUT_LAYOUTITEMTHEME = 82;

    private static final int LAYOUT_LAYOUTITEMTHIRDPARTYAPP = 83;

    private static final int LAYOUT_LAYOUTITEMTOPIC = 84;

    /**
     * layout_item_camera (70) builds QuizVideoBinding, while layout_item_video (85) builds
     * QuizVideoBindingImpl. The pairing is not the one the names suggest.
     */
    private static final int LAYOUT_LAYOUTITEMVIDEO = 85;

    private static final int LAYOUT_LAYOUTITEMVOICE = 86;

    private static final int LAYOUT_LAYOUTMEDIAPOINTTEXT = 87;

    private static final int LAYOUT_LAYOUTNUM = 88;

    private static final int LAYOUT_LAYOUTQUIZWELCOMEEMOJIES = 89;

    private static final int LAYOUT_LAYOUTSOCIAL = 90;

    private static final int LAYOUT_LAYOUTTERMSBOTTOM = 91;

    private static final int LAYOUT_LAYOUTTOPIC = 92;

    /**
     * The four shimmer_ layouts close the table at 93 to 96. Their binding names cross over:
     * shimmer_course_item gets ShimmerCourseLayoutBindingImpl, and shimmer_course_layout gets
     * ShimmerCourseListBinding.
     */
    private static final int LAYOUT_SHIMMERCOURSEITEM = 93;

    private static final int LAYOUT_SHIMMERCOURSELAYOUT = 94;

    private static final int LAYOUT_SHIMMERTOPICITEM = 95;

    /**
     * 96 is both the highest index and the capacity passed to the SparseIntArray below, so the
     * count of constants, the count of puts and that capacity agree. Adding a layout as 97 needs
     * one more constant, put and case. SparseIntArray grows past its initial capacity on its own,
     * so leaving 96 there still works.
     */
    private static final int LAYOUT_SHIMMERTOPICLAYOUT = 96;

    // Maps layout resource ids to the internal indexes used in the switches below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

    static {
        // The static initializer runs once, when the class is initialized and before any instance
        // exists. The field initializer above runs first, so these puts never see a null array.
        // Only these put lines refer to R.layout values. The switch labels are the fixed indexes,
        // so the cases stay valid when a rebuild assigns different resource id values.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_achieved_layout, LAYOUT_DIALOGACHIEVEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar_layout, LAYOUT_DIALOGAVATARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_apps_layout, LAYOUT_DIALOGNEWAPPSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quiz_layout, LAYOUT_DIALOGQUIZLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theme_layout, LAYOUT_DIALOGTHEMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_layout, LAYOUT_DIALOGTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_topic_layout, LAYOUT_DIALOGTOPICLAYOUT);
        // If the same R.layout key were put twice with different indexes, SparseIntArray.put would
        // replace the earlier value. That layout would then reach the later index's case, where
        // its tag comparison would fail and throw IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_controller, LAYOUT_EXOCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievements, LAYOUT_FRAGMENTACHIEVEMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_permission, LAYOUT_FRAGMENTCAMERAPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_container, LAYOUT_FRAGMENTCONNECTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget, LAYOUT_FRAGMENTFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_account, LAYOUT_FRAGMENTLINKACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_account_email, LAYOUT_FRAGMENTLINKACCOUNTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_container, LAYOUT_FRAGMENTMAINCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_course, LAYOUT_FRAGMENTMAINCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_list, LAYOUT_FRAGMENTPLAYERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile, LAYOUT_FRAGMENTPLAYERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_language, LAYOUT_FRAGMENTPLAYERPROFILELANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_name, LAYOUT_FRAGMENTPLAYERPROFILENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_welcome, LAYOUT_FRAGMENTPRACTICEWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_code, LAYOUT_FRAGMENTPROMOCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protection, LAYOUT_FRAGMENTPROTECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_frequency, LAYOUT_FRAGMENTQUIZFREQUENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_question, LAYOUT_FRAGMENTQUIZQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_splash, LAYOUT_FRAGMENTQUIZSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_welcome, LAYOUT_FRAGMENTQUIZWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_protection, LAYOUT_FRAGMENTSETPROTECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_screen, LAYOUT_FRAGMENTSETTINGSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_lock, LAYOUT_FRAGMENTSIGNINLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_reset_password, LAYOUT_FRAGMENTSIGNRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_applications, LAYOUT_FRAGMENTSPLASHAPPLICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_apps, LAYOUT_FRAGMENTTHIRDPARTYAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_container, LAYOUT_FRAGMENTTOPICCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_course, LAYOUT_FRAGMENTTOPICCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
        // puts therefore affects neither the stored mapping nor lookup results. They are written
        // in index order, which makes a skipped index visible.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container, LAYOUT_ITEMCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_course, LAYOUT_ITEMMEDIACOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer, LAYOUT_LAYOUTANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_controller, LAYOUT_LAYOUTCAMERACONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, LAYOUT_LAYOUTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_menu, LAYOUT_LAYOUTINPUTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_answer, LAYOUT_LAYOUTITEMANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_answer_output, LAYOUT_LAYOUTITEMANSWEROUTPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_app, LAYOUT_LAYOUTITEMAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avatar, LAYOUT_LAYOUTITEMAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_badges, LAYOUT_LAYOUTITEMBADGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_camera, LAYOUT_LAYOUTITEMCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_menu, LAYOUT_LAYOUTITEMMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_player, LAYOUT_LAYOUTITEMPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_profile, LAYOUT_LAYOUTITEMPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_purchase, LAYOUT_LAYOUTITEMPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_question_image, LAYOUT_LAYOUTITEMQUESTIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_question_text, LAYOUT_LAYOUTITEMQUESTIONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rate, LAYOUT_LAYOUTITEMRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_setting_navigation, LAYOUT_LAYOUTITEMSETTINGNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_setting_switch, LAYOUT_LAYOUTITEMSETTINGSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_message, LAYOUT_LAYOUTITEMSTUDYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_theme, LAYOUT_LAYOUTITEMTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_third_party_app, LAYOUT_LAYOUTITEMTHIRDPARTYAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_topic, LAYOUT_LAYOUTITEMTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_video, LAYOUT_LAYOUTITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_voice, LAYOUT_LAYOUTITEMVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_point_text, LAYOUT_LAYOUTMEDIAPOINTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_num, LAYOUT_LAYOUTNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz_welcome_emojies, LAYOUT_LAYOUTQUIZWELCOMEEMOJIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_social, LAYOUT_LAYOUTSOCIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms_bottom, LAYOUT_LAYOUTTERMSBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic, LAYOUT_LAYOUTTOPIC);
        // Within this class, the array is written only here. INTERNAL_LAYOUT_ID_LOOKUP is public,
        // however, and a put from elsewhere would change which case a resource id reaches.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_course_item, LAYOUT_SHIMMERCOURSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_course_layout, LAYOUT_SHIMMERCOURSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_topic_item, LAYOUT_SHIMMERTOPICITEM);
        // This is the last of 96 entries, and its index equals the highest constant. Any index
        // that is declared but never put here can never be reached from getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_topic_layout, LAYOUT_SHIMMERTOPICLAYOUT);
    }

    /**
     * Every call builds a new ArrayList sized for exactly two elements and constructs new mapper
     * instances. Nothing is cached in a field, so repeated calls return distinct lists that a
     * caller can modify without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two add calls below, so the backing array is never resized.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // The order of the two entries is kept as written. Callers receive the DataBinderMapperImpl first
        // and the BindingMapper second.
        result.add(new DataBinderMapperImpl());
        // BindingMapper comes from app.forms, while DataBinderMapperImpl is the one imported from
        // androidx.databinding.library.baseAdapters. Both are added as plain DataBinderMapper
        // elements of the list.
        result.add(new BindingMapper());
        // The list always holds exactly two non-null entries, because both are freshly constructed
        // just above.
        return result;
    }

    /**
     * Takes the root view of an already inflated layout and the resource id it came from, and
     * returns a binding constructed over that same view. bindingComponent is never read here; it
     * is passed unchanged into whichever binding constructor the case selects, so a null component
     * reaches the binding as null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key. For example, R.layout.item_gift yields
        // 59, while any id not put in the static block yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive results go on to the tag check. For an unregistered id the view is never
        // touched, so even a null or untagged view simply leads to return null. For a registered
        // id, a null view throws NullPointerException at the getTag call.
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, and the same object is compared in
            // whichever case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag is rejected for every registered layout before the index is examined,
                // and it raises a plain RuntimeException. That type differs from the
                // IllegalArgumentException thrown for a wrong tag, so a caller that catches only
                // IllegalArgumentException will not catch this case.
                throw new RuntimeException("view must have a tag");
            }
            // Every case block ends in a return or a throw, so control never falls through from
            // one case into the next. For the 96 indexes put in the static block there is always a
            // matching case, and no default label is present.
            switch(localizedLayoutId) {
                // Example trace: for layoutId R.layout.activity_forget, the lookup gives 1 and
                // this case compares "layout/activity_forget_0" with the tag. On a match, it
                // returns a new ConstraintLayoutBindingImpl over the same view. Calling equals on
                // the literal keeps the comparison valid for any tag type: an Integer or other
                // non-String tag is simply unequal and falls through to the throw.
                case  LAYOUT_ACTIVITYFORGET: {
                    if("layout/activity_forget_0".equals(tag)) {
                        return new ConstraintLayoutBindingImpl(bindingComponent, view);
                    }
                    // A tag that is present but different, such as one belonging to another
                    // layout, throws IllegalArgumentException. Its message is produced by
                    // NavArgsHelper.buildMessage from the fixed prefix naming activity_forget and
                    // the received tag object. Every case below follows this same pattern.
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for activity_forget is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLOCK: {
                    if("layout/activity_lock_0".equals(tag)) {
                        // activity_lock is bound by SimpleLayoutBinding. This is a different class
                        // from SimpleRootBinding, which fragment_camera_permission uses further
                        // down.
                        return new SimpleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for activity_lock is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for activity_main is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYQUIZ: {
                    if("layout/activity_quiz_0".equals(tag)) {
                        // activity_quiz is bound by QuizWallpaperBinding. The quiz layouts are
                        // spread across several unrelated-looking classes: dialog_quiz_layout uses
                        // SettingsBinding and fragment_quiz_question uses QuizBindingImpl.
                        return new QuizWallpaperBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for activity_quiz is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYVIDEO: {
                    if("layout/activity_video_0".equals(tag)) {
                        return new VideoHostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for activity_video is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGACHIEVEDLAYOUT: {
                    if("layout/dialog_achieved_layout_0".equals(tag)) {
                        // dialog_achieved_layout builds CelebrationDialogBinding. The tag literal
                        // still uses the layout name, so renaming the layout file means changing
                        // both the put key and this string.
                        return new CelebrationDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_achieved_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGAVATARLAYOUT: {
                    if("layout/dialog_avatar_layout_0".equals(tag)) {
                        return new SignUpAvatarsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_avatar_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCONFIRMATION: {
                    if("layout/dialog_confirmation_0".equals(tag)) {
                        // dialog_confirmation builds ConfirmDialogBindingImpl, while
                        // fragment_permission builds DialogAcceptBindingImpl. The two dialog-style
                        // bindings belong to different layouts.
                        return new ConfirmDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGLAYOUT: {
                    if("layout/dialog_layout_0".equals(tag)) {
                        // For index 9 the expected tag is "layout/dialog_layout_0" and the result
                        // is DialogBinding2. A view carrying "layout/dialog_tip_layout_0" would
                        // fail here even though dialog_tip_layout itself maps to DialogBinding4 at
                        // index 13.
                        return new DialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGNEWAPPSLAYOUT: {
                    if("layout/dialog_new_apps_layout_0".equals(tag)) {
                        return new DialogBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_new_apps_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGQUIZLAYOUT: {
                    if("layout/dialog_quiz_layout_0".equals(tag)) {
                        // dialog_quiz_layout builds SettingsBinding. The two QuizSettings classes
                        // instead belong to fragment_practice_welcome (QuizSettingsBinding) and
                        // fragment_quiz_frequency (QuizSettingsBinding2).
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_quiz_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGTHEMELAYOUT: {
                    if("layout/dialog_theme_layout_0".equals(tag)) {
                        return new ThemeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_theme_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGTIPLAYOUT: {
                    if("layout/dialog_tip_layout_0".equals(tag)) {
                        return new DialogBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_tip_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGTOPICLAYOUT: {
                    if("layout/dialog_topic_layout_0".equals(tag)) {
                        // dialog_topic_layout is the only dialog here whose class ends in Impl
                        // without a number. Its tag must read "layout/dialog_topic_layout_0"
                        // exactly, since equals is case-sensitive and ignores nothing.
                        return new DialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for dialog_topic_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_EXOCONTROLLER: {
                    if("layout/exo_controller_0".equals(tag)) {
                        // exo_controller builds ControllerBinding. An unexpected tag here throws
                        // rather than falling back to null, so a view from a different controller
                        // layout cannot silently pass.
                        return new ControllerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for exo_controller is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTACHIEVEMENTS: {
                    if("layout/fragment_achievements_0".equals(tag)) {
                        return new AchievementsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_achievements is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAPPLOCK: {
                    if("layout/fragment_app_lock_0".equals(tag)) {
                        // fragment_app_lock builds AppListBindingImpl. The class name does not
                        // mention locking, so a search for the layout name is the way to find this
                        // pairing.
                        return new AppListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_app_lock is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCAMERAPERMISSION: {
                    if("layout/fragment_camera_permission_0".equals(tag)) {
                        // fragment_camera_permission builds SimpleRootBinding.
                        // layout_camera_controller, the other camera-related layout, builds
                        // CameraCaptureBinding at index 62.
                        return new SimpleRootBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_camera_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONNECTCONTAINER: {
                    if("layout/fragment_connect_container_0".equals(tag)) {
                        // fragment_connect_container builds ContainerBinding. This is a different
                        // class from ItemContainerBinding, which item_container builds at index
                        // 57.
                        return new ContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_connect_container is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if("layout/fragment_feedback_0".equals(tag)) {
                        return new FeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_feedback is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFORGET: {
                    if("layout/fragment_forget_0".equals(tag)) {
                        // fragment_forget builds ForgetPasswordBindingImpl, while activity_forget
                        // at index 1 builds ConstraintLayoutBindingImpl. The two forget layouts do
                        // not share a binding.
                        return new ForgetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_forget is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGIFT: {
                    if("layout/fragment_gift_0".equals(tag)) {
                        return new GiftBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_gift is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLINKACCOUNT: {
                    if("layout/fragment_link_account_0".equals(tag)) {
                        // fragment_link_account builds ToolbarSocialBinding, while
                        // fragment_link_account_email builds LinkAccountBinding. layout_social, at
                        // index 90, builds ThreeButtonBarBinding.
                        return new ToolbarSocialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_link_account is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLINKACCOUNTEMAIL: {
                    if("layout/fragment_link_account_email_0".equals(tag)) {
                        return new LinkAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_link_account_email is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOADING: {
                    if("layout/fragment_loading_0".equals(tag)) {
                        return new QuizAccuracyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_loading is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if("layout/fragment_main_0".equals(tag)) {
                        // fragment_main builds StudyBinding. Its tag literal is
                        // "layout/fragment_main_0", not the longer fragment_main_container or
                        // fragment_main_course strings, and equals requires the whole string to
                        // match.
                        return new StudyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_main is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMAINCONTAINER: {
                    if("layout/fragment_main_container_0".equals(tag)) {
                        // fragment_main_container builds CourseListBindingImpl. The other course
                        // list class, CourseListBinding2, is built for fragment_topic_course.
                        return new CourseListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_main_container is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMAINCOURSE: {
                    if("layout/fragment_main_course_0".equals(tag)) {
                        // fragment_main_course builds CourseBindingImpl. The plain CourseBinding
                        // is built for fragment_topic_container instead.
                        return new CourseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_main_course is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMENU: {
                    if("layout/fragment_menu_0".equals(tag)) {
                        return new MenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPERMISSION: {
                    if("layout/fragment_permission_0".equals(tag)) {
                        return new DialogAcceptBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPLAYERLIST: {
                    if("layout/fragment_player_list_0".equals(tag)) {
                        // fragment_player_list builds ListToolbarBinding, while
                        // fragment_setting_screen builds ListBinding. Both names contain List, but
                        // each belongs to its own layout.
                        return new ListToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_player_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPLAYERPROFILE: {
                    if("layout/fragment_player_profile_0".equals(tag)) {
                        // fragment_player_profile builds ProfileEditBinding. The language and name
                        // sub-screens that follow build PlayerLanguageBindingImpl and
                        // ProfileNameBindingImpl.
                        return new ProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_player_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPLAYERPROFILELANGUAGE: {
                    if("layout/fragment_player_profile_language_0".equals(tag)) {
                        return new PlayerLanguageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_player_profile_language is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPLAYERPROFILENAME: {
                    if("layout/fragment_player_profile_name_0".equals(tag)) {
                        return new ProfileNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_player_profile_name is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPRACTICEWELCOME: {
                    if("layout/fragment_practice_welcome_0".equals(tag)) {
                        // fragment_practice_welcome builds QuizSettingsBinding.
                        // fragment_quiz_welcome, at index 42, builds QuizWelcomeBinding instead.
                        return new QuizSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_practice_welcome is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPROMOCODE: {
                    if("layout/fragment_promo_code_0".equals(tag)) {
                        return new PromoCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_promo_code is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPROTECTION: {
                    if("layout/fragment_protection_0".equals(tag)) {
                        // fragment_protection builds UnlockActivityBinding, although the layout is
                        // a fragment_ layout and the class name says Activity.
                        return new UnlockActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_protection is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPURCHASE: {
                    if("layout/fragment_purchase_0".equals(tag)) {
                        return new PurchaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_purchase is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTQUIZFREQUENCY: {
                    if("layout/fragment_quiz_frequency_0".equals(tag)) {
                        // fragment_quiz_frequency builds QuizSettingsBinding2. This is the second
                        // of the two QuizSettings classes.
                        return new QuizSettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_quiz_frequency is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTQUIZQUESTION: {
                    if("layout/fragment_quiz_question_0".equals(tag)) {
                        return new QuizBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_quiz_question is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTQUIZSPLASH: {
                    if("layout/fragment_quiz_splash_0".equals(tag)) {
                        // fragment_quiz_splash builds ToolbarSkipBindingImpl, while
                        // fragment_splash builds SplashLogoBinding. The splash layouts do not
                        // share a binding family.
                        return new ToolbarSkipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_quiz_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTQUIZWELCOME: {
                    if("layout/fragment_quiz_welcome_0".equals(tag)) {
                        return new QuizWelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_quiz_welcome is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSETPROTECTION: {
                    if("layout/fragment_set_protection_0".equals(tag)) {
                        // fragment_set_protection builds LockerBinding. Its sibling
                        // fragment_sign_in_lock builds LockerBindingImpl two cases below.
                        return new LockerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_set_protection is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSETTINGSCREEN: {
                    if("layout/fragment_setting_screen_0".equals(tag)) {
                        return new ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_setting_screen is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNIN: {
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        // fragment_sign_in builds SignInFormBinding. The exact tag
                        // "layout/fragment_sign_in_0" does not match the fragment_sign_in_lock
                        // tag, so each layout is kept to its own case.
                        return new SignInFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_sign_in is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNINLOCK: {
                    if("layout/fragment_sign_in_lock_0".equals(tag)) {
                        // fragment_sign_in_lock builds LockerBindingImpl.
                        return new LockerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_sign_in_lock is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSIGNRESETPASSWORD: {
                    if("layout/fragment_sign_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_sign_reset_password is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if("layout/fragment_splash_0".equals(tag)) {
                        // fragment_splash builds SplashLogoBinding, while
                        // fragment_splash_applications builds SplashScreenBinding.
                        return new SplashLogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPLASHAPPLICATIONS: {
                    if("layout/fragment_splash_applications_0".equals(tag)) {
                        return new SplashScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_splash_applications is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSTUDY: {
                    if("layout/fragment_study_0".equals(tag)) {
                        // fragment_study builds StudyMessageBinding. StudyBinding is the one built
                        // for fragment_main.
                        return new StudyMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_study is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTHIRDPARTYAPPS: {
                    if("layout/fragment_third_party_apps_0".equals(tag)) {
                        return new ThirdPartyAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_third_party_apps is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTOPICCONTAINER: {
                    if("layout/fragment_topic_container_0".equals(tag)) {
                        // fragment_topic_container builds CourseBinding. This crosses over with
                        // fragment_main_course, which builds CourseBindingImpl.
                        return new CourseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_topic_container is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTOPICCOURSE: {
                    if("layout/fragment_topic_course_0".equals(tag)) {
                        // fragment_topic_course builds CourseListBinding2.
                        return new CourseListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_topic_course is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTVIDEO: {
                    if("layout/fragment_video_0".equals(tag)) {
                        // fragment_video builds VideoPlayerBindingImpl, while activity_video
                        // builds VideoHostBinding.
                        return new VideoPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_video is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if("layout/fragment_webview_0".equals(tag)) {
                        // fragment_webview builds WebViewActivityBinding, even though the layout
                        // name starts with fragment_.
                        return new WebViewActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_webview is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWELCOME: {
                    if("layout/fragment_welcome_0".equals(tag)) {
                        return new WelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for fragment_welcome is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMCONTAINER: {
                    if("layout/item_container_0".equals(tag)) {
                        return new ItemContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for item_container is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMCOURSE: {
                    if("layout/item_course_0".equals(tag)) {
                        // item_course builds CourseItemBinding. This is separate from the shimmer
                        // course placeholders at 93 and 94.
                        return new CourseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for item_course is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMGIFT: {
                    if("layout/item_gift_0".equals(tag)) {
                        // item_gift builds GiftItemBindingImpl, while fragment_gift builds
                        // GiftBinding. A gift screen and its list item therefore use two separate
                        // classes.
                        return new GiftItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for item_gift is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMEDIACOURSE: {
                    if("layout/item_media_course_0".equals(tag)) {
                        return new ItemMediaCourseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for item_media_course is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTANSWER: {
                    if("layout/layout_answer_0".equals(tag)) {
                        // layout_answer builds QuizAnswerBinding. The other answer layouts differ:
                        // layout_item_answer builds QuestionItemBinding, layout_item_answer_output
                        // builds AnswerDisputeBinding, and layout_item_voice builds
                        // AnswerLayoutBinding.
                        return new QuizAnswerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_answer is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTCAMERACONTROLLER: {
                    if("layout/layout_camera_controller_0".equals(tag)) {
                        return new CameraCaptureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_camera_controller is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTHEADER: {
                    if("layout/layout_header_0".equals(tag)) {
                        // layout_header builds HeaderMenuBinding, while layout_input_menu builds
                        // ActionIconsBinding and layout_item_menu builds MenuItemBindingImpl.
                        return new HeaderMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_header is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTINPUTMENU: {
                    if("layout/layout_input_menu_0".equals(tag)) {
                        return new ActionIconsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_input_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMANSWER: {
                    if("layout/layout_item_answer_0".equals(tag)) {
                        // layout_item_answer builds QuestionItemBinding, although its layout name
                        // refers to answers.
                        return new QuestionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_answer is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMANSWEROUTPUT: {
                    if("layout/layout_item_answer_output_0".equals(tag)) {
                        // layout_item_answer_output builds AnswerDisputeBinding.
                        return new AnswerDisputeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_answer_output is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMAPP: {
                    if("layout/layout_item_app_0".equals(tag)) {
                        // layout_item_app builds ApplicationItemBindingImpl, while
                        // layout_item_third_party_app builds ThirdAppItemBinding.
                        return new ApplicationItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_app is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMAVATAR: {
                    if("layout/layout_item_avatar_0".equals(tag)) {
                        // layout_item_avatar builds AvatarCardViewBinding. The avatar dialog,
                        // dialog_avatar_layout, uses SignUpAvatarsBinding.
                        return new AvatarCardViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_avatar is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMBADGES: {
                    if("layout/layout_item_badges_0".equals(tag)) {
                        return new ChildBadgeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_badges is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMCAMERA: {
                    if("layout/layout_item_camera_0".equals(tag)) {
                        // layout_item_camera builds QuizVideoBinding. The Impl variant of that
                        // class belongs to layout_item_video.
                        return new QuizVideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_camera is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMLANGUAGE: {
                    if("layout/layout_item_language_0".equals(tag)) {
                        return new LanguageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_language is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMMENU: {
                    if("layout/layout_item_menu_0".equals(tag)) {
                        // layout_item_menu builds MenuItemBindingImpl, and fragment_menu builds
                        // MenuBinding.
                        return new MenuItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMPLAYER: {
                    if("layout/layout_item_player_0".equals(tag)) {
                        return new PlayerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_player is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMPROFILE: {
                    if("layout/layout_item_profile_0".equals(tag)) {
                        // layout_item_profile builds ProfileItemBinding. ProfileItemBinding2 is
                        // built for layout_terms_bottom, not for any profile layout.
                        return new ProfileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMPURCHASE: {
                    if("layout/layout_item_purchase_0".equals(tag)) {
                        return new PurchaseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_purchase is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMQUESTIONIMAGE: {
                    if("layout/layout_item_question_image_0".equals(tag)) {
                        // layout_item_question_image builds QuizImageCardBinding, and
                        // layout_item_question_text builds QuizTextQuestionBinding.
                        return new QuizImageCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_question_image is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMQUESTIONTEXT: {
                    if("layout/layout_item_question_text_0".equals(tag)) {
                        return new QuizTextQuestionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_question_text is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMRATE: {
                    if("layout/layout_item_rate_0".equals(tag)) {
                        return new RateDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_rate is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMSETTINGNAVIGATION: {
                    if("layout/layout_item_setting_navigation_0".equals(tag)) {
                        // layout_item_setting_navigation builds SettingItemBinding.
                        return new SettingItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_setting_navigation is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMSETTINGSWITCH: {
                    if("layout/layout_item_setting_switch_0".equals(tag)) {
                        // layout_item_setting_switch builds SettingItemBindingImpl.
                        return new SettingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_setting_switch is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMSTUDYMESSAGE: {
                    if("layout/layout_item_study_message_0".equals(tag)) {
                        return new StudyItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_study_message is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMTHEME: {
                    if("layout/layout_item_theme_0".equals(tag)) {
                        // layout_item_theme builds ThemeItemBinding, while dialog_theme_layout
                        // builds ThemeDialogBinding.
                        return new ThemeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_theme is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMTHIRDPARTYAPP: {
                    if("layout/layout_item_third_party_app_0".equals(tag)) {
                        return new ThirdAppItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_third_party_app is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMTOPIC: {
                    if("layout/layout_item_topic_0".equals(tag)) {
                        // layout_item_topic builds ChildTopicItemBinding. layout_topic builds
                        // TopicItemBinding, and shimmer_topic_item builds ChildTopicBinding.
                        return new ChildTopicItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_topic is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMVIDEO: {
                    if("layout/layout_item_video_0".equals(tag)) {
                        // layout_item_video builds QuizVideoBindingImpl.
                        return new QuizVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_video is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTITEMVOICE: {
                    if("layout/layout_item_voice_0".equals(tag)) {
                        // layout_item_voice builds AnswerLayoutBinding.
                        return new AnswerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_item_voice is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTMEDIAPOINTTEXT: {
                    if("layout/layout_media_point_text_0".equals(tag)) {
                        return new MediaPointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_media_point_text is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTNUM: {
                    if("layout/layout_num_0".equals(tag)) {
                        // layout_num builds NumPadBinding.
                        return new NumPadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_num is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTQUIZWELCOMEEMOJIES: {
                    if("layout/layout_quiz_welcome_emojies_0".equals(tag)) {
                        // layout_quiz_welcome_emojies builds QuizTitleBinding. The tag literal
                        // keeps the layout's spelling "emojies", and any change to that spelling
                        // must be made in both the put key and this string.
                        return new QuizTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_quiz_welcome_emojies is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTSOCIAL: {
                    if("layout/layout_social_0".equals(tag)) {
                        // layout_social builds ThreeButtonBarBinding.
                        return new ThreeButtonBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_social is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTTERMSBOTTOM: {
                    if("layout/layout_terms_bottom_0".equals(tag)) {
                        // layout_terms_bottom builds ProfileItemBinding2.
                        return new ProfileItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_terms_bottom is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTTOPIC: {
                    if("layout/layout_topic_0".equals(tag)) {
                        // layout_topic builds TopicItemBinding.
                        return new TopicItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for layout_topic is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERCOURSEITEM: {
                    if("layout/shimmer_course_item_0".equals(tag)) {
                        // shimmer_course_item builds ShimmerCourseLayoutBindingImpl. The class
                        // name refers to a layout while the layout name refers to an item.
                        return new ShimmerCourseLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for shimmer_course_item is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERCOURSELAYOUT: {
                    if("layout/shimmer_course_layout_0".equals(tag)) {
                        // shimmer_course_layout builds ShimmerCourseListBinding.
                        return new ShimmerCourseListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for shimmer_course_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERTOPICITEM: {
                    if("layout/shimmer_topic_item_0".equals(tag)) {
                        // shimmer_topic_item builds ChildTopicBinding, not a class with Shimmer in
                        // its name.
                        return new ChildTopicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for shimmer_topic_item is invalid. Received: ", tag));
                }
                case  LAYOUT_SHIMMERTOPICLAYOUT: {
                    if("layout/shimmer_topic_layout_0".equals(tag)) {
                        // Index 96 is the last case. Its binding, ShimmerTopicsBinding, is
                        // returned only when the tag is exactly "layout/shimmer_topic_layout_0".
                        return new ShimmerTopicsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(NavArgsHelper.buildMessage("The tag for shimmer_topic_layout is invalid. Received: ", tag));
                }
            }
        }
        // For the values put in the static block, this line is reached only when the lookup
        // returned 0, because every registered index has a case that either returns or throws. A
        // null result tells the caller that this mapper supplies no binding for layoutId.
        return null;
    }

    /**
     * Overload for a layout whose inflation produced several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup. This guard also keeps views[0]
        // below from failing with an index error on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: an absent id yields 0, skips the block, and
        // goes straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is read, and the remaining views are not examined. A
            // null first element throws NullPointerException here for a registered layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view method, a registered layout whose first view has no tag
                // throws a plain RuntimeException.
                throw new RuntimeException("view must have a tag");
            }

        }
        // Reached for unregistered ids, and also for registered ids once the first view's tag is
        // non-null, because the block above returns nothing itself.
        return null;
    }
}
