/*
 * Models one YouTube search result and derives from its id kind and snippet whether it is a video,
 * its video id and whether it is live or upcoming.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

data class YoutubeSearchItem(
    val kind: String,
    val etag: String,
    val id: Id,
    override val snippet: SearchSnippet,
    val channelTitle: String
): SnippetWithId {
    val isVideo: Boolean
        get() = id.kind == "youtube#video"

    /**
     * Returns the id's videoId only when the kind is youtube#video; a channel or playlist result
     * gives null.
     */
    override val videoId: String?
        get() = id.run { if(isVideo) videoId else null }

    /**
     * True for both upcoming and live broadcasts; any other liveBroadcastContent value, or a
     * result that is not a video, gives false.
     */
    val isVideoLive: Boolean
        get() = isVideo && ( snippet.liveBroadcastContent == "upcoming" || snippet.liveBroadcastContent == "live" )

    data class Id(
        val kind: String,
        val videoId: String,
        val channelId: String,
        val playlistId: String
    )

    class SearchSnippet(
        publishedAt: String,
        channelId: String,
        title: String,
        description: String,
        thumbnails: Snippet.Thumbnails,
        channelTitle: String,
        val liveBroadcastContent: String
    ): Snippet(publishedAt, channelId, title, description, thumbnails, channelTitle)
}
