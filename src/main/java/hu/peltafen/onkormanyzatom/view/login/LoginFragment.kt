/*
 * Drives the login screen: it checks the typed email and password, hands them to LoginViewModel,
 * and runs Facebook and Google sign-in through helper objects that report back as Result
 * callbacks. A successful server login passes through onLoginResponse, which stores the user and
 * its notification settings and registers for push messaging. Only after that registration does it
 * open MainActivity and finish the host activity. The anonymous path instead logs out Facebook,
 * the local user and messaging before opening MainActivity. The bound progressVisible flag is
 * raised when a request starts and lowered on the failure and completion branches.
 */
package hu.peltafen.onkormanyzatom.view.login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.viewModels
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBinding
import hu.peltafen.onkormanyzatom.util.FacebookLoginHelper
import hu.peltafen.onkormanyzatom.util.GoogleLoginHelper
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    companion object {
        const val TAG = "LoginFragment"

        fun newInstance() = LoginFragment()
    }

    /**
     * Fragment-scoped view model; it is also set as the layout's viewModel variable, and its
     * email() and password() values are what fieldsValid checks and login sends.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Created on first access, which happens either in startFacebookLogin or in onActivityResult,
     * because every activity result is forwarded here.
     */
    private val facebookLoginHelper by lazy {
        FacebookLoginHelper(fragment = this)
    }

    /**
     * Built when the fragment is constructed, unlike the lazy Facebook helper, so it exists before
     * any view or activity result.
     */
    private val googleLoginHelper = GoogleLoginHelper(fragment = this)

    /**
     * Reads and writes the data-binding variable directly, so setting it updates the progress
     * indicator in the layout.
     */
    private var progressVisible: Boolean?
        get() = binding.progressVisible
        set(value) {
            binding.progressVisible = value
        }

    override fun getLayoutResId() = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            viewModel = this@LoginFragment.viewModel

            login.setOnClickListener { login() }

            // Hands the currently typed email to the forgotten-password screen.
            forgottenPassword.setOnClickListener {
                replaceFragment(
                    fragment = ForgotPasswordFragment.newInstance(email = this@LoginFragment.viewModel.email()),
                    tag = "ForgotPasswordFragment"
                )
            }

            registration.setOnClickListener {
                replaceFragment(
                    fragment = RegistrationPage1Fragment.newInstance(),
                    tag = "RegistrationPage1Fragment"
                )
            }

            loginWithFacebook.setOnClickListener {
                startFacebookLogin()
            }

            loginGoogle.setOnClickListener {
                startGoogleLogin()
            }

            // Calls savePrefsAndStartMain with no settings, which selects its anonymous branch.
            loginAnonymous.setOnClickListener {
                savePrefsAndStartMain()
            }
        }
    }

    /**
     * Checks the email first, so only the first failing rule shows a dialog. The !! calls cannot
     * throw, because isNullOrEmpty short-circuits the null case. For example, a password of
     * "abc12" has length 5 and is rejected, while "abc123" passes.
     */
    private fun fieldsValid(): Boolean {
        if (viewModel.email().isNullOrEmpty() ||
            !Patterns.EMAIL_ADDRESS.matcher(viewModel.email()!!).matches()
        ) {
            requireContext().showMessageDialog(message = R.string.registration_email_malformed)
            return false
        }
        if (viewModel.password().isNullOrEmpty() ||
            viewModel.password()!!.length < 6
        ) {
            requireContext().showMessageDialog(message = R.string.registration_password_short)
            return false
        }
        return true
    }

    private fun login() {
        if (!fieldsValid()) return
        progressVisible = true

        // The progress indicator stays visible until onLoginResponse runs.
        viewModel.login(::onLoginResponse)
    }

    /**
     * Shared completion for the email login, the demo mock login and the Facebook login after EULA
     * acceptance. On success, the user is written to UserDBHelper before the notification settings
     * are built from the same userData and handed on.
     */
    internal fun onLoginResponse(result: Result<LoginResult>) {
        progressVisible = false
        result.onFailure { progressVisible = false; resolveNetworkError(it) }
        result.onSuccess {
            UserDBHelper.setUserData(UserData(it.userData))
            savePrefsAndStartMain(NotificationSettings(it.userData))
        }
    }

    private fun savePrefsAndStartMain(notificationSettings: NotificationSettings? = null) {
        if (notificationSettings != null) {
            Preferences.setNotificationSettings(requireContext(), notificationSettings)
            // MainActivity is started only inside this callback, once messaging registration
            // reports back, so navigation waits for registration.
            MessagingManager.registration(requireContext(), notificationSettings) {
                startActivity(Intent(requireContext(), MainActivity::class.java))
                progressVisible = false
                activity?.finish()
            }
            // Runs right after registration is requested, without waiting for its callback.
            startFCM()
        } else {
            // Clears any earlier Facebook session, the locally stored user and the messaging
            // registration, so the main screen opens without an account.
            LoginManager.getInstance().logOut()
            UserDBHelper.logOut()
            MessagingManager.unregister()
            startActivity(Intent(requireContext(), MainActivity::class.java))
            progressVisible = false
            activity?.finish()
        }
    }

    private fun startGoogleLogin() {
        progressVisible = true
        googleLoginHelper.startLogin { result ->
            result.onFailure {
                // The failure is cast to ApiException and its statusCode selects the dialog. Codes
                // 10, 7, 8, 13, 14 and 15 all show the connection message, and code 10 also logs
                // the exception message to Crashlytics.
                progressVisible = false
                // Raw ApiException status codes
                when ((it as ApiException).statusCode) {
                    0 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_canceled)
                    }

                    10 -> {
                        FirebaseCrashlytics.getInstance()
                            .log("Google sign in developer error, ${it.message}")
                        requireContext().showMessageDialog(message = R.string.login_google_error_connection)
                    }

                    17 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_api_not_connected)
                    }

                    4 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_not_signed_in)
                    }

                    5 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_invalid_account)
                    }

                    7, 8 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_connection)
                    }

                    13, 14, 15 -> {
                        requireContext().showMessageDialog(message = R.string.login_google_error_connection)
                    }
                }
            }
            // Hides the progress indicator and signs out a Google client built with the default
            // sign-in options.
            result.onSuccess {
                progressVisible = false
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                GoogleSignIn.getClient(requireContext(), gso).signOut()
            }
        }

    }

    private fun startFCM() {
        // Names the app's own FirebaseMessagingService by its full package, so the service started
        // is that class.
        requireContext().startService(
            Intent(
                requireContext(),
                hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService::class.java
            )
        )
    }

    private fun startFacebookLogin() {
        progressVisible = true
        // Demo builds skip the real Facebook flow
        if (BuildConfig.BUILD_TYPE == "demo") {
            // The mock result goes through the same onLoginResponse as a real login, so storage,
            // preferences and navigation run unchanged.
            viewModel.mockLogin(
                "fbdemo@mock.example",
                "<placeholder>",
                ::onLoginResponse
            )
        } else {
            facebookLoginHelper.startLogin { result ->
                result.onFailure {
                    progressVisible = false

                    // The safe cast gives a null code for any other exception type, which falls to
                    // the else branch and shows the same no-connection message as code 1, without
                    // the Crashlytics log.
                    when ((it as? FacebookLoginHelper.FacebookLoginException)?.code) {
                        1 -> {
                            FirebaseCrashlytics.getInstance().log("Facebook login error: ${it.message}")
                            requireContext().showMessageDialog(message = R.string.error_no_connection)
                        }
                        2 -> {
                            requireContext().showMessageDialog(message = R.string.login_facebook_missing_email)
                        }
                        3 -> {
                            requireContext().showMessageDialog(message = R.string.login_facebook_access_error)
                        }
                        else -> {
                            requireContext().showMessageDialog(message = R.string.error_no_connection)
                        }
                    }
                }
                // Before the server login, the Facebook token is checked against the EULA. If it
                // was accepted, loginWithFb continues into onLoginResponse. Otherwise progress
                // stops and the token is passed to AcceptStatementsFragment. A failed check goes
                // to resolveNetworkError.
                result.onSuccess { oauth ->
                    viewModel.checkEula(oauth) { eulaChecked ->
                        eulaChecked.onFailure {
                            resolveNetworkError(it)
                            progressVisible = false
                        }
                        eulaChecked.onSuccess { accepted ->
                            if (accepted) {
                                viewModel.loginWithFb(oauth, ::onLoginResponse)
                            } else {
                                progressVisible = false
                                replaceFragment(
                                    fragment = AcceptStatementsFragment.newInstance(oauth)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both helpers whatever the requestCode, and this call is how their
        // startLogin callbacks receive their results.
        facebookLoginHelper.onActivityResult(requestCode, resultCode, data)
        googleLoginHelper.onActivityResult(requestCode, resultCode, data)
    }
}
