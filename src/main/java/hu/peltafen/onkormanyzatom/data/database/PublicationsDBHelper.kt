/*
 * Reads and rewrites the publications table of the shared Database. Reads come newest first, and
 * updatePublications swaps the whole list inside one transaction. Times are kept as whole seconds.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList
import java.util.Date

object PublicationsDBHelper {
    @Synchronized
    private fun getDb() = Database.instance

    fun getPublications(): List<Publication> = getDb().readableDatabase
        .query("publications", orderBy = "created DESC")
        .useAsList {
            // The created column holds seconds, so it is multiplied by 1000; e.g. 90 becomes
            // Date(90000).
            Publication(
                it.getLong("id"),
                it.getString("title"),
                it.getStringOrNull("image"),
                Date(it.getLong("created") * 1000),
                it.getStringOrNull("pdf")
            )
        }

    /**
     * Replaces the stored publications and returns the file names of the ones no longer listed.
     */
    fun updatePublications(publications: List<Publication>): List<String> {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // There is one ? per id, each bound to one of these strings; ids 3 and 7 give id NOT
            // IN (?, ?).
            val ids = publications.map { it.id.toString() }.toTypedArray()
            val removedFiles = db.query(
                "publications",
                arrayOf("file"),
                "id NOT IN (${ids.joinToString { "?" }}) AND file IS NOT NULL",
                ids
            ).useAsList { it.getString("file") }

            // Every row is deleted before inserting, so a publication absent from the argument is
            // gone afterwards.
            db.delete("publications", null, null)
            publications.forEach {
                // The file column is the last path segment of pdf, e.g. x/a.pdf gives a.pdf; it
                // stays null when pdf is null.
                db.insert(
                    "publications",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "title" to it.title,
                    "image" to it.image,
                    "created" to it.created.time / 1000,
                    "pdf" to it.pdf,
                    "file" to it.pdf?.substringAfterLast("/")
                )
            }

            // If anything above throws, endTransaction rolls back without this mark and the old
            // rows stay.
            db.setTransactionSuccessful()
            return removedFiles
        } finally {
            db.endTransaction()
        }
    }
}
