/*
 * Runs once-per-process setup when the app starts, in a fixed order. It opens the shared database,
 * registers notification channels, configures the network executor, installs a Picasso singleton
 * that downloads through that executor's OkHttp client, and tags crash reports. The order matters
 * because setupPicasso reads Executor.client, so setupNetworkExecutor must have run first.
 */
package hu.peltafen.onkormanyzatom

import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.Executor

class Municipality : Application()
{
    override fun onCreate()
    {
        super.onCreate ()

        initDb()
        createNotificationChannels()
        // Must stay before setupPicasso, which passes Executor.client to Picasso's downloader.
        setupNetworkExecutor()
        setupPicasso()
        setupCrashlytics()
    }

    private fun initDb()
    {
        Database.initDatabase (this as Context)
    }

    private fun createNotificationChannels()
    {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            MessagingManager.createNotificationChannels(this)
        }
    }

    private fun setupNetworkExecutor()
    {
        Executor.setup (this)
    }

    private fun setupPicasso()
    {
        // Picasso accepts a singleton only once per process, so this must run only here; image
        // loading shows its debug indicators only in debug builds.
        Picasso.setSingletonInstance(Picasso
            .Builder(this)
            .downloader(OkHttp3Downloader(Executor.client))
            .indicatorsEnabled(BuildConfig.BUILD_TYPE == "debug")
            .build())
    }

    private fun setupCrashlytics()
    {
        // These custom keys are attached to every crash report sent after this point.
        FirebaseCrashlytics.getInstance().setCustomKey("ws_version", "mobile-ws/v2.3")
        FirebaseCrashlytics.getInstance().setCustomKey("debug", BuildConfig.DEBUG)
    }
}
