/*
 * Tests the splash at start. With the backend reachable, it must leave user types, images,
 * streets, geo bounds and a streets database version stored. With the backend property pointed at
 * an address with no backend, it must show the no-connection text and store nothing. After the
 * address is restored, the dialog's ok must load the data and reach LoginFragment.
 */
package hu.peltafen.onkormanyzatom.start

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import hu.peltafen.onkormanyzatom.App
import hu.peltafen.onkormanyzatom.Backend
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J04: the splash downloads and stores the town's data, or offers a retry when it can't. */
class SplashTest : StartAppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun splashStoresTownDataImagesStreetsAndPolygon() {
        DashboardPreferences.setIsPremiumEnabled(context, false)
        App().launch().settle(3000)
        assertTrue(MunicipalityDBHelper.getUserTypes().isNotEmpty())
        assertTrue(ImageProvider.getParentDir(context).listFiles()!!.isNotEmpty())
        assertTrue(StreetsDBHelper.getStreets("").isNotEmpty())
        assertNotNull(MunicipalityDBHelper.geoBounds)
        assertNotNull(MunicipalityDBHelper.getStreetsDbVersion())
    }

    @Test
    fun noBackendAndNoDataShowsNetworkErrorAndRetryLoads() {
        DashboardPreferences.setIsPremiumEnabled(context, false)
        val backend = Backend.url
        // Each change of the property is followed by Executor.setup, which the test relies on to
        // take up the new address. finally restores both even when an assertion fails, so later
        // tests reach the backend again.
        System.setProperty("onkormanyzatom.backend", "http://127.0.0.1:9/")
        Executor.setup(context)
        try {
            val app = App().launch()
            assertTrue(app.texts().contains(context.getString(R.string.error_no_connection)))
            assertFalse(MunicipalityDBHelper.hasMunicipalityData)

            System.setProperty("onkormanyzatom.backend", backend)
            Executor.setup(context)
            // The retry is the single dialog's ok button, pressed only after the backend address
            // is back.
            app.dialogs.single().findViewById<TextView>(R.id.ok).performClick()
            app.settle(4000)
            assertTrue(MunicipalityDBHelper.hasMunicipalityData)
            assertTrue(app.fragments().findFragmentById(R.id.fragment_container) is LoginFragment)
        } finally {
            System.setProperty("onkormanyzatom.backend", backend)
            Executor.setup(context)
        }
    }
}
