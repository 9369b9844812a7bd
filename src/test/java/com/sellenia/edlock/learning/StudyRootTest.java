/*
 * Runs MainActivity against the test server as a signed-in player and checks the home course
 * screen, the drawer, the terms sheet, a home message button and choosing or unlocking topics from
 * the course list, the home and the profile. Every test first calls signedIn, which starts the
 * providers, signs in with a player, marks the state authorized and sets whether terms are
 * pending. It then builds MainActivity and settles. The helpers read the nav host's current
 * destination and shown fragment, lay a list out so its view holders exist, and find a topic row
 * by its formatted name to tap it or read its status.
 */
package com.sellenia.edlock.learning;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.KeyEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.state.AuthState;
import app.base.list.ItemListAdapter;
import app.prefs.SettingsStore;
import app.topic.dialog.TopicDialog;
import app.ui.binding.MainBaseBinding;
import app.ui.flow.lock.LockStatus;
import app.ui.menu.MenuType;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.home.HomeCourseFragment;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.component.terms.TermsBottomDialog;
import com.sellenia.edlock.lock.LockSectionTest;
import com.sellenia.edlock.onboarding.SignUpTopicTest;
import com.sellenia.edlock.services.lock.LockService;
import course.data.CourseTopicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in player's home is the course screen of the learner's course, under the drawer; the terms
 * sheet on the first visit; a topic chosen through the course list, and one unlocked on the home, becomes the home's topic;
 * A topic unlocked from the profile's topic list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StudyRootTest extends ServerBackedTest {

    /**
     * All settings are written here, before any MainActivity is built, so the activity reads them
     * when it is created; termsPending true is what the terms test relies on to get the sheet.
     */
    private SettingsStore signedIn(boolean termsPending) throws Exception {
        MainShellTest.startProviders();
        SettingsStore prefs = signInWithPlayer();
        prefs.setState(AuthState.AUTHORIZED);
        prefs.setTerms(termsPending);
        return prefs;
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
    }

    private static int current(MainActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    private static Fragment shown(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The list is laid out first because findViewHolderForAdapterPosition gives null for a
     * position that has no holder yet.
     */
    private static String firstRowStatus(MainBaseBinding home) {
        return ((topic.course.adapter.CourseViewHolder) laidOut(home.secondaryList).findViewHolderForAdapterPosition(0)).getBinding().progressDescriptionText.getText().toString();
    }

    /**
     * Gives null while another fragment is shown, so a settleUntil condition keeps waiting during
     * navigation instead of failing on a cast.
     */
    private static String homeTopic(MainActivity activity) {
        Fragment shown = shown(activity);
        return shown instanceof HomeCourseFragment ? ((MainBaseBinding) ((HomeCourseFragment) shown).getBinding()).courseItem.courseName.getText().toString() : null;
    }

    /**
     * A forced measure and a layout at 1080 by 1920 create holders for the rows that fit, so
     * lookups by position find them; a measure spec of 0 means UNSPECIFIED.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The topic row of this name. */
    private static topic.course.adapter.CourseViewHolder row(RecyclerView list, String name) {
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Matches on the adapter's data rather than the row's text; a matching row outside the
            // laid-out area yields a null holder, and callers then throw NullPointerException.
            if (name.equals(((CourseTopicData) ((ItemListAdapter<?>) list.getAdapter()).getItem(i)).getFormattedName())) {
                return (topic.course.adapter.CourseViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no topic " + name);
    }

    /** Taps the topic row of this name, as its holder's container does. */
    private static void tapTopic(RecyclerView list, String name) {
        row(list, name).getBinding().courseContainer.performClick();
    }

    private static String status(RecyclerView list, String name) {
        return row(list, name).getBinding().progressDescriptionText.getText().toString();
    }

    private static RecyclerView list(MainActivity activity) {
        return SignUpTopicTest.list((android.view.ViewGroup) shown(activity).requireView());
    }

    @Test
    public void aSignedInPlayerLandsOnTheLearnersCourseUnderTheDrawerAndBackLeaves() throws Exception {
        SettingsStore prefs = signedIn(false);
        // The locker state and usage-stats access are set before the activity is built, which is
        // then expected to have started LockService.
        prefs.setLockerState(LockStatus.UNLOCKED);
        AppOpsManager ops = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignUpTopicTest.settle(4000);

        assertEquals(R.id.homeCourseFragment, current(activity));
        MainBaseBinding home = (MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding();
        assertEquals("Small tables", home.countLabel.getText().toString());
        assertEquals("Table of 2", home.courseItem.courseName.getText().toString()); // the player's topic
        assertEquals(1, home.secondaryList.getAdapter().getItemCount());
        assertEquals(1, home.courseList.getAdapter().getItemCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.getBinding().mDrawer.getDrawerLockMode(GravityCompat.START));
        android.content.Intent started;
        // Started services are taken one at a time in start order, skipping any without a
        // component or for another class; the loop stops at the first LockService or when none
        // remain, so null means it was never started.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && (started.getComponent() == null || !LockService.class.getName().equals(started.getComponent().getClassName())));
        assertNotNull(started);

        // a drawer entry left with Back opens again
        for (int round = 0; round < 2; round++) {
            activity.setSelectedItem(MenuType.ACHIEVEMENTS);
            SignUpTopicTest.settle(1000);
            assertEquals(R.id.achievementsFragment, current(activity));
            // Back from a drawer entry returns to the home course rather than leaving the app.
            activity.onBackPressed();
            SignUpTopicTest.settle(1500);
            assertEquals(R.id.homeCourseFragment, current(activity));
        }
        // the PIN screen before the app list locks the drawer while it shows; Back to the home opens it again
        prefs.setProtectionState(app.ui.flow.lock.ProtectionState.PASS_LOCK);
        activity.setSelectedItem(MenuType.CONNECT);
        SignUpTopicTest.settle(1000);
        assertEquals(R.id.protectionFragment, current(activity));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getBinding().mDrawer.getDrawerLockMode(GravityCompat.START));
        activity.onBackPressed();
        SignUpTopicTest.settle(1000);
        assertEquals(R.id.homeCourseFragment, current(activity));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.getBinding().mDrawer.getDrawerLockMode(GravityCompat.START));
        // With only the home left, this second Back finishes the activity.
        activity.onBackPressed();
        SignUpTopicTest.settle(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTermsSheetShowsOnTheFirstVisitAcceptGoesOnAndDeclineLeaves() throws Exception {
        SettingsStore prefs = signedIn(true);
        // The controller is kept so the declined activity can be paused, stopped and destroyed
        // before the second one is built.
        ActivityController<MainActivity> declined = Robolectric.buildActivity(MainActivity.class).setup();
        SignUpTopicTest.settle(3000);
        // The sheet lives in the nav host's child fragment manager; get() throws
        // NoSuchElementException if it was never shown.
        TermsBottomDialog sheet = (TermsBottomDialog) host(declined.get()).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TermsBottomDialog).findFirst().get();
        // A Back key sent to the sheet's dialog counts as declining and finishes the activity.
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(declined.get().isFinishing());
        declined.pause().stop().destroy();

        // The decline left terms pending, so this second activity shows the sheet again.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignUpTopicTest.settle(3000);
        sheet = (TermsBottomDialog) host(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TermsBottomDialog).findFirst().get();
        sheet.getBinding().button.performClick();
        SignUpTopicTest.settle(500);
        assertFalse(prefs.isTerms());
        assertFalse(prefs.isActiveTopicTip()); // the home heard the accept and showed its active-topic tip
        assertFalse(activity.isFinishing());
        assertEquals(R.id.homeCourseFragment, current(activity));
    }

    @Test
    public void aStudyMessagesButtonDoesWhatItsLabelSays() throws Exception {
        SettingsStore prefs = signedIn(false);
        prefs.setCount(45); // the "Connect apps" message
        // With the connection flag set, the home lists the message whose Later button should clear
        // the flag while staying on the home.
        prefs.setConnection(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignUpTopicTest.settle(4000);
        RecyclerView messages = laidOut(((MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding()).contentList);
        // The button is found by its label from resources, so the tap follows the text the user
        // sees.
        LockSectionTest.find(messages, activity.getString(R.string.study_item_connection_cancel)).performClick(); // Later
        SignUpTopicTest.settle(500);
        assertFalse(prefs.isConnection());
        assertEquals(R.id.homeCourseFragment, current(activity));
    }

    @Test
    public void aTopicChosenThroughTheCourseListOrUnlockedOnTheHomeBecomesTheHomesTopic() throws Exception {
        signedIn(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignUpTopicTest.settle(4000);

        // A locked topic of the home course opens the course list, which leads on to a course's topics
        tapTopic(((MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding()).secondaryList, "Table of 3");
        SignUpTopicTest.settle(2000);
        assertEquals(R.id.topicContainerFragment, current(activity));
        // Position 0 of the course-group list and position 1 of the course list follow the
        // server's order; the trailing comments name what those rows hold.
        laidOut(list(activity)).getChildAt(0).performClick(); // Times tables
        SignUpTopicTest.settle(2000);
        laidOut(list(activity)).getChildAt(1).performClick(); // Big tables
        SignUpTopicTest.settle(3000);
        assertEquals(R.id.topicCourseFragment, current(activity));

        // The chosen topic is the player's on the server, and the home course shows it
        tapTopic(list(activity), "Table of 9");
        ((app.topic.dialog.TopicDialog) ShadowDialog.getLatestDialog()).getBinding().dialogButton.performClick(); // Start
        // Polls until the home's topic name changes rather than waiting a fixed time, since the
        // switch waits on the server.
        SignUpTopicTest.settleUntil(() -> "Table of 9".equals(homeTopic(activity)));
        assertEquals(activity.getString(R.string.current_topic_update), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.homeCourseFragment, current(activity));
        // Exactly one home entry on the back stack shows the flow returned to the existing home
        // instead of stacking a second copy.
        assertEquals(1, host(activity).getNavController().getBackStack().stream().filter(e -> e.getDestination().getId() == R.id.homeCourseFragment).count());
        MainBaseBinding home = (MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding();
        assertEquals("Big tables", home.countLabel.getText().toString());
        assertEquals("Table of 9", home.courseItem.courseName.getText().toString());

        // Back from the course list, the locked topic is offered for the server's credit; unlocking shows at once
        tapTopic(home.secondaryList, "Table of 10");
        SignUpTopicTest.settle(1000);
        activity.onBackPressed();
        SignUpTopicTest.settle(3000);
        TopicDialog dialog = (TopicDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the server's count, 1 credit, before the unlock spends it.
        assertEquals("You have 1 credit", dialog.getBinding().dialogCredits.getText().toString());
        dialog.getBinding().dialogButton.performClick(); // Unlock
        MainBaseBinding unlocked = (MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding();
        // Waits until the first home row reads as unlocked; by then the dialog's button carries
        // the details label, so one more tap starts the topic.
        SignUpTopicTest.settleUntil(() -> activity.getString(R.string.course_unlock_status).equals(firstRowStatus(unlocked)));
        assertEquals(activity.getString(R.string.topic_select_details_button), dialog.getBinding().dialogButton.getText().toString());
        assertEquals(activity.getString(R.string.course_unlock_status), firstRowStatus(unlocked));
        dialog.getBinding().dialogButton.performClick(); // Start
        SignUpTopicTest.settleUntil(() -> "Table of 10".equals(homeTopic(activity)));
        assertFalse(dialog.isShowing());
        home = (MainBaseBinding) ((HomeCourseFragment) shown(activity)).getBinding();
        assertEquals("Table of 10", home.courseItem.courseName.getText().toString());
    }

    @Test
    public void aTopicUnlockedFromTheProfilesTopicListShowsUnlockedAtOnce() throws Exception {
        signedIn(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignUpTopicTest.settle(4000);
        // EDIT_PLAYER opens the player profile, whose items list holds the Topic row.
        activity.setSelectedItem(MenuType.EDIT_PLAYER);
        SignUpTopicTest.settle(1000);
        // from the profile: its Topic row lists the player's own course
        ((android.view.View) LockSectionTest.find(laidOut(shown(activity).requireView().findViewById(R.id.playerProfileItems)), "Topic").getParent()).performClick();
        SignUpTopicTest.settle(3000);
        assertEquals(R.id.topicCourseFragment, current(activity));
        // Reading the locked status first shows that the later change comes from the unlock.
        assertEquals(activity.getString(R.string.course_lock_status), status(list(activity), "Table of 3"));
        tapTopic(list(activity), "Table of 3");
        ((TopicDialog) ShadowDialog.getLatestDialog()).getBinding().dialogButton.performClick(); // Unlock
        // Polls the same list until the row reads unlocked, so the change appears without leaving
        // or reloading the screen.
        SignUpTopicTest.settleUntil(() -> activity.getString(R.string.course_unlock_status).equals(status(list(activity), "Table of 3")));
        assertEquals(activity.getString(R.string.course_unlock_status), status(list(activity), "Table of 3"));
    }
}
