/*
 * Tells the listener the report succeeded with a success Result holding true.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

internal fun reportProblemNewOnSuccess(listener: (Result<Any?>) -> Unit) =
    listener(Result.success(true))
