/*
 * Loads Unsplash photos page by page, 20 per request, and exposes the accumulated list as
 * LiveData. The first read of galleries creates the LiveData and starts the first fetch. Later
 * fetches add their page, while reset reloads from the first page and replaces the list.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Unsplash.Image
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.PageSlicePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.postAdd

/**
 * ViewModel class for the galleries screen.
 */
class GalleriesViewModel : ViewModel() {

    private val pagingConfig = PageSlicePagingConfig<Image>(
            limit = 20)

    val hasMoreItems get() = pagingConfig.hasMoreItems
    private val mutableGalleries by lazy {
        return@lazy MutableLiveData<List<Image>>().also {
            fetchGalleries()
        }
    }

    val galleries: LiveData<List<Image>> get() = mutableGalleries

    fun reset() {
        pagingConfig.reset()
        fetchGalleries(true)
    }

    fun fetchGalleries(reset: Boolean = false) {
        onDefault(
                block = {
                    val response = runCatching {
                        Executor.unsplashService.getPhotos(
                                page = pagingConfig.key,
                                perPage = pagingConfig.limit
                        ).execute()
                    }.getOrNull()
                    // A failed fetch posts the list as it is, which ends loading without paging on.
                    if (response == null || !response.isSuccessful) return@onDefault mutableGalleries.postValue(mutableGalleries.value)
                    val results = response.body().orEmpty()
                    pagingConfig.onUpdate(results)
                    if (reset) {
                        // With reset, the page replaces the list instead of being added to it.
                        mutableGalleries.postValue(results)
                    } else {
                        mutableGalleries.apply {
                            postAdd(results)
                        }
                    }
                }
        )
    }
}
