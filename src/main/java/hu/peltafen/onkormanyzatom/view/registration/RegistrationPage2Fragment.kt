/*
 * Second registration step, bound to the activity-scoped RegistrationViewModel that the other
 * steps share. A date picker opens when the birth date field gains focus and writes the chosen
 * value to the view model. The male and female toggles go through one handler that updates icons,
 * fades labels and unchecks the opposite choice. Next builds RegistrationParams from the view
 * model and moves on to AcceptStatementsFragment. The optional fields are cleared when the
 * fragment is destroyed.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage2Binding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showDatePickerDialog

class RegistrationPage2Fragment : BaseFragment<FragmentRegistrationPage2Binding>() {

    /**
     * Activity scope lets this page read the name, email and password entered on an earlier page.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        with(binding.scrollView) {
            // Only the bottom padding follows the system bar inset, so the last fields can scroll
            // above the navigation bar.
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The listener fires only on a focus change, so tapping a field that already has focus
        // does not reopen the picker.
        binding.birthDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                // The current value is passed so the picker starts on the chosen date, or on its
                // own default when it is null.
                showDatePicker(viewModel.birthDate)
        }
        binding.next.setOnClickListener {
            // Requires name, email and password in the view model, because
            // createRegistrationParams asserts each of them non-null.
            val params = viewModel.createRegistrationParams()
            replaceFragment(
                AcceptStatementsFragment.newInstance(params),
                "StatementsFragment"
            )
        }
        // Both toggles share one handler, which tells them apart by view id.
        binding.male.addListener(this::onCheckChanged)
        binding.female.addListener(this::onCheckChanged)
    }

    private fun onCheckChanged(v: View, checked: Boolean) {
        when (v.id) {
            R.id.male -> {
                binding.maleIcon.setImageResource(
                    if (checked) R.drawable.ic_gender_male_selected
                    else R.drawable.ic_gender_male
                )
                // Any running animation on the label is cleared before fading to alpha 1 when
                // checked or 0 when unchecked.
                binding.maleText.clearAnimation()
                binding.maleText.animateAlphaTo(if (checked) 1f else 0f)
                // Checking one gender clears the other in the view model; unchecking leaves the
                // other as it is, so both may end up unchecked.
                if (checked)
                    viewModel.femaleChecked(false)
            }
            R.id.female -> {
                binding.femaleIcon.setImageResource(
                    if (checked) R.drawable.ic_gender_female_selected
                    else R.drawable.ic_gender_female
                )
                binding.femaleText.clearAnimation()
                binding.femaleText.animateAlphaTo(if (checked) 1f else 0f)
                if (checked)
                    viewModel.maleChecked(false)
            }
        }
    }

    private fun showDatePicker(timestamp: Long?) {
        requireContext().showDatePickerDialog(timestamp) {
            viewModel.birthDate = it
        }
    }

    override fun onDestroy() {
        // Only gender and birth date are reset; the required fields survive in the shared view
        // model for the other pages.
        viewModel.clearOptionalFields()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_registration_page_2

    companion object {
        const val TAG = "RegistrationPage2Fragment"

        fun newInstance() = RegistrationPage2Fragment()
    }
}
