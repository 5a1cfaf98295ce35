/*
 * Pairs an email with a password as one parameter object.
 */
package hu.peltafen.onkormanyzatom.data.service

data class LoginParams(
    val email: String,
    val password: String
)
