/*
 * Tests the drawer's profile screens in a MainActivity that is built only after a user with a
 * player has been signed in. open() selects a MenuType, lets the looper run and returns the
 * fragment now shown; shown() reads that fragment without navigating. Tests act through bindings,
 * view models and handler objects, or call fragment methods directly. They then check the result
 * on screen, through PlayerRemote or PlayerSource, or in server.feedback. Every step that should
 * trigger work is followed by this class's own settle.
 */
package com.sellenia.edlock.profile;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.achievements.AchievementsFragment;
import com.sellenia.edlock.component.feedback.FeedbackFragment;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.component.menu.MenuFragment;
import com.sellenia.edlock.component.profile.PlayerProfileFragment;
import com.sellenia.edlock.component.profile.PlayerProfileNameFragment;
import com.sellenia.edlock.component.profile.language.PlayerProfileLanguageFragment;
import com.sellenia.edlock.component.sign.link.LinkAccountFragment;
import com.sellenia.edlock.component.third.ThirdPartyAppFragment;
import com.sellenia.edlock.lock.LockSectionTest;

import java.util.List;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import app.model.ThirdApp;
import app.thirdparty.ThirdPartyOnPressedReference;

import app.local.PlayerRemote;
import app.locale.LocaleManager;
import app.prefs.SettingsStore;
import app.profile.language.LanguageSelectedHandler;
import app.ui.menu.MenuType;
import app.ui.profile.ApplicationLanguage;
import app.ui.profile.ProfileSettingType;
import app.ui.profile.ProfileSettings;
import com.sellenia.edlock.data.model.sources.PlayerData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screens reached from MainActivity's drawer for a signed-in user (server stand-in, user 1). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileScreensTest extends ServerBackedTest {

    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        // The sign-in runs before the activity is built, so the activity starts with the signed-in
        // state already stored.
        signInWithPlayer();
        MainShellTest.startProviders();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /**
     * Thirty rounds of idle() plus a 40 ms real sleep, about 1.2 s in total, let background work
     * post back to the main thread. idle() only runs tasks due now and never moves the looper's
     * clock forward.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    private Fragment open(MenuType item) throws InterruptedException {
        activity.setSelectedItem(item);
        // Moving the clock forward 400 ms runs tasks posted with a delay, which the idle() calls
        // in settle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        settle();
        return shown();
    }

    /**
     * Unlike open(), this does not navigate, so it can be called after a click to see where the
     * navigation led.
     */
    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void achievementsShowThePlayersStatisticsFromTheServer() throws Exception {
        AchievementsFragment screen = (AchievementsFragment) open(MenuType.ACHIEVEMENTS);
        assertEquals("0", screen.getBinding().mDescriptionView.getText().toString());      // XP
        assertEquals("0", screen.getBinding().mStatusView.getText().toString());           // mastered topics
        assertEquals("0", screen.getBinding().mCountView.getText().toString());            // correct answers
        // getValue() is null until the view model has loaded, so this also fails if the data never
        // arrived.
        assertTrue(screen.getScreenViewModel().getAchievementsData().getValue().size() > 0);
        // After the tab found by its "Badges" text is tapped, the settle lets the list fill before
        // the badge text is searched for in the recycler view.
        LockSectionTest.find(screen.getView(), "Badges").performClick();    // the badges, with the server's images
        settle();
        assertNotNull(LockSectionTest.find(screen.getBinding().mRecyclerView, "10 correct answers"));
    }

    private List<ProfileSettings> profileItems(PlayerProfileFragment screen) {
        // Returns the LiveData's current value, which is null if the settings have not loaded yet.
        return screen.getScreenViewModel().getSettingsItems().getValue();
    }

    @Test
    public void thePlayerProfileListsTheCurrentPlayer() throws Exception {
        PlayerProfileFragment screen = (PlayerProfileFragment) open(MenuType.EDIT_PLAYER);
        // The first entry is expected to be the name row.
        ProfileSettings name = profileItems(screen).get(0);
        assertEquals(ProfileSettingType.NAME, name.getType());
        // the player data the app holds (the local store first, the server on a miss)
        PlayerData held = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (sc, c) -> get(app.data.repository.PlayerSource.class).refreshPlayerData("1", c));
        assertEquals(held.getPlayers().get(0).getPlayer().getName(), name.getValue());
    }

    /** The profile's CREATE ACCOUNT opens the link screen; the profile's Back closes the profile. */
    @Test
    public void createAccountOpensTheLinkScreenAndBackClosesTheProfile() throws Exception {
        ((PlayerProfileFragment) open(MenuType.EDIT_PLAYER)).getBinding().button.performClick();
        settle();
        // The profile's button leads to the same LinkAccountFragment that the drawer's LINK item
        // opens.
        assertTrue(shown() instanceof LinkAccountFragment);
        // Back pops the link screen and returns to the profile, so the next cast holds.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        ((PlayerProfileFragment) shown()).getBinding().imageButton.performClick();
        settle();
        // The profile's own image button then closes it.
        assertFalse(shown() instanceof PlayerProfileFragment);
    }

    /** The name page's Back closes it; Save stores the name, closes the page and the drawer shows the new name at once. */
    @Test
    public void savingTheNameClosesTheNamePage() throws Exception {
        ((PlayerProfileFragment) open(MenuType.EDIT_PLAYER)).openAccountSettings();
        settle();
        ((PlayerProfileNameFragment) shown()).getBinding().backButton.performClick();
        settle();
        ((PlayerProfileFragment) shown()).openAccountSettings();
        settle();
        // openAccountSettings is called a second time here, because the back button just closed
        // the first name page.
        PlayerProfileNameFragment page = (PlayerProfileNameFragment) shown();
        page.getBinding().nameInput.setText("Cleo");
        page.getBinding().nameButton.performClick();
        settle();
        assertTrue(shown() instanceof PlayerProfileFragment);
        // The name is read back from the server through PlayerRemote, not from any local copy.
        PlayerData onServer = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (sc, c) -> get(PlayerRemote.class).getPlayerData("1", c));
        assertEquals("Cleo", onServer.getPlayers().get(0).getPlayer().getName());
        MenuFragment drawer = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer);
        // The drawer is checked without being reopened, so the new name must already have been
        // pushed to it.
        assertNotNull(LockSectionTest.find(drawer.getBinding().mRecyclerView, "Cleo"));
    }

    /** The language dialog's OK closes it. */
    @Test
    public void theLanguageOkClosesTheDialog() throws Exception {
        ((PlayerProfileFragment) open(MenuType.EDIT_PLAYER)).openLogoutDialog();
        settle();
        PlayerProfileLanguageFragment dialog = null;
        // The dialog is found among the shown fragment's siblings, and the last match wins; if
        // none is found, dialog stays null and the next line throws.
        for (Fragment f : shown().getParentFragmentManager().getFragments()) if (f instanceof PlayerProfileLanguageFragment) dialog = (PlayerProfileLanguageFragment) f;
        dialog.getBinding().playerButton.performClick();
        settle();
        // isAdded turns false once the dialog is dismissed and removed from its manager.
        assertFalse(dialog.isAdded());
    }

    /** With an e-mail stored, the feedback page hides the e-mail field, and its SEND sends the message with the stored e-mail. */
    @Test
    public void feedbackWithAStoredEmailIsSent() throws Exception {
        get(SettingsStore.class).setEmail("kid@example.com");
        FeedbackFragment page = (FeedbackFragment) open(MenuType.FEEDBACK);
        // isShown is false if the view or any of its parents is hidden.
        assertFalse(page.getBinding().feedbackEmailLayout.isShown());
        page.getBinding().feedbackEditText.setText("More tables");
        android.widget.TextView send = LockSectionTest.find(page.getView(), "Send");
        assertTrue(send.isShown());
        send.performClick();
        settle();
        // server.feedback holds each received message as a JSON object, and the first one must
        // carry the stored e-mail under "Email".
        assertEquals("kid@example.com", server.feedback.get(0).get("Email").getAsString());
    }

    @Test
    public void choosingALanguageChangesTheLocaleAndTheLearnerOnTheServer() throws Exception {
        open(MenuType.EDIT_PLAYER);
        // The dialog is shown straight on the activity's fragment manager rather than through the
        // profile's own entry point.
        PlayerProfileLanguageFragment dialog = new PlayerProfileLanguageFragment();
        dialog.show(activity.getSupportFragmentManager(), "language");
        settle();
        ApplicationLanguage spanish = null;
        // Takes the last language whose tag starts with "es"; if there is none, spanish stays null
        // and is handed on as null.
        for (ApplicationLanguage language : LocaleManager.INSTANCE.getLanguages()) if (language.toTag().startsWith("es")) spanish = language;
        // The selection handler is called directly with the chosen language instead of tapping a
        // row in the list.
        new LanguageSelectedHandler(dialog).invoke(spanish);
        settle();
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        PlayerData onServer = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (sc, c) -> get(PlayerRemote.class).getPlayerData("1", c));
        // The server now returns the learner's topic name in Spanish, which shows that the
        // language change reached it.
        assertEquals("Tabla del 2", onServer.getPlayers().get(0).getPlayer().getFormattedTopicName());
    }

    @Test
    public void aThirdPartyAppOpensWhenInstalledElseItsStorePage() throws Exception {
        ThirdPartyAppFragment screen = (ThirdPartyAppFragment) open(MenuType.THIRD_PARTY_APPS);
        // The first two apps in the view model's list are used, so the list must hold at least two
        // entries.
        List<ThirdApp> apps = screen.getScreenViewModel().getThirdApps().getValue();
        String installed = apps.get(0).getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(installed);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = installed;
        info.activityInfo.name = installed + ".Main";
        // Registering a launcher activity for the first app's package makes the package manager
        // report it as installed; the second app gets no entry.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, info);
        ThirdPartyOnPressedReference tap = new ThirdPartyOnPressedReference(screen);
        tap.invoke(apps.get(0));
        // An installed app is launched by its own launcher intent.
        assertEquals(installed, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        tap.invoke(apps.get(1));
        assertEquals("market://details?id=" + apps.get(1).getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
