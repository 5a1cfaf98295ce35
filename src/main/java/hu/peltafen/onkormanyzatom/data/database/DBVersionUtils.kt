/*
 * Holds the schema migration steps that Database.onUpgrade calls in ascending version order. Each
 * step runs in its own transaction and marks it successful only after its last statement. If any
 * statement throws, endTransaction rolls that step back and the exception leaves onUpgrade. Steps
 * build on each other, so a jump from version 1 to 4 runs versions 2, 3 and 4 in turn.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.geoJsonToLatLngs
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.rawDropColumns
import hu.peltafen.onkormanyzatom.util.rawRenameColumns
import hu.peltafen.onkormanyzatom.util.update

fun applyVersion2Changes(db: SQLiteDatabase)
{
    db.beginTransaction()
    try
    {
        // Removes all of these municipality_data columns in one helper call.
        db.rawDropColumns("municipality_data",
            "eula_text",
            "privacy_policy_text",
            "accessibility_text",
            "ecard_privacy_statement_text",
            "ecard_name",
            "image_questionnaire_image",
            "image_placeholder",
            "image_placeholder_medium",
            "image_placeholder_small",
            "image_login_image",
            "image_crest_image",
            "image_city_card_image",
            "color_list_header",
            "color_selected_state",
            "color_not_selected_state",
            "color_navigation_bar",
            "color_gradient_from",
            "color_gradient_to",
            "color_list_item_problem",
            "color_button_text",
            "color_active_button",
            "color_active_button_text")

        db.execSQL("ALTER TABLE user_data " +
                "ADD COLUMN phone_number TEXT")

        // New version-2 tables are created inside the same transaction, so they roll back together
        // with the column changes.
        createVersion2ContentTables(db)
        db.setTransactionSuccessful()
    }
    finally
    {
        db.endTransaction()
    }
}

fun applyVersion3Changes(db: SQLiteDatabase)
{
    db.beginTransaction()
    try
    {
        // Drop poster image urls for unsplash generated backgrounds
        db.update("events",
            "unsplash_image" to null,
            "event_type" to 0)

        // The rename comes after the update above, so the values it set carry over under the names
        // poster and category_id.
        db.rawRenameColumns("events",
            mapOf("unsplash_image" to "poster",
                "event_type" to "category_id"))
        db.setTransactionSuccessful()
    }
    finally
    {
        db.endTransaction()
    }
}

fun applyVersion4Changes(db: SQLiteDatabase)
{
    db.beginTransaction()
    try
    {
        db.execSQL("ALTER TABLE events " + "ADD COLUMN poster_width INTEGER")
        db.execSQL("ALTER TABLE events " + "ADD COLUMN poster_height INTEGER")

        // Move the city bounds GeoJSON column into its own table of coordinates
        val cityBounds = runCatching {
            // runCatching turns any failure while reading the old column into null, so the
            // migration still proceeds.
            db.query("municipality_data", arrayOf("city_bounds"), limit = "1")
                .forFirstRow { it.getString("city_bounds") }
        }.getOrNull()

        // The value must be read before this drop, because the column no longer exists afterwards.
        db.rawDropColumns("municipality_data", "city_bounds")

        db.execSQL("CREATE TABLE municipality_geo_bounds (latitude REAL, longitude REAL)")

        // With no stored bounds, the new table is left empty.
        if (cityBounds != null)
        {
            // GeoJSON that fails to parse gives null and inserts nothing, rather than aborting the
            // whole step. Each coordinate becomes one row, and conflicts are ignored.
            val latlngs = runCatching { geoJsonToLatLngs(cityBounds) }.getOrNull()
            latlngs?.forEach { latlng ->
                db.insert("municipality_geo_bounds", SQLiteDatabase.CONFLICT_IGNORE,
                    "latitude" to latlng.latitude,
                    "longitude" to latlng.longitude)
            }
        }
        db.setTransactionSuccessful()
    }
    finally
    {
        db.endTransaction()
    }
}

fun applyVersion5Changes(db: SQLiteDatabase)
{
    // No schema changes
}
