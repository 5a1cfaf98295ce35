/*
 * Covers the notification inbox, push handling, notification settings, profile editing, password
 * change, logout and account deletion. Each test starts the app fresh with a new user stored
 * locally. Results are checked on both sides: on screen through the App helpers, and on the server
 * through Backend.state(), whose users array storedUser() searches by id. The private helpers
 * click and type by view id across open dialogs and the activity, and a failure names the missing
 * id and the visible texts. push() feeds an intent to the app's messaging service, finds the
 * single new notification and fires its tap intent.
 */
package hu.peltafen.onkormanyzatom.notifications

import hu.peltafen.onkormanyzatom.login
import hu.peltafen.onkormanyzatom.newUser
import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.event_detail.EventDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireActivity
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J56, J57, J59, J61-J65: the inbox, push, notification settings and the profile, from the app's start. */
class NotificationsTest : AppTest() {
    /**
     * Typed as Application so shadowOf returns the application shadow used for permissions and
     * service binding.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun device() {
        // Runs before every test and turns premium off for each one.
        DashboardPreferences.setIsPremiumEnabled(context, false)
        // Robolectric's device has no ANDROID_ID; a phone always has one (push registration sends it).
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "notify-device")
    }

    /** J56 */
    @Test
    fun theInboxListsTheUsersNotifications() {
        // The toolbar's extra button on the dashboard opens the inbox.
        val app = loggedIn(newUser()).click(R.id.toolbar_extra)

        assertTrue(app.fragment is NotificationsFragment)
        val texts = app.texts()
        assertTrue(texts.toString(), "Vízszünet" in texts && "Lomtalanítás" in texts)
        // Another user's own notification is not listed.
        assertFalse(texts.toString(), "Bejelentése" in texts)
        // Sent on the hour: the minutes show as two digits.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("""\d{4}\. \S+ \d+\. \d+:00""")) })
    }

    /** J57: each type's push posts a notification whose tap opens its item. */
    @Test
    fun aPushOfEachTypeOpensItsItem() {
        val app = loggedIn(newUser())

        // Each push must open the activity for its type, carrying the item with the pushed id as a
        // parcelable extra.
        push(app, "News", "3")
        assertEquals(3L, (app.activity as ArticleDetailActivity).intent.getParcelableExtra<Article>(ArticleDetailActivity.ARTICLE)!!.id)
        push(app, "Event", "2")
        assertEquals(2L, (app.activity as EventDetailActivity).intent.getParcelableExtra<Event>(EventDetailActivity.EVENT)!!.id)
        push(app, "Questionnaire", "1")
        assertEquals(1L, (app.activity as QuestionnaireActivity).intent.getParcelableExtra<Questionnaire>(QuestionnaireActivity.QUESTIONNAIRE)!!.id)
        // The radio screen connects to its service as a bound media browser.
        val radio = Robolectric.buildService(RadioService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, RadioService::class.java), radio.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // A radio push has no id; it opens the radio fragment, which connects to the bound
        // service.
        push(app, "Radio", null)
        assertTrue(app.fragment is RadioFragment)
        // The problem opens after the device's first location fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        push(app, "Problem", "1")
        // The simulated fix carries the current wall-clock and elapsed times.
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.4440; longitude = 19.1420; accuracy = 10f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Settling lets the screen receive the fix and open the problem's detail.
        app.settle()
        assertEquals(1L, (app.activity as ProblemDetailActivity).problem!!.id)
        // A plain push with no item opens the inbox.
        push(app, "NORMAL", null)
        assertTrue(app.fragment is NotificationsFragment)
    }

    /** J59 */
    @Test
    fun savedNotificationSettingsAreStoredByTheBackend() {
        val user = newUser()
        // Opens settings, then its notifications screen.
        val app = loggedIn(user).click(R.id.settings).click(R.id.notifications)

        // Each click toggles one switch, turning news, events and email off while questionnaires
        // and problems stay as they were, and the last click saves.
        app.click(R.id.news_notification).click(R.id.events_notification).click(R.id.email_notification).click(R.id.save)

        // The backend's copy of the user now has news and events off and the other two on.
        val stored = storedUser(user.id).getAsJsonObject("notifications")
        assertFalse(stored["news"].asBoolean)
        assertFalse(stored["events"].asBoolean)
        assertTrue(stored["questionnaires"].asBoolean && stored["problems"].asBoolean)
        assertEquals(context.getString(R.string.notification_settings_success), ShadowToast.getTextOfLatestToast())
        assertTrue(app.fragment is SettingsFragment)
        // The same choice is kept in local preferences, including email, which the server check
        // above leaves out.
        Preferences.getNotificationSettings(context).run { assertFalse(news || events || email); assertTrue(questionnaires && problems) }

        // "Permit all" turns every toggle back on and saves at once.
        app.click(R.id.notifications).click(R.id.permit_all)
        // On the server only news and events are checked here; locally, email is checked too.
        assertTrue(storedUser(user.id).getAsJsonObject("notifications").run { get("news").asBoolean && get("events").asBoolean })
        Preferences.getNotificationSettings(context).run { assertTrue(news && events && email) }
    }

