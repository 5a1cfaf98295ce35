/*
 * Runs a Facebook login from a fragment and turns its outcome into a single
 * Result<OauthRegistration> callback. startLogin stores the callback, registers this object with
 * LoginManager and starts a login that asks for public_profile and email. The host must forward
 * onActivityResult so that CallbackManager can deliver the outcome. On success, a Graph "me"
 * request fetches the email; a missing email or an empty token logs out and fails with a code, and
 * otherwise the result carries the email and token. Every outcome goes through invokeCallback,
 * which clears the stored callback so that a new login can start.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Intent
import androidx.annotation.IntDef
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import org.json.JSONObject

class FacebookLoginHelper(val fragment: Fragment) : FacebookCallback<LoginResult> {

    /**
     * The failure type placed in Result; code tells which step failed, and a null message becomes
     * an empty string.
     */
    class FacebookLoginException(
        @FacebookLoginErrorCode val code: Int,
        message: String? = null
    ) : FacebookException(message ?: "") {

        companion object ErrorCodes {
            const val CANCELED = 0
            const val LOGIN_ERROR = 1
            const val MISSING_EMAIL = 2
            const val INVALID_TOKEN = 3
        }

        /**
         * Lets lint check that code is one of the four ErrorCodes constants.
         */
        @Retention(AnnotationRetention.RUNTIME)
        @IntDef(CANCELED, LOGIN_ERROR, MISSING_EMAIL, INVALID_TOKEN)
        annotation class FacebookLoginErrorCode
    }

    /**
     * Non-null only while a login is in flight; startLogin uses it to refuse overlapping requests.
     */
    private var callback: ((Result<OauthRegistration>) -> Unit)? = null

    private val loginManager by lazy { LoginManager.getInstance() }
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Throws if the previous login has not yet reported its result.
     */
    @Throws(IllegalStateException::class)
    fun startLogin(callback: (Result<OauthRegistration>) -> Unit) {
        if (this.callback != null)
            throw IllegalStateException("A login request is already running")

        this.callback = callback
        loginManager.registerCallback(callbackManager, this)
        loginManager.logIn(fragment, listOf("public_profile", "email"))
    }

    override fun onSuccess(result: LoginResult) {
        executeFacebookRequest(result)
    }

    override fun onCancel() {
        invokeCallback(Result.failure(FacebookLoginException(FacebookLoginException.CANCELED, "login request canceled")))
    }

    override fun onError(error: FacebookException) {
        invokeCallback(Result.failure(FacebookLoginException(FacebookLoginException.LOGIN_ERROR, error.message)))
    }

    private fun executeFacebookRequest(loginResult: LoginResult) {
        // The lambda runs when the Graph response arrives; a null json means no usable profile
        // came back.
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { json, _ ->
            if (json == null)
                invokeCallback(Result.failure(FacebookLoginException(FacebookLoginException.LOGIN_ERROR, "profile request failed")))
            else
                facebookCallBackSuccess(json, loginResult)
        }
        // Limits the response to id and email; email can be absent, which facebookCallBackSuccess
        // handles.
        val parameters = bundleOf("fields" to "id, email")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun facebookCallBackSuccess(json: JSONObject, loginResult: LoginResult) {
        if (json.has("email").not()) {
            // Logs out so the session from this failed attempt does not remain active.
            LoginManager.getInstance().logOut()
            invokeCallback(Result.failure(FacebookLoginException(FacebookLoginException.MISSING_EMAIL, "missing email")))
            return
        }

        if (loginResult.accessToken?.token.isNullOrEmpty()) {
            LoginManager.getInstance().logOut()
            invokeCallback(Result.failure(FacebookLoginException(FacebookLoginException.INVALID_TOKEN, "invalid token")))
            return
        }

        val email: String = json.getString("email")
        // The non-null assertion holds because the check above rejected a null or empty token.
        val clientToken: String = loginResult.accessToken!!.token

        invokeCallback(Result.success(OauthRegistration.facebook(email, clientToken)))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbackManager.onActivityResult(requestCode, resultCode, data)

    /**
     * The field is cleared before invoking, so each result is delivered at most once, and the
     * callback itself may call startLogin again without the in-progress exception.
     */
    private fun invokeCallback(result: Result<OauthRegistration>) {
        val tempCallback = callback
        callback = null
        tempCallback?.invoke(result)
    }
}
