package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization

/**
 * Formats a utility organization id with a leading quote only.
 */
internal object UtilityOrganizationIdPrefixFormatter: (UtilityOrganization) -> CharSequence {
    /**
     * For example, an id of 5 gives '5, with only the opening quote and no closing one.
     */
    override fun invoke(it: UtilityOrganization): CharSequence {
        return "'${it.id}"
    }
}
