/*
 * A sticky foreground service that drives app locking. onCreate posts an ongoing notification and
 * builds the AppRepository over two DAOs. It then launches coroutines that refresh the locked
 * applications and start the locker from app.lock.service, and registers two receivers.
 * PackageChangeReceiver mirrors package installs and removals into the repository while locking is
 * on. LockSuccessReceiver marks the current lock's quiz as finished when a success signal arrives.
 * Every coroutine runs on the IO dispatcher under one Job, which onDestroy cancels along with both
 * receivers.
 */
package com.sellenia.edlock.services.lock

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.data.repository.ProgressSource
import app.data.repository2.AppRepository
import app.lock.service.LockExceptionHandler
import app.lock.service.LockStateStore
import app.lock.service.startLockerService
import app.lock.service.updateLockedApp
import app.lock.service.updateLockedApplications
import app.model.local.entity.LockedEntity
import app.model.local.entity.NewAppEntity
import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import app.prefs.settings.SettingsSource
import com.edplus.times.tables.R
import com.sellenia.edlock.App
import com.sellenia.edlock.component.root.RootActivity
import com.sellenia.edlock.data.local.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LockService : Service(), CoroutineScope {

    inner class LockSuccessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // On quiz success the flag is set, the entity is saved through updateLockedApp,
                // and launchMainActivity is handed over as the callback that reopens the locked
                // app. A null currentLock makes the whole branch a no-op.
                LOCK_SERVICE_SUCCESS_QUIZ -> {
                    currentLock?.apply {
                        isFinishedQuiz = true
                        launch {
                            service.updateLockedApp(this@apply, {
                                launchMainActivity()
                            })
                        }
                        // This runs right away on the receiver thread and does not wait for the
                        // launched save to finish.
                        lockTimer.lastCheckTime = System.currentTimeMillis()
                    }
                }
                // The lock signal only sets the flag; it neither saves the entity nor relaunches
                // anything.
                LOCK_SERVICE_SUCCESS_LOCK -> {
                    currentLock?.isFinishedQuiz = true
                }
            }
        }
    }

    inner class PackageChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    // Package events are ignored while the settings report locking as off.
                    if (!packageRepositoryLazy.isLocked)
                        return
                    // Package broadcasts carry a package: URI, whose scheme-specific part is the
                    // package name.
                    intent.data?.apply {
                        launch {
                            this@LockService.repository.saveRecord(NewAppEntity(schemeSpecificPart))
                        }
                    }
                }
                Intent.ACTION_PACKAGE_REMOVED -> {
                    if (!packageRepositoryLazy.isLocked)
                        return
                    intent.data?.apply {
                        launch {
                            this@LockService.repository.removeItem(schemeSpecificPart)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val LOCK_SERVICE_SUCCESS_QUIZ = "LOCK_SERVICE_SUCCESS_QUIZ"
        const val LOCK_SERVICE_SUCCESS_LOCK = "LOCK_SERVICE_SUCCESS_LOCK"

        const val NOTIFICATION_CHANNEL_ID = "edlock_lock_service"
        const val NOTIFICATION_ID = 1000
    }

    /**
     * Assigned in onCreate before any receiver is registered or coroutine launched; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ProgressSource

    var currentLock: LockedEntity? = null

    var pendingLock: LockedEntity? = null

    /**
     * An explicit handle on the service, passed to the app.lock.service functions and used as a
     * context.
     */
    private val service: LockService = this@LockService

    private val packageReceiver = PackageChangeReceiver()

    private val lockSuccessReceiver = LockSuccessReceiver()

    var lockedEntities: List<LockedEntity> = listOf()

    private val lockRepositoryLazy by lazy { SharedPrefsSettings(App.instance) }

    /**
     * Fully qualified because a different type named SettingsStore is imported; this one supplies
     * isLocked for the package receiver.
     */
    private val packageRepositoryLazy: SettingsSource by lazy {
        app.prefs.settings.SettingsStore(
            App.instance
        )
    }

    val lockRepository: SettingsStore
        get() = lockRepositoryLazy


    /**
     * Built at construction time, so the lazy lock settings are created immediately and
     * App.instance must already exist.
     */
    val lockTimer = LockStateStore(lockRepository)


    /**
     * The parent Job of every coroutine this service launches; cancelling it stops them all.
     */
    private var scope = Job()

    /**
     * A Lazy object rather than a delegate, so callers read it through .value.
     */
    val powerManagerLazy = lazy { getSystemService(Context.POWER_SERVICE) as PowerManager }

    val context: Context get() = this

    /**
     * Sends uncaught coroutine failures to logError.
     */
    private val coroutineExceptionHandlerLazy by lazy {
        LockExceptionHandler(
            CoroutineExceptionHandler.Key,
            this
        )
    }

    /**
     * Each access builds the same Job plus the IO dispatcher, so every launch becomes a child of
     * scope and runs off the main thread.
     */
    override val coroutineContext: CoroutineContext get() = scope + Dispatchers.IO

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        val name = context.getString(R.string.app_name)

        // create notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.description = ""
            channel.setShowBadge(false)
            channel.enableVibration(false)
            notificationManager?.createNotificationChannel(channel)
        }
        val launchIntent = Intent(context, RootActivity::class.java)
        launchIntent.putExtra("action", "action_main")
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Taps open RootActivity with the extra action set to action_main; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing PendingIntent with the same request code.
        val pi = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.blocking_service_started))
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_lock_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pi)
            .setFullScreenIntent(pi, true)
            .setAutoCancel(false)

        val notification = builder.build()
        // Runs before the database and coroutine setup, so the service becomes foreground as early
        // as possible.
        startForeground(NOTIFICATION_ID, notification)

        val lockDao = AppDatabase.getInstance(service).getPrimaryDao()
        val quizDao = AppDatabase.getInstance(service).getSecondaryDao()
        repository = AppRepository(application, lockDao, quizDao)

        // The handler routes uncaught failures to logError instead of letting them crash the
        // process.
        launch(coroutineExceptionHandlerLazy) {
            service.updateLockedApplications()
        }

        // register broadcast receiver
        val packageReceiverFilter = IntentFilter()
        packageReceiverFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        packageReceiverFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a data URI, and a filter that names actions but no data scheme
        // would not match them.
        packageReceiverFilter.addDataScheme("package")

        val signalFilter = IntentFilter()
        // These literals equal the companion constants that LockSuccessReceiver matches on.
        signalFilter.addAction("LOCK_SERVICE_SUCCESS_QUIZ")
        signalFilter.addAction("LOCK_SERVICE_SUCCESS_LOCK")

        // Registered on the application context, so onDestroy unregisters it on that same context.
        applicationContext.registerReceiver(packageReceiver, packageReceiverFilter)
        // Not exported, so only broadcasts from this app reach the quiz and lock signals.
        // Before API 33 the signature permission the manifest declares does so, as in ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) applicationContext.registerReceiver(
            lockSuccessReceiver,
            signalFilter,
            Context.RECEIVER_NOT_EXPORTED
        ) else applicationContext.registerReceiver(lockSuccessReceiver, signalFilter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)

        // Launched separately, so it does not wait for the application refresh above and runs
        // after both receivers are registered.
        launch(coroutineExceptionHandlerLazy) {
            startLockerService(service)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling this context cancels its Job, stopping every coroutine still running.
        coroutineContext.cancel()
        applicationContext.unregisterReceiver(packageReceiver)
        applicationContext.unregisterReceiver(lockSuccessReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again.
        return START_STICKY
    }

    // Reports errors caught by the service's coroutine exception handler.
    fun logError(e: Throwable) {
        e.message
        // Recorded as a non-fatal exception so the service keeps running.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Reopens the locked app by building a launcher intent for the component named by packageName
     * and launchName, resolved inside currentLock's scope. NEW_TASK is needed to start an activity
     * from a service context. A failed start is caught so the save callback cannot crash the
     * service.
     */
    private fun launchMainActivity() {
        try {
            currentLock?.apply {
                val launchComponent = ComponentName(packageName, launchName)
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                intent.component = launchComponent
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
