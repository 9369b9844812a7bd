/*
 * Counts each advanced question as a correct answer and posts a tap-to-open notification when the
 * stored count equals a nonzero goal. Quiz start and round end become navigation directions posted
 * on the activity-shared TopicQuizQuestionViewModel, which is also this screen's view model. The
 * notification path first registers its channel on newer systems, then builds the notification
 * against that same channel ID.
 */
package com.sellenia.edlock.component.quiz.question

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.ActionOnlyNavDirections
import app.account.ui.QuizFragment
import app.quiz.question.TopicQuizQuestionViewModel
import app.utils.AppDaoHolder
import com.edplus.times.tables.R
import com.sellenia.edlock.component.root.RootActivity
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class QuizQuestionFragment : QuizFragment() {
    /**
     * Unsynchronized lazy lookup of the activity-shared view model, so the first access must come
     * from one thread, such as the main thread.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<TopicQuizQuestionViewModel>()
    }

    override val screenViewModel: TopicQuizQuestionViewModel get() = presenter

    // Opens the camera permission screen.
    override fun onQuizStart() {
        screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_quizQuestionFragment_to_cameraPermissionsFragment2))
    }

    override fun onQuestionAdvanced() {
        // The goal check below uses equality, so with a goal of 10 it matches only when the count
        // is exactly 10, not at 11 or later, and a goal of 0 turns it off.
        settingsStore.countCorrectAnswered++
        val context = requireContext()
        // Notifies once the count of correct answers reaches the goal.
        if (AppDaoHolder.settings.goal != 0L &&
            AppDaoHolder.settings.countCorrectAnswered == AppDaoHolder.settings.goal
        ) {
            val title = context.getString(R.string.notification_goals_title)
            val body = context.getString(R.string.notification_goals_body)
            val appName = context.getString(R.string.app_name)
            // Channels exist only from API 26, and the channel must be created before notify or a
            // notification built against its ID is not shown.
            if (Build.VERSION.SDK_INT >= 26) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                val channel = NotificationChannel("edlock_lock_notify", appName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                channel.description = ""
                channel.setShowBadge(false)
                channel.enableVibration(false)
                manager?.createNotificationChannel(channel)
            }
            val intent = Intent(context, RootActivity::class.java)
            intent.putExtra("action", "action_main")
            // Starts RootActivity as a new task and clears any existing one, so a tap lands on a
            // fresh root screen carrying the action extra.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val notificationManager = NotificationManagerCompat.from(context)
            val builder = NotificationCompat.Builder(context, "edlock_lock_notify")
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setSmallIcon(R.drawable.ic_lock_notification)
            builder.priority = NotificationCompat.PRIORITY_DEFAULT
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            // Reusing ID 1 replaces any earlier notification this app posted under that ID instead
            // of stacking a new one.
            notificationManager.notify(1, builder.build())
        }
    }

    // Moves on to the loading screen.
    override fun onRoundEnd() {
        screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_global_loadingFragment))
    }
}
