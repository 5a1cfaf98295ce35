package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.UserType

/**
 * Formats a user type id as a single-quoted value.
 */
internal object UserTypeIdFormatter: (UserType) -> CharSequence {
    /**
     * For example, an id of 7 gives '7' with quotes on both sides.
     */
    override fun invoke(it: UserType): CharSequence {
        return "'${it.id}'"
    }
}
