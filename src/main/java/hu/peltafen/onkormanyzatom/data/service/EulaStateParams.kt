/*
 * Wraps a single email string as a one-field parameter object.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EulaStateParams(val email: String)
