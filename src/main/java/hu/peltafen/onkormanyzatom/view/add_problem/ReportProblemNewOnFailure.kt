/*
 * Forwards a throwable to the listener, wrapped in a failure Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

internal fun reportProblemNewOnFailure(listener: (Result<Any?>) -> Unit, it: Throwable) =
    listener(Result.failure(it))
