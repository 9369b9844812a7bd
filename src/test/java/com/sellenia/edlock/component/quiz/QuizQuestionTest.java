/*
 * Drives the quiz screens under Robolectric against a local backend server and checks four things:
 * that the question screen shows the server's question and answers, that tapping answer cards
 * scores and submits them, that an answer given while the server is down is queued and sent later,
 * and that skip on the splash falls back to the stored lock. Before each test, signIn moves the
 * server to a free port and signs a player in. The helpers host and questionScreen then put the
 * quiz graph on screen, and await and tapCardOf find and press answer cards. Work runs on
 * background threads and the main looper, so each check polls with settle for up to about ten
 * seconds instead of asserting at once.
 */
package com.sellenia.edlock.component.quiz;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.quiz.question.QuizQuestionFragment;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import app.answer.model.UserAnswers;
import app.data.repository.ClapSource;
import app.local.PlayerRemote;
import app.prefs.SettingsStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sellenia.edlock.lock.LockSectionTest.find;

/** In the quiz graph: splash, then the question screen answering the server's questions (user 1, player Ana). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuizQuestionTest extends ServerBackedTest {

    /**
     * Settings of the player that signInWithPlayer signs in; tests read counters from it, and
     * answeredOnServer reads the player id from it.
     */
    private SettingsStore prefs;

    @Before
    public void signIn() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port; the socket closes at once so the
        // server below can take that port.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        // The running server is stopped before the field is replaced, so the old and new servers
        // never run side by side.
        server.stop();
        server = new BackendServer(port, new File("stubs/server/data.json")).start();
        // Points the app at the new server through this property, set before the player is signed
        // in.
        System.setProperty("edlock.server", server.baseUrl());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        prefs = signInWithPlayer();
        com.google.firebase.auth.FirebaseAuth.getInstance().signInAnonymously();
        // Stores a quiz count of 2 before any screen is built.
        prefs.setQuizCount(2);
    }

    /**
     * Runs the main looper in 50 ms slices of its own clock and sleeps 20 ms of real time per
     * slice, so server responses and database threads can post back meanwhile. For example,
     * settle(100) makes about five passes and moves the looper clock about 250 ms.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The quiz graph in a plain activity, started at the given destination. */
    private NavHostFragment host(int start) {
        // A bare FragmentActivity is used instead of QuizActivity, so only the quiz_nav graph and
        // its fragments run, from the chosen destination.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The theme is set before setup, so views inflated while the activity is created take
        // AppTheme's attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so getNavController below already has a
        // controller.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.quiz_nav);
        // The start destination is replaced before setGraph, which navigates to it straight away.
        graph.setStartDestination(start);
        nav.setGraph(graph);
        return host;
    }

    /** An answer card of the AnswerView's list. */
    private static TextView answerCard(View root, String text) {
        // A RecyclerView is searched with find; other groups are walked child by child, so text
        // outside any list, such as the question, never matches. Returns null when no list holds
        // the text.
        if (root instanceof RecyclerView) return find(root, text);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = answerCard(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void tapCardOf(TextView answer) {
        // Climbs from the text to the nearest view, itself or an ancestor, that has a click
        // listener, and clicks that, as a finger on the card would.
        View v = answer;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void splashOpensTheWelcomeAndTheQuestionShowsTheServersQuestion() throws Exception {
        NavHostFragment host = host(R.id.quizSplashFragment);
        // the player comes from the server, then the splash opens the welcome screen
        for (int i = 0; i < 100 && host.getNavController().getCurrentDestination().getId() == R.id.quizSplashFragment; i++) settle(100);
        // After up to 100 polls of 100 ms while the splash is current, the splash must have moved
        // to the welcome screen.
        assertEquals(R.id.quizWelcomeFragment, host.getNavController().getCurrentDestination().getId());
        // The instanceof check below expects this action from the welcome screen to land on
        // QuizQuestionFragment.
        host.getNavController().navigate(R.id.action_quizWelcomeFragment_to_quizVideoFragment);
        settle(100);
        // The nav host's primary navigation fragment is the one currently shown.
        Fragment question = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(question instanceof QuizQuestionFragment);
        // Answers load asynchronously, so the test polls for the card 6 that answers the server's
        // "What is 2 x 3?".
        for (int i = 0; i < 100 && answerCard(question.requireView(), "6") == null; i++) settle(100);
        assertNotNull(find(question.requireView(), "What is 2 x 3?"));
        assertNotNull(answerCard(question.requireView(), "6"));
    }

    /** The question screen as the splash leaves it: the current player chosen. */
    private Fragment questionScreen() throws Exception {
        // The current player is loaded into UserViewModel first, and the test waits until its
        // LiveData holds one, because the question screen is opened directly without the splash.
        app.user.UserViewModel users = get(app.user.UserViewModel.class);
        users.fetchCurrentPlayer();
        for (int i = 0; i < 100 && users.getPlayerLiveData().getValue() == null; i++) settle(100);
        NavHostFragment host = host(R.id.quizQuestionFragment);
        settle(100);
        Fragment question = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return question;
    }

    /**
     * Polls up to 100 times 100 ms for the card, then returns it, or null if it never appeared.
     */
    private static TextView await(Fragment screen, String answer) throws Exception {
        for (int i = 0; i < 100 && answerCard(screen.requireView(), answer) == null; i++) settle(100);
        return answerCard(screen.requireView(), answer);
    }

    private int answeredOnServer() throws Exception {
        // Asks the server, through the app's own PlayerRemote and runBlocking, for user 1's
        // statistics of the signed-in player; the result is how many answers the server recorded.
        PlayerRemote remote = get(PlayerRemote.class);
        com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics stats =
                (com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics) BuildersKt.runBlocking(
                        EmptyCoroutineContext.INSTANCE, (s, c) -> remote.getPlayerStatistics("1", prefs.getPlayerId(), c));
        return stats.getData().getAccuracy().getQuestionsAnswered();
    }

    /** A wrong answer does not count; the right one counts toward today's target, and reaching it posts the goal notification. */
    @Test
    public void answersAreCheckedSubmittedAndTheDailyTargetNotified() throws Exception {
        prefs.setAnswer(1);
        // AppDaoHolder keeps the settings of the first App it saw; each test has a new App.
        java.lang.reflect.Field dao = app.utils.AppDaoHolder.class.getDeclaredField("daoLazy");
        dao.setAccessible(true);
        Object lazy = dao.get(null);
        java.lang.reflect.Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, new app.prefs.SharedPrefsSettings(RuntimeEnvironment.getApplication()));
        // POST_NOTIFICATIONS is granted so the goal notification can be posted on this SDK level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Fragment screen = questionScreen();
        // 5 is a wrong answer, so the correct count stays 0.
        tapCardOf(await(screen, "5"));
        settle(500);
        assertEquals(0, prefs.getCountCorrectAnswered());
        // 14 is the right answer of the next question: the correct count becomes 1 and one
        // notification is posted.
        tapCardOf(await(screen, "14"));
        settle(500);
        assertEquals(1, prefs.getCountCorrectAnswered());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The wrong and the right answer both reach the server, so it records 2.
        assertEquals(2, answeredOnServer());
    }

    /** With the server unreachable the answer waits in the database and goes out with the next round. */
    @Test
    public void anAnswerGivenOfflineIsQueuedAndSentNextRound() throws Exception {
        Fragment screen = questionScreen();
        TextView right = await(screen, "6");
        // The server is stopped after the card is found but before the tap, so the answer cannot
        // be sent.
        server.stop();
        tapCardOf(right);
        settle(1000);
        // The local queue read through ClapSource holds exactly the one unsent answer.
        List<?> queued = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> get(ClapSource.class).getClaps(c));
        assertEquals(1, queued.size());
        // After the restart, a new question screen starts the next round, which sends the queued
        // answer, so the server counts 1.
        server.start();
        await(questionScreen(), "6");
        settle(1000);
        assertEquals(1, answeredOnServer());
    }

    /**
     * The locked app opens the quiz: its screens share the quiz's view models, so the welcome names
     * the learner's topic, the quiz counts one welcome, the answer queued offline goes out once, and
     * answers carry the locked app.
     */
    @Test
    public void theQuizScreensShareOneRound() throws Exception {
        // Queues one answer offline, as the previous test does, and restarts the server before the
        // quiz opens.
        TextView right = await(questionScreen(), "6");
        server.stop();
        tapCardOf(right);
        settle(1000);
        server.start();

        // QuizActivity is opened with a lock package, as a locked app opens it.
        Intent lock = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("lock_package_name", "com.android.settings");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, lock).setup().get();
        NavHostFragment host = (NavHostFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.quizHostNavFragment);
        // Polls until the welcome screen shows the learner's topic.
        for (int i = 0; i < 100 && find(quiz.getWindow().getDecorView(), "Table of 2") == null; i++) settle(100);
        assertEquals(R.id.quizWelcomeFragment, host.getNavController().getCurrentDestination().getId());
        assertNotNull(find(quiz.getWindow().getDecorView(), "Table of 2"));
        // Exactly one welcome is counted.
        assertEquals(1, prefs.getWelcomeCount());
        settle(1000);
        // Still 1 after another second, so the queued answer went out once, not twice.
        assertEquals(1, answeredOnServer());

        find(quiz.getWindow().getDecorView(), "Start").performClick();
        settle(100);
        Fragment question = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(question instanceof QuizQuestionFragment);
        TextView answer = null;
        // Either seeded question may come first, so either right answer, 6 or 14, is accepted.
        for (int i = 0; i < 100 && answer == null; i++) {
            settle(100);
            answer = answerCard(question.requireView(), "6");
            if (answer == null) answer = answerCard(question.requireView(), "14");
        }
        tapCardOf(answer);
        settle(1000);
        // The first answer carries an empty app and the second carries the locked package.
        assertEquals(2, answeredOnServer());
        assertEquals(java.util.Arrays.asList("", "com.android.settings"), server.answerApps());
    }

    /** Skip on the splash before the player has loaded asks for the stored lock (a pattern) instead of letting the user through. */
    @Test
    public void skipBeforeThePlayerLoadsAsksForTheStoredLock() throws Exception {
        // With the user id blank the player cannot load, and the stored protection is a pattern.
        prefs.setUserId("");
        prefs.setProtectionState(app.ui.flow.lock.ProtectionState.PATTERN_LOCK);
        Intent lock = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("lock_package_name", "com.android.settings");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, lock).setup().get();
        // Gives the splash time to show its skip button.
        settle(1500);
        quiz.findViewById(R.id.skipButton).performClick();
        settle(200);
        NavHostFragment host = (NavHostFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.quizHostNavFragment);
        // Skip must keep the activity open and move to the unlock screen with the pattern view
        // shown.
        assertFalse(quiz.isFinishing());
        assertEquals(R.id.quizUnlockFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.unlockGesturePattern).getVisibility());
    }
}
