/*
 * Pairs a utility organization's numeric id with its name.
 */
package hu.peltafen.onkormanyzatom.data.model

data class UtilityOrganization(
        val id: Int,
        val name: String
)
