/*
 * Forwards each duration and offset call unchanged to the internal TimeUtils, and @JvmStatic lets
 * Java callers use them as static methods.
 */
package ads.video

import com.naver.ads.internal.video.TimeUtils

internal object AdDurations {

    /**
     * A sentinel of -1 that callers can compare against for an unset duration.
     */
    const val UNSET_DURATION: Long = -1L

    @JvmStatic
    fun parseDuration(duration: String?): Long {
        return TimeUtils.parseDuration(duration)
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        return TimeUtils.formatDuration(millis)
    }

    @JvmStatic
    fun parseOffsetWithDuration(offset: String?, durationMillis: Long): Long {
        return TimeUtils.parseOffset(offset, durationMillis)
    }

    @JvmStatic
    fun parseOffset(offset: String): Long {
        return TimeUtils.parseClockTime(offset)
    }
}
