/*
 * Wraps the app's SQLite file as a process-wide singleton: Municipality calls initDatabase at
 * startup, and other code uses instance. read, write and transaction run a block with the open
 * SQLiteDatabase as receiver. onCreate builds the full schema, and onUpgrade applies every
 * migration step between the old and new versions.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class Database(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION)
{
    /**
     * The first access to readableDatabase opens the file, which can run onCreate or onUpgrade.
     */
    fun <T : Any> read(block: SQLiteDatabase.() -> T): T
    {
        val db = readableDatabase
        return db.block ()
    }

    fun <T : Any> write(block: SQLiteDatabase.() -> T): T
    {
        val db = writableDatabase
        return db.block ()
    }


    /**
     * Exclusive is the default; the non-exclusive form lets readers proceed alongside the write in
     * WAL mode.
     */
    inline fun <T : Any> transaction(exclusive: Boolean = true, block: SQLiteDatabase.() -> T): T
    {
        val db = writableDatabase
        if (exclusive)
        {
            db.beginTransaction()
        }
        else
        {
            db.beginTransactionNonExclusive()
        }

        try
        {
            // If block throws, setTransactionSuccessful is skipped, so endTransaction rolls back
            // and the exception propagates.
            val result = db.block ()
            db.setTransactionSuccessful ()
            return result
        }
        finally
        {
            db.endTransaction ()
        }
    }

    /**
     * Reading this opens the writable database if it is not already open.
     */
    val inTransaction: Boolean
        get() = writableDatabase.inTransaction ()

    /**
     * Runs only when no database file exists, building every table in one transaction.
     */
    override fun onCreate(db: SQLiteDatabase)
    {
        db.beginTransaction()
        try
        {
            createUserTables(db)
            createMunicipalityTables(db)
            createContentTables(db)
            db.setTransactionSuccessful()
        }
        finally
        {
            db.endTransaction()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    {
        // Each check fires only for versions crossed; for example, going from 2 to 4 runs the
        // version 3 and version 4 steps in that order.
        if (oldVersion < 2 && newVersion >= 2)
        {
            applyVersion2Changes(db)
        }

        if (oldVersion < 3 && newVersion >= 3)
        {
            applyVersion3Changes(db)
        }

        if (oldVersion < 4 && newVersion >= 4)
        {
            applyVersion4Changes(db)
        }
    }

    companion object
    {
        // Raising this number makes existing installs run onUpgrade on their next open.
        private const val DB_VERSION = 4

        private const val DB_NAME = "municipality_database"

        // Reading this before initDatabase throws UninitializedPropertyAccessException.
        lateinit var instance: Database
            @Synchronized set

        // Lets callers check whether instance is set before touching it.
        var isInitialized: Boolean = false

        // Synchronized so concurrent calls don't interleave; each call replaces the previous
        // instance.
        @Synchronized
        fun initDatabase(context: Context)
        {
            instance = Database(context)
            isInitialized = true
        }
    }

}
