package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization

/**
 * Formats a utility organization id as a single-quoted value.
 */
internal object UtilityOrganizationIdQuotedFormatter: (UtilityOrganization) -> CharSequence {
    /**
     * For example, an id of 5 gives '5', quoted on both sides.
     */
    override fun invoke(it: UtilityOrganization): CharSequence {
        return "'${it.id}'"
    }
}
