/*
 * Links a street and house number to user types and utilities.
 */
package hu.peltafen.onkormanyzatom.data.model

data class NA(
    var id: Int = -1,
    val street: Street,
    val houseNumber: Int,
    val userTypes: List<UserType>,
    val utilities: List<UtilityOrganization>
)
