/*
 * Calls the app's ApiService directly and checks the RPC error codes the backend returns: -32001
 * for a wrong password, -32000 for a repeated vote on a module and -32004 for an unknown token.
 * The last test then hands that -32004 error to showNetworkErrorDialog and expects its ok button
 * to start StartActivity with SKIP_SPLASH set.
 */
package hu.peltafen.onkormanyzatom.start

import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.login
import hu.peltafen.onkormanyzatom.newUser
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.VoteParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The replacement's rules the jobs rest on, reached through the app's ApiService. */
class BackendRulesTest : StartAppTest() {

    /**
     * Builds VoteParams for the module with true, takes its migz hash and timestamp, and sends a
     * voteModule call carrying that timestamp synchronously. The !! on body throws when the
     * response has no body.
     */
    private fun vote(moduleId: Int) = VoteParams(moduleId, true).let {
        val migz = it.migz()!!
        Executor.apiService.voteModule(migz.migzHash, it.toRpc("voteModule", migz.timeStamp)).execute().body()!!
    }

    @Test
    fun wrongPasswordIsRefused() {
        assertEquals(-32001, RpcException(login("anna@example.hu", "rossz-jelszo")).code)
        assertTrue(login("anna@example.hu", "titok123").isSuccessful)
    }

    @Test
    fun secondVoteOnAModuleIsRefused() {
        // A fresh user, so its first vote on module 3 succeeds and only the second is refused.
        UserDBHelper.setUserData(newUser())
        assertEquals(true, vote(3).result)
        assertEquals(-32000, RpcException(vote(3)).code)
    }

    @Test
    fun unknownTokenEndsTheSession() {
        // A token the backend doesn't know, so the vote call comes back with -32004.
        UserDBHelper.setUserData(newUser().copy(token = "nincs-ilyen-token"))
        val error = RpcException(vote(3))
        assertEquals(-32004, error.code)

        // The app's answer to that code: the session-ended dialog restarts at the login screen.
        UserDBHelper.logOut()
        DashboardPreferences.setIsPremiumEnabled(ApplicationProvider.getApplicationContext(), false)
        val app = App().launch { putExtra(StartActivity.SKIP_SPLASH, true) }
        showNetworkErrorDialog(app.activity, error)
        app.dialogs.first().findViewById<TextView>(R.id.ok).performClick()
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(StartActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
    }
}
