/*
 * Turns a database cursor into a nullable street string from its street column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

/**
 * Maps Cursor to street.
 * */
object StreetCursorMapper : (Cursor) -> String? {
    override fun invoke(it: Cursor): String? = it.getString("street")
}
