/*
 * Holds the app's push-messaging state as a process-wide coroutine scope. It fetches the FCM
 * token, stores it and registers it with the backend, but only when the user already has a login
 * token. It also toggles topic subscriptions and defines one notification channel for each payload
 * "type" constant. FirebaseMessagingService calls saveAndSendToken and createNotificationChannel,
 * so the constants here must match the "type" values the server sends. saveAndSendToken
 * initializes the Database itself before reading UserDBHelper, so callers need no setup order.
 */
package hu.peltafen.onkormanyzatom.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RegPushParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object MessagingManager : CoroutineScope {

    private const val TAG = "MessagingManager"
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     * The job is never cancelled, so the scope lives as long as the process.
     */
    private val job = SupervisorJob()

    private fun deviceId(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Dispatchers.Default keeps the blocking Tasks.await and execute calls off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * FirebaseApp must be initialized before FirebaseMessaging.getInstance is used, so it is done
     * first on the calling thread. The token fetch then blocks inside a background coroutine, and
     * a failure is swallowed silently.
     */
    fun registration(context: Context, settings: NotificationSettings? = null, idComplete: (() -> Unit)? = null) {
        FirebaseApp.initializeApp(context)
        launch {
            runCatching {
                Tasks.await(
                    FirebaseMessaging.getInstance().token
                )
            }.onSuccess {
                saveAndSendToken(context, it)
            }
            // The completion callback runs on the UI thread whether or not the token was obtained.
            idComplete?.run {
                onUI {
                    this@run()
                }
            }
        }
    }

    /**
     * Each call blocks on Tasks.await on the caller's thread and its boolean result is discarded.
     * The "everyone" topic follows the email flag.
     */
    fun subscribeToTopics(settings: NotificationSettings) {
        changeSubscription("everyone", settings.email)
        changeSubscription("news", settings.news)
        changeSubscription("questionnaire", settings.questionnaires)
        changeSubscription("events", settings.events)
    }

    /**
     * This only starts deletion of the Firebase installation; the returned task is not awaited.
     */
    fun unregister() {
        launch {
            runCatching {
                FirebaseInstallations.getInstance().delete()
            }
        }
    }

    /**
     * Without a login token from UserDBHelper, nothing is stored or sent. The push token is saved
     * locally before any network call, so it persists even if the request fails.
     */
    fun saveAndSendToken(context: Context, pushToken: String) {
        if (Database.isInitialized.not()) {
            Database.initDatabase(context)
        }
        if (UserDBHelper.getToken() != null) {
            UserDBHelper.setPushToken(pushToken)
            val params = RegPushParams(pushToken, deviceId(context))
            // If migz yields null, no request is made. Otherwise its migzHash and timeStamp sign
            // the "regPush" RPC, which runs synchronously inside the coroutine with errors
            // discarded.
            params.migz()?.run {
                launch {
                    runCatching {
                        Executor.apiService.regPush(migzHash, params.toRpc("regPush", timeStamp)).execute()
                    }
                }
            }
        }
    }

    /**
     * @return - true if successful, false otherwise
     */
    fun changeSubscription(topic: String, subscribe: Boolean): Boolean {
        // Failures from Firebase or from awaiting are caught inside the helpers, so this method
        // never throws.
        return if (subscribe) {
            subscribeToTopic(topic)
        } else {
            unsubscribeFromTopic(topic)
        }
    }

    /**
     * @return - true if successful, false otherwise
     */
    fun subscribeToTopic(topic: String) = runCatching { Tasks.await(FirebaseMessaging.getInstance().subscribeToTopic(topic)) }.isSuccess

    /**
     * @return - true if successful, false otherwise
     */
    fun unsubscribeFromTopic(topic: String) =
        runCatching { Tasks.await(FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)) }.isSuccess

    /**
     * Builds one channel for each of the six type constants and registers them in a single batch.
     * Registering an id that already exists updates that channel rather than duplicating it.
     */
    fun createNotificationChannels(context: Context) {
        listOf(
            createNotificationChannel(context, TYPE_NORMAL),
            createNotificationChannel(context, TYPE_ARTICLES),
            createNotificationChannel(context, TYPE_EVENT),
            createNotificationChannel(context, TYPE_QUESTION),
            createNotificationChannel(context, TYPE_PROBLEM),
            createNotificationChannel(context, TYPE_RADIO)
        ).apply {
            NotificationManagerCompat.from(context).createNotificationChannels(this)
        }
    }

    /**
     * Uses the NotificationChannel constructor, which requires API 26. Type matching is exact and
     * case-sensitive: "Radio" maps to the radio channel, while "radio", an unknown type or null
     * falls back to the normal channel.
     */
    fun createNotificationChannel(context: Context, type: String?): NotificationChannel {
        val (id, name) = when (type) {
            TYPE_NORMAL -> Pair(
                context.getString(R.string.notification_normal_channel),
                context.getString(R.string.notification_normal_channel_name)
            )

            TYPE_ARTICLES -> Pair(
                context.getString(R.string.notification_news),
                context.getString(R.string.notification_news_name)
            )

            TYPE_EVENT -> Pair(
                context.getString(R.string.notification_events),
                context.getString(R.string.notification_events_name)
            )

            TYPE_QUESTION -> Pair(
                context.getString(R.string.notification_questionnaires),
                context.getString(R.string.notification_questionnaires_name)
            )

            TYPE_PROBLEM -> Pair(
                context.getString(R.string.notification_problems),
                context.getString(R.string.notification_problems_name)
            )

            TYPE_RADIO -> Pair(
                context.getString(R.string.notification_radio),
                context.getString(R.string.notification_radio_name)
            )

            else -> Pair(
                context.getString(R.string.notification_normal_channel),
                context.getString(R.string.notification_normal_channel_name)
            )
        }
        // Every channel gets the same default importance; only the id and the user-visible name
        // differ.
        return NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
    }


    /**
     * These are the exact "type" values expected in the push data payload, and they are compared
     * as written.
     */
    const val TYPE_NORMAL = "NORMAL"
    const val TYPE_ARTICLES = "News"
    const val TYPE_EVENT = "Event"
    const val TYPE_QUESTION = "Questionnaire"
    const val TYPE_PROBLEM = "Problem"
    const val TYPE_RADIO = "Radio"
}
