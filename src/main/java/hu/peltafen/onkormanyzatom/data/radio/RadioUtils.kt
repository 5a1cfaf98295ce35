/*
 * Builds the media-session view of the app's single radio stream: a playable browse item and the
 * metadata for the playing entry. Both use the media id "radio", the radio_title string and an
 * android.resource URI for the logo_radio drawable, so the listed item and the now-playing
 * metadata match.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import hu.peltafen.onkormanyzatom.R

fun createRadioMediaItem(context: Context): MediaBrowserCompat.MediaItem {
    val logoUri = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceTypeName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceEntryName(R.drawable.logo_radio))
            .build()
    }.getOrNull()
    // FLAG_PLAYABLE, without FLAG_BROWSABLE, tells a media browser client to play this item rather
    // than open it as a folder.
    return MediaBrowserCompat.MediaItem(
        MediaDescriptionCompat.Builder()
            .setMediaId("radio")
            .setTitle(context.getString(R.string.radio_title))
            .setIconUri(logoUri)
            .build(),
        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
    )
}

fun createRadioMetaData(
    context: Context,
): MediaMetadataCompat {
    val logoUri = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceTypeName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceEntryName(R.drawable.logo_radio))
            .build()
    }.getOrNull()
    return MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "radio")
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, context.getString(R.string.radio_title))
        .putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
            context.getString(R.string.radio_title)
        )
        .apply {
            // The art URI key is set only when the logo lookup succeeded; otherwise the metadata
            // has no artwork entry.
            logoUri?.let {
                putString(MediaMetadataCompat.METADATA_KEY_ART_URI, it.toString())
            }
        }
        .build()
}
