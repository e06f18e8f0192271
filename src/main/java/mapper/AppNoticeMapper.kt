/*
 * Turns the server's notice list into the app's notice models in two steps. The list map fixes one
 * current time and filters, then the single-item map copies the fields across, converting the
 * content and snooze types through their fromValue lookups. Filtering comes before mapping, so
 * dropped notices are never converted.
 */
package mapper

import app.notice.AppNotice
import com.pririnor.payapp.common.app.engage.notice.data.AppNoticeData
import com.pririnor.payapp.common.app.notice.model.AppNoticeContentType
import com.pririnor.payapp.common.app.notice.model.AppNoticeSnoozeType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Server notices to app notices: only enabled notices whose exposure period holds the current time
 * (or the time set in the developer settings) are kept; a notice with an unreadable period is
 * dropped.
 */
object AppNoticeMapper {
    fun map(notices: List<AppNoticeData>, devAppNoticeNowTime: Long?): List<AppNotice> {
        // When the developer override is not null, it replaces the clock. The epoch millis become
        // a wall-clock time in the device's default zone, so notice times are compared as zoneless
        // local times.
        val now = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(devAppNoticeNowTime ?: System.currentTimeMillis()),
            ZoneId.systemDefault(),
        )
        return notices.filter { it.isEnabled && isExposed(it, now) }.map { map(it) }
    }

    fun map(data: AppNoticeData): AppNotice = AppNotice(
        id = data.id,
        seqText = data.seq,
        title = data.title,
        content = data.content,
        contentType = AppNoticeContentType.fromValue(data.contentType),
        actionLabelText = data.actionLabel,
        actionUrlText = data.actionUrl,
        exposureStartDateTime = data.exposureStartDateTime,
        exposureEndDateTime = data.exposureEndDateTime,
        snoozeType = AppNoticeSnoozeType.fromValue(data.snoozeType),
        exposurePath = data.exposurePath,
    )

    private fun isExposed(data: AppNoticeData, now: LocalDateTime): Boolean = runCatching {
        val start = LocalDateTime.parse(data.exposureStartDateTime, DateTimeFormatter.ISO_DATE_TIME)
        val end = LocalDateTime.parse(data.exposureEndDateTime, DateTimeFormatter.ISO_DATE_TIME)
        // The start is inclusive and the end exclusive: for a 10:00 to 12:00 window, 10:00 shows
        // the notice and 12:00 does not. A failure to parse either bound makes runCatching return
        // false.
        !now.isBefore(start) && now.isBefore(end)
    }.getOrDefault(false)
}
