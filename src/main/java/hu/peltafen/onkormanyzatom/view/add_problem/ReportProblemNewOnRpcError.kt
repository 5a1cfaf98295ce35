/*
 * Turns the response body's error into an RpcException failure. The body must be non-null, or the
 * `!!` throws before the listener runs.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import retrofit2.Response

internal fun reportProblemNewOnRpcError(listener: (Result<Any?>) -> Unit, it: Response<RpcResponse<*>>) =
    it.body()!!.let { r ->
        listener(Result.failure(RpcException(r.error)))
    }
