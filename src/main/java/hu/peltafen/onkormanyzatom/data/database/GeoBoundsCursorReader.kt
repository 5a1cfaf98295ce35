/*
 * Widens a LatLngBounds.Builder by the latitude/longitude point of each cursor row passed in.
 * Unlike the readers that build a model, it holds the builder it was given at construction and
 * returns nothing. Every invocation therefore changes that builder, and the bounds grow to cover
 * all rows fed through one instance. It reads only the row the cursor already points at.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.reflect.KClass

internal class GeoBoundsCursorReader(private val bounds: LatLngBounds.Builder) : (Cursor) -> Unit {
    override fun invoke(it: Cursor) {
        // The fixed Double::class key selects getDouble. The primitive is boxed by the when
        // expression and then cast back to Double.
        val latitude = (Double::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("latitude"))
                Long::class -> it.getLong(it.getColumnIndex("latitude"))
                Float::class -> it.getFloat(it.getColumnIndex("latitude"))
                Double::class -> it.getDouble(it.getColumnIndex("latitude"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("latitude"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("latitude"))
                Short::class -> it.getShort(it.getColumnIndex("latitude"))
                else -> throw IllegalArgumentException("not defined type: " + Double::class.javaObjectType.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("latitude")))
            }
        } as Double
        val longitude = (Double::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("longitude"))
                Long::class -> it.getLong(it.getColumnIndex("longitude"))
                Float::class -> it.getFloat(it.getColumnIndex("longitude"))
                Double::class -> it.getDouble(it.getColumnIndex("longitude"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("longitude"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("longitude"))
                Short::class -> it.getShort(it.getColumnIndex("longitude"))
                else -> throw IllegalArgumentException("not defined type: " + Double::class.javaObjectType.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("longitude")))
            }
        } as Double
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a stored
        // longitude of 190 becomes -170 before it reaches the bounds.
        val point = LatLng(latitude, longitude)
        // include only widens the box, so a point already inside leaves it unchanged. Duplicate
        // rows are therefore harmless.
        bounds.include(point)
    }
}
