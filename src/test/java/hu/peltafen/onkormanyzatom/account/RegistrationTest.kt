package hu.peltafen.onkormanyzatom.account

import android.webkit.WebView
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.AppTest
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

class RegistrationTest : AppTest() {

    private fun App.fillFirstPage(email: String) = tap(R.id.registration)
        .type(R.id.name, "Teszt Elek").type(R.id.email, email).type(R.id.password, "titok123").type(R.id.password_again, "titok123")
        .tap(R.id.next)

    private fun App.fillPages(email: String) = fillFirstPage(email).tap(R.id.female, 100).tap(R.id.next)

    /** J10 + J11: a new user registers over both pages, accepts both statements, lands on the dashboard; after logging out, logs in again. */
    @Test
    fun registerLogOutAndLogInAgain() {
        val email = uniqueEmail("reg")
        val app = startAtLogin().fillPages(email)
        assertTrue(app.activity.supportFragments().last() is AcceptStatementsFragment)
        app.tap(R.id.accept_cb, 100).tap(R.id.contribute_cb, 100).tap(R.id.register, 5000)
        assertTrue(app.activity is MainActivity)
        assertEquals(email, UserDBHelper.getUserData()!!.email)
        val user = Backend.state().getAsJsonArray("users").map { it.asJsonObject }.single { it["email"].asString == email }
        assertEquals("FEMALE", user["gender"].asString)

        app.tap(R.id.settings).tap(R.id.profile).tap(R.id.logout).tap(R.id.positive, 5000)
        assertTrue(app.activity is StartActivity)
        assertFalse(UserDBHelper.hasUserData)
        app.type(R.id.email, email).type(R.id.password, "titok123").tap(R.id.login, 5000)
        assertTrue(app.activity is MainActivity)
    }

    /** J11 gate: with only one statement ticked the app refuses, and nothing is registered. */
    @Test
    fun registrationNeedsBothStatements() {
        val email = uniqueEmail("gate")
        val app = startAtLogin().fillPages(email).tap(R.id.accept_cb, 100).tap(R.id.register)
        assertTrue(app.texts().contains(app.activity.getString(R.string.statements_statements_not_accepted)))
        assertTrue(Backend.state().getAsJsonArray("users").none { it.asJsonObject["email"].asString == email })
    }

    /** J13: the accessibility link opens the statement in the web view, from this machine's replacement. */
    @Test
    fun statementOpensInWebView() {
        val app = startAtLogin().fillPages(uniqueEmail("stmt")).tap(R.id.accessibility_text)
        assertTrue(app.activity.supportFragments().last() is StatementDetailFragment)
        val url = shadowOf(app.activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals(Backend.url + "accessibility/ffffff", url)
        assertTrue(URL(url).readText().contains("<h1>Akadálymentességi nyilatkozat</h1>"))
    }

    /** J12: the typed e-mail goes on to the forgotten-password form, which catches a malformed one; an account's request is recorded and back leads to login. */
    @Test
    fun forgottenPasswordIsAnswered() {
        val app = startAtLogin().type(R.id.email, "anna@example").tap(R.id.forgotten_password)
        assertEquals("anna@example", app.activity.findViewById<android.widget.EditText>(R.id.email).text.toString())
        app.tap(R.id.send)
        assertTrue(app.texts().contains(app.activity.getString(R.string.forgot_pass_email_syntax_error)))
        app.ok().type(R.id.email, "anna@example.hu").tap(R.id.send)
        assertTrue(app.texts().contains(app.activity.getString(R.string.forgot_pass_success)))
        assertTrue(Backend.state().getAsJsonArray("passwordResets").any { it.asJsonObject["email"].asString == "anna@example.hu" })
        app.ok()
        assertTrue(app.activity.findViewById<android.view.View>(R.id.login).isShown)

        // An address without an account gets the failed-request dialog, and the form stays open.
        app.tap(R.id.forgotten_password).type(R.id.email, "senki@example.hu").tap(R.id.send)
        assertTrue(app.texts().contains(app.activity.getString(R.string.error_failed_request)))
        assertFalse(app.texts().contains(app.activity.getString(R.string.forgot_pass_success)))
        app.ok()
        assertTrue(app.activity.findViewById<android.view.View>(R.id.send).isShown)
    }

    /** J10: with animations on, a quick change between the genders leaves the chosen one's label shown. */
    @Test
    fun aQuickGenderChangeLeavesTheChosenLabelShown() {
        val app = startAtLogin().fillFirstPage(uniqueEmail("gender"))
        DashboardPreferences.setIsPremiumEnabled(app.activity, true)
        // Frames follow the clock, so each fade takes its 300 ms.
        ShadowChoreographer.setPaused(true)
        app.tap(R.id.male, 100).tap(R.id.female, 100).tap(R.id.male, 1000)
        val label = app.activity.findViewById<android.view.View>(R.id.male_text)
        assertTrue(label.isShown)
        assertEquals(1f, label.alpha)
    }
}
