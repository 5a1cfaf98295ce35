/*
 * Turns the cursor's current row into a Weather value by reading each field through its column
 * name.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Weather

/**
 * Maps a [Cursor] row to a [Weather] object.
 */
object WeatherRowMapper : (Cursor) -> Weather {
    /**
     * Reads only the row the cursor already points at. The caller must move the cursor there
     * first, and this call leaves the cursor where it is.
     */
    override fun invoke(cursor: Cursor): Weather {
        // The arguments are positional, so their order must match the Weather constructor:
        // description, icon, temperature, feels_like, wind_speed, humidity.
        return Weather(
            cursor.getString(cursor.getColumnIndex("description")) as String,
            cursor.getString(cursor.getColumnIndex("icon")) as String,
            cursor.getInt(cursor.getColumnIndex("temperature")),
            cursor.getInt(cursor.getColumnIndex("feels_like")),
            cursor.getFloat(cursor.getColumnIndex("wind_speed")),
            cursor.getInt(cursor.getColumnIndex("humidity")),
        )
    }
}
