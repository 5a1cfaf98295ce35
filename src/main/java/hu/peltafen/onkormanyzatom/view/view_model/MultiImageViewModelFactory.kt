/*
 * Passes the URL list to the requested ViewModel's one-List constructor, found by reflection;
 * NoSuchMethodException if it has none.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MultiImageViewModelFactory(
    private val urls: List<String>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(List::class.java).newInstance(urls)
    }
}
