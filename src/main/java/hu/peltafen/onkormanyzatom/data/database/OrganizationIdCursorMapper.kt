/*
 * Turns a database cursor into an Int organization id, read from its id column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getInt

/**
 * Maps Cursor to organization id.
 * */
object OrganizationIdCursorMapper : (Cursor) -> Int {
    override fun invoke(it: Cursor): Int {
        return it.getInt("id")
    }
}
