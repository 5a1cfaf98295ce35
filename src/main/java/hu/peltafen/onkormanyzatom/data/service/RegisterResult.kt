/*
 * Pairs the response's success flag with its inner RegisterData record.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RegisterResult(
    val success: Boolean,
    val data: RegisterData
)
