/*
 * Sends password-change and profile-deletion requests and reports each outcome to a
 * caller-supplied listener. Each request is built from a migz value, executed synchronously inside
 * onDefault, and its outcome is passed back to the listener through onUI as a Result.
 */
package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ChangePassParams
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class ProfileViewModel : ViewModel() {

    fun changePassword(
        currentPw: String,
        newPw: String,
        listener: (Result<Boolean>) -> Unit
    ) {
        val params = ChangePassParams(currentPw, newPw)
        // When migz returns null, no request is sent and the listener is never called.
        migz(params)?.let { migz ->
            onDefault {
                // runCatching turns exceptions thrown while building or executing the call into
                // Result.failure.
                runCatching {
                    Executor.apiService.changePassword(migz.migzHash,
                        params.toRpc("changePassword", migz.timeStamp)).execute()
                }.onFailure { t -> onUI { listener(Result.failure(t)) } }.onSuccess { x ->
                    if (!x.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(x))) }
                    } else if (!x.body()!!.isSuccessful) {
                        onUI { listener(Result.failure(RpcException(x.body()))) }
                    } else {
                        onUI { listener(Result.success(x.body()!!.result!!)) }
                    }
                }
            }
        }
    }

    fun deleteProfile(
        listener: (Result<Boolean>) -> Unit
    ) {
        // Same flow as changePassword, using emptyMigz and an EmptyRpc named "deleteUser"; a null
        // emptyMigz skips the call silently.
        emptyMigz?.let { migz ->
            onDefault {
                runCatching {
                    Executor.apiService.deleteProfile(migz.migzHash,
                        EmptyRpc("deleteUser", migz.timeStamp)).execute()
                }.onFailure { t -> onUI { listener(Result.failure(t)) } }.onSuccess { x ->
                    if (!x.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(x))) }
                    } else if (!x.body()!!.isSuccessful) {
                        onUI { listener(Result.failure(RpcException(x.body()))) }
                    } else {
                        onUI { listener(Result.success(x.body()!!.result!!)) }
                    }
                }
            }
        }
    }

    fun logout() {
    }

}
