/*
 * Turns the current row of a database cursor into a CityCardCategory by reading the id, name,
 * image and image_pin columns by name. The object keeps no state, so one shared instance can serve
 * every row. It never moves the cursor, so the caller must place it on a row before invoking it.
 * Each text column goes through the same type dispatch, and that dispatch always takes the String
 * branch because the class it switches on is fixed.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import kotlin.reflect.KClass

internal object CityCardCategoryCursorReader : (Cursor) -> CityCardCategory {
    override fun invoke(it: Cursor): CityCardCategory {
        // The column position is looked up by name on every call, so the query's projection must
        // contain an id column.
        val __id = it.getLong(it.getColumnIndex("id"))
        // The when switches on String::class, so only the getString branch runs. Because the
        // branches return different types, the when's value is Any, and the trailing cast restores
        // the declared type.
        val __name = (String::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("name"))
                Long::class -> it.getLong(it.getColumnIndex("name"))
                Float::class -> it.getFloat(it.getColumnIndex("name"))
                Double::class -> it.getDouble(it.getColumnIndex("name"))
                // This branch would count only a stored 1 as true, so 2 would read as false.
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("name"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("name"))
                Short::class -> it.getShort(it.getColumnIndex("name"))
                else -> throw IllegalArgumentException("not defined type: " + String::class.java.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("name")))
            }
        } as String
        val __image = (String::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("image"))
                Long::class -> it.getLong(it.getColumnIndex("image"))
                Float::class -> it.getFloat(it.getColumnIndex("image"))
                Double::class -> it.getDouble(it.getColumnIndex("image"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("image"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("image"))
                Short::class -> it.getShort(it.getColumnIndex("image"))
                else -> throw IllegalArgumentException("not defined type: " + String::class.java.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("image")))
            }
        } as String?
        val __image_pin = (String::class as KClass<*>).let { type ->
            when(type) {
                Int::class -> it.getInt(it.getColumnIndex("image_pin"))
                Long::class -> it.getLong(it.getColumnIndex("image_pin"))
                Float::class -> it.getFloat(it.getColumnIndex("image_pin"))
                Double::class -> it.getDouble(it.getColumnIndex("image_pin"))
                Boolean::class -> {
                    val value = it.getInt(it.getColumnIndex("image_pin"))
                    (value == 1)
                }
                String::class -> it.getString(it.getColumnIndex("image_pin"))
                Short::class -> it.getShort(it.getColumnIndex("image_pin"))
                else -> throw IllegalArgumentException("not defined type: " + String::class.java.canonicalName + " for column: " + it.getColumnName(it.getColumnIndex("image_pin")))
            }
        } as String?
        return CityCardCategory(__id, __name, __image, __image_pin)
    }
}
