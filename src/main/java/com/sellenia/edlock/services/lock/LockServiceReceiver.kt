/*
 * Starts the lock service as a foreground service and reschedules the alarm from AlarmReceiver
 * when the device finishes booting, the user unlocks it, or the screen turns on or off. Each of
 * these four actions runs the same two calls in the same order, and any other action is ignored.
 */
package com.sellenia.edlock.services.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.permission2.isPermissionMissing
import com.sellenia.edlock.services.AlarmReceiver

class LockServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Returns before any service start or alarm scheduling, so neither happens while
        // isPermissionMissing is true.
        if(context.isPermissionMissing) return
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                val serviceIntent = Intent(context, LockService::class.java)
                    .setPackage(context.packageName)
                // On Android O and later the started service must call startForeground soon after
                // or the system stops it.
                ContextCompat.startForegroundService(context, serviceIntent)
                AlarmReceiver.scheduleAlarm(context)
            }
            Intent.ACTION_USER_PRESENT -> {
                val serviceIntent = Intent(context, LockService::class.java)
                    .setPackage(context.packageName)
                ContextCompat.startForegroundService(context, serviceIntent)
                AlarmReceiver.scheduleAlarm(context)
            }
            Intent.ACTION_SCREEN_ON -> {
                val serviceIntent = Intent(context, LockService::class.java)
                    .setPackage(context.packageName)
                ContextCompat.startForegroundService(context, serviceIntent)
                AlarmReceiver.scheduleAlarm(context)
            }
            Intent.ACTION_SCREEN_OFF -> {
                val serviceIntent = Intent(context, LockService::class.java)
                    .setPackage(context.packageName)
                ContextCompat.startForegroundService(context, serviceIntent)
                AlarmReceiver.scheduleAlarm(context)
            }
        }
    }
}
