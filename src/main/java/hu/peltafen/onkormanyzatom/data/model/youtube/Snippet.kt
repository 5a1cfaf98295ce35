/*
 * Describes the shared metadata of a YouTube item, which subclasses extend with their own fields.
 * It derives a publish date and the best thumbnail URL from the raw fields.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

abstract class Snippet(
    val publishedAt: String,
    val channelId: String,
    val title: String,
    val description: String,
    val thumbnails: Thumbnails,
    val channelTitle: String
) {
    /**
     * A new formatter parses the timestamp as UTC on each access; the Z is matched as a literal,
     * so input with fractional seconds fails to parse.
     */
    val publishDate: Date get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(publishedAt)

    // Largest available thumbnail, falling back to smaller sizes
    val highestThumbnailUrl: String? get() =
        thumbnails.maxres?.url ?: thumbnails.standard?.url ?: thumbnails.high?.url ?: thumbnails.medium?.url ?: thumbnails.default?.url

    /**
     * Any size may be null, which is why highestThumbnailUrl chains the fallbacks.
     */
    data class Thumbnails(
        val default: Thumbnail?,
        val standard: Thumbnail?,
        val medium: Thumbnail?,
        val high: Thumbnail?,
        val maxres: Thumbnail?
    ) {
        data class Thumbnail(
            val url: String,
            val width: Int,
            val height: Int
        )
    }
}
