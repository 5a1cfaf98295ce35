/*
 * Handles a non-2xx response to a problem report by wrapping it in Retrofit's HttpException, which
 * keeps the status code, and passing it to the listener as a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response

suspend fun AddProblemViewModel.reportProblemHttpErrorLambda(
        response: Response<*>,
        listener: (Result<Any?>) -> Unit,
        scope: CoroutineScope,
    params: ProblemParams,
    ) {
        listener.invoke(Result.failure(HttpException(response)))
    }
