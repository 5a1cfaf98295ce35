/*
 * Turns an RPC-level error in a problem report's reply into an RpcException and delivers it to the
 * listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

suspend fun AddProblemViewModel.reportProblemRpcErrorLambda(
    response: Response<RpcResponse<*>>,
    listener: (Result<Any?>) -> Unit,
    scope: CoroutineScope,
    params: ProblemParams,
) {
    // The body is asserted non-null, so a missing body throws here and never reaches the listener.
    listener.invoke(Result.failure(RpcException(response.body()!!.error)))
}
