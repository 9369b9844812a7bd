/*
 * Opens QuizActivity with a signed-in player and checks three settings screens reached from it:
 * the colour theme dialog, the player profile and the video settings. The @Before method builds
 * the activity and polls until the splash has moved on, so each test starts past it. The row
 * helper reaches list rows by adapter position. Each test clicks a row, then reads back what was
 * stored or which screen opened, with ScreenHost.settle between steps so the main looper and
 * background work can run.
 */
package com.sellenia.edlock.component.quiz;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.quiz.theme.ThemeDialogFragment;
import com.sellenia.edlock.component.settings.video.SettingsVideoFragment;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.learning.ScreenHost;
import com.sellenia.edlock.lock.LockSectionTest;

import app.base.list.BindingViewHolder;
import app.model.entity.ColorTheme;
import app.prefs.SettingsStore;
import app.prefs.settings.SettingsSource;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.SwitchItemBaseBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz's colour theme dialog and its video settings: each choice is stored where the quiz and the players read it;
 * The quiz's player profile, whose Topic row opens the topic list in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuizSettingsTest extends ServerBackedTest {

    /**
     * Built anew before each test.
     */
    private QuizActivity quiz;

    @Before
    public void openTheQuiz() throws Exception {
        SettingsStore prefs = signInWithPlayer();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        NavController nav = ((NavHostFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.quizHostNavFragment)).getNavController();
        // Polls up to 100 times 100 ms while the splash is still the current destination.
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() == R.id.quizSplashFragment; i++) ScreenHost.settle(100);
    }

    /**
     * The view holder bound at that adapter position, or null if that row is not laid out; the
     * cast fits lists whose adapters create BindingViewHolders.
     */
    private static BindingViewHolder<?, ?> row(RecyclerView list, int position) {
        return (BindingViewHolder<?, ?>) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theChosenThemeIsStoredAndColoursTheQuiz() throws Exception {
        ThemeDialogFragment dialog = new ThemeDialogFragment();
        dialog.show(quiz.getSupportFragmentManager(), "theme");
        ScreenHost.settle(300);
        for (int i = 0; i < 5; i++) { // only the stored theme's row shows the tick
            // For rows 0 to 4, the tick icon must be shown exactly when the row's ColorTheme item
            // is checked.
            BindingViewHolder<?, ?> theme = row(dialog.getBinding().recyclerView, i);
            assertEquals(((ColorTheme) theme.getItem()).isChecked(), ((ImageTextBinding2) theme.getBinding()).iconView.isShown());
        }
        ((ImageTextBinding2) row(dialog.getBinding().recyclerView, 2).getBinding()).contentLayout.performClick(); // "Green theme"
        // The click on row 2 stores GREEN and switches the open activity's root background to the
        // green gradient.
        ScreenHost.settle(300);
        assertEquals(ColorTheme.ThemeColor.GREEN, get(SettingsSource.class).getColorTheme());
        assertEquals(R.drawable.background_gradient_green, shadowOf(quiz.getBinding().rootLayout.getBackground()).getCreatedFromResId());
        // A second QuizActivity reads the stored theme when it is created, so its background is
        // green too.
        QuizActivity next = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals(R.drawable.background_gradient_green, shadowOf(next.getBinding().rootLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theQuizProfilesTopicRowOpensTheTopicListInTheApp() throws Exception {
        NavHostFragment host = (NavHostFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.quizHostNavFragment);
        host.getNavController().navigate(R.id.action_global_playerProfileFragment);
        ScreenHost.settle(1000);
        android.view.View profile = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(android.view.View.GONE, profile.findViewById(R.id.playerProfileCreate).getVisibility()); // no create-account button here
        RecyclerView rows = profile.findViewById(R.id.playerProfileItems);
        // The list is measured and laid out by hand at 1000 x 2000, so its rows exist before find
        // looks for "Topic".
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((android.view.View) LockSectionTest.find(rows, "Topic").getParent()).performClick();
        // The Topic row starts an activity instead of navigating inside the quiz; that intent is
        // handed to MainActivity, which must open on the topic course screen.
        android.content.Intent link = shadowOf(quiz).getNextStartedActivity();
        // Providers are set up before MainActivity is built.
        MainShellTest.startProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ScreenHost.settle(2000);
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
        assertEquals(R.id.topicCourseFragment, mainHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void theVideoSwitchesAreStoredForThePlayers() throws Exception {
        NavHostFragment host = (NavHostFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.quizHostNavFragment);
        host.getNavController().navigate(R.id.action_global_settingsVideoFragment2);
        ScreenHost.settle(500);
        RecyclerView list = ((SettingsVideoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().recyclerView;
        ((SwitchItemBaseBinding) row(list, 1).getBinding()).itemLayout.performClick(); // autoplay
        // Row 1 is autoplay and row 0 is show videos; both read false after one click each, so
        // each click turned its switch off.
        ScreenHost.settle(300);
        ((SwitchItemBaseBinding) row(list, 0).getBinding()).itemLayout.performClick(); // show videos
        ScreenHost.settle(300);
        SettingsSource players = new app.prefs.settings.SettingsStore(quiz.getApplicationContext()); // as ExoPlayerController reads it
        // Autoplay is read through a SettingsStore built here and the video flag through the
        // injected SettingsSource; both must see the new values.
        assertFalse(players.isAutoPlay());
        assertFalse(get(SettingsSource.class).isVideoEnabled()); // the question screen's settings
    }
}
