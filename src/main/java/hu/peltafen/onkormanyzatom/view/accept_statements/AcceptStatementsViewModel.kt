/*
 * Holds the two consent checkboxes of a statements screen and runs three account calls: email
 * registration, email login and Facebook registration. Each call builds its parameters and asks
 * them for a migz value. Only when that value is non-null does it send a request through
 * Executor.apiService inside onDefault, passing the migz hash and an RPC body stamped with the
 * migz timestamp. The outcome reaches the caller's listener at most once, wrapped in onUI. The
 * listener gets a failure for a thrown exception, an unsuccessful HTTP response or an unsuccessful
 * RPC body, and otherwise a success carrying the body's result. The methods here do not read the
 * checkbox state before sending.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.FacebookLoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.data.service.RegisterResult
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class AcceptStatementsViewModel : ViewModel() {

    /**
     * Bound consent flag that starts unchecked; contributeAccepted below follows the same rule.
     */
    val termsAccepted = ObservableBoolean(false)
    val contributeAccepted = ObservableBoolean(false)

    /**
     * Both flags are read through the imported invoke operator, so this is true only when both
     * boxes are checked.
     */
    fun getStatementsAccepted(): Boolean {
        return termsAccepted() && contributeAccepted()
    }

    /**
     * Sends the registration RPC with the method name "registration" and reports a RegisterResult;
     * the two methods below repeat the same four-way outcome handling.
     */
    fun registerWithEmail(params: RegistrationParams, listener:(Result<RegisterResult>) -> Unit) {
        // When migz() returns null, nothing is sent and the listener is never called.
        params.migz()?.also { migz ->
            onDefault {
                val result =
                    Executor.runCatching { apiService.registration(migz.migzHash, params.toRpc("registration", migz.timeStamp)).execute() }
                // An exception thrown while executing the call becomes a failure, and because
                // isSuccess is then false the block below is skipped.
                result.exceptionOrNull()?.let {
                    onUI { listener(Result.failure(it)) }
                }

                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    // The call completed but with an unsuccessful HTTP status, so the failure
                    // wraps the raw response in an HttpException.
                    if(!response.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(response))) }
                    } else {
                        val body = response.body()!!
                        // The HTTP layer succeeded but the RPC body reports an error, so the
                        // failure carries the whole body in an RpcException.
                        if(!body.isSuccessful) {
                            onUI { listener(Result.failure(RpcException(body))) }
                        } else {
                            val registerResult = body.result!!
                            onUI{ listener(Result.success(registerResult)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the login parameters from only the email and password of the registration parameters.
     */
    fun loginWithEmail(regParams: RegistrationParams, listener: (Result<LoginResult>) -> Unit) {
        val params = LoginParams(regParams.email, regParams.password)
        params.migz()?.also { migz ->
            onDefault {
                val result =
                    Executor.runCatching { apiService.login(migz.migzHash, params.toRpc("login", migz.timeStamp)).execute() }
                result.exceptionOrNull()?.let {
                    onUI { listener(Result.failure(it)) }
                }

                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    if(!response.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(response))) }
                    } else {
                        val body = response.body()!!
                        if(!body.isSuccessful) {
                            onUI { listener(Result.failure(RpcException(body))) }
                        } else {
                            val loginResult = body.result!!
                            onUI{ listener(Result.success(loginResult)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the Facebook email and oauthId to the facebookLogin endpoint under the RPC method name
     * "fbRegistration", and reports a LoginResult rather than a RegisterResult.
     */
    fun registerWithFacebook(oauthParams: OauthRegistration, listener:(Result<LoginResult>) -> Unit) {
        val params = FacebookLoginParams(oauthParams.email,oauthParams.oauthId)
        params.migz()?.also { migz ->
            onDefault {
                val result =
                    Executor.runCatching { apiService.facebookLogin(migz.migzHash, params.toRpc("fbRegistration", migz.timeStamp)).execute() }
                result.exceptionOrNull()?.let {
                    onUI { listener(Result.failure(it)) }
                }

                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    if(!response.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(response))) }
                    } else {
                        val body = response.body()!!
                        if(!body.isSuccessful) {
                            onUI { listener(Result.failure(RpcException(body))) }
                        } else {
                            val loginResult = body.result!!
                            onUI{ listener(Result.success(loginResult)) }
                        }
                    }
                }
            }
        }
    }
}
