/*
 * Wraps one page of a YouTube Data API list response, holding items of type T with page tokens and
 * result counts.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

class YoutubeResponse<T>(
    val kind: String,
    val etag: String,
    val nextPageToken: String?,
    val prevPageToken: String?,
    val regionCode: String,
    val pageInfo: PageInfo,
    val items: List<T>
) {
    data class PageInfo(
        val totalResult: Int,
        val resultsPerPage: Int
    )
}
