package hu.peltafen.onkormanyzatom.account

import hu.peltafen.onkormanyzatom.AppTest
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL

class LoginTest : AppTest() {

    /** J06: a seeded user logs in with e-mail and password and lands on the dashboard, stored as the user. */
    @Test
    fun logInReachesDashboard() {
        val app = startAtLogin().type(R.id.email, "anna@example.hu").type(R.id.password, "titok123").tap(R.id.login, 5000)
        assertTrue(app.activity is MainActivity)
        assertEquals("anna@example.hu", UserDBHelper.getUserData()!!.email)
    }

    /** J07: a guest goes on to the dashboard with no stored user. */
    @Test
    fun guestReachesDashboard() {
        val app = startAtLogin().tap(R.id.login_anonymous)
        assertTrue(app.activity is MainActivity)
        assertFalse(UserDBHelper.hasUserData)
    }

    /** J08: a Facebook account new to the town signs in, passes the acceptance screen and lands on the dashboard. */
    @Test
    fun facebookNewAccountPassesAcceptance() {
        val email = uniqueEmail("fb")
        val app = startAtLogin()
        val start = app.activity
        app.tap(R.id.login_with_facebook)
        app.type(android.R.id.input, email).tap(android.R.id.button1).returnTo(start)
        assertTrue(app.activity.supportFragments().last() is AcceptStatementsFragment)
        app.tap(R.id.accept_cb, 100).tap(R.id.contribute_cb, 100).tap(R.id.register, 5000)
        assertTrue(app.activity is MainActivity)
        assertEquals(email, UserDBHelper.getUserData()!!.email)
        assertTrue(Backend.state().getAsJsonArray("users").any { it.asJsonObject["email"].asString == email && !it.asJsonObject["facebook_token"].isJsonNull })
    }

    /** J09: a Google sign-in ends on the login screen with the spinner hidden, no account stored and no server call. */
    @Test
    fun googleSignInEndsOnLogin() {
        val app = startAtLogin()
        val start = app.activity
        val users = Backend.state().getAsJsonArray("users").size()
        app.tap(R.id.login_google)
        app.type(android.R.id.input, uniqueEmail("google")).tap(android.R.id.button1).returnTo(start)
        val login = app.activity.supportFragments().last() as LoginFragment
        assertEquals(false, login.binding.progressVisible)
        assertFalse(UserDBHelper.hasUserData)
        assertEquals(users, Backend.state().getAsJsonArray("users").size())
        assertTrue(app.dialogs.isEmpty())
    }

    /** J06 rules: an empty or malformed e-mail is caught by the form; a wrong password shows the server's refusal. */
    @Test
    fun loginFormAndServerRefusal() {
        val app = startAtLogin().type(R.id.password, "titok123").tap(R.id.login)
        val malformed = app.activity.getString(R.string.registration_email_malformed)
        assertTrue(app.texts().contains(malformed))
        app.ok().type(R.id.email, "anna@example").tap(R.id.login)
        assertTrue(app.texts().contains(malformed))
        app.ok().type(R.id.email, "anna@example.hu").type(R.id.password, "rossz-jelszo").tap(R.id.login)
        assertTrue(app.texts().contains(app.activity.getString(R.string.login_error_invalid_creds)))
        assertTrue(app.activity is StartActivity)
        assertFalse(UserDBHelper.hasUserData)
    }

    /** J08 rule: a Facebook account that doesn't share its e-mail is refused with the app's message and nothing is stored. */
    @Test
    fun facebookWithoutEmailIsRefused() {
        val app = startAtLogin()
        val start = app.activity
        app.tap(R.id.login_with_facebook).tap(android.R.id.button1).returnTo(start)
        assertTrue(app.texts().contains(app.activity.getString(R.string.login_facebook_missing_email)))
        assertTrue(app.activity.supportFragments().last() is LoginFragment)
        assertFalse(UserDBHelper.hasUserData)
    }

    /** J14: after the server ends a logged-in session, the dialog's restart clears it and shows the login screen. */
    @Test
    fun endedSessionLeadsBackToLogin() {
        val app = startAtLogin().type(R.id.email, "anna@example.hu").type(R.id.password, "titok123").tap(R.id.login, 5000)
        (URL(Backend.url + "_end_sessions").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        app.tap(R.id.settings).tap(R.id.notifications).tap(R.id.save)
        val ended = app.dialogs.single { it.findViewById<TextView>(R.id.title)?.text == app.activity.getString(R.string.session_ended_title) }
        ended.findViewById<android.view.View>(R.id.ok).performClick()
        app.settle(6000)
        assertTrue(app.activity is StartActivity)
        assertTrue(app.activity.intent.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
        assertTrue(app.activity.supportFragments().last() is LoginFragment)
        assertFalse(UserDBHelper.hasUserData)
        app.type(R.id.email, "anna@example.hu").type(R.id.password, "titok123").tap(R.id.login, 5000)
        assertTrue(app.activity is MainActivity)
    }

    /** J15: a guest who opens a module that needs an account is asked to log in and taken to the login screen. */
    @Test
    fun guestIsPromptedToLogIn() {
        val app = startAtLogin().tap(R.id.login_anonymous)
        val menu = app.activity.findViewById<RecyclerView>(R.id.menu)
        val position = (menu.adapter as MenuAdapter).currentList.indexOf(MenuModule.PROBLEMS)
        menu.scrollToPosition(position)
        app.settle(300)
        (menu.findViewHolderForAdapterPosition(position) as MenuAdapter.MenuHolder).binding.moduleView.performClick()
        app.settle().tap(R.id.positive, 6000)
        assertTrue(app.activity is StartActivity)
        assertTrue(app.activity.intent.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
        assertTrue(app.activity.supportFragments().last() is LoginFragment)
    }
}
