/*
 * Builds the user-related part of the SQLite schema: the public function calls one private helper
 * per table, in a fixed order, and each helper issues a CREATE TABLE on the database it is given.
 * None of the statements use IF NOT EXISTS. Running this on a database that already holds any of
 * these tables therefore makes execSQL throw, and the tables after that point are not created.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

/**
 * No table here references another, so the call order matters only in that a failing statement
 * stops the ones after it.
 */
fun createUserTables(db: SQLiteDatabase) {
    createUserTable(db)
    createUserTypesTable(db)
    createUserNotificationAddressesTable(db)
    createUserPublicUtilityNotificationsTable(db)
    createFavoriteCityCardsTable(db)
}

private fun createUserTable(db: SQLiteDatabase) {
    // id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid. Rows inserted without
    // problem_solver read back 0.
    db.execSQL("CREATE TABLE user_data (" +
            "id INTEGER PRIMARY KEY, " +
            "facebook_id TEXT, " +
            "token TEXT, " +
            "push_token TEXT, " +
            "facebook_token TEXT, " +
            "email TEXT, " +
            "name TEXT, " +
            "birth_date TEXT, " +
            "birth_place TEXT, " +
            "gender TEXT, " +
            "city TEXT, " +
            "street TEXT, " +
            "profile_image TEXT, " +
            "facebook_avatar TEXT, " +
            "device_id TEXT, " +
            "group_id INTEGER, " +
            "sgid INTEGER, " +
            "ecard_qr_code TEXT, " +
            "ecard_family_num TEXT, " +
            "ecard_personalid TEXT, " +
            "ecard_expire_date TEXT, " +
            "ecard_address TEXT, " +
            "ecard_status INTEGER, " +
            "problem_solver INTEGER DEFAULT 0, " +
            "phone_number TEXT)"
    )
}

private fun createUserTypesTable(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE user_types (" +
            "id INTEGER PRIMARY KEY, " +
            "name TEXT, " +
            "is_default INTEGER DEFAULT 0)"
    )
}

private fun createUserNotificationAddressesTable(db: SQLiteDatabase) {
    // Unlike the other tables, this key is TEXT, so it is not a rowid alias and ids are matched as
    // strings.
    db.execSQL("CREATE TABLE notification_addresses (" +
            "id TEXT PRIMARY KEY, " +
            "user_id TEXT, " +
            "street_id TEXT, " +
            "street_name TEXT, " +
            "house_number TEXT)"
    )
}

private fun createUserPublicUtilityNotificationsTable(db: SQLiteDatabase) {
    // The table has only its key column, so a row records nothing beyond the presence of an id.
    db.execSQL("CREATE TABLE public_utility_notifications (" +
            "id INTEGER PRIMARY KEY)"
    )
}

private fun createFavoriteCityCardsTable(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE favorite_city_cards (" +
            "id INTEGER PRIMARY KEY, " +
            "category_id INTEGER, " +
            "card_owner_name TEXT, " +
            "main_title TEXT," +
            "secondary_title TEXT, " +
            "description TEXT, " +
            "lat REAL," +
            "lng REAL, " +
            "address TEXT, " +
            "phone_number TEXT, " +
            "email TEXT, " +
            "web_page TEXT, " +
            "city_quarter TEXT, " +
            "thumbnail TEXT, " +
            "image TEXT, " +
            "discount TEXT, " +
            "featured INTEGER, " +
            "open_hours TEXT, " +
            "open_hours_html TEXT, " +
            "now_opened TEXT)"
    )
}
