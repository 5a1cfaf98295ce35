/*
 * Inspects what the Application left behind when Robolectric created it, instead of calling
 * onCreate again, then sends one real RPC to the back-end replacement. That RPC shows the network
 * stack reaches the server from end to end.
 */
package hu.peltafen.onkormanyzatom

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.service.CrashlyticsInterceptor
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.TokenInterceptor
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J05: the Application opens the database, creates the notification channels and sets up the network. */
class MunicipalityTest : AppTest() {
    @Test
    fun onCreateSetsUpDatabaseChannelsAndNetwork() {
        val app = ApplicationProvider.getApplicationContext<Municipality>()
        assertTrue(Database.isInitialized)
        Database.instance.read { assertTrue(isOpen) }
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        // Exactly six; adding or removing a channel in the Application changes this count.
        assertEquals(6, channels.size)
        // Classes are compared in order, so TokenInterceptor must stay ahead of
        // CrashlyticsInterceptor.
        assertEquals(listOf(TokenInterceptor::class, CrashlyticsInterceptor::class), Executor.client.interceptors.map { it::class })
        // A parameterless call with the empty migz hash; AppTest's @BeforeClass has already
        // started the server.
        val response = Executor.apiService.getSelfGovernmentData(emptyMigz!!.migzHash, EmptyRpc("getSelfGovernmentData")).execute()
        // A missing body fails on the !!, and an unsuccessful RPC fails the assertion.
        assertTrue(response.body()!!.isSuccessful)
    }
}
