/*
 * Turns the cursor's current row from user_types into a UserType. Because it is an object of type
 * (Cursor) -> UserType, it can be passed wherever such a function is expected.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.UserType

object UserTypeRowMapper : (Cursor) -> UserType {

    override fun invoke(ct: Cursor): UserType {
        return UserType(
            ct.getValue<Int>("id"),
            ct.getValue<String>("name"),
            ct.getValue<Boolean>("is_default")
        )
    }

    // Reads the named column with the cursor getter matching the requested type
    private inline fun <reified T : Any> Cursor.getValue(column: String): T {
        val index = getColumnIndex(column)
        // The function is inline with a reified T, so T::class is known at runtime and picks the
        // getter. A type such as Byte reaches the else branch and throws.
        return when (T::class) {
            Int::class -> getInt(index) as T
            Long::class -> getLong(index) as T
            Float::class -> getFloat(index) as T
            Double::class -> getDouble(index) as T
            // The flag is stored as INTEGER, so only 1 maps to true, and 0 or 2 both give false.
            Boolean::class -> (getInt(index) == 1) as T
            String::class -> getString(index) as T
            Short::class -> getShort(index) as T
            else -> throw IllegalArgumentException(
                "not defined type: " + T::class.java.canonicalName + " for column: " + getColumnName(index)
            )
        }
    }

}
