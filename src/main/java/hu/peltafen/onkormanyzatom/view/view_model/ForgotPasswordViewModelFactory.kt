/*
 * Creates the requested ViewModel via its one-String constructor, found by reflection, passing the
 * e-mail; any other constructor shape throws.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForgotPasswordViewModelFactory(
    private val email: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(String::class.java).newInstance(email)
    }
}
