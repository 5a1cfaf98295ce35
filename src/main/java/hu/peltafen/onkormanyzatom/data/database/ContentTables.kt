/*
 * Builds the content tables for a fresh database; Database.onCreate calls createContentTables
 * inside its own transaction. Every table except weather keys rows on an integer id.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

fun createContentTables(db: SQLiteDatabase)
{
    createWeatherTable(db)
    createArticlesTables(db)
    createPublicationsTable(db)
    createEventsTable(db)
}

private fun createWeatherTable(db: SQLiteDatabase) {
    // Weather has no key column, so the schema itself never deduplicates its rows.
    db.execSQL("CREATE TABLE weather(description TEXT, icon TEXT, temperature INTEGER, feels_like INTEGER, wind_speed REAL, humidity INTEGER)")
}

private fun createArticlesTables(db: SQLiteDatabase) {
    // Timestamps such as created are stored as INTEGER, and images is a single TEXT column rather
    // than a separate table.
    db.execSQL("CREATE TABLE articles (id INTEGER PRIMARY KEY, title TEXT, lead TEXT, headline_image TEXT, thumbnail TEXT, article TEXT, created INTEGER," +
            "type TEXT, youtube_link TEXT, link TEXT, images TEXT, category_id INTEGER)")

    db.execSQL("CREATE TABLE article_categories (id INTEGER PRIMARY KEY, name TEXT, text_color TEXT, background_color TEXT)")
}

private fun createPublicationsTable(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE publications (id INTEGER PRIMARY KEY, title TEXT, image TEXT, created INTEGER, pdf TEXT, file TEXT)")
}

private fun createEventsTable(db: SQLiteDatabase) {
    // The poster, category_id, poster_width and poster_height columns use the names that the
    // version 3 and 4 upgrades give events. New and upgraded databases therefore share these
    // column names.
    db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, created INTEGER, title TEXT, description TEXT, place TEXT, " +
            "date_from INTEGER, date_to INTEGER, address TEXT, lat REAL, lng REAL, image TEXT, poster TEXT, " +
            "poster_width INTEGER, poster_height INTEGER, category_id INTEGER, status TEXT, reminder INTEGER)")
}
