package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getLong

/**
 * Maps Cursor to user Id
 */
object UserIdCursorMapper : (Cursor) -> Long {
    /**
     * Which table's "id" this is depends only on the query behind the cursor.
     */
    override fun invoke(it: Cursor): Long = it.getLong("id")
}
