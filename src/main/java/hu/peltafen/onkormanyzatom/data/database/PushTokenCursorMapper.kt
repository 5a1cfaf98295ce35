/*
 * Turns a database cursor into a nullable push token from its push_token column.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getString

/**
 * Maps Cursor to push token
 */
object PushTokenCursorMapper : (Cursor) -> String? {
    override fun invoke(it: Cursor): String? = it.getString("push_token")
}
