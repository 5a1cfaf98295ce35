/*
 * Tests StartActivity's routing. Without a stored premium flag, the first start shows
 * BenchmarkDialog alone, stores the flag and shows the matching title, and only its next button
 * adds the splash. With the flag set, no user leads through the splash to LoginFragment.
 * SKIP_SPLASH goes straight to login without town data, and a stored user opens MainActivity with
 * start_splash true.
 */
package hu.peltafen.onkormanyzatom.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.dialog.BenchmarkDialog
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J01 routing from the launcher and J03 the first-start benchmark dialog. */
class StartTest : StartAppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun firstStartBenchmarkStoresPremiumFlagAndNextCloses() {
        val app = App().launch()
        // single fails unless exactly one distinct dialog is open, and the cast fails unless it is
        // the benchmark.
        val dialog = app.dialogs.distinct().single() as BenchmarkDialog
        app.settle(4000)
        // The benchmark decides the flag, so the test reads it to pick the title: true expects
        // benchmark_premium_enabled, false benchmark_premium_disabled. The !! fails if nothing was
        // stored.
        val premium = DashboardPreferences.getIsPremiumEnabled(context)!!
        val title = context.getString(if (premium) R.string.benchmark_premium_enabled else R.string.benchmark_premium_disabled)
        assertTrue(app.texts().contains(title))
        // Routing waits for the dialog: nothing is under it yet.
        assertNull(app.fragments().findFragmentByTag("SplashFragment"))
        dialog.binding.next.performClick()
        app.settle(500)
        assertTrue(app.dialogs.isEmpty())
        assertNotNull(app.fragments().findFragmentByTag("SplashFragment"))
        // The splash's work ends inside this test, not in the next one's setup.
        app.settle()
    }

    @Test
    fun noStoredUserGetsSplashWithLoginBeneath() {
        DashboardPreferences.setIsPremiumEnabled(context, false)
        val app = App().launch().settle(3000)
        assertTrue(app.activity is StartActivity)
        // The splash ran (it stored the town's data), took itself away and left the login screen.
        assertTrue(MunicipalityDBHelper.hasMunicipalityData)
        assertNull(app.fragments().findFragmentByTag("SplashFragment"))
        assertTrue(app.fragments().findFragmentById(R.id.fragment_container) is LoginFragment)
        assertTrue(app.texts().contains(context.getString(R.string.login_title)))
    }

    @Test
    fun storedUserGoesToMainAndSkipSplashStraightToLogin() {
        DashboardPreferences.setIsPremiumEnabled(context, false)
        val skipped = App().launch { putExtra(StartActivity.SKIP_SPLASH, true) }
        assertTrue(skipped.fragments().findFragmentById(R.id.fragment_container) is LoginFragment)
        assertNull(skipped.fragments().findFragmentByTag("SplashFragment"))
        assertFalse(MunicipalityDBHelper.hasMunicipalityData)

        // A stored user with id '7' and three empty lists is enough to route the start to
        // MainActivity.
        UserDBHelper.setUserData(UserData("7", "Teszt Elek", "elek@example.hu", emptyList(), emptyList(), emptyList()))
        val app = App().launch()
        assertTrue(app.activity is MainActivity)
        // The routing passes start_splash true in MainActivity's intent.
        assertEquals(true, app.activity.intent.getBooleanExtra("start_splash", false))
    }
}
