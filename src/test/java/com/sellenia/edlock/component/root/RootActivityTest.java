/*
 * Checks that RootActivity, launched with an action extra and a lock package, starts the matching
 * activity and finishes itself. The route helper builds the activity for one action and returns
 * the intent it started. The test calls route four times, then checks that an alarm was scheduled.
 */
package com.sellenia.edlock.component.root;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.sellenia.edlock.component.lock.LockActivity;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.quiz.QuizActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes on the "action" extra, schedules the daily alarm and finishes itself. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RootActivityTest {

    @After
    public void tearDown() {
        // Stops the global Koin context the application started, so the next test's application
        // can start its own.
        ContextFunctionsKt.stopKoin();
    }

    private Intent route(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RootActivity.class);
        // A null action leaves the extra unset, the case that must fall through to MainActivity.
        if (action != null) intent.putExtra("action", action);
        intent.putExtra("lock_package_name", "com.example.game");
        RootActivity activity = Robolectric.buildActivity(RootActivity.class, intent).setup().get();
        // The activity must have finished itself; the intent it started is read from its shadow.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routesQuizLockAndEverythingElseToMain() {
        Intent quiz = route("action_quiz");
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The lock package is passed on to the quiz and lock screens.
        assertEquals("com.example.game", quiz.getStringExtra("lock_package_name"));

        Intent lock = route("action_lock");
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.game", lock.getStringExtra("lock_package_name"));

        assertEquals(MainActivity.class.getName(), route("action_main").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), route(null).getComponent().getClassName());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Only the presence of a scheduled alarm is checked, not its time.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
