/*
 * Turns Firebase Cloud Messaging callbacks into app behaviour: a refreshed token is handed to
 * MessagingManager.saveAndSendToken, and each received message becomes a local notification. A
 * message goes through digestMessage, which picks one id, builds the notification with
 * createLocalNotification, then posts it with sendNotification under that same id. Tapping the
 * notification opens MainActivity with extras taken from the message's data payload, and the
 * payload's "type" also selects the channel and category.
 */
package hu.peltafen.onkormanyzatom.data.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        private const val TAG = "Firebase Messaging"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MessagingManager.saveAndSendToken(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        digestMessage(remoteMessage)
    }

    private fun logMessage(message: RemoteMessage) {
        val logMessage = StringBuilder()
        logMessage.append("Message received. ")
        message.notification?.let {
            it.title?.let { title ->
                logMessage.append("Title: '$title', ")
            }
            it.body?.let { body ->
                logMessage.append("Body: '$body', ")
            }
        }
        if (message.data.isNotEmpty()) {
            logMessage.append("Payload: ${message.data}")
        }

        Log.d(TAG, logMessage.toString())
    }

    private fun digestMessage(message: RemoteMessage) {
        // Seconds since the epoch, truncated to Int. The value is both the notification id and the
        // PendingIntent request code, so two messages arriving within the same second share both
        // and the later one replaces the earlier.
        val id: Int = (System.currentTimeMillis() / 1000).toInt()
        val notification = createLocalNotification(id, message)
        sendNotification(id, notification)
    }

    private fun createLocalNotification(id: Int, message: RemoteMessage): Notification {
        val payload = message.data
        val notification = message.notification
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the task instead
        // of stacking a new one. A payload without "type" is reported as TYPE_NORMAL.
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).putExtra("deleteNotifications", true)
            .putExtra("notification", true)
            .putExtra("type", payload["type"] ?: MessagingManager.TYPE_NORMAL)

        // The "id" extra is set only when the payload carries one, so the receiver must handle its
        // absence.
        if (payload.containsKey("id")) {
            intent.putExtra("id", payload["id"])
        }

        // FLAG_UPDATE_CURRENT makes a PendingIntent with a matching request code take this
        // intent's extras instead of keeping stale ones.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Data-only messages have no notification part, so the body and title fall back to string
        // resources.
        val contentText = notification?.body ?: getString(R.string.new_message)
        val contentTitle = notification?.title ?: getString(R.string.app_name)

        // Channels exist only from API 26. The channel object supplies just its id here, so it
        // must already be registered, as createNotificationChannels does.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                MessagingManager.createNotificationChannel(this, payload["type"] ?: MessagingManager.TYPE_NORMAL)
            NotificationCompat.Builder(this, channel.id)
        } else NotificationCompat.Builder(this)

        return builder
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setCategory(
                if (payload["type"] == MessagingManager.TYPE_PROBLEM) {
                    NotificationCompat.CATEGORY_STATUS
                } else {
                    NotificationCompat.CATEGORY_RECOMMENDATION
                }
            ).setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .build()
    }

    /**
     * Posting with an id that is already shown replaces that notification.
     */
    private fun sendNotification(id: Int, notification: Notification) {
        NotificationManagerCompat.from(this).notify(id, notification)
    }


}
