/*
 * Converts VAST-style time strings to milliseconds and formats millisecond counts back into clock
 * strings. parseDuration and parseOffset both go through parseClockTime, which picks the first
 * matching regex and passes a normalized string to parseWithPattern; parseOffset then falls back
 * to a percentage of a given duration. Each parse uses a fresh SimpleDateFormat set to UTC, so the
 * epoch time of the parsed clock value equals the offset. -1 marks any input that cannot be
 * parsed.
 */
package com.naver.ads.internal.video

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.math.roundToLong

/**
 * Common function to parse and format time.
 * Time values are parsed in UTC.
 */
internal object TimeUtils {
    /**
     * Accepts 0 to 99 with optional decimals, or 100 with only zeros after the point, followed by
     * %.
     */
    private val PERCENT_PATTERN = Pattern.compile("^(\\d?\\d(\\.\\d*)?|100(?:\\.0*)?)%$")
    private val TIMECODE_MILLIS_PATTERN = Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d(:|\\.)\\d{1,3}$)")
    private val TIMECODE_SECONDS_PATTERN = Pattern.compile("^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d$)")
    private val MINUTE_SECOND_PATTERN = Pattern.compile("^([0-5]\\d(:|\\.)[0-5]\\d$)")
    private val SECONDS_PATTERN = Pattern.compile("^([0-5]\\d$)")

    /**
     * Parse duration from VAST format.
     * Returns the duration in milliseconds, or -1 if it cannot be parsed.
     */
    @JvmStatic
    fun parseDuration(duration: String?): Long {
        // Null or blank input is rejected before any pattern matching.
        if (duration.isNullOrBlank()) return -1

        return parseClockTime(duration)
    }

    /**
     * Parses offset, given as a timecode or as a percentage of [durationMillis], to milliseconds.
     * Returns -1 if it cannot be parsed.
     */
    @JvmStatic
    fun parseOffset(offset: String?, durationMillis: Long): Long {
        if (offset.isNullOrBlank()) return -1

        val clockTime = parseClockTime(offset)
        // A valid timecode takes priority over the percent form, and zero counts as a valid
        // result.
        if (clockTime >= 0) return clockTime

        if (PERCENT_PATTERN.matcher(offset).matches()) {
            val percent = offset.replace("%", "").toFloatOrNull()
            if (percent != null) {
                // Example: 25% of a 60000 ms duration gives 60000 / 100.0 * 25 = 15000.
                return (durationMillis / 100.0 * percent.toFloat()).roundToLong()
            }
        }
        return -1
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        if (millis < 0) {
            return ""
        }

        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Gives the seconds within the minute: 3725 s gives 3725 - 3720 = 5.
        val secondsFormatted = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds))
        val hours = TimeUnit.SECONDS.toHours(seconds)
        // Hours appear only when nonzero: 3725000 ms formats as 01:02:05, and 125000 ms as 02:05.
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secondsFormatted)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secondsFormatted)
        }
    }

    @JvmStatic
    fun formatTimecode(offsetMillis: Long): String {
        var nOffsetMillis = offsetMillis
        var prefix = ""
        if (nOffsetMillis < 0) {
            prefix = "-"
            nOffsetMillis *= -1
        }
        val milliseconds = nOffsetMillis % 1000
        val seconds = TimeUnit.MILLISECONDS.toSeconds(nOffsetMillis) % TimeUnit.MINUTES.toSeconds(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(nOffsetMillis) % TimeUnit.HOURS.toMinutes(1)
        val hours = TimeUnit.MILLISECONDS.toHours(nOffsetMillis)
        // The sign is kept as a prefix. Example: -3723004 gives -01:02:03.004.
        return String.format(Locale.US, "%s%02d:%02d:%02d.%03d", prefix, hours, minutes, seconds, milliseconds)
    }

    /**
     * Parses offset to milliseconds.
     * Supports hh:mm:ss.mmm, hh:mm:ss, mm:ss and ss timecodes, separated by ':' or '.'.
     * Returns -1 if it cannot be parsed.
     */
    @JvmStatic
    fun parseClockTime(offset: String): Long {
        return when {
            // Right-pads the fractional digits to milliseconds, so 00:00:01.5 becomes 00:00:01.500
            // and parses as 1500 ms rather than 5.
            TIMECODE_MILLIS_PATTERN.matcher(offset).matches() -> parseWithPattern(offset.replace(Regex("\\d{1,3}$")) { it.value.padEnd(3, '0') }, "HH:mm:ss:SSS")
            TIMECODE_SECONDS_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "HH:mm:ss")
            MINUTE_SECOND_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "mm:ss")
            SECONDS_PATTERN.matcher(offset).matches() -> parseWithPattern(offset, "ss")
            else -> -1
        }
    }

    private fun parseWithPattern(formattedOffset: String, pattern: String): Long {
        val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Stays -1 when parse throws or returns null.
        var timestamp: Long = -1
        try {
            // Dots become colons here because the patterns use only ':', while inputs may use
            // either separator.
            val parsed = dateFormat.parse(formattedOffset.replace('.', ':'))
            if (parsed != null) {
                timestamp = parsed.time
            }
        } catch (e: Exception) {
            // unparsable value, -1 is returned
        }
        return timestamp
    }
}
