/*
 * Builds the requested ViewModel reflectively through its constructor that takes a List and a
 * LatLng, passing the categories and start coordinates. A class without that exact constructor
 * makes getDeclaredConstructor throw NoSuchMethodException.
 */
package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory

class AddProblemViewModelFactory(
    private val categories: List<ProblemCategory>,
    private val startCoords: LatLng,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(List::class.java, LatLng::class.java).newInstance(categories, startCoords)
    }
}