    /** J61 */
    @Test
    fun theProfileShowsTheStoredUser() {
        val user = newUser()
        val app = profile(user)

        // The stored name and email are shown. The phone row is hidden, since the new user has no
        // phone number.
        assertTrue(app.texts().toString(), "Próba Panna" in app.texts() && user.email in app.texts())
        assertFalse(app.activity.findViewById<View>(R.id.phone_number).isShown)
    }

    /** J62 */
    @Test
    fun aProfileEditIsStoredAndShown() {
        val user = newUser()
        val app = profile(user).click(R.id.modify_data)
        // type sets the text directly and does not settle.
        app.type(R.id.name, "Módosított Mária").type(R.id.phone_number, "+36 30 123 4567")
        // Focusing the birth date field opens a DatePickerDialog, which is the last dialog shown.
        app.activity.findViewById<View>(R.id.birth_date).requestFocus()
        (app.dialogs.last() as DatePickerDialog).run {
            // Months are zero-based here, so month 2 is March, stored and shown as 1990-03-05.
            updateDate(1990, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Settling lets the picker's choice reach the form before save is clicked.
        app.settle(500).click(R.id.save)

        assertTrue(app.fragment is ProfileFragment)
        assertTrue(app.texts().toString(), listOf("Módosított Mária", "+36 30 123 4567", "1990-03-05").all { it in app.texts() })
        // The server stores the new name, phone number and date in the same text form the screen
        // shows.
        val stored = storedUser(user.id)
        assertEquals("Módosított Mária", stored["name"].asString)
        assertEquals("+36 30 123 4567", stored["phoneNumber"].asString)
        assertEquals("1990-03-05", stored["birthdate"].asString)
    }

    /** J62: a phone number that breaks the rule and an empty name are refused before anything is sent. */
    @Test
    fun aMalformedPhoneOrEmptyNameIsRefused() {
        val user = newUser()
        val app = profile(user).click(R.id.modify_data)

        // A phone number that does not match the accepted form shows the malformed-number message.
        app.type(R.id.phone_number, "06-1234").click(R.id.save)
        assertTrue(app.texts().toString(), context.getString(R.string.edit_profile_phone_malformed) in app.texts())
        // Ok closes that message. The empty name is then refused with its own message, even though
        // the phone field is now empty too.
        app.click(R.id.ok).type(R.id.phone_number, "").type(R.id.name, "").click(R.id.save)
        assertTrue(app.texts().toString(), context.getString(R.string.edit_profile_error_name_empty) in app.texts())

        // Neither attempt reached the server: the name and the missing phone number are unchanged.
        assertEquals("Próba Panna", storedUser(user.id)["name"].asString)
        assertTrue(storedUser(user.id)["phoneNumber"].isJsonNull)
    }

    /** J63 */
    @Test
    fun aChangedPasswordLogsInAndTheOldOneNoLonger() {
        val user = newUser()
        val app = profile(user).click(R.id.change_password)

        // Current password, new password and its repeat.
        app.password("titok789", "ujjelszo1", "ujjelszo1")

        assertEquals(context.getString(R.string.change_pass_new_pw_saved), ShadowToast.getTextOfLatestToast())
        // On the server, the new password logs in and the old one no longer does.
        assertTrue(login(user.email, "ujjelszo1").isSuccessful)
        assertFalse(login(user.email, "titok789").isSuccessful)
    }

    /** J63: short or mismatched entries stay in the dialog; a wrong current password is refused by the server. */
    @Test
    fun aBadPasswordChangeIsRefused() {
        val user = newUser()
        val app = profile(user).click(R.id.change_password)

        // Five characters is below the minimum of 6 and is refused with a toast.
        app.password("titok789", "rovid", "rovid")
        assertEquals(context.getString(R.string.change_pass_error_shorter_than_6), ShadowToast.getTextOfLatestToast())
        // A repeat that does not match gets its own toast, and the dialog stays open for the next
        // attempt.
        app.password("titok789", "ujjelszo1", "ujjelszo2")
        assertEquals(context.getString(R.string.change_pass_new_pw_no_match), ShadowToast.getTextOfLatestToast())
        // Cancel closes the dialog. A wrong current password then passes the local checks and is
        // refused by the server, whose error is shown as text.
        app.click(R.id.cancel).click(R.id.change_password).password("rossz123", "ujjelszo1", "ujjelszo1")
        assertTrue(app.texts().toString(), context.getString(R.string.change_pass_error_change_pw) in app.texts())

        // After all three refusals the original password still logs in.
        assertTrue(login(user.email, "titok789").isSuccessful)
    }

    /** J64 */
    @Test
    fun logoutWipesTheLocalUserAndShowsLogin() {
        // Logout asks for confirmation, and the positive button goes ahead.
        val app = profile(newUser()).click(R.id.logout).click(R.id.positive)

        assertTrue(app.activity is StartActivity)
        assertTrue(app.activity.findViewById<View>(R.id.login).isShown)
        // The local user data and the stored token are both gone.
        assertFalse(UserDBHelper.hasUserData)
        assertNull(UserDBHelper.getToken())
    }

    /** J65 */
    @Test
    fun aDeletedAccountCannotLogIn() {
        val user = newUser()
        // On the profile screen, the toolbar's extra button deletes the account once confirmed.
        val app = profile(user).click(R.id.toolbar_extra).click(R.id.positive)

        assertTrue(app.activity is StartActivity)
        assertFalse(UserDBHelper.hasUserData)
        // The server keeps the user entry and marks it as deleted.
        assertTrue(storedUser(user.id)["deleted"].asBoolean)
        // Logging in again with the same credentials leaves the start screen open and stores
        // nothing.
        app.type(R.id.email, user.email).type(R.id.password, "titok789").click(R.id.login)
        assertTrue(app.activity is StartActivity)
        assertFalse(UserDBHelper.hasUserData)
    }

    // ---- steps ----

    private fun storedUser(id: Long) = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.single { it["id"].asLong == id }

    /** Stores the user as the login screen does; the start then routes to the dashboard. */
    private fun loggedIn(user: UserData): App {
        // The user is stored directly, so the launch skips the login screen.
        UserDBHelper.setUserData(user)
        // Waits until the dashboard shows and the splash view has been removed.
        return App().launch().until { (activity as? MainActivity)?.currentFragment is DashboardFragment && activity.findViewById<View>(R.id.splash_container) == null }
    }

    /**
     * From the dashboard, opens settings and then the profile.
     */
    private fun profile(user: UserData): App = loggedIn(user).click(R.id.settings).click(R.id.profile)

    /** Hands a push to the app's messaging service as the push service does, then taps the notification it posts. */
    private fun push(app: App, type: String, id: String?) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Snapshot of the notifications already posted, so the new one can be told apart.
        val before = shadowOf(manager).allNotifications
        // The intent the messaging library's service action expects, carrying the push type and a
        // notification title as extras.
        val message = Intent(com.google.firebase.messaging.FirebaseMessagingService.ACTION)
            .putExtra("type", type).putExtra("gcm.notification.title", "Értesítés")
        id?.let { message.putExtra("id", it) }
        // Starting the app's messaging service with this intent delivers the push to it as the
        // push service would.
        Robolectric.buildService(FirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        // Exactly one notification must be new; the type is used as the assertion message.
        val posted = shadowOf(manager).allNotifications - before.toSet()
        assertEquals(type, 1, posted.size)
        // Posted on its type's channel, which the app has registered.
        assertNotNull(type, manager.getNotificationChannel(posted.single().channelId))
        // A second push within the same second would replace the first (the id is the time in seconds).
        Thread.sleep(1000)
        // Fires the notification's tap intent, and settle lets the app open the target screen.
        posted.single().contentIntent.send()
        app.settle()
    }

    /**
     * Null-safe, because after a push the current activity may not be MainActivity.
     */
    private val App.fragment get() = (activity as? MainActivity)?.currentFragment

    /**
     * Checks the condition up to 20 times with half a second of settling between checks, and
     * returns as soon as it holds. If it never holds, the app is returned as it is and the next
     * assertion fails.
     */
    private fun App.until(done: App.() -> Boolean): App = apply {
        repeat(20) {
            if (done()) return this
            settle(500)
        }
    }

    /**
     * Looks in open dialogs first and then in the activity, taking the first shown view with this
     * id.
     */
    private fun App.find(id: Int): View = (dialogs.map { it.window!!.decorView } + activity.window.decorView)
        .firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { view -> view.isShown } }
        ?: throw AssertionError("${activity.resources.getResourceEntryName(id)} not shown in ${activity::class.simpleName}: ${texts()}")

    /**
     * Clicks and then settles, so each chained click sees the screen the previous one opened.
     */
    private fun App.click(id: Int): App = apply { find(id).performClick(); settle() }

    /**
     * Sets the text directly on the field and does not settle; a later click or settle lets the
     * app react.
     */
    private fun App.type(id: Int, text: String): App = apply { (find(id) as EditText).setText(text) }

    /** Fills the change-password dialog and taps save. */
    private fun App.password(current: String, new: String, again: String): App =
        type(R.id.current_password, current).type(R.id.new_pw, new).type(R.id.new_pw_again, again).click(R.id.save)
}
