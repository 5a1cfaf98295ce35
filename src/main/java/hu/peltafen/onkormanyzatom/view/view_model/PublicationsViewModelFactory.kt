package hu.peltafen.onkormanyzatom.view.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

/**
 * Builds both PublicationsViewModel and PdfViewModel, which take the publications directory.
 */
class PublicationsViewModelFactory(
    private val directory: File,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getDeclaredConstructor(File::class.java).newInstance(directory)
    }
}
