/*
 * Hands the NotificationSettings object to the requested ViewModel through a constructor, found by
 * reflection, that takes exactly that type; every create call passes the same instance.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings

class NotificationSettingsViewModelFactory(
    private val settings: NotificationSettings,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(NotificationSettings::class.java).newInstance(settings)
    }
}
