/*
 * Turns a database cursor into a nullable Facebook token, read from its facebook_token column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

/**
 * Maps Cursor to facebook token
 */
object FacebookTokenCursorMapper : (Cursor) -> String? {
    override fun invoke(it: Cursor): String? = it.getString("facebook_token")
}
