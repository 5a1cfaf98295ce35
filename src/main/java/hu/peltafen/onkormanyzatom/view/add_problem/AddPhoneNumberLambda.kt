/*
 * Sends a profile update to the RPC service and reports the outcome to an optional listener
 * through scope.onUI, saving the returned user to UserDBHelper on success. Transport errors, HTTP
 * errors and RPC errors each reach the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Migz
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

suspend fun AddProblemViewModel.addPhoneNumberLambda(
    migz: Migz,
    params: UpdateProfileParams,
    listener: ((Result<Any?>) -> Unit)?,
    phoneNumber: String,
    scope: CoroutineScope,
) {
    // Only the request is guarded here, so a thrown network error becomes a failed Result. Errors
    // while reading the response below reach the caller instead.
    val result = runCatching {
        Executor.apiService
            .updateProfile(migz.migzHash, params.toRpc("updateUserData", migz.timeStamp))
            .execute()
    }
    result.exceptionOrNull()
        ?.let { exception ->
            if (null != listener) scope.onUI {
                listener.invoke(Result.failure(exception))
            }
        }
    if (result.isSuccess) result.getOrThrow().let { response ->
        if (null != listener) {
            if (response.isSuccessful) {
                // An HTTP 2xx reply can still carry an RPC-level error, which the body's
                // isSuccessful flag marks.
                if (response.body()!!.isSuccessful.not()) scope.onUI {
                    listener.invoke(Result.failure(RpcException(response.body()!!.error)))
                } else (response.body()?.result as UserResponse).apply {
                    // The local user record is written before the success callback is scheduled.
                    UserDBHelper.setUserData(UserData(this))
                    scope.onUI {
                        listener.invoke(Result.success(this@apply))
                    }
                }
            }
            else {
                scope.onUI {
                    listener.invoke(Result.failure(HttpException(response)))
                }
            }
        } else response.body()?.result?.run {
            // Without a listener the stored user data is still refreshed
            UserDBHelper.setUserData(UserData(this as UserResponse))
        }

    }
}
