/*
 * Holds both password strings sent as params of a password-change Rpc.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ChangePassParams (val password: String, val newPassword : String)
