/*
 * Robolectric tests of the quiz unlock screen. open() hosts QuizUnlockFragment in a
 * NavHostFragment running the quiz_nav graph, stores the PIN 1234 through the Koin-resolved
 * SettingsStore, and returns the fragment's binding; UnlockTest.press drives the keypad. open()
 * must run before any assertion, since it fills the activity and host fields the tests read. Koin
 * is stopped after each test so no global container is left running into the next one.
 */
package app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.SettingsStore;
import app.task.PinEncodingKt;
import app.ui.binding.UnlockActivityBinding;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.quiz.unlock.QuizUnlockFragment;
import com.sellenia.edlock.component.quiz.unlock.UnlockAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz bypass screen of the quiz graph lets the set PIN through (success broadcast, quiz closed) and refuses a wrong one; its settings variant opens the frequency screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuizBypassTest {

    private FragmentActivity activity;
    private NavHostFragment host;

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void rightPinPassesWrongIsRefused() {
        UnlockActivityBinding binding = open(UnlockAction.DEFAULT);
        UnlockTest.press(binding, "1", "2", "4", "3");
        // A refused PIN leaves the activity running and shows the error title instead.
        assertFalse(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.num_create_text_03), binding.titleText.getText().toString());
        UnlockTest.press(binding, "1", "2", "3", "4");
        assertTrue(activity.isFinishing());
        // Only the last recorded broadcast is checked, so any earlier ones sent during setup do
        // not affect the result.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("LOCK_SERVICE_SUCCESS_QUIZ", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void settingsVariantOpensTheFrequencyScreen() {
        UnlockActivityBinding binding = open(UnlockAction.SETTINGS);
        UnlockTest.press(binding, "1", "2", "3", "4");
        // Pending main-thread work is run before the activity and the current destination are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(R.id.quizSettingsFrequencyFragment, host.getNavController().getCurrentDestination().getId());
    }

    /** QuizUnlockFragment as the quiz graph shows it for a PIN lock (isPatternLock false), PIN 1234 set. */
    private UnlockActivityBinding open(UnlockAction type) {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        // The theme is set before setup so the activity's views inflate with the app theme's
        // attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        SettingsStore prefs = KoinContextHandler.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null);
        prefs.setNumPassword(PinEncodingKt.encode("1234"));
        host = new NavHostFragment();
        // commitNow attaches the host synchronously, so its NavController exists before the graph
        // is set on it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.quiz_nav);
        // The start destination is overridden so the graph opens directly on the unlock screen,
        // and the bundle below becomes its arguments.
        graph.setStartDestination(R.id.quizUnlockFragment);
        Bundle args = new Bundle();
        args.putBoolean("isPatternLock", false);
        args.putSerializable("type", type);
        host.getNavController().setGraph(graph, args);
        // Runs the queued fragment transaction and view creation so the primary navigation
        // fragment exists.
        shadowOf(Looper.getMainLooper()).idle();
        QuizUnlockFragment fragment = (QuizUnlockFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (UnlockActivityBinding) fragment.getBinding();
    }
}
