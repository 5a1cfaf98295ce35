/*
 * Wraps a single Long userId as a one-field parameter object.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EventsParams(val userId: Long)
