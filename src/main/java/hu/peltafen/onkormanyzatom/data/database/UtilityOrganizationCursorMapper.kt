package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization

/**
 * Reads a utility organization from the current row of a municipality_utility_organizations cursor.
 */
internal object UtilityOrganizationCursorMapper: (Cursor) -> UtilityOrganization {
    override fun invoke(it: Cursor): UtilityOrganization {
        val id = it.getInt(it.getColumnIndex("id"))
        // A NULL name throws on this cast, so rows must always have a name.
        val name = it.getString(it.getColumnIndex("name")) as String

        return UtilityOrganization(id, name)
    }
}
