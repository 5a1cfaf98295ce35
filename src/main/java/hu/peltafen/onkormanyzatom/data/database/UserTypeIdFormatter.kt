/*
 * Wraps a user type's id in single quotes: id 3 becomes '3'.
 */
package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.UserType

internal object UserTypeIdFormatter : (UserType) -> CharSequence {
    override fun invoke(it: UserType): CharSequence = "'" + it.id + "'"
}
