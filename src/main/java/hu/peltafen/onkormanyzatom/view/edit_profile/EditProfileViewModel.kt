/*
 * Sends a profile update to the remote API and reports the outcome to a callback. updateProfile
 * builds UpdateProfileParams, gets migz info from them, runs the Retrofit call inside onDefault
 * and hands the outcome to the listener through onUI. On success, the returned user is saved
 * through UserDBHelper before the listener is called.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class EditProfileViewModel : ViewModel() {

    fun updateProfile(
        name: String,
        birthDate: String?,
        gender: String?,
        phoneNumber: String?,
        listener: (result: Result<UserResponse>) -> Unit
    ) {
        val params = UpdateProfileParams(name, birthDate, gender, phoneNumber)

        // If migz() yields null, the method returns at once and the listener is never called.
        val migzInfo = params.migz() ?: return
        onDefault {
            // The migz hash goes into the request call, and its timestamp goes into the RPC
            // payload; runCatching turns any exception from execute() into a failed result.
            val result = kotlin.runCatching { Executor.apiService.updateProfile(migzInfo.migzHash, params.toRpc("updateUserData", migzInfo.timeStamp)).execute() }

            if (result.isFailure) onUI { listener(Result.failure(result.exceptionOrNull()!!)) }
            // onSuccess is skipped after a failure, so only one of these branches reaches the
            // listener.
            result.onSuccess { response ->
                if (!response.isSuccessful) onUI { listener(Result.failure(HttpException(response))) }
                else {
                    val body = response.body()!!
                    // A 2xx response can still carry an RPC-level error, which is wrapped in
                    // RpcException.
                    if (!body.isSuccessful) onUI { listener(Result.failure(RpcException(response.body()))) }
                    else {
                        val userData = body.result!!
                        // The user data is saved before the success callback is scheduled.
                        UserDBHelper.setUserData(UserData(userData))
                        onUI { listener(Result.success(userData)) }
                    }
                }
            }
        }
    }

}
