/*
 * Tests the start-up migrations. The first writes a database named self_government_database with
 * user type, notification place, organization and user tables, then launches. It expects
 * MainActivity, with that user's id, email, place and organization read into UserDBHelper and the
 * old database gone. The second stores build and web-service versions in migration_prefs beside a
 * signed-in user, and expects a logout and LoginFragment.
 */
package hu.peltafen.onkormanyzatom.start

import hu.peltafen.onkormanyzatom.newUser
import android.content.Context
import android.provider.Settings
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J02: a start after the older app version takes its user over, or logs out after a web-service change. */
class MigrationTest : StartAppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun olderAppsUserIsTakenOverAndItsDatabaseDeleted() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "start-device-2")
        // use closes the database before the launch, so the app opens the file exactly as the test
        // wrote it.
        context.openOrCreateDatabase("self_government_database", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE user_types (type TEXT)")
            it.execSQL("CREATE TABLE notification_places (id TEXT, user_id TEXT, street_id TEXT, street_name TEXT, house_number TEXT)")
            it.execSQL("CREATE TABLE public_utility_notifications (organization TEXT)")
            it.execSQL("CREATE TABLE user_data (id TEXT, name TEXT, email TEXT)")
            it.execSQL("INSERT INTO user_types VALUES ('Lakos')")
            it.execSQL("INSERT INTO notification_places VALUES ('5', '42', '3', 'Fő utca', '12')")
            it.execSQL("INSERT INTO public_utility_notifications VALUES ('2')")
            it.execSQL("INSERT INTO user_data VALUES ('42', 'Régi Rózsa', 'rozsa@example.hu')")
        }
        // Each launch here sets the premium flag first; StartTest's first test, which doesn't,
        // gets the benchmark dialog.
        DashboardPreferences.setIsPremiumEnabled(context, false)

        val app = App().launch()
        assertTrue(app.activity is MainActivity)
        val user = UserDBHelper.getUserData()
        // The text id '42' must come back as the Long 42, and the organization '2' as the Int 2.
        assertEquals(42L, user.id)
        assertEquals("rozsa@example.hu", user.email)
        assertEquals(listOf(NotificationAddress("5", "42", "3", "Fő utca", "12")), user.notificationPlaces)
        assertEquals(listOf(2), user.organizations)
        assertFalse(context.databaseList().contains("self_government_database"))
    }

    @Test
    fun changedWebServiceVersionLogsOut() {
        UserDBHelper.setUserData(newUser())
        context.getSharedPreferences("migration_prefs", Context.MODE_PRIVATE).edit {
            // A stored build 28 and web service 'mobile-ws/v2.2' that the test expects the start
            // to treat as changed.
            putInt("last_build_version", 28)
            putString("last_ws_version", "mobile-ws/v2.2")
        }
        DashboardPreferences.setIsPremiumEnabled(context, false)

        val app = App().launch().settle(3000)
        assertFalse(UserDBHelper.hasUserData)
        assertTrue(app.fragments().findFragmentById(R.id.fragment_container) is LoginFragment)
    }
}
