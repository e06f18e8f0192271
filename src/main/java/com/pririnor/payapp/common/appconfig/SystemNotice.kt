/*
 * Describes a serializable system notice with a title, message and optional text elements, and
 * decides whether it is currently active. isExposureActive is true only when blockState is set,
 * and then it uses the optional GMT+9 start and end strings as a time window. Both strings are
 * parsed through parseDate with one shared formatter.
 */
package com.pririnor.payapp.common.appconfig

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
data class SystemNotice(
    val blockState: Boolean,
    val title: String,
    val message: String,
    val contents: List<SystemNoticeTextElement> = emptyList(),
    val footer: List<SystemNoticeTextElement> = emptyList(),
    val gmt9ExposureStartDateTime: String? = null,
    val gmt9ExposureEndDateTime: String? = null,
) {
    val isExposureActive: Boolean
        get() {
            // When blockState is false the notice is inactive whatever the dates.
            if (blockState) {
                val start = parseDate(gmt9ExposureStartDateTime)
                val end = parseDate(gmt9ExposureEndDateTime)
                // The window applies only when both bounds parse, and both bounds are exclusive,
                // so a time exactly at start or end counts as inactive.
                if (start != null && end != null) {
                    val current = Date()
                    return current.after(start) && current.before(end)
                }
                // A missing or unparsable bound leaves the notice active with no time limit.
                return true
            }
            return false
        }

    fun parseDate(text: String?): Date? {
        if (text == null) return null
        // Text not matching the pattern makes parse throw, and that becomes null here.
        return runCatching {
            val format = gmt9DateFormat2
            format.parse(text)
        }.getOrNull()
    }

    companion object {
        val DEFAULT = SystemNotice(
            blockState = false,
            title = "",
            message = ""
        )

        /**
         * Strings are read as GMT+9 wall-clock time, so a time of 09:00:00 means 00:00:00 UTC on
         * the same day.
         */
        private val gmt9DateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).also { fmt ->
            fmt.timeZone = TimeZone.getTimeZone("GMT+9:00")
        }
    }
}
