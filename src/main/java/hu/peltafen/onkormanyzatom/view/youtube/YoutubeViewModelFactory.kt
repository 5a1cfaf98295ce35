/*
 * Builds the requested view model by reflection through its (boolean, String, String) constructor.
 * It throws NoSuchMethodException for a class without one.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class YoutubeViewModelFactory(
    private val isChannel: Boolean,
    private val id: String,
    private val apiKey: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(Boolean::class.java, String::class.java, String::class.java).newInstance(isChannel, id, apiKey)
    }
}
