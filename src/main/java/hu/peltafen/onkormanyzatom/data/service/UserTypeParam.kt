/*
 * Request body listing the integer ids of the chosen user types.
 */
package hu.peltafen.onkormanyzatom.data.service

data class UserTypeParam(val userTypeIds: List<Int>)
