/*
 * Calls the ViewModel's one-List constructor by reflection with the image list; generics are
 * erased at runtime, so only List is matched.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.model.Unsplash

class GalleryDetailViewModelFactory(
    private val images: List<Unsplash.Image>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(List::class.java).newInstance(images)
    }
}
