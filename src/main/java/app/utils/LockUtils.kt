/*
 * Helpers for the lock feature: package-name lists, clearing the stored PIN and pattern, launching
 * RootActivity in quiz or lock mode, starting or stopping LockService while recording the locker
 * state in settings, and broadcasting quiz success.
 */
package app.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import i.a.a.b.hint.LockPatternUtils
import app.prefs.SharedPrefsSettings
import app.ui.flow.lock.LockStatus
import com.sellenia.edlock.App
import com.sellenia.edlock.component.root.RootActivity
import com.sellenia.edlock.services.lock.LockService

val internalPackages = listOf("com.sellenia", "com.edplus", "launcher")

val whatsappPackages = listOf("com.whatsapp")

val settingsPackages = listOf("com.android.settings")

val ignoredPackages = settingsPackages

fun resetLockState(context: Context) {
    SharedPrefsSettings(context).numPassword = ""
    LockPatternUtils(context).setPattern(null)
}

/**
 * The action extra selects the screen and the package name passes through, possibly null; NEW_TASK
 * is required when the context is not an activity, such as a service.
 */
fun startQuizScreen(context: Context, lockPackageName: String?) {
    val intent = Intent(context, RootActivity::class.java)
    intent.putExtra("action", "action_quiz")
    intent.putExtra("lock_package_name", lockPackageName)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

fun startLockScreen(context: Context, lockPackageName: String?) {
    val intent = Intent(context, RootActivity::class.java)
    intent.putExtra("action", "action_lock")
    intent.putExtra("lock_package_name", lockPackageName)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

/**
 * The locker state is written right after the start request, without waiting for the service to
 * run.
 */
fun startLockService() {
    val ctx = App.instance.applicationContext
    val intent = Intent(ctx, LockService::class.java)
    ContextCompat.startForegroundService(ctx, intent.setPackage(ctx.packageName))
    // Update the LockerState
    SharedPrefsSettings(App.instance.applicationContext).lockerState = LockStatus.LOCKED
}

fun stopLockService() {
    App.instance.stopService(Intent(App.instance, LockService::class.java))
    // Update the LockerState
    SharedPrefsSettings(App.instance.applicationContext).lockerState = LockStatus.UNLOCKED
}

fun sendQuizSuccessBroadcast(context: Context) {
    // Implicit broadcast with no target package; any receiver registered for this action gets it.
    val intent = Intent("LOCK_SERVICE_SUCCESS_QUIZ")
    context.sendBroadcast(intent)
}
