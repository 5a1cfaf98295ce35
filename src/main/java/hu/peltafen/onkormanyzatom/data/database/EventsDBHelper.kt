/*
 * Caches events in a local SQLite table named events and reads them back as Event objects.
 * updateEvents drops expired rows, merges the cached rows with the incoming list, writes the
 * merged rows back and trims the table to ten rows, all in one transaction. getAllEvents and
 * getMyEvents map rows that have not expired back to Event. Times are stored as whole seconds and
 * turned back into Date by multiplying by 1000, so every reader depends on the writer's unit.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.util.*
import java.util.Date

/**
 * Every method reaches the database through Database.instance; getDb is synchronized so
 * callers on different threads go through one locked accessor.
 */
object EventsDBHelper {

    /**
     * The lock covers only fetching the instance, not the database work callers do with it
     * afterwards.
     */
    @Synchronized
    private fun getDb(): Database {
        return Database.instance
    }

    fun updateEvents(events: List<Event>) {
        val db = getDb().writableDatabase
        // The delete, inserts and trim either all take effect or none do: if anything throws
        // before setTransactionSuccessful, endTransaction rolls the whole batch back.
        db.beginTransaction()
        try {
            // remove all entries that are irrelevant (date_to < now)
            // remains only 10 entry.
            db.delete("events", "date_to < ?", arrayOf(getNow().toString()))

            // This runs after the delete, and its own date_to >= now filter excludes the same
            // expired rows, so curr holds only events that are still valid.
            val curr = getAllEvents()
            // toSortedSet removes duplicates and orders the events by Event's own comparison;
            // reversed puts the greatest first, and the range index keeps only the leading
            // entries.
            val new = (curr + events)
                .toSortedSet()
                .reversed()[0..10]

            new.forEach { item: Event ->
                val poster = item.poster
                // With CONFLICT_REPLACE, an event whose id is already cached overwrites its row
                // instead of failing or adding a duplicate.
                db.insert(
                    "events",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to item.id,
                    "created" to item.created.time / 1000,
                    "title" to item.title,
                    "description" to item.description,
                    "place" to item.place,
                    "date_from" to item.dateFrom.time / 1000,
                    "date_to" to item.dateTo.time / 1000,
                    "address" to item.address,
                    "lat" to item.lat,
                    "lng" to item.lng,
                    "image" to item.image,
                    "poster" to poster?.url,
                    "poster_width" to poster?.width,
                    "poster_height" to poster?.height,
                    "category_id" to item.categoryId,
                    "status" to item.status,
                    "reminder" to item.reminder
                )
            }

            // if count > 10, remove $number children in ascending order by "created"
            val num = DatabaseUtils.queryNumEntries(db, "events").toInt()
            // If the table holds 13 rows, rowNum is 3, so the three rows with the smallest created
            // are deleted. With 10 rows or fewer, nothing is removed.
            val rowNum = num - 10
            if (rowNum > 0) db.execSQL("DELETE FROM events WHERE id IN (SELECT id FROM events ORDER BY created LIMIT $rowNum)")

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getAllEvents(): List<Event> {
        val db = getDb().readableDatabase
        return db.query("events",
            selection = "date_to >= ?",
            selectionArgs = arrayOf(getNow().toString())).useAsList {
            // Columns hold seconds, so each value is scaled back to milliseconds. For example, a
            // stored 90 becomes Date(90000); any sub-second part was lost when the row was
            // written.
            val created = Date(it.getLong("created") * 1000)
            val dateFrom = Date(it.getLong("date_from") * 1000)
            val dateTo = Date(it.getLong("date_to") * 1000)
            // A null poster URL means the event has no poster; width and height are read only when
            // a URL is present.
            val poster = if (it.isNull("poster")) null else {
                val posterUrl = it.getString(it.getColumnIndex("poster"))
                val posterWidth = it.getInt(it.getColumnIndex("poster_width"))
                val posterHeight = it.getInt(it.getColumnIndex("poster_height"))
                Event.Poster(posterUrl, posterWidth, posterHeight)
            }
            Event(
                id = it.getLong(it.getColumnIndex("id")),
                created = created,
                title = it.getString(it.getColumnIndex("title")),
                description = it.getStringOrNull("description"),
                place = it.getStringOrNull("place"),
                dateFrom = dateFrom,
                dateTo = dateTo,
                address = it.getStringOrNull("address"),
                lat = it.getDoubleOrNull("lat"),
                lng = it.getDoubleOrNull("lng"),
                image = it.getStringOrNull("image"),
                poster = poster,
                categoryId = it.getInt("category_id"),
                status = it.getStringOrNull("status"),
                reminder = it.getLongOrNull("reminder")
            )
        }
    }

    fun getMyEvents(): List<Event> {
        // This opens a writable database and a transaction even though it only reads. The return
        // inside try still runs finally, and because setTransactionSuccessful comes first,
        // endTransaction commits instead of rolling back.
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // The query returns only accepted events that have a reminder set, which is why status
            // and reminder below use the plain getters rather than the OrNull variants.
            val events = db.query("events",
                selection = "date_to >= ? AND status = ? AND reminder IS NOT NULL",
                selectionArgs = arrayOf(getNow().toString(), "ACCEPT")
            ).useAsList {
                val created = Date(it.getLong("created") * 1000)
                val dateFrom = Date(it.getLong("date_from") * 1000)
                val dateTo = Date(it.getLong("date_to") * 1000)
                val poster = if (it.isNull("poster")) null else {
                    val posterUrl = it.getString(it.getColumnIndex("poster"))
                    val posterWidth = it.getInt(it.getColumnIndex("poster_width"))
                    val posterHeight = it.getInt(it.getColumnIndex("poster_height"))
                    Event.Poster(posterUrl, posterWidth, posterHeight)
                }
                Event(
                    id = it.getLong(it.getColumnIndex("id")),
                    created = created,
                    title = it.getString(it.getColumnIndex("title")),
                    description = it.getStringOrNull("description"),
                    place = it.getStringOrNull("place"),
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    address = it.getStringOrNull("address"),
                    lat = it.getDoubleOrNull("lat"),
                    lng = it.getDoubleOrNull("lng"),
                    image = it.getStringOrNull("image"),
                    poster = poster,
                    categoryId = it.getInt("category_id"),
                    status = it.getString(it.getColumnIndex("status")),
                    reminder = it.getLong(it.getColumnIndex("reminder"))
                )
            }
            db.setTransactionSuccessful()
            return events
        } finally {
            db.endTransaction()
        }
    }
}
