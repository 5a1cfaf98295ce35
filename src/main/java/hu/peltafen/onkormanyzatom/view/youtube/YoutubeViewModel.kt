/*
 * Loads YouTube videos page by page and exposes the growing list as LiveData. The list comes from
 * the channel endpoint or the playlist endpoint, as isChannel chooses. pagingConfig holds the page
 * key and hasMoreItems. Each fetch reads that key, makes a blocking call inside onDefault, updates
 * pagingConfig from the body, and then either replaces the list or appends to it. The first read
 * of videos starts the first fetch.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.YoutubePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.postAdd

class YoutubeViewModel(private val isChannel: Boolean, private val id: String, private val apiKey: String) : ViewModel() {

    private val pagingConfig = YoutubePagingConfig()

    /**
     * Creating the LiveData lazily defers the first fetch until something reads videos.
     */
    private val mutableVideos by lazy { MutableLiveData<List<SnippetWithId>>().also { fetchVideos() } }

    val hasMoreItems get() = pagingConfig.hasMoreItems

    val videos get() = mutableVideos as LiveData<List<SnippetWithId>>

    fun reset() {
        // Clearing the key makes the next fetch see firstPage and replace the list instead of
        // appending.
        pagingConfig.reset("")
        fetchVideos()
    }

    fun fetchVideos() {
        if (isChannel) fetchChannel() else fetchPlayList()

    }

    private fun fetchChannel() {
        onDefault {
            // The first page, after a reset too, replaces the list instead of being added to it.
            val firstPage = pagingConfig.key.isNullOrEmpty()
            val response = try {
                Executor.googleApisService.getYoutubeChannel(
                    apiKey,
                    id,
                    "snippet",
                    "date",
                    pagingConfig.limit,
                    pagingConfig.key ?: "",
                ).execute()
            } catch (t: Throwable) {
                // Network and parsing errors are swallowed here and turned into null.
                null
            }

            // With no response or no body, pagingConfig stays unchanged, so the next call asks for
            // the same page again.
            response?.body()?.also { body ->
                pagingConfig.onUpdate(body)
                if (firstPage) mutableVideos.postValue(body.items) else mutableVideos.postAdd(body.items)
            } ?: mutableVideos.postAdd(emptyList())
        }
    }

    private fun fetchPlayList() {
        onDefault {
            val firstPage = pagingConfig.key.isNullOrEmpty()
            val response = try {
                // Unlike the channel call, this one passes no order argument and asks for the
                // "snippet,status" parts.
                Executor.googleApisService.getYoutubePlaylist(
                    apiKey,
                    id,
                    "snippet,status",
                    pagingConfig.limit,
                    pagingConfig.key ?: "",
                ).execute()
            } catch (t: Throwable) {
                null
            }

            response?.body()?.also { body ->
                pagingConfig.onUpdate(body)
                if (firstPage) mutableVideos.postValue(body.items) else mutableVideos.postAdd(body.items)
            } ?: mutableVideos.postAdd(emptyList())
        }
    }
}
