/*
 * Reads a map's starting view, made of centre latitude, centre longitude and zoom level, from the
 * current cursor row into a MapSettings. The object keeps no state, so one instance serves every
 * query, and it reads only the row the cursor already points at. Each column goes through a type
 * dispatch on a fixed class, so only one branch ever runs per value: getDouble for the two
 * coordinates and getFloat for the zoom.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import kotlin.reflect.KClass

internal object MapSettingsCursorReader : (Cursor) -> MapSettings {
    override fun invoke(it: Cursor): MapSettings {
        // The branches return different types, so the when's value is Any, and the trailing cast
        // turns it back into Double. The projection must include map_center_lat for the lookup to
        // find it.
        val _mapCenterLatitude = (Double::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("map_center_lat"))
                Long::class -> it.getLong(it.getColumnIndex("map_center_lat"))
                Float::class -> it.getFloat(it.getColumnIndex("map_center_lat"))
                Double::class ->
                    it.getDouble(it.getColumnIndex("map_center_lat"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("map_center_lat"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("map_center_lat"))
                Short::class ->
                    it.getShort(it.getColumnIndex("map_center_lat"))
                else -> throw IllegalArgumentException("not defined type: " + Double::class.javaObjectType.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("map_center_lat")))
            }
        } as Double
        val _mapCenterLongitude = (Double::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("map_center_lng"))
                Long::class -> it.getLong(it.getColumnIndex("map_center_lng"))
                Float::class -> it.getFloat(it.getColumnIndex("map_center_lng"))
                Double::class ->
                    it.getDouble(it.getColumnIndex("map_center_lng"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("map_center_lng"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("map_center_lng"))
                Short::class ->
                    it.getShort(it.getColumnIndex("map_center_lng"))
                else -> throw IllegalArgumentException("not defined type: " + Double::class.javaObjectType.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("map_center_lng")))
            }
        } as Double
        // Zoom is keyed on Float::class, so getFloat reads it and narrows a stored double. For
        // example, 14.123456789 comes out as about 14.123457.
        val _zoomLevel = (Float::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("zoom_level"))
                Long::class ->
                    it.getLong(it.getColumnIndex("zoom_level"))
                Float::class ->
                    it.getFloat(it.getColumnIndex("zoom_level"))
                Double::class ->
                    it.getDouble(it.getColumnIndex("zoom_level"))
                // This branch treats only 1 as true. It does not run here because the key is
                // Float.
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("zoom_level"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("zoom_level"))
                Short::class ->
                    it.getShort(it.getColumnIndex("zoom_level"))
                else -> throw IllegalArgumentException("not defined type: " + Float::class.javaObjectType.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("zoom_level")))
            }
        } as Float
        // Both coordinates are Double and passed by position, so swapping the two reads above
        // would silently transpose the map centre rather than fail.
        return MapSettings(_mapCenterLatitude, _mapCenterLongitude, _zoomLevel)
    }
}
