/*
 * Tests what the backend stores at start. One signs in through the login form. It expects the push
 * token kept in UserDBHelper to be the only one stored for that user, with the device's
 * ANDROID_ID. The other starts with a stored user and expects one appOpen stat for it.
 */
package hu.peltafen.onkormanyzatom.start

import hu.peltafen.onkormanyzatom.newUser
import android.content.Context
import android.provider.Settings
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J58 push-token registration after login and J68 usage statistics, as the replacement stores them. */
class PushAndStatTest : StartAppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun loginRegistersPushToken() {
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "start-device-1")
        // Only the email is kept; logOut clears the stored user so the start shows the login form.
        val email = newUser().email
        UserDBHelper.logOut()
        DashboardPreferences.setIsPremiumEnabled(context, false)
        val app = App().launch().settle(3000)
        app.activity.findViewById<EditText>(R.id.email).setText(email)
        app.activity.findViewById<EditText>(R.id.password).setText("titok789")
        app.activity.findViewById<android.view.View>(R.id.login).performClick()
        app.settle()

        val user = UserDBHelper.getUserData()
        assertEquals(email, user.email)
        val token = UserDBHelper.getPushToken()!!
        val stored = Backend.state().getAsJsonArray("pushTokens").map { it.asJsonObject }
            .filter { it["userId"].asLong == user.id }
        // A list compare, so a second token stored for the user would fail it.
        assertEquals(listOf(token), stored.map { it["pushtoken"].asString })
        assertEquals("start-device-1", stored.single()["deviceId"].asString)
    }

    @Test
    fun appOpenStatIsStoredForSignedInUser() {
        val user = newUser()
        UserDBHelper.setUserData(user)
        DashboardPreferences.setIsPremiumEnabled(context, false)
        App().launch()
        val stats = Backend.state().getAsJsonArray("stats").map { it.asJsonObject }
            .filter { it["userId"].asLong == user.id }
        // Exactly one appOpen event for this user after one launch; a second would fail the list
        // compare.
        assertEquals(listOf("appOpen"), stats.map { it["event"].asString })
    }
}
