/*
 * Pairs a numeric id with a name; data-class equality compares both.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Answer(val id: Long, val name: String)
