/*
 * Stores the app's notification toggles and one-time prompt flags as booleans in one private
 * SharedPreferences file, looking the file up again on each call. Every getter returns true when
 * its key was never written, so a fresh or cleared store reads as all on. Five of the notification
 * flags also move together as a NotificationSettings value: getNotificationSettings reads them,
 * setNotificationSettings writes them in one edit, and changeNotificationSettings runs a mutation
 * between the two. logout writes true back into most keys.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import hu.peltafen.onkormanyzatom.data.service.UserResponse

object Preferences {

    private const val PREFERENCES_NAME = "notifications_preferences"
    private const val EMAIL_NOTIFICATION = "email_notification"
    private const val EVENTS_NOTIFICATION = "events_notification"
    private const val NEWS_NOTIFICATION = "news_notification"
    private const val QUESTIONNAIRES_NOTIFICATION = "questionnaires_notification"
    private const val PROBLEMS_NOTIFICATION = "problems_notification"
    private const val TRAFFIC_INFO_NOTIFICATION = "traffic_info_notification"
    private const val SHOULD_SHOW_PROBLEMS_TUTORIAL = "should_show_problems_tutorial"
    private const val SHOULD_SHOW_MUNICIPALITY_TV_WARNING = "should_show_municipality_tv_warning"
    private const val SHOULD_SHOW_PHONE_NUMBER_DIALOG = "should_show_phone_number_dialog"
    /**
     * The store is looked up per call instead of being cached, so the object never holds a
     * Context.
     */
    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Every getter defaults to true, the same value logout writes, so a missing key and a reset
     * key read the same.
     */
    fun getEmailNotification(context: Context): Boolean = prefs(context).getBoolean(EMAIL_NOTIFICATION, true)
    fun getEventsNotification(context: Context): Boolean = prefs(context).getBoolean(EVENTS_NOTIFICATION, true)
    fun getNewsNotification(context: Context): Boolean = prefs(context).getBoolean(NEWS_NOTIFICATION, true)
    fun getQuestionnairesNotification(context: Context): Boolean = prefs(context).getBoolean(QUESTIONNAIRES_NOTIFICATION, true)
    fun getProblemsNotification(context: Context): Boolean = prefs(context).getBoolean(PROBLEMS_NOTIFICATION, true)
    fun getTrafficInfoNotification(context: Context): Boolean = prefs(context).getBoolean(TRAFFIC_INFO_NOTIFICATION, true)
    fun getShouldShowProblemsTutorial(context: Context): Boolean = prefs(context).getBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, true)
    fun getShouldShowMunicipalityTvWarning(context: Context): Boolean = prefs(context).getBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, true)
    fun getShouldShowPhoneNumberDialog(context: Context): Boolean = prefs(context).getBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, true)

    /**
     * The edit extension applies changes asynchronously by default. A getter called right
     * afterwards still sees the new value in memory before it reaches disk.
     */
    fun setEmailNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(EMAIL_NOTIFICATION, value) }
    fun setEventsNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(EVENTS_NOTIFICATION, value) }
    fun setNewsNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(NEWS_NOTIFICATION, value) }
    fun setQuestionnairesNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(QUESTIONNAIRES_NOTIFICATION, value) }
    fun setProblemsNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(PROBLEMS_NOTIFICATION, value) }
    fun setTrafficInfoNotification(context: Context, value: Boolean) = prefs(context).edit { putBoolean(TRAFFIC_INFO_NOTIFICATION, value) }
    fun setShouldShowProblemsTutorial(context: Context, value: Boolean) = prefs(context).edit { putBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, value) }
    fun setShouldShowMunicipalityTvWarning(context: Context, value: Boolean) = prefs(context).edit { putBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, value) }
    fun setShouldShowPhoneNumberDialog(context: Context, value: Boolean) = prefs(context).edit { putBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, value) }

    /**
     * The arguments are positional, in email, news, events, questionnaires, problems order. The
     * traffic info flag is left out, so only its own getter and setter reach it.
     */
    fun getNotificationSettings(context: Context) = NotificationSettings(
        getEmailNotification(context),
        getNewsNotification(context),
        getEventsNotification(context),
        getQuestionnairesNotification(context),
        getProblemsNotification(context)
    )

    /**
     * Converts the UserResponse into NotificationSettings first, so the server's values overwrite
     * the five local flags.
     */
    fun setNotificationSettings(context: Context, rsp: UserResponse) = setNotificationSettings(context, NotificationSettings(rsp))
    fun setNotificationSettings(context: Context, notifications: NotificationSettings) = setNotificationSettings(
        context,
        notifications.email,
        notifications.news,
        notifications.events,
        notifications.questionnaires,
        notifications.problems
    )

    /**
     * All five keys go into one edit, so this call never leaves some of them updated and others
     * stale.
     */
    fun setNotificationSettings(
        context: Context,
        email: Boolean,
        news: Boolean,
        events: Boolean,
        questionnaires: Boolean,
        problems: Boolean
    ) = prefs(context).edit {
        putBoolean(EMAIL_NOTIFICATION, email)
        putBoolean(EVENTS_NOTIFICATION, events)
        putBoolean(NEWS_NOTIFICATION, news)
        putBoolean(QUESTIONNAIRES_NOTIFICATION, questionnaires)
        putBoolean(PROBLEMS_NOTIFICATION, problems)
    }

    /**
     * The lambda returns nothing, so a change persists only if it mutates the passed object. All
     * five flags are then written back, including the ones the lambda left untouched.
     */
    fun changeNotificationSettings(context: Context, change: (NotificationSettings) -> Unit) {
        val notificationSettings = getNotificationSettings(context)
        change.invoke(notificationSettings)
        setNotificationSettings(context, notificationSettings)
    }

    /**
     * Sets every key except the traffic info flag to true, matching the getters' missing-key
     * default. After this, all five bundled notifications read as on and all three one-time
     * prompts show again.
     */
    fun logout(context: Context) = prefs(context).edit {
        putBoolean(EMAIL_NOTIFICATION, true)
        putBoolean(EVENTS_NOTIFICATION, true)
        putBoolean(NEWS_NOTIFICATION, true)
        putBoolean(QUESTIONNAIRES_NOTIFICATION, true)
        putBoolean(PROBLEMS_NOTIFICATION, true)
        putBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, true)
        putBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, true)
        putBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, true)
    }
}
