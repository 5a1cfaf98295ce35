/*
 * Wraps a result together with whether it came from remote and an optional error.
 */
package hu.peltafen.onkormanyzatom.data.model

data class ResultInfo<T>(val result: T, val fromRemote: Boolean = true, val error: Throwable? = null)
