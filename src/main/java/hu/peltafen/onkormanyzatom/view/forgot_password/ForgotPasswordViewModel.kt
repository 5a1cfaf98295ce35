/*
 * Holds the e-mail being edited and sends the forgotten-password RPC. sendRequest builds params
 * from the current e-mail and asks migz for a hash and timestamp. If migz returns null, the
 * listener gets an IllegalStateException failure at once. Otherwise the call runs inside
 * onDefault, and its wrapped result reaches the listener inside onUI.
 */
package hu.peltafen.onkormanyzatom.view.forgot_password

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ForgottenPassParams
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Response

class ForgotPasswordViewModel(email: String) : ViewModel() {

    val email = ObservableField(email)

    fun sendRequest(listener: (Result<Response<RpcResponse<Boolean>>>) -> Unit) {
        // The !! sits outside runCatching, so a null e-mail throws to the caller. The fragment's
        // checkEmail prevents this.
        val params = ForgottenPassParams(email()!!)
        migz(params)?.let { migz ->
            onDefault {
                // A thrown exception becomes a failure. An HTTP error status stays a success
                // holding an unsuccessful Response.
                val result = runCatching {
                    Executor.apiService.forgottenPassword(
                        migz.migzHash,
                        params.toRpc("forgottenPassword", migz.timeStamp)
                    ).execute()
                }
                onUI { listener(result) }
            }
        } ?: listener(Result.failure(IllegalStateException("migz failed")))
    }
}
