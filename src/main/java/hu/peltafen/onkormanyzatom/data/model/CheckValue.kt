/*
 * Pairs an answer id with a mutable flag; only value can change.
 */
package hu.peltafen.onkormanyzatom.data.model

data class CheckValue(val answerId: Long, var value: Boolean)
