/*
 * Holds the gallery's image list so it survives activity recreation.
 */
package hu.peltafen.onkormanyzatom.view.gallery_detail

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Unsplash

class GalleryDetailViewModel(val images: List<Unsplash.Image>) : ViewModel()
