/*
 * Resets the stored count of correct answers to zero whenever its broadcast arrives. scheduleAlarm
 * registers that broadcast to repeat about once a day.
 */
package com.sellenia.edlock.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import com.sellenia.edlock.App
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    private val alarmRepository: SettingsStore by lazy { SharedPrefsSettings(App.instance) }

    override fun onReceive(context: Context?, intent: Intent?) {
        alarmRepository.countCorrectAnswered = 0L
    }

    companion object {
        fun scheduleAlarm(context: Context?) {
            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE)
            // Request code 0 with the same target intent gives an equal PendingIntent on every
            // call, so AlarmManager replaces the earlier alarm instead of adding another.
            val alarmIntent = PendingIntent.getBroadcast(
                context, 0, Intent(context, AlarmReceiver::class.java),
                0
            )
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // Calendar is lenient, so hour 24 rolls over to midnight of the next day while the
            // current minute and second are kept; for example, 15:42:10 becomes 00:42:10 tomorrow.
            calendar.set(Calendar.HOUR_OF_DAY, 24)
            (alarmManager as AlarmManager?)?.setInexactRepeating(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY, alarmIntent
            )
        }
    }
}
