/*
 * Holds the registration form state as observable fields for data binding across the registration
 * pages. The imported invoke helpers are called with an argument to write a field and without one
 * to read it. Setting birthDate keeps birthDateText in step, and createRegistrationParams
 * assembles the request from the current values.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.text.method.PasswordTransformationMethod
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.toCalendar
import java.util.Calendar

class RegistrationViewModel : ViewModel() {

    val email = ObservableField<String>()
    val password = ObservableField<String>()
    val passwordAgain = ObservableField<String>()
    val name = ObservableField<String>()
    /**
     * Starts with a masking transformation, so the password fields are hidden at first.
     */
    val pwTransformationMethod = ObservableField<PasswordTransformationMethod>(PasswordTransformationMethod())

    val maleChecked = ObservableBoolean(false)

    val femaleChecked = ObservableBoolean(false)

    var birthDate: Long? = null
        set(value) {
            field = value
            // Calendar.MONTH is zero-based, hence the +1; a year of 1990, month 0 and day 5 gives
            // "1990-01-05".
            if (value != null) {
                val cal = value.toCalendar()
                birthDateText(
                    String.format(
                        "%04d-%02d-%02d",
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH) + 1,
                        cal.get(Calendar.DAY_OF_MONTH)
                    )
                )
            } else
                birthDateText(null)
        }
    val birthDateText = ObservableField<String>()

    fun clearFields() {
        email(null)
        password(null)
        passwordAgain(null)
        name(null)
        clearOptionalFields()
    }

    /**
     * Resets gender and birth date only; email, password and name stay for the other pages.
     */
    fun clearOptionalFields() {
        maleChecked(false)
        femaleChecked(false)
        birthDateText(null)
        birthDate = null
    }

    /**
     * Throws if name, email or password is null; birthdate is the formatted text or null. Male
     * wins if both flags are set, and neither flag gives "UNDEFINED".
     */
    fun createRegistrationParams() =
        RegistrationParams(
            name = name()!!,
            email = email()!!,
            password = password()!!,
            birthdate = birthDateText(),
            gender = when {
                maleChecked() -> "MALE"
                femaleChecked() -> "FEMALE"
                else -> "UNDEFINED"
            }
        )
}
