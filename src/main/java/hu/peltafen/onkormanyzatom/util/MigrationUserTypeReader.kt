/*
 * Turns the current cursor row into a UserType from its id, name and is_default columns.
 */
package hu.peltafen.onkormanyzatom.util

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UserType

object MigrationUserTypeReader: (Cursor) -> UserType by {
    val id = it.getInt(it.getColumnIndex("id"))
    val name = it.getString(it.getColumnIndex("name"))
    /**
     * Only a stored 1 means default.
     */
    val isDefault = it.getInt(it.getColumnIndex("is_default")) == 1

    UserType(id, name, isDefault)
}
