/*
 * Runs a Google sign-in from a fragment and returns one Result per request through a stored
 * callback. startLogin stores the callback, builds sign-in options that request an ID token for
 * the web client ID, and launches the sign-in intent through a launcher registered at
 * construction. The returned intent becomes a task. Success or failure goes to invokeCallback. A
 * resolvable error instead starts a resolution, and the host must forward its outcome to
 * onActivityResult, which either retries with the same callback or fails with CANCELED.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import hu.peltafen.onkormanyzatom.R

/**
 * Must be constructed before the fragment is created, because it registers an activity result
 * launcher when created.
 */
class GoogleLoginHelper(private val fragment: Fragment) {

    private companion object {
        const val REGISTRY_KEY = "google_login_registry_key"
        private const val GOOGLE_SIGN_IN_RESOLUTION_CODE = 642104
    }

    private val googleLoginContract = fragment
        .registerForActivityResult(GoogleLoginContract()) { intent ->
            if (intent != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                handleGoogleLogin(task)
            }
        }

    private var callback: ((Result<GoogleSignInAccount>) -> Unit)? = null

    fun startLogin(callback: (Result<GoogleSignInAccount>) -> Unit) {
        // The same callback can be passed again, so the retry in onActivityResult passes this
        // check. A different callback while one is pending throws.
        if (this.callback != null && this.callback != callback) {
            throw IllegalStateException("A login request is already running")
        }
        this.callback = callback
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestIdToken(fragment.getString(R.string.oauth_web_client_id))
            .build()
        GoogleSignIn.getClient(fragment.requireContext(), gso).run {
            googleLoginContract.launch(signInIntent)
        }
    }

    private fun handleGoogleLogin(task: Task<GoogleSignInAccount>) {
        runCatching {
            task.getResult(ApiException::class.java)
        }.onFailure { exception ->
            if (exception is ResolvableApiException) {
                // The callback stays pending here. The outcome returns only through
                // onActivityResult with this request code.
                exception.startResolutionForResult(fragment.requireActivity(), GOOGLE_SIGN_IN_RESOLUTION_CODE)
            } else {
                invokeCallback(Result.failure(exception))
            }
        }.onSuccess {
            invokeCallback(Result.success(it!!))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can forward every activity
        // result here.
        when {
            requestCode == GOOGLE_SIGN_IN_RESOLUTION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Resolution succeeded, retry the login with the pending callback
                    callback?.let { startLogin(it) }
                } else {
                    invokeCallback(Result.failure(ApiException(Status(CommonStatusCodes.CANCELED))))
                }
            }
        }
    }

    private fun invokeCallback(result: Result<GoogleSignInAccount>) {
        // The field is cleared before dispatch, so the callback itself can start a new login.
        // Delivery waits until the view lifecycle is resumed.
        val localCallback = callback
        callback = null
        fragment.viewLifecycleScope.launchWhenResumed {
            localCallback?.invoke(result)
        }
    }

}
