/*
 * Creates the content tables for weather, articles with their categories, publications and events.
 * Each helper issues plain CREATE TABLE statements in the order the public function calls them.
 * There is no IF NOT EXISTS guard, so running this where one of the tables already exists throws
 * and stops the remaining statements.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

fun createVersion2ContentTables(db: SQLiteDatabase) {
    createWeatherTable(db)
    createArticlesTables(db)
    createPublicationsTable(db)
    createEventsTable(db)
}

private fun createWeatherTable(db: SQLiteDatabase) {
    // No primary key is declared, so rows are told apart only by SQLite's implicit rowid.
    db.execSQL("CREATE TABLE weather(" +
            "description TEXT, " +
            "icon TEXT, " +
            "temperature INTEGER, " +
            "feels_like INTEGER, " +
            "wind_speed REAL, " +
            "humidity INTEGER)")
}

private fun createArticlesTables(db: SQLiteDatabase) {
    // category_id matches article_categories.id by value only, because no foreign key constraint
    // is declared.
    db.execSQL("CREATE TABLE articles (" +
            "id INTEGER PRIMARY KEY, " +
            "title TEXT, " +
            "lead TEXT, " +
            "headline_image TEXT, " +
            "thumbnail TEXT, " +
            "article TEXT, " +
            "created INTEGER," +
            "type TEXT, " +
            "youtube_link TEXT, " +
            "link TEXT, " +
            "images TEXT, " +
            "category_id INTEGER)")
    db.execSQL("CREATE TABLE article_categories (" +
            "id INTEGER PRIMARY KEY, " +
            "name TEXT, " +
            "text_color TEXT, " +
            "background_color TEXT)")
}

private fun createPublicationsTable(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE publications (" +
            "id INTEGER PRIMARY KEY, " +
            "title TEXT, " +
            "image TEXT, " +
            "created INTEGER, " +
            "pdf TEXT, " +
            "file TEXT)")
}

private fun createEventsTable(db: SQLiteDatabase) {
    // The created, date_from and date_to columns are INTEGER, and the coordinates are REAL columns
    // named lat and lon, unlike lat and lng in favorite_city_cards.
    db.execSQL("CREATE TABLE events (" +
            "id INTEGER PRIMARY KEY, " +
            "created INTEGER, " +
            "title TEXT, " +
            "description TEXT, " +
            "place TEXT, " +
            "date_from INTEGER, " +
            "date_to INTEGER, " +
            "address TEXT, " +
            "lat REAL, " +
            "lon REAL, " +
            "image TEXT, " +
            "unsplash_image TEXT, " +
            "event_type INTEGER, " +
            "status TEXT, " +
            "reminder INTEGER)")
}
