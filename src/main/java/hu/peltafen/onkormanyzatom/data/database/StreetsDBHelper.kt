/*
 * Keeps at most one read-only connection to streets.db under filesDir/streets and searches it by
 * street name. initDatabase must run after the file is in place; until then, or if the file is
 * absent or fails to open, getStreets returns an empty list.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList
import java.io.File

/**
 * The streets database is downloaded from the address in MunicipalityData.streetsDb and only read.
 */
object StreetsDBHelper {

    private const val DIR_NAME = "streets"
    private const val DB_NAME = "streets.db"

    private var database: SQLiteDatabase? = null

    fun getParentDir(context: Context): File =
        File(context.filesDir, DIR_NAME)

    fun getDBFile(parent: File): File =
        File(parent, DB_NAME)

    @Synchronized
    fun initDatabase(context: Context) {
        // The old connection is closed first, so re-initialising after a fresh download does not
        // leave it open.
        database?.close()
        database = getDBFile(getParentDir(context)).takeIf { it.exists() }?.let {
            runCatching { SQLiteDatabase.openDatabase(it.path, null, SQLiteDatabase.OPEN_READONLY) }.getOrNull()
        }
    }

    /**
     * Both methods lock the same object, so a search never runs mid-swap; "ut" becomes %ut%.
     */
    @Synchronized
    fun getStreets(name: String): List<Street> = database
        ?.query("streets", arrayOf("id", "street"), "street LIKE ?", arrayOf("%$name%"), orderBy = "street ASC")
        ?.useAsList { Street(it.getInt("id"), it.getString("street")) }
        .orEmpty()
}
