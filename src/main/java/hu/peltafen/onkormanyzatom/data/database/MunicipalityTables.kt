package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

/**
 * Creates all municipality-related tables in the database.
 *
 * @param db the database to create tables in
 */
fun createMunicipalityTables(db: SQLiteDatabase) {
    // No table references another, so this order is not required.
    createMunicipalityTable(db)
    createMunicipalityGeoBoundsTable(db)
    createMunicipalityUserTypesTable(db)
    createMunicipalityUtilityOrganizationsTable(db)
    createMunicipalityCityCardTypesTable(db)
}

/**
 * Creates the municipality_data table.
 * This table stores the municipality's data and enabled modules.
 *
 * @param db the database to create table in
 */
private fun createMunicipalityTable(db: SQLiteDatabase) {
    // Plain CREATE TABLE fails if the table already exists, so run this only on a fresh database.
    // Each module flag defaults to 0, which keeps a module off until a row sets it.
    db.execSQL("""
        CREATE TABLE municipality_data (
        id INTEGER PRIMARY KEY,
        name TEXT,
        info_link TEXT,
        address TEXT,
        map_center_lat REAL,
        map_center_lng REAL,
        zoom_level REAL,
        hash TEXT,
        open_street_map_id TEXT,
        images_zip TEXT,
        youtube_channel_id TEXT,
        youtube_playlist_id TEXT,
        tv_url TEXT,
        streets_db TEXT,
        streets_db_version TEXT,
        module_articles INTEGER DEFAULT 0,
        module_events INTEGER DEFAULT 0,
        module_pois INTEGER DEFAULT 0,
        module_questionnaires INTEGER DEFAULT 0,
        module_problems INTEGER DEFAULT 0,
        module_city_cards INTEGER DEFAULT 0,
        module_publications INTEGER DEFAULT 0,
        module_info_page INTEGER DEFAULT 0,
        module_youtube_channel INTEGER DEFAULT 0,
        module_notifications INTEGER DEFAULT 0,
        module_ecard INTEGER DEFAULT 0,
        module_public_utility INTEGER DEFAULT 0,
        module_city_card INTEGER INTEGER DEFAULT 0,
        module_traffic_information INTEGER DEFAULT 0,
        module_unsolved_problems_view INTEGER DEFAULT 0,
        module_tv INTEGER DEFAULT 0
        )
    """)
}

/**
 * Creates the municipality_geo_bounds table.
 * This table stores geographical boundaries of the municipality.
 *
 * @param db the database to create table in
 */
fun createMunicipalityGeoBoundsTable(db: SQLiteDatabase) {
    // There is no key or order column, so duplicate points are allowed. Readers get rows back in
    // storage order only.
    db.execSQL("""
        CREATE TABLE municipality_geo_bounds (
        latitude REAL,
        longitude REAL
        )
    """)
}

/**
 * Creates the municipality_user_types table.
 * This table stores available user types for the municipality.
 *
 * @param db the database to create table in
 */
private fun createMunicipalityUserTypesTable(db: SQLiteDatabase) {
    // is_default falls back to 0 when an insert leaves it out.
    db.execSQL("""
        CREATE TABLE municipality_user_types (
        id INTEGER PRIMARY KEY,
        name TEXT,
        is_default INTEGER DEFAULT 0
        )
    """)
}

/**
 * Creates the municipality_utility_organizations table.
 * This table stores available utility organizations for the municipality.
 *
 * @param db the database to create table in
 */
private fun createMunicipalityUtilityOrganizationsTable(db: SQLiteDatabase) {
    // INTEGER PRIMARY KEY aliases the rowid, so inserting a duplicate id fails.
    db.execSQL("""
        CREATE TABLE municipality_utility_organizations (
        id INTEGER PRIMARY KEY,
        name TEXT
        )
    """)
}

/**
 * Creates the municipality_city_card_types table.
 * This table stores available city card types for the municipality.
 *
 * @param db the database to create table in
 */
private fun createMunicipalityCityCardTypesTable(db: SQLiteDatabase) {
    // The id aliases the rowid, so card type ids must be unique.
    db.execSQL("""
        CREATE TABLE municipality_city_card_types (
        id INTEGER PRIMARY KEY,
        name TEXT,
        image TEXT,
        image_pin TEXT
        )
    """)
}
