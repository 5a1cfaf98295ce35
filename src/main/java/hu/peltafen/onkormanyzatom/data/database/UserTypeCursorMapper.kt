package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UserType

/**
 * Reads a user type from the current row of a municipality_user_types cursor.
 */
internal object UserTypeCursorMapper: (Cursor) -> UserType {
    override fun invoke(it: Cursor): UserType {
        val id = it.getInt(it.getColumnIndex("id"))
        // A NULL name fails this cast and throws, so every row must hold a name.
        val name = it.getString(it.getColumnIndex("name")) as String
        // Only exactly 1 counts as default. A NULL reads as 0 and gives false.
        val isDefault = it.getInt(it.getColumnIndex("is_default")) == 1

        return UserType(id, name, isDefault)
    }
}
