/*
 * Wraps an unsuccessful Retrofit response in HttpException and reports it as a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import retrofit2.HttpException
import retrofit2.Response

internal fun reportProblemNewOnHttpError(listener: (Result<Any?>) -> Unit, it: Response<*>) =
    listener(Result.failure(HttpException(it)))
