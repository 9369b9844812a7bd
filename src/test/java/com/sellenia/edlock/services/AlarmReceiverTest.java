/*
 * Schedules the daily reset alarm through AlarmReceiver's companion and inspects it with
 * Robolectric's shadow AlarmManager. The test then fires the alarm and checks that the stored
 * correct-answer count drops from 7 to 0. Koin is stopped after each test, so the next test's
 * application can start it again without clashing with the old instance.
 */
package com.sellenia.edlock.services;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.prefs.SharedPrefsSettings;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A daily alarm, due at the next midnight hour, resets today's correct-answer count. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AlarmReceiverTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void dailyAlarmResetsTheCorrectAnswerCount() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsSettings prefs = new SharedPrefsSettings(app);
        // Any non-zero start would do; 7 makes the reset visible.
        prefs.setCountCorrectAnswered(7L);

        AlarmReceiver.Companion.scheduleAlarm(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // RTC_WAKEUP means the trigger is wall-clock time, so it can be read as a calendar hour.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour 0 in the default time zone; minutes and the date are not checked.
        assertEquals(0, due.get(Calendar.HOUR_OF_DAY));

        // fireAlarm delivers the alarm's broadcast, and idling the main looper lets the receiver
        // run before the count is read.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, prefs.getCountCorrectAnswered());
    }
}
