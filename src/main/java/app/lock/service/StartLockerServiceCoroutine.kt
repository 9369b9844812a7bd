/*
 * Polls every 600 ms, while the job is active, for the app that most recently came to the
 * foreground, and decides whether to cover it with a lock screen or a quiz screen. A pass does
 * work only when the screen is interactive and usage-stats access is granted. It matches the
 * newest foreground package against the service's locked entities. The service's pendingLock,
 * currentLock and lockTimer carry state between passes; leaving a pending app clears its quiz flag
 * and saves it through updateLockedApp.
 */
package app.lock.service

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Build
import app.model.local.entity.LockedEntity
import app.ui.flow.lock.ProtectionState
import app.utils.ignoredPackages
import app.utils.internalPackages
import app.utils.startLockScreen
import app.utils.startQuizScreen
import com.sellenia.edlock.services.lock.LockService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("unused")
suspend fun CoroutineScope.startLockerService(service: LockService) {
  // The loop ends once the job is cancelled; a context with no Job also ends it, because the
  // null-safe check then fails.
  while (coroutineContext[Job]?.isActive == true) {
    if (service.powerManagerLazy.value.isInteractive()) {
      val context = service.context
      // Access is checked again on every pass, so revoking usage access takes effect within one
      // cycle; Q and later use unsafeCheckOpNoThrow instead of checkOpNoThrow.
      val granted: Boolean = try {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        val appOpsManager = context.getSystemService("appops") as AppOpsManager
        val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
        } else {
          appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
        }
        (mode == AppOpsManager.MODE_ALLOWED)
      } catch (e: PackageManager.NameNotFoundException) {
        // If the lookup of the app's own package fails, access counts as not granted.
        false
      }

      if (granted) {
        val mUsageStatsManager: UsageStatsManager = service.getSystemService("usagestats") as UsageStatsManager
        val time: Long = System.currentTimeMillis()

        // events of the last 100 seconds
        val appList = mUsageStatsManager.queryEvents(time - (1000 * 100), time)
        // Stays empty when no foreground move happened in the window, and the rest of the pass is
        // then skipped.
        var packageName = ""
        val event = UsageEvents.Event()
        // Events arrive in time order, so the last MOVE_TO_FOREGROUND wins; for example, A then B
        // in the window yields B.
        while (appList.hasNextEvent()) {
          appList.getNextEvent(event)
          if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
            packageName = event.packageName
          }
        }

        try {
          if (packageName.isNotEmpty()) {
            // internal packages are skipped unless the package is a launcher
            val skip: Boolean = !packageName.contains("launcher") &&
                internalPackages.any { packageName.contains(it) }

            if (!skip) {

              val lockedEntities = service.lockedEntities

              val foreground: LockedEntity? = lockedEntities.find { it.packageName == packageName }

              // When the user has moved from the pending app to another package, that app's quiz
              // flag is cleared and saved in a separate coroutine, so this loop doesn't wait for
              // the save.
              service.pendingLock?.let { pending ->
                if (pending.packageName != packageName) {
                  pending.isFinishedQuiz = false
                  service.launch {
                    service.updateLockedApp(pending, null)
                  }
                }
              }

              // Becomes null when the foreground app isn't locked, so leaving it later triggers no
              // reset.
              service.pendingLock = foreground
              foreground?.also { locked ->
                val name = locked.packageName
                // Ignored packages get the lock screen, and only under secure protection; other
                // locked apps get the quiz. Both cases apply only while the quiz is unfinished.
                if (ignoredPackages.contains(name) && !locked.isFinishedQuiz) {
                  // check if the protection state is in mode of all-encompassing protection if not then ignore protection
                  if (ProtectionState.isSecure(service.lockRepository.protectionState)) {
                    service.currentLock = locked
                    startLockScreen(context, packageName)
                  }
                } else if (!locked.isFinishedQuiz) {
                  service.lockTimer.also {
                    val currentTime = System.currentTimeMillis()
                    val triggerTime = service.lockRepository.quizTimer
                    // The quiz shows when no check has happened yet or quizTimer ms have passed,
                    // and when the answer target is zero or not yet reached. For example, with
                    // lastCheckTime 10000, quizTimer 5000 and now 14000, the gap of 4000 is too
                    // short, so no quiz.
                    if ((it.lastCheckTime == 0L || currentTime - it.lastCheckTime >= triggerTime)
                      && (it.preferences.answer == 0L || it.preferences.countCorrectAnswered < it.preferences.answer)
                    ) {
                      service.currentLock = locked
                      startQuizScreen(context, packageName)
                    }
                  }
                }
              }
            }
          }
        } catch (ignored: Exception) {
          /* ignored */
        }
      }
    }

    // The delay also runs when the screen is off or access is missing, so the loop never spins
    // without pausing.
    delay(600)
  }
}
