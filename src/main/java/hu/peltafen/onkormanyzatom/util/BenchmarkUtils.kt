/*
 * Measures device speed two ways: isHighPerformingDevice checks memory and core counts, while
 * startBenchmark times SHA-256 hashing off the main thread and bitmap point drawing on it. The
 * nanosecond timings reach the callback as a BenchmarkResult, whose isPremium compares them
 * against the limit constants here.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import java.security.MessageDigest
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Measure if the device can handle the app's critical operations
 * And if it should be able to load more resource heavy content
 */

internal const val CPU_LIMIT_MULTIPLIER = 1.0

/**
 * Limits are in nanoseconds; with the multipliers, hashing must stay under 1e9, single-point
 * drawing under 1e8 and batched drawing under 1e6.
 */
const val HASHING_PREMIUM_LIMIT = 1000000000L

internal const val GPU_LIMIT_MULTIPLIER = 2.0

const val DRAWING_PREMIUM_LIMIT = 50000000L

const val BATCHED_DRAWING_PREMIUM_LIMIT = 500000L

fun isHighPerformingDevice(context: Context): Boolean =
    ContextCompat.getSystemService(context, ActivityManager::class.java)?.run {
        // Needs an ActivityManager, a non-low-RAM flag, at least four cores and a heap class of
        // 128 MB or more; a missing service gives false.
        !isLowRamDevice &&
                Runtime.getRuntime().availableProcessors().let { processors ->
                    processors >= 4
                } &&
                memoryClass >= 128
    } == true


@OptIn(ExperimentalStdlibApi::class)
fun startBenchmark(
    width: Int = 1024,
    height: Int = 1024,
    result: (BenchmarkResult) -> Unit
) {
    // A fresh Main scope runs the drawing and the callback on the main thread; only hashing moves
    // to IO.
    CoroutineScope(Dispatchers.Main).launch {
        val log = StringBuilder("Measuring SHA-256 hashing: ")
        val hashingTime = onIO {
            val start = System.nanoTime()
            for (i in 0 until 1000)
                "SPEED_MEASURING".hash()
            (System.nanoTime() - start)
        }
        log += "$hashingTime ns\n"
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val bmpCanvas = Canvas(this)
            val paint = Paint().apply {
                color = Color.BLACK
            }
            log += "Measuring looped random drawing: "
            val startLoop = System.nanoTime()
            for (i in 0 until 10000) {
                bmpCanvas.drawPoint(
                    Random.nextInt(width).toFloat(),
                    Random.nextInt(height).toFloat(),
                    paint
                )
            }
            val loopTime = System.nanoTime() - startLoop
            log += "$loopTime ns\n"
            log += "Measuring batched random drawing: "
            // Builds 10000 x,y pairs, even indexes over width and odd over height, so the batch
            // draws as many points as the loop.
            val floats = FloatArray(20000) { index ->
                Random.nextInt(if (index % 2 == 0) width else height).toFloat()
            }
            val startBatch = System.nanoTime()
            bmpCanvas.drawPoints(floats, paint)
            val batchTime = System.nanoTime() - startBatch
            log += "$batchTime ns"
            // The bitmap is released before reporting, since only the timings are kept.
            recycle()
            result(BenchmarkResult(hashingTime, loopTime, batchTime))
        }
    }
}

@ExperimentalStdlibApi
private fun String.hash(): String? = runCatching {
    val bytes = MessageDigest
        .getInstance("SHA-256")
        .digest(this.toByteArray())
    // Each byte becomes two hex digits, giving 64 characters; any failure yields null.
    bytes.fold("") { str, it -> str + "%02x".format(it) }
}.getOrNull()

operator fun StringBuilder.plusAssign(text: CharSequence) {
    append(text)
}
