/*
 * Reports a failed problem submission by handing the throwable to the listener as Result.failure,
 * calling it directly rather than through scope.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import kotlinx.coroutines.CoroutineScope

suspend fun AddProblemViewModel.reportProblemFailureLambda(
    e: Throwable,
    listener: (Result<Any?>) -> Unit,
    scope: CoroutineScope,
    params: ProblemParams,
) {
    listener.invoke(Result.failure(e))
}
