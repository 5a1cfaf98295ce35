/*
 * Runs one-time upgrade steps for data left by earlier installs, gated by two markers in a private
 * SharedPreferences file. When the stored build number is below 20, migrate copies the user row
 * and its lists from an old SQLite database into UserDBHelper, removes old files, and then stores
 * 28. When the stored web-service marker differs from "mobile-ws/v2.3", it logs the user out
 * everywhere and stores that marker. Each step runs again on every call until its marker is
 * written.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.core.content.edit
import com.facebook.login.LoginManager
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import java.io.File

object Migration {

    private const val LAST_WS_VERSION = "last_ws_version"
    private const val LAST_BUILD_VERSION = "last_build_version"

    private const val MIGRATION_UTIL_PREFS = "migration_prefs"

    /**
     * With no stored number this returns 1, so an install without the marker counts as below 20
     * and goes through data migration.
     */
    private fun getLastBuildVersion(context: Context): Int {
        return context.getSharedPreferences(
            MIGRATION_UTIL_PREFS,
            Context.MODE_PRIVATE
        ).getInt(LAST_BUILD_VERSION, 1)
    }

    private fun getLastWsVersion(context: Context): String {
        return context.getSharedPreferences(
            MIGRATION_UTIL_PREFS,
            Context.MODE_PRIVATE
        ).getString(LAST_WS_VERSION, "")!!
    }

    private fun refreshBuildVersion(context: Context) {
        val migrationUtilsPrefs = context.getSharedPreferences(
            MIGRATION_UTIL_PREFS,
            Context.MODE_PRIVATE
        )
        migrationUtilsPrefs.edit {
            // 28 is not below 20, so needDataMigration returns false from then on.
            putInt(LAST_BUILD_VERSION, 28)
        }
    }

    private fun refreshWsVersion(context: Context) {
        val migrationUtilsPrefs = context.getSharedPreferences(
            MIGRATION_UTIL_PREFS,
            Context.MODE_PRIVATE
        )
        migrationUtilsPrefs.edit {
            putString(LAST_WS_VERSION, "mobile-ws/v2.3")
        }
    }

    fun needWsMigration(context: Context): Boolean {
        val lastWsVersion = getLastWsVersion(context)

        // An empty marker means no web-service version was ever recorded; the current one is
        // stored and no logout happens.
        if (lastWsVersion.isEmpty()) {
            refreshWsVersion(context)
            return false
        }

        // Any other stored value triggers migrateWs; once refreshWsVersion has run, this returns
        // false.
        return lastWsVersion != "mobile-ws/v2.3"
    }

    fun wasLoggedInBeforeMigration(context: Context): Boolean {
        val oldDatabaseFile = "self_government_database"
        // The file is looked up first, so openDatabase is never asked to open a missing database.
        if (!context.databaseList().contains(oldDatabaseFile)) {
            return false
        }

        // Any failure while opening or querying gives false; the result is true only when
        // user_data has at least one row.
        return runCatching {
            SQLiteDatabase.openDatabase(
                context.getDatabasePath(oldDatabaseFile).path,
                null,
                SQLiteDatabase.OPEN_READONLY
            ).use { db ->
                db.query("user_data", limit = "1").use { cursor ->
                    cursor.count > 0
                }
            }
        }.getOrDefault(false)
    }

    fun needDataMigration(context: Context): Boolean {
        return getLastBuildVersion(context) < 20
    }

    /**
     * Synchronized, so concurrent callers run the steps one at a time, and the second caller reads
     * the markers the first one wrote.
     */
    @Synchronized
    fun migrate(context: Context) {

        if (Migration.needDataMigration(context)) {
            Migration.migrateDatabaseData(context)
            Migration.deleteImagesDir(context)
            Migration.deleteRealmFiles(context)
            // The marker is written last, after the copy and the deletions.
            Migration.refreshBuildVersion(context)
        }

        if (needWsMigration(context)) {
            migrateWs(context)
            refreshWsVersion(context)
        }

    }

    private fun migrateDatabaseData(context: Context) {
        // Any exception is logged and swallowed; deleteDatabase is in the same block, so it is
        // skipped when an earlier step throws.
        runCatching {
            if (Migration.wasLoggedInBeforeMigration(context)) {
                var name = "self_government_database"
                SQLiteDatabase.openDatabase(
                    context.getDatabasePath(name).path,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                ).use { db ->
                    val tables = db.query("user_types").useAsList {
                        it.getString(it.getColumnIndex("type")) as String
                    }
                    val notificationAddresses = db.query("notification_places").useAsList {
                        NotificationAddress(
                            it.getString(it.getColumnIndex("id")) as String,
                            it.getString(it.getColumnIndex("user_id")) as String,
                            it.getString(it.getColumnIndex("street_id")) as String,
                            it.getString(it.getColumnIndex("street_name")) as String,
                            it.getString(it.getColumnIndex("house_number")) as String
                        )
                    }
                    val organizations = db.query("public_utility_notifications").useAsList {
                        it.getString(it.getColumnIndex("organization")) as String
                    }
                    // The three lists read above become part of the single UserData built from the
                    // first user_data row.
                    val userData = db.query("user_data", limit = "1").forFirstRow {
                        UserData(
                            it.getString(it.getColumnIndex("id")) as String,
                            it.getString(it.getColumnIndex("name")) as String,
                            it.getString(it.getColumnIndex("email")) as String,
                            tables,
                            notificationAddresses,
                            organizations
                        )
                    }
                    if (userData != null) {
                        UserDBHelper.setUserData(userData)
                    }
                }
                // Runs after use has closed the old database, and only when a user row was found.
                MessagingManager.registration(context)
            }
            // Runs whether or not a user was found, so the old file is removed once the copy
            // succeeded or was not needed.
            context.deleteDatabase("self_government_database")
        }.getOrElse {
            Log.d("Migrating", "Error migrating user data", it)
        }
    }

    private fun deleteImagesDir(context: Context) {
        // Deletion errors are ignored; setHash(null) runs either way.
        runCatching { File(context.filesDir, "images").deleteRecursively() }
        MunicipalityDBHelper.setHash(null)
    }

    private fun deleteRealmFiles(context: Context) {
        // Matches "realm" anywhere in a top-level name, ignoring case; a null listing skips
        // everything, and each removal is wrapped so one failure does not stop the rest.
        context.filesDir
            .listFiles(java.io.FilenameFilter { _, filename ->
                filename.contains("realm", true)
            })?.forEach {
                runCatching {
                    if (it.isDirectory) it.deleteRecursively() else it.delete()
                }
            }
    }

    private fun migrateWs(context: Context) {
        // Ends the session in LoginManager, UserDBHelper and both preference stores, then resets
        // the hash as the data step does.
        LoginManager.getInstance().logOut()
        UserDBHelper.logOut()
        hu.peltafen.onkormanyzatom.data.preferences.Preferences.logout(context)
        hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences.logout(context)
        MunicipalityDBHelper.setHash(null)
    }
}
