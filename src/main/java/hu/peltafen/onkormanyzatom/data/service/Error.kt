/*
 * Pairs a numeric code with a message text; data class equality compares both.
 */
package hu.peltafen.onkormanyzatom.data.service

data class Error(
    val code: Int,
    val message: String
)
