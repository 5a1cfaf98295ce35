/*
 * Small shared helpers: dispatcher switches, keyboard hiding, epoch-second conversions, YouTube id
 * extraction, LiveData list appends, downsampled bitmap decoding, range indexing and vibration.
 * decodeBitmapFile reads the image bounds first, lets calculateInSampleSize pick a factor, then
 * decodes the pixels.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val Location.position: LatLng
    get() = LatLng(latitude, longitude)

/**
 * Runs block on the IO dispatcher and suspends until its value returns; onUI does the same on
 * Main.
 */
suspend fun <T> CoroutineScope.onIO(block: suspend CoroutineScope.() -> T) =
    withContext(Dispatchers.IO, block)

suspend fun <T> CoroutineScope.onUI(block: suspend CoroutineScope.() -> T) =
    withContext(Dispatchers.Main, block)

fun hideKeyboard(view: View) = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
    ?.hideSoftInputFromWindow(view.windowToken, 0)

/**
 * Returns false when no view has focus, otherwise the result of the view-based overload.
 */
fun Activity.hideKeyboard() = currentFocus?.let { hideKeyboard(it) } ?: false

fun Fragment.hideKeyboard() = requireActivity().hideKeyboard()

fun Long.toCalendar(): Calendar {
    val cal = Calendar.getInstance()
    // The receiver is epoch seconds, so it is scaled to milliseconds; toDate scales the same way,
    // and getNow returns seconds to match.
    cal.timeInMillis = this * 1000L
    return cal
}

fun Long.toDate() = Date(this * 1000L)

fun getNow() = System.currentTimeMillis() / 1000L

fun getIdFromYoutubeUrl(url: String?): String? {
    if (url.isNullOrEmpty()) return null
    val pattern: Pattern = Pattern.compile(YOUTUBE_REGEX)
    val matcher: Matcher = pattern.matcher(url)
    return if (matcher.matches())
        matcher.group(1)
    else
        null
}

/**
 * A new formatter is built on each access, so no instance is shared between callers.
 */
val dotDateFormat
    get() = SimpleDateFormat("yyyy.MM.dd")

val hyphenDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd")

fun <T> MutableLiveData<List<T>>.addAll(list: List<T>) {
    // Sets the value at once, starting from an empty list when none is set yet.
    value = (value ?: emptyList()).plus(list)
}

fun <T> MutableLiveData<List<T>>.postAdd(list: List<T>) {
    // The current value is read now, while the combined list is delivered later.
    postValue((value ?: emptyList()).plus(list))
}

fun decodeBitmapFile(
    file: File,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {
    val filePath = file.absolutePath
    return BitmapFactory.Options().run {
        // This first pass reads only the image size into outWidth and outHeight without allocating
        // pixels.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, this)
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false
        return@run BitmapFactory.decodeFile(filePath, this)
    }
}

private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    if (reqHeight <= options.outHeight && reqWidth <= options.outWidth)
        // Downscales by the smaller ratio: 4000x3000 with 1000x1000 requested gives min(3, 4) = 3.
        // If either requested side exceeds the image, 1 keeps full size.
        return min(options.outHeight / reqHeight, options.outWidth / reqWidth)
    return 1
}

operator fun <T> Iterable<T>.get(range: IntRange): List<T> =
    with(count()) {
        // Yields the elements whose indexes fall in range, e.g. [a, b, c, d][1..2] gives [b, c];
        // empty when the range starts past the count.
        if (this == 0 || this < range.first) return emptyList()
        ArrayList<T>((range.last - range.first).coerceAtLeast(0))
            .apply {
                this@get.forEachIndexed { index, t ->
                    if (range.contains(index))
                        add(t)
                }
            }
    }

fun vibrateDevice(context: Context, milliseconds: Long = 20) {
    ContextCompat.getSystemService(context, Vibrator::class.java)?.let {
        // A service without a vibrator is treated like no service, so nothing happens.
        return@let if (it.hasVibrator()) it else null
    }.also {
        if (it != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                it.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            else
                @Suppress("DEPRECATION")
                it.vibrate(milliseconds)
    }
}

val MediaPlayer?.isCurrentlyPlaying
    get() = this?.runCatching { isPlaying }?.getOrNull() == true

fun Bundle?.isNullOrEmpty() = this == null || this.isEmpty

val YOUTUBE_REGEX
    get() = "(?:https*:\\/\\/)?w{0,3}\\.?youtu\\.?be(?:(?:[^' '\\n\\r]+v=)|(?:[^' '\\n\\r&#]*\\/))([^' '\\n\\r&#]+)(?:&[^' '\\n\\r]+)?"

val HUNGARIAN_PHONE_REGEX
    get() = """\+?\d{1}6(-?|\s)([0-9][0]?)(-?|\/|\s)\d{3}(-?|\/|\s)\d{4}"""
