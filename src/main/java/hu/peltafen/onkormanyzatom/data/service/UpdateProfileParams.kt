/*
 * Profile update payload in which every field is optional and defaults to null.
 */
package hu.peltafen.onkormanyzatom.data.service

class UpdateProfileParams(
    val name: String? = null,
    val birthdate: String? = null,
    val gender: String? = null,
    val phoneNumber: String? = null
)
