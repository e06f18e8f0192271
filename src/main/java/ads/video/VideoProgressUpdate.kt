/*
 * Snapshot of playback position, buffer and duration in milliseconds; UNSET marks all three as
 * unknown with -1.
 */
package ads.video

import kotlin.math.roundToLong

data class VideoProgressUpdate(
    val currentTimeMillis: Long,
    val bufferedTimeMillis: Long,
    val durationTimeMillis: Long
) {

    /**
     * Rounds to the nearest second, e.g. 1500 ms gives 2; zero or negative input gives -1.
     */
    val currentTimeSeconds: Long = when {
        currentTimeMillis <= 0 -> -1
        else -> (currentTimeMillis.toDouble() / 1000).roundToLong()
    }

    companion object {
        @JvmField
        val UNSET = VideoProgressUpdate(
            currentTimeMillis = -1L, bufferedTimeMillis = -1L, durationTimeMillis = -1L
        )
    }

}
