/*
 * Shows the statement-acceptance screen of a registration flow and, once the user has accepted,
 * runs the registration through the view model. The companion newInstance overloads put a mode and
 * parcelable parameters into the arguments. The register button dispatches on the runtime type of
 * those parameters. The email path registers and then logs in, while the Facebook path only
 * registers. Both paths end in onSuccessfulRegistration, which stores the user, requests
 * push-messaging registration and, in that request's callback, saves notification settings and
 * opens MainActivity. The acceptance text is a spannable whose two link parts open
 * StatementDetailFragment.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.facebook.login.LoginManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.UserData
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.data.service.RegistrationType
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBinding
import hu.peltafen.onkormanyzatom.util.ClickableSpan
import hu.peltafen.onkormanyzatom.util.RobotoBoldSpan
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.space
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

class AcceptStatementsFragment: BaseFragment<FragmentAcceptStatementsBinding>() {

    private val viewModel: AcceptStatementsViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_accept_statements

    // marks values that are one of the MODE_ constants
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RegistrationMode

    /**
     * Read lazily from the arguments and falls back to MODE_EMAIL when the key is absent;
     * requireArguments throws if the fragment was created without arguments.
     */
    @get:RegistrationMode
    val registrationMode: Int by lazy {
        requireArguments().getInt(REG_MODE, MODE_EMAIL)
    }

    /**
     * Lazily casts the stored parcelable; a missing or non-RegistrationType value makes the cast
     * throw on first access.
     */
    private val regParams: RegistrationType by lazy {
        if (registrationMode == MODE_EMAIL) {
            requireArguments().getParcelable<Parcelable>(REG_PARAMS) as RegistrationType
        } else {
            requireArguments().getParcelable<Parcelable>(REG_PARAMS) as RegistrationType
        }
    }

    /**
     * Only the bottom padding changes, set to the system-bar inset so the end of the scrolled
     * content is not hidden behind the navigation bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val scrollContent = binding.scrollContent
        scrollContent.setPadding(
            scrollContent.paddingLeft,
            scrollContent.paddingTop,
            scrollContent.paddingRight,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.acceptText = composeStatements()
        binding.accessibilityText.setOnClickListener {
            openDetail("accessibility")
        }
        // Without LinkMovementMethod the ClickableSpans in the acceptance text would not receive
        // taps.
        binding.acceptTv.movementMethod = LinkMovementMethod.getInstance()
        binding.register.setOnClickListener {
            // Registration only starts after the view model reports the statements as accepted;
            // otherwise a dialog explains why nothing happened.
            if (!viewModel.getStatementsAccepted()) {
                requireContext().showMessageDialog(message = R.string.statements_statements_not_accepted)
            } else {
                // A RegistrationType that is neither subtype matches no branch, so the click does
                // nothing.
                when (regParams) {
                    is RegistrationParams ->
                        registerWithEmail()
                    is OauthRegistration ->
                        registerWithFacebook()
                }
            }
        }
    }

    private fun registerWithEmail() {
        binding.progressVisible = true
        // On failure the progress indicator is hidden and the error goes to resolveNetworkError;
        // on success it stays visible while the follow-up login runs.
        viewModel.registerWithEmail(regParams as RegistrationParams) {
            it.exceptionOrNull()?.let{
                // registration failed
                binding.progressVisible = false
                resolveNetworkError(it)
            }
            if (it.isSuccess) {
                // registration succeeded, login follows
                loginWithEmail()
            }
        }
    }

    private fun loginWithEmail() {
        // Logs in with the same parameters used for registration; the success value is cast to
        // LoginResult to pass its userData on.
        viewModel.loginWithEmail(regParams as RegistrationParams) {
            it.exceptionOrNull()?.let {
                // login failed
                binding.progressVisible = false
                resolveNetworkError(it)
            }
            if (it.isSuccess) {
                // login succeeded
                onSuccessfulRegistration((it.getOrNull() as LoginResult).userData)
            }
        }
    }

    private fun registerWithFacebook() {
        binding.progressVisible = true
        // No separate login step follows here, because the success value of this registration is
        // itself used as a LoginResult.
        viewModel.registerWithFacebook(regParams as OauthRegistration) {
            it.exceptionOrNull()?.let{
                // registration failed
                binding.progressVisible = false
                resolveNetworkError(it)
            }
            if (it.isSuccess) {
                // registration succeeded
                onSuccessfulRegistration((it.getOrNull() as LoginResult).userData)
            }
        }
    }

    private fun onSuccessfulRegistration(userData: UserResponse) {
        // save user data to local database
        UserDBHelper.setUserData(UserData(userData))
        // save notification settings
        val settings = NotificationSettings(userData)
        // MainActivity is started only inside this callback, after the settings are saved;
        // activity?.let skips navigation and finishing when the fragment has no activity.
        MessagingManager.registration(requireContext(), settings) {
            Preferences.setNotificationSettings(requireContext(), settings)
            activity?.let {
                startActivity(Intent(it, MainActivity::class.java))
                it.finish()
            }
        }
        // Issued right after the messaging registration is requested, without waiting for its
        // callback.
        startService()
    }

    private fun startService() {
        requireContext().startService(Intent(requireContext(), FirebaseMessagingService::class.java))
    }

    /**
     * Builds "part1 privacy-link part3 terms-link part5" with single spaces; the "privacy" and
     * "terms" keys are what StatementDetailFragment receives.
     */
    private fun composeStatements(): Spannable {
        return SpannableStringBuilder()
            .append(R.string.statements_statement_part_1)
            .space()
            .appendStatementLink(R.string.statements_statement_part_2, "privacy")
            .space()
            .append(R.string.statements_statement_part_3)
            .space()
            .appendStatementLink(R.string.statements_statement_part_4, "terms")
            .space()
            .append(R.string.statements_statement_part_5)
    }

    /**
     * Resolves a string resource so the builder chain can take resource IDs directly.
     */
    private fun SpannableStringBuilder.append(@StringRes id: Int) = append(getString(id))

    /**
     * All five spans cover the same appended text: tap handler, underline, 1.2x size, bold Roboto
     * font and white colour.
     */
    private fun SpannableStringBuilder.appendStatementLink(@StringRes id: Int, type: String): SpannableStringBuilder {
        return append(
            getString(id),
            ClickableSpan {
                openDetail(type)
            },
            UnderlineSpan(),
            RelativeSizeSpan(1.2f),
            RobotoBoldSpan(requireContext()),
            ForegroundColorSpan(Color.WHITE)
        )
    }

    /**
     * Replaces this fragment with the detail screen under a fixed tag.
     */
    private fun openDetail(type: String) {
        replaceFragment(StatementDetailFragment.newInstance(type), "StatementDetailFragment")
    }

    override fun onDestroyView() {
        // Logs out of the Facebook SDK session whenever this view is destroyed, before the base
        // class tears the view down.
        LoginManager.getInstance().logOut()
        super.onDestroyView()
    }

    companion object {

        const val TAG = "StatementsFragment"

        // constant values for registration mode
        const val MODE_EMAIL = 0
        const val MODE_FACEBOOK = 1
        const val MODE_GOOGLE = 2

        private const val REG_MODE = "registration_mode"
        private const val REG_PARAMS = "registration_params"

        /**
         * The email variant always stores MODE_EMAIL.
         */
        fun newInstance(regParams: RegistrationParams): AcceptStatementsFragment {
            return AcceptStatementsFragment().apply {
                arguments = bundleOf(
                    REG_MODE to MODE_EMAIL,
                    REG_PARAMS to regParams
                )
            }
        }

        /**
         * Provider "fb" maps to MODE_FACEBOOK; any other provider string maps to MODE_GOOGLE.
         */
        fun newInstance(oauthParams: OauthRegistration): AcceptStatementsFragment {
            return AcceptStatementsFragment().apply {
                arguments = bundleOf(
                    REG_MODE to if (oauthParams.oauthProvider == "fb") MODE_FACEBOOK else MODE_GOOGLE,
                    REG_PARAMS to oauthParams
                )
            }
        }
    }
}
