/*
 * Holds three benchmark durations in nanoseconds; isPremium is true only when each is under its
 * limit scaled by the CPU or GPU multiplier.
 */
package hu.peltafen.onkormanyzatom.util

data class BenchmarkResult(
    val hashingTime: Long,
    val drawingTime: Long,
    val batchedDrawingTime: Long
) {
    val isPremium
        get() = hashingTime < HASHING_PREMIUM_LIMIT * CPU_LIMIT_MULTIPLIER
                && drawingTime < DRAWING_PREMIUM_LIMIT * GPU_LIMIT_MULTIPLIER
                && batchedDrawingTime < BATCHED_DRAWING_PREMIUM_LIMIT * GPU_LIMIT_MULTIPLIER
}
