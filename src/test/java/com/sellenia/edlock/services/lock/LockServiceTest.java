/*
 * Exercises LockService's monitor loop by feeding foreground events into Robolectric's shadow
 * UsageStatsManager. The first test runs a created service on its own and polls for the activities
 * it starts. The other tests hand a list of locked apps to an uncreated service and run
 * startLockerService one pass at a time. A started gate activity carries an action extra,
 * action_quiz or action_lock, and the guarded package, and assertGate checks both. The quiz
 * interval, the answer counts and the protection state are written through SharedPrefsSettings
 * between passes to steer what the next pass does.
 */
package com.sellenia.edlock.services.lock;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.data.repository2.AppRepository;
import app.lock.service.StartLockerServiceCoroutineKt;
import app.model.local.entity.LockedEntity;
import app.prefs.SharedPrefsSettings;
import app.ui.flow.lock.ProtectionState;
import app.utils.LockUtilsKt;
import com.sellenia.edlock.data.local.AppDatabase;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock monitor gates locked apps with the quiz (or the PIN screen for Settings). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockServiceTest {

    private Application app;
    private SharedPrefsSettings prefs;
    /**
     * Starts 50 s in the past and rises by 1 ms per added event, so each new foreground event is
     * later than all earlier ones.
     */
    private long eventTime = System.currentTimeMillis() - 50_000;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefsSettings(app);
        // Usage access is granted before every test, so the monitor can read the events added by
        // foreground.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    private void foreground(String packageName) {
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packageName, eventTime++, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** One pass of the monitor loop (it pauses 600 ms after each pass; the timeout ends it there). */
    @SuppressWarnings("unchecked")
    private Intent onePass(LockService service) throws InterruptedException {
        // The Continuation casts only bridge Kotlin's suspend signatures from Java; the null that
        // withTimeoutOrNull returns on timeout is discarded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TimeoutKt.withTimeoutOrNull(300L, (s, c) ->
                        StartLockerServiceCoroutineKt.startLockerService((CoroutineScope) s, service, (Continuation<Object>) c), (Continuation<Object>) cont));
        // getNextStartedActivity removes what it returns, so each pass's result is read on its
        // own, and null means that pass opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private LockService monitor(LockedEntity... locked) {
        // Built but not created, so no loop starts by itself and only onePass drives the service.
        LockService service = Robolectric.buildService(LockService.class).get();
        AppDatabase db = AppDatabase.Companion.getInstance(app);
        // The repository is built on the same database singleton the tests write to.
        service.setRepository(new AppRepository(app, db.getPrimaryDao(), db.getSecondaryDao()));
        service.setLockedEntities(Arrays.asList(locked));
        return service;
    }

    private static LockedEntity locked(String packageName) {
        // Fills only the package and a launch class of package plus ".Main"; the relaunch check in
        // the first test reads that class name back.
        return new LockedEntity(packageName, null, false, null, packageName + ".Main");
    }

    private static void assertGate(String action, String packageName, Intent started) {
        assertNotNull(started);
        assertEquals(action, started.getStringExtra("action"));
        assertEquals(packageName, started.getStringExtra("lock_package_name"));
    }

    @Test
    public void quizGateOpensForLockedAppAndSuccessRelaunchesIt() throws Exception {
        // This test puts the locked app in the database, because the created service gets no list
        // handed to it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDatabase.Companion.getInstance(app).getPrimaryDao().upsert(locked("com.example.game"), (Continuation<Object>) cont));
        foreground("com.example.game");

        // create starts the monitor on its own thread of work; destroy in finally stops it even
        // when an assertion fails.
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create();
        try {
            Intent gate = null;
            // Polls up to 50 times at 100 ms, about 5 s, because the gate is started
            // asynchronously by the running loop.
            for (int i = 0; i < 50 && gate == null; i++) {
                Thread.sleep(100);
                gate = shadowOf(app).getNextStartedActivity();
            }
            assertGate("action_quiz", "com.example.game", gate);

            // Once the main looper idles, the quiz-success broadcast must relaunch the game by its
            // launch class and leave a non-zero last check time on the lock timer.
            LockUtilsKt.sendQuizSuccessBroadcast(app);
            shadowOf(Looper.getMainLooper()).idle();
            Intent relaunch = null;
            for (int i = 0; i < 50 && relaunch == null; i++) {
                Thread.sleep(100);
                relaunch = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull(relaunch);
            assertEquals("com.example.game.Main", relaunch.getComponent().getClassName());
            assertNotEquals(0L, controller.get().getLockTimer().getLastCheckTime());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void quizWaitsForTheIntervalAndStopsAtTheDailyTarget() throws Exception {
        LockService service = monitor(locked("com.example.chat"));
        foreground("com.example.chat");
        // With a 60 000 ms interval, a last check 30 s ago gives no gate and one 61 s ago opens
        // the quiz.
        prefs.setQuizTimer(60_000L);

        service.getLockTimer().setLastCheckTime(System.currentTimeMillis() - 30_000);
        assertNull(onePass(service));
        service.getLockTimer().setLastCheckTime(System.currentTimeMillis() - 61_000);
        assertGate("action_quiz", "com.example.chat", onePass(service));

        // With setAnswer at 3, a count of 3 correct answers gives no gate, while a count of 2
        // opens the quiz again.
        prefs.setAnswer(3L);
        prefs.setCountCorrectAnswered(3L);
        assertNull(onePass(service));
        prefs.setCountCorrectAnswered(2L);
        assertGate("action_quiz", "com.example.chat", onePass(service));
    }

    @Test
    public void settingsGetThePinScreenOnlyUnderProtection() throws Exception {
        LockService service = monitor(locked("com.android.settings"));
        foreground("com.android.settings");

        // Settings is in the locked list here, yet under UNLOCKED it passes with no gate; only
        // PASS_LOCK brings action_lock.
        prefs.setProtectionState(ProtectionState.UNLOCKED);
        assertNull(onePass(service));
        prefs.setProtectionState(ProtectionState.PASS_LOCK);
        assertGate("action_lock", "com.android.settings", onePass(service));
    }

    @Test
    public void ownPackagesAreSkippedButTheLauncherEndsAPendingLock() throws Exception {
        LockedEntity game = locked("com.example.game");
        // com.edplus.other is locked too, yet the test expects no gate when it comes to the
        // foreground.
        LockService service = monitor(game, locked("com.edplus.other"));
        foreground("com.example.game");
        assertGate("action_quiz", "com.example.game", onePass(service));
        // Setting the game's finished-quiz flag lets the next passes show whether each foreground
        // change keeps or clears it.
        game.setFinishedQuiz(true);

        foreground("com.edplus.other");
        assertNull(onePass(service));
        // Moving to the skipped package leaves the flag set.
        assertTrue(game.isFinishedQuiz());

        foreground("com.android.launcher3");
        assertNull(onePass(service));
        // Moving to the launcher clears the flag.
        assertFalse(game.isFinishedQuiz());
    }
}
