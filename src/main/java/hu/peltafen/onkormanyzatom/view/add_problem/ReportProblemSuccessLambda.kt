/*
 * Signals a successful problem report with Result.success(true), a plain flag that carries no
 * response data.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import kotlinx.coroutines.CoroutineScope

suspend fun AddProblemViewModel.reportProblemSuccessLambda(
    listener: (Result<Any?>) -> Unit,
    scope: CoroutineScope,
    params: ProblemParams,
) {
    listener.invoke(Result.success(true))
}
