/*
 * Sends login-related RPC calls and reports each outcome to a caller-supplied listener: password
 * login from bound fields, the same login with explicit credentials, an EULA acceptance check, and
 * a Facebook-based login. Every method builds a params object and gets a migz value from it. It
 * then runs a synchronous Retrofit call inside an onDefault block, sending the migz hash with the
 * request and using its timeStamp as the RPC id. The response is sorted into a thrown exception,
 * an HTTP failure, an RPC-level failure or a success, and the listener is called through onUI once
 * per call that gets past the migz step.
 */
package hu.peltafen.onkormanyzatom.view.login

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.facebook.login.LoginManager
import hu.peltafen.onkormanyzatom.data.service.EulaStateParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.FacebookLoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * Holds only the two bindable credential fields; every request goes through the shared
 * Executor.apiService.
 */
class LoginViewModel : ViewModel() {
    /**
     * Both fields start as "", so the non-null assertions in login hold unless a binding stores
     * null.
     */
    val email = ObservableField<String>("")
    val password = ObservableField<String>("")
    /**
     * Reads the current field values through the invoke helper, so the credentials are taken at
     * call time, not when the view model was created.
     */
    fun login(listener: (Result<LoginResult>) -> Unit) {
        val loginParams = LoginParams(
            email.invoke()!!,
            password.invoke()!!
        )
        // If migz() yields null, login returns without calling the listener, so the caller gets no
        // callback at all.
        val migz = loginParams.migz() ?: return
        onDefault {
            // runCatching turns an exception from building or executing the call into a failed
            // Result, so it reaches the listener instead of escaping the onDefault block.
            val response = runCatching {
                Executor.apiService.login(
                    migz = migz.migzHash,
                    rpcObject = loginParams.toRpc(method = "login", id = migz.timeStamp)
                ).execute()
            }
            // A caught exception makes isSuccess false, so the branch below is skipped and the
            // listener fires only once.
            response.exceptionOrNull()?.let {
                onUI {
                    listener(Result.failure(it))
                }
            }
            if (response.isSuccess) {
                response.getOrThrow().let {
                    // A non-2xx status is wrapped in HttpException together with the Retrofit
                    // response.
                    if (!it.isSuccessful) {
                        onUI {
                            listener(Result.failure(HttpException(it)))
                        }
                    } else {
                        // A successful HTTP response is expected to have a body; the RPC payload
                        // has its own success flag, so a 200 reply that carries an RPC error is
                        // still reported as a failure.
                        it.body()!!.let { rpcResponse ->
                            if (!rpcResponse.isSuccessful) {
                                onUI {
                                    listener(Result.failure(RpcException(rpcResponse)))
                                }
                            } else {
                                onUI {
                                    // The result is cast to LoginResult; any other type throws
                                    // ClassCastException inside the onUI block.
                                    listener(Result.success(rpcResponse.result!! as LoginResult))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same request and classification path as login, but takes the credentials as
     * arguments instead of reading the bound fields.
     */
    fun mockLogin(email: String, password: String, listener: (Result<LoginResult>) -> Unit) {
        val loginParams = LoginParams(email, password)
        val migz = loginParams.migz() ?: return
        onDefault {
            val response = runCatching {
                Executor.apiService.login(
                    migz = migz.migzHash,
                    rpcObject = loginParams.toRpc(method = "login", id = migz.timeStamp)
                ).execute()
            }
            response.exceptionOrNull()?.let {
                onUI {
                    listener(Result.failure(it))
                }
            }
            if (response.isSuccess) {
                response.getOrThrow().let {
                    if (!it.isSuccessful) {
                        onUI {
                            listener(Result.failure(HttpException(it)))
                        }
                    } else {
                        it.body()!!.let { rpcResponse ->
                            if (!rpcResponse.isSuccessful) {
                                onUI {
                                    listener(Result.failure(RpcException(rpcResponse)))
                                }
                            } else {
                                onUI {
                                    listener(Result.success(rpcResponse.result!! as LoginResult))
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    fun checkEula(oauthRegistration: OauthRegistration, listener: (Result<Boolean>) -> Unit) {
        // Ends the Facebook SDK session before checking, so the user is already logged out of
        // Facebook whatever the result.
        LoginManager.getInstance().logOut()
        val eulaStateParams = EulaStateParams(oauthRegistration.email)
        // Unlike the other methods, a null migz here is reported as a failure, delivered at once
        // on the caller's thread rather than through onUI.
        val migz = eulaStateParams.migz() ?: return listener(Result.failure(IllegalStateException("migz failed")))

        onDefault {
            val response = runCatching {
                // Only the email from the OAuth registration is sent for this check.
                Executor.apiService.isEulaAccepted(
                    migz = migz.migzHash,
                    rpcObject = eulaStateParams.toRpc(method = "isEulaAccepted", id = migz.timeStamp)
                ).execute()
            }
            response.exceptionOrNull()?.let {
                onUI {
                    listener(Result.failure(it))
                }
            }
            if (response.isSuccess) {
                response.getOrThrow().let {
                    if (!it.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(it))) }
                    } else {
                        it.body()!!.let { rpcResponse ->
                            if (!rpcResponse.isSuccessful) {
                                onUI { listener(Result.failure(RpcException(rpcResponse))) }
                            } else {
                                onUI { listener(Result.success(rpcResponse.result!!)) }
                            }
                        }
                    }
                }
            }
        }
    }

    fun loginWithFb(
        oauthRegistration: OauthRegistration,
        listener: (Result<LoginResult>) -> Unit
    ) {
        val facebookLoginParams = FacebookLoginParams(oauthRegistration)
        val migz = facebookLoginParams.migz() ?: return
        onDefault {
            val response = runCatching {
                Executor.apiService.facebookLogin(
                    migz = migz.migzHash,
                    rpcObject = facebookLoginParams.toRpc(method = "fbRegistration", id = migz.timeStamp)
                ).execute()
            }
            response.exceptionOrNull()?.let {
                onUI {
                    listener(Result.failure(it))
                }
            }
            if (response.isSuccess) {
                response.getOrThrow().let {
                    if (!it.isSuccessful) {
                        onUI { listener(Result.failure(HttpException(it))) }
                    } else {
                        it.body()!!.let { rpcResponse ->
                            if (!rpcResponse.isSuccessful) {
                                onUI { listener(Result.failure(RpcException(rpcResponse))) }
                            } else {
                                onUI { listener(Result.success(rpcResponse.result!! as LoginResult)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
