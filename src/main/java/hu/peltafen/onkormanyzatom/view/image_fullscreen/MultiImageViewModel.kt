/*
 * Holds the image URL list so it outlives configuration changes.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import androidx.lifecycle.ViewModel

class MultiImageViewModel(
    val images: List<String>
) : ViewModel()
