/*
 * Pairs a snippet with an optional video id so that items of different kinds can be handled alike.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

interface SnippetWithId {
    val snippet: Snippet
    val videoId: String?

    companion object {
        // Wraps the given values in an anonymous implementation.
        fun create(snippet: Snippet, videoId: String?): SnippetWithId = object: SnippetWithId {
            override val snippet = snippet
            override val videoId = videoId
        }
    }
}
