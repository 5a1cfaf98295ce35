/*
 * Edits the signed-in user's profile. It reads the stored user data once, binds it to the layout,
 * and lets the user pick a birth date through a date dialog. It then checks the name and phone
 * number before passing the values to EditProfileViewModel. The birth date is held as epoch
 * seconds in birthDate and shown as "yyyy-MM-dd" text, so refreshBirthDate must run after every
 * change to keep the two in step. A successful result shows a toast and goes back, and a failure
 * is passed to resolveNetworkError.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBinding
import hu.peltafen.onkormanyzatom.util.HUNGARIAN_PHONE_REGEX
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.util.toCalendar
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showDatePickerDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.util.Calendar

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {

    /**
     * Read once, when the fragment object is constructed, so stored changes made later only appear
     * in a new instance.
     */
    private val user = UserDBHelper.getUserData()
    // Stored "yyyy-MM-dd" birth date converted to epoch seconds, or null if missing or malformed
    private var birthDate = user.birthDate?.split("-")?.map { it.toIntOrNull() }?.takeIf { birthDate -> birthDate.size == 3 && birthDate.none { it == null } }?.let { calDate ->
        Calendar.getInstance().apply {
            set(calDate[0]!!, calDate[1]!! - 1, calDate[2]!!, 0, 0, 0)
        }
    }?.timeInMillis?.div(1000L)
    private fun isFacebookUser(): Boolean = user.facebookAvatar != null || user.facebookId != null || user.facebookToken != null
    private val viewModel: EditProfileViewModel by viewModels()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        with(binding.save) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Keeps the save button above the system bars by adding their bottom inset to the
                // base margin.
                bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + dp16
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            progress = false
            user = this@EditProfileFragment.user
            email.visibility = View.GONE

            refreshBirthDate()
            // The dialog opens as soon as the field gains focus, and focus is cleared right away.
            // The field acts like a button that never keeps focus, so the next tap fires again.
            birthDate.setOnFocusChangeListener { it, hasFocus ->
                if (hasFocus)
                    showDatePicker()
                it.clearFocus()
            }

            save.setOnClickListener {
                checkData()
            }
        }
    }

    private fun showDatePicker() {
        requireContext().showDatePickerDialog(birthDate) {
            birthDate = it
            refreshBirthDate()
        }
    }

    private fun refreshBirthDate() {
        // When birthDate is null, the field keeps whatever the binding put there. Calendar months
        // are zero-based: 5 March 2000 gives MONTH 2, so the text becomes "2000-03-05".
        birthDate?.toCalendar()?.let {
            val formatted = String.format(
                "%4d-%02d-%02d",
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH) + 1,
                it.get(Calendar.DAY_OF_MONTH)
            )
            binding.birthDate.setText(formatted)
        }
    }

    private fun checkData() {
        // A name is required. A phone number is optional, but a non-empty one must match the whole
        // of HUNGARIAN_PHONE_REGEX.
        if (binding.name.text.isNullOrEmpty()) {
            requireContext().showMessageDialog(message = R.string.edit_profile_error_name_empty)
        } else if (!binding.phoneNumber.text.isNullOrEmpty() && !binding.phoneNumber.text.matches(
                Regex(
                    HUNGARIAN_PHONE_REGEX
                )
            )
        ) {
            requireContext().showMessageDialog(message = R.string.edit_profile_phone_malformed)
        } else {
            updateProfile()
        }
    }

    private fun updateProfile() {
        // The progress flag is set before the request and cleared in the callback whatever the
        // outcome.
        binding.progress = true
        viewModel.updateProfile(
            name = binding.name.text.toString(),
            birthDate = if (binding.birthDate.text.isNullOrEmpty()) null else binding.birthDate.text.toString(),
            gender = "UNDEFINED",
            phoneNumber = binding.phoneNumber.text?.toString()
        ) {
            binding.progress = false
            // Failures go to resolveNetworkError and the screen stays open. Only success shows the
            // toast and navigates back.
            it.exceptionOrNull()?.let { t -> resolveNetworkError(t) }
            if (it.isSuccess) {
                Toast.makeText(
                    requireActivity(),
                    R.string.edit_profile_success,
                    Toast.LENGTH_LONG
                ).show()
                onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        // Falls back to a new View when nothing has focus, so hideKeyboard always gets a view.
        hideKeyboard(binding.root.findFocus() ?: View(context))
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_edit_profile

    companion object {
        const val TAG = "EditProfileFragment"

        fun newInstance() = EditProfileFragment()
    }
}
