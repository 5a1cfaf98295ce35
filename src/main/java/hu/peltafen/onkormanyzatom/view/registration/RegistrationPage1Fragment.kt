/*
 * Writes name, e-mail and password into the activity-scoped RegistrationViewModel through the
 * layout binding, switches password masking on and off, and opens the second page only after
 * checks that run when next is tapped, not while typing.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1Binding
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * First registration page for name, email and password. It leads to the optional second page,
 * which reads the same view model.
 */
class RegistrationPage1Fragment : BaseFragment<FragmentRegistrationPage1Binding>() {

    private val viewModel: RegistrationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Both password fields share the transformation, so the eye shows or hides them together.
        binding.passwordEye.setOnClickListener {
            // A null transformation shows plain text, so each tap swaps between a new
            // PasswordTransformationMethod and null.
            viewModel.pwTransformationMethod(
                if (viewModel.pwTransformationMethod() == null) PasswordTransformationMethod() else null
            )
        }
        binding.next.setOnClickListener {
            // Invalid input keeps the user on this page; fieldsValid has already shown the reason.
            if (fieldsValid())
                replaceFragment(RegistrationPage2Fragment.newInstance(), RegistrationPage2Fragment.TAG)
        }
    }

    /**
     * Only the first failing check shows a dialog.
     */
    private fun fieldsValid(): Boolean {
        // The rules are tried in order; e.g. e-mail anna@example with password 12345 reports only
        // the malformed e-mail, because the pattern needs a dotted domain, so the short password
        // is never mentioned.
        val message = when {
            viewModel.name().isNullOrBlank() -> R.string.registration_name_empty
            viewModel.email().isNullOrEmpty() ||
                    !Patterns.EMAIL_ADDRESS.matcher(viewModel.email()!!).matches() -> R.string.registration_email_malformed
            // Six characters at least: 12345 fails here, while 123456 moves on to the match check.
            viewModel.password().isNullOrEmpty() ||
                    viewModel.password()!!.length < 6 -> R.string.registration_password_short
            // Reached only with a valid password, so a null or different repeat counts as a
            // mismatch.
            viewModel.password() != viewModel.passwordAgain() -> R.string.registration_password_mismatch
            else -> return true
        }
        // The dialog is shown here, so the click handler only needs the returned Boolean.
        requireContext().showMessageDialog(message = message)
        return false
    }

    override fun getLayoutResId(): Int = R.layout.fragment_registration_page_1

    companion object {
        const val TAG = "RegistrationPage1Fragment"

        fun newInstance() = RegistrationPage1Fragment()
    }
}
