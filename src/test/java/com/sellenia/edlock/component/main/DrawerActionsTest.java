/*
 * Exercises MainActivity's drawer over the server and Koin graph that ServerBackedTest provides.
 * It covers a guest's forget-me and a signed-in user's log-out, each confirmed through
 * ConfirmationDialog, and the Terms, Privacy and Credits entries. launch starts the manifest's
 * content providers through MainShellTest, builds the activity, opens the drawer and settles. The
 * sign-out paths then check that the app reached the welcome screen, emptied the stored user id,
 * signed out of FirebaseAuth and removed player data for user 1 from PlayerDao.
 */
package com.sellenia.edlock.component.main;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.edplus.times.tables.R;
import com.google.firebase.auth.FirebaseAuth;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.menu.MenuFragment;
import com.sellenia.edlock.component.web.WebFragment;

import app.auth.state.AuthState;
import app.data.dao.PlayerDao;
import app.dialog.ConfirmationDialog;
import app.prefs.SettingsStore;
import app.ui.menu.MenuType;
import i.a.a.b.web.WebFragmentArgs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leaving from the drawer's header and its Terms, Privacy and Credits pages (no Custom Tabs browser here). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DrawerActionsTest extends ServerBackedTest {

    private SettingsStore prefs;

    @Before
    public void prefs() {
        prefs = get(SettingsStore.class);
    }

    /** A user of the server with a player, past sign-up. */
    private void signUp() throws Exception {
        // Signs user 1 in with Ana registered, then marks sign-up as done, so the launch does not
        // land on welcome.
        signInWithPlayer();
        prefs.setState(AuthState.AUTHORIZED);
    }

    private MainActivity launch() throws Exception {
        // The content providers are started before setup creates the activity.
        MainShellTest.startProviders();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainShellTest.settle();
        // Opened without animation (false), so the drawer is fully open after one settle.
        activity.getBinding().mDrawer.openDrawer(GravityCompat.START, false);
        MainShellTest.settle();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        // The main content area's navigation host; its controller reports the current destination.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment)).getNavController();
    }

    private static MenuFragment menu(MainActivity activity) {
        // The drawer's menu fragment sits in mainNavContainer.
        return (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer);
    }

    /** The drawer's dialog is answered with its accept button; the app clears the user and starts over. */
    private void acceptAndExpectWelcome(MainActivity activity) throws Exception {
        // Ensures the welcome screen reached later comes from the accepted dialog, not from the
        // launch.
        assertNotEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());
        MainShellTest.settle(); // the dialog attaches to its window
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).binding.negativeButton.performClick();
        // Five settle rounds, about 4 s of sleeps (5 × 20 × 40 ms), give sign-out and navigation
        // time to finish.
        for (int i = 0; i < 5; i++) MainShellTest.settle();
        assertEquals(R.id.welcomeFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("", prefs.getUserId());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // runBlocking calls the suspending DAO query; a null result means user 1's player data was
        // deleted.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> get(PlayerDao.class).getPlayerData("1", c)));
    }

    @Test
    public void aGuestForgetsThemselves() throws Exception {
        signUp();
        // An anonymous FirebaseAuth user makes this run a guest.
        FirebaseAuth.getInstance().signInAnonymously();
        MainActivity activity = launch();
        menu(activity).getBinding().mEmptyStateBinding.titleText.performClick(); // "forget me"
        acceptAndExpectWelcome(activity);
    }

    @Test
    public void aSignedInUserLogsOut() throws Exception {
        signUp();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("demo@example.com", "demo1234");
        // The account email is kept in SettingsStore as well as used for the FirebaseAuth sign-in.
        prefs.setEmail("demo@example.com");
        MainActivity activity = launch();
        menu(activity).getBinding().mEmptyStateBinding.valueText.performClick(); // "log out"
        acceptAndExpectWelcome(activity);
    }

    @Test
    public void termsPrivacyAndCreditsOpenTheirWebPage() throws Exception {
        // Runs without signUp, with the default stored state.
        MainActivity activity = launch();
        for (MenuType item : new MenuType[]{MenuType.TERMS, MenuType.PRIVACY, MenuType.CREDITS}) {
            activity.setSelectedItem(item);
            // Advances the looper clock 400 ms so delayed work from the selection runs before
            // settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            MainShellTest.settle();
            Fragment page = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment))
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(page instanceof WebFragment);
            // The page's type argument must name the chosen menu item, for example TERMS.
            assertEquals(item.name(), WebFragmentArgs.fromBundle(page.requireArguments()).getType().name());
            // Going back before the next item makes each item navigate from the same starting
            // screen.
            nav(activity).popBackStack();
        }
    }
}
