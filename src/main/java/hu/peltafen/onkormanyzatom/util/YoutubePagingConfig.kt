/*
 * Paging state keyed by YouTube's nullable next page token, starting at null.
 */
package hu.peltafen.onkormanyzatom.util

import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeResponse

open class YoutubePagingConfig: PagingConfig<YoutubeResponse<*>, String?>(
        null,
        extractor = YoutubeResponse<*>::nextPageToken
) {
    fun onUpdate(response: YoutubeResponse<*>) {
        // Either a short page or a missing token marks the last page.
        if (response.items.size < limit || response.nextPageToken == null) {
            hasMoreItems = false
        }

        key = response.nextPageToken
    }

    /**
     * Always throws, so callers must pass the whole response instead.
     */
    override fun onUpdate(items: Collection<YoutubeResponse<*>>, nextKey: String?)
            = throw IllegalArgumentException("onUpdate(YoutubeResponse<*> should be called")
}
