package app.permission2

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings
import kotlinx.coroutines.delay

/**
 * Watches, while the user is in the system settings, for usage access or the overlay permission to
 * be granted (written from PermissionViewModel). Each watch returns true once granted; it ends with
 * the coroutine that runs it otherwise.
 */
class PermissionWatcher(private val context: Context) {

    suspend fun startWatchUsage(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        while (usageMode(appOps) != AppOpsManager.MODE_ALLOWED) {
            delay(CHECK_INTERVAL)
        }
        return true
    }

    @Suppress("DEPRECATION")
    private fun usageMode(appOps: AppOpsManager): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }

    suspend fun startWatchOverlay(): Boolean {
        while (!Settings.canDrawOverlays(context)) {
            delay(CHECK_INTERVAL)
        }
        return true
    }

    private companion object {
        const val CHECK_INTERVAL = 500L
    }
}
