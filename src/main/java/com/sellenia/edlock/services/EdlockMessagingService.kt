/*
 * Handles incoming Firebase Cloud Messaging messages. Each message first creates the notification
 * channel on Android O and later. A message with a data payload is relayed inside the app as a
 * local broadcast with action EDLOCK_FCM_ACTION, carrying the MessageType and MessagePayload
 * entries. A message without data but with a notification payload is posted as one notification
 * plus a group summary. The counter in the companion object gives successive notifications
 * distinct ids.
 */
package com.sellenia.edlock.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.edplus.times.tables.R
import com.sellenia.edlock.component.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class EdlockMessagingService : FirebaseMessagingService() {

    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Lazy because resources and packageName are only usable once the service has its context; the
     * value is the package name, an underscore and the channel name string.
     */
    private val channelName: String by lazy { packageName + "_" + getString(R.string.channel_name) }
    private val channelId: String get() = channelName

    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Create the channel if necessary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // This runs on every message; creating a channel whose id already exists does not add
            // a second one, and the existing channel keeps most of its settings.
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.lightColor = Color.GREEN
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(mChannel)
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            try {
                val messageData = remoteMessage.data
                // If message contains a data payload, broadcast to all subscribers
                val intent = Intent("EDLOCK_FCM_ACTION")
                // A missing key puts a null extra, so receivers must handle an absent type or
                // payload.
                intent.putExtra("MessageType", messageData["MessageType"])
                intent.putExtra("MessagePayload", messageData["MessagePayload"])
                // The local broadcast stays inside this process; the manager is null only if a
                // message arrives before onCreate has run.
                localBroadcastManager?.sendBroadcast(intent)
            } catch (e: Exception) {
                e.message
            }

        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                var title: String? = it.title
                var body: String? = it.body
                val resultIntent = Intent(this, MainActivity::class.java)
                // NO_HISTORY keeps MainActivity off the back stack once the user leaves it, and
                // SINGLE_TOP reuses it if it is already on top.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Missing fields fall back to the app name as title and an empty body.
                if (title == null) {
                    title = resources.getString(R.string.app_name)
                }
                if (body == null) {
                    body = ""
                }
                // The leading plus does nothing, and the post-increment returns the current value
                // before advancing it; the first notification gets id 1, the next 2. The id
                // doubles as the PendingIntent request code, so each notification keeps its own
                // intent instead of FLAG_UPDATE_CURRENT overwriting a shared one.
                val mNotificationID = +notificationId++
                val operationIntent = PendingIntent.getActivity(
                    this, mNotificationID,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )

                val mBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setContentIntent(operationIntent)
                    .setContentText(body)
                val bigText = NotificationCompat.BigTextStyle()
                bigText.bigText(body)
                mBuilder.setStyle(bigText)
                mBuilder.color = ContextCompat.getColor(this, R.color.colorNotification)
                // The same group key as the summary below, so the system bundles the notifications
                // under it.
                mBuilder.setGroup("com.sellenia.edlock.NOTIFY")

                // A group summary that is always posted under id 0, so each new message replaces
                // it, and its inbox line shows only the latest body.
                val requestNotificationNull = NotificationCompat.Builder(this, channelId)
                requestNotificationNull.setContentTitle(resources.getString(R.string.app_name))
                requestNotificationNull.setSmallIcon(R.drawable.ic_notification)
                requestNotificationNull.setAutoCancel(true)
                requestNotificationNull.color = ContextCompat.getColor(this, R.color.colorNotification)
                val inboxStyle = NotificationCompat.InboxStyle()
                inboxStyle.addLine(body)
                requestNotificationNull.setStyle(inboxStyle)
                requestNotificationNull.setGroup("com.sellenia.edlock.NOTIFY")
                requestNotificationNull.setGroupSummary(true)

                val mNotifyMgr = NotificationManagerCompat.from(this)
                mNotifyMgr.notify(mNotificationID, mBuilder.build())
                mNotifyMgr.notify(0, requestNotificationNull.build())
            }
        }

    }

    companion object {
        /**
         * Starts at 1, apart from the summary id 0. It lives only in memory, so a new process
         * starts counting at 1 again.
         */
        var notificationId = 1
    }
}
