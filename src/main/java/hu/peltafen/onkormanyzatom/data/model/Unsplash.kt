/*
 * Parcelable model of an Unsplash photo and its URL set. parseBgColor turns color into an int and
 * falls back to light gray when color is null or unparseable. For width 1920 and height 1080,
 * aspectRatioText gives "1920:1080".
 */
package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object Unsplash {

    @Parcelize
    data class Image(
        val id: String,
        val width: Int,
        val height: Int,
        val color: String?,
        val description: String?,
        val urls: Urls
    ) : Parcelable {

        val parseBgColor: Int
            get() = runCatching { Color.parseColor(color) }.getOrDefault(Color.LTGRAY)

        val aspectRatioText: String
            get() = "$width:$height"

        @Parcelize
        data class Urls(
            val raw: String?,
            val full: String,
            val regular: String,
            val small: String,
            val thumb: String?
        ) : Parcelable
    }
}
