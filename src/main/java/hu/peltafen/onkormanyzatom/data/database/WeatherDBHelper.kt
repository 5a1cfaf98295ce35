/*
 * Keeps the latest Weather in the weather table of the shared Database. updateWeather empties the
 * table and inserts one row inside a transaction, so a failed insert rolls back to the previous
 * row. The weather property reads the first row, with limit 1, through WeatherRowMapper, and is
 * nullable.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query

object WeatherDBHelper {
    @Synchronized
    private fun getDb() = Database.instance

    val weather: Weather?
        get() = getDb().readableDatabase.query("weather", limit = "1").forFirstRow(WeatherRowMapper)

    fun updateWeather(weather: Weather) {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            db.delete("weather", null, null)
            db.insert(
                "weather",
                SQLiteDatabase.CONFLICT_REPLACE,
                "description" to weather.description,
                "icon" to weather.icon,
                "temperature" to weather.temperature,
                "feels_like" to weather.feelsLike,
                "wind_speed" to weather.windSpeed,
                "humidity" to weather.humidity
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
