/*
 * Models one playlist entry whose snippet also carries the playlist id, the entry's position and
 * the referenced resource. It exposes the video id and the playlist id from that snippet.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

data class YoutubePlaylistItem(
        val kind: String,
        val etag: String,
        val id: String,
        override val snippet: PlaylistSnippet,
        val contentDetails: ContentDetails,
        val status: Status
): SnippetWithId {

    override val videoId: String?
        get() {
            // Only a resource of kind youtube#video yields its id; any other kind gives null, even
            // though resourceId.videoId is always a non-null string.
            return if(snippet.resourceId.kind == "youtube#video") {
                snippet.resourceId.videoId
            } else null
        }

    /**
     * Read straight from the snippet, with no copy stored here.
     */
    val playlistId: String
        get() = snippet.playlistId

    /**
     * Constructor arguments shared with Snippet are passed through to it; only the last three
     * become new properties.
     */
    class PlaylistSnippet(
            publishedAt: String,
            channelId: String,
            title: String,
            description: String,
            thumbnails: Snippet.Thumbnails,
            channelTitle: String,
            val playlistId: String,
            val position:Int,
            val resourceId: ResourceId

    ): Snippet(publishedAt, channelId, title, description, thumbnails, channelTitle){


        data class ResourceId(
            val kind: String,
            val videoId: String
        )

    }



    /**
     * Its videoId is separate from the resourceId one that the videoId getter reads.
     */
    data class ContentDetails(
            val videoId: String,
            val note: String,
            val videoPublishedAt: String
    )

    data class Status(
            val privacyStatus: String
    )
}
