/*
 * Shows a form for requesting a password reset by e-mail. newInstance can pass a starting e-mail,
 * and the view model factory receives it. Tapping send checks the address format first, then asks
 * the view model to send the request. While the request runs a progress flag is shown, and the
 * result picks one of three dialogs. The window's soft-input mode is set to pan in onCreate and
 * set back in onDestroy.
 */
package hu.peltafen.onkormanyzatom.view.forgot_password

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBinding
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.view_model.ForgotPasswordViewModelFactory

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    /**
     * Null when newInstance got no non-empty e-mail, because arguments are then never set; lazy,
     * so the bundle is read on first use.
     */
    val email by lazy { arguments?.getString(EMAIL) }

    private val viewModel: ForgotPasswordViewModel by viewModels {
        // A missing e-mail becomes "", so the field starts empty instead of failing.
        ForgotPasswordViewModelFactory(email.orEmpty())
    }

    override fun getLayoutResId() = R.layout.fragment_forgot_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan keeps the focused input visible above the keyboard; onDestroy switches the activity
        // window away from this mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.send.setOnClickListener {
            if (checkEmail()) {
                sendRequest()
            }
        }
    }

    private fun checkEmail(): Boolean {
        // The empty check runs first, so the !! is reached only with text. For example, "abc"
        // fails Patterns.EMAIL_ADDRESS, shows the syntax dialog and sends nothing.
        val isEmailValid =
            !viewModel.email().isNullOrEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(viewModel.email()!!).matches()
        return if (isEmailValid) {
            true
        } else {
            showMessageDialog(requireContext(), message = R.string.forgot_pass_email_syntax_error)
            false
        }
    }

    private fun sendRequest() {
        // Cleared first thing in the callback, so it goes off on every outcome.
        binding.progressVisible = true

        viewModel.sendRequest { result ->
            binding.progressVisible = false

            // Every failure shows the no-connection dialog. Only an IllegalStateException is also
            // recorded, which includes the one the view model creates when migz gives null.
            result.exceptionOrNull()?.let { ex ->
                showMessageDialog(requireContext(), message = R.string.error_no_connection)
                if (ex is IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }

            result.onSuccess {
                // Only a true result means the e-mail was sent. An HTTP or RPC error gets the
                // failed-request dialog, and the form stays open.
                if (it.isSuccessful && it.body()?.result == true) {
                    showMessageDialog(requireContext(), message = R.string.forgot_pass_success) {
                        // Leaves the screen once the success dialog's callback runs.
                        onBackPressed()
                    }
                } else {
                    showMessageDialog(requireContext(), message = R.string.error_failed_request)
                }
            }
        }
    }

    override fun onDestroy() {
        // Does not restore an earlier mode; it always sets ADJUST_NOTHING.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        super.onDestroy()
    }

    companion object {
        /**
         * Bundle key written by newInstance and read by the lazy email.
         */
        private const val EMAIL = "email"
        const val TAG = "ForgotPasswordFragment"

        fun newInstance(email: String? = null) =
            ForgotPasswordFragment().also {
                // Null or "" leaves arguments unset, so email reads null.
                if (!email.isNullOrEmpty()) {
                    it.arguments = bundleOf(EMAIL to email)
                }
            }
    }
}
