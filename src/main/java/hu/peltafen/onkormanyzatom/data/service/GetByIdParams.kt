/*
 * Wraps a single Long id as a one-field parameter object.
 */
package hu.peltafen.onkormanyzatom.data.service

data class GetByIdParams(val id: Long)
