package app.notice

import com.pririnor.payapp.common.app.notice.model.AppNoticeContentType
import com.pririnor.payapp.common.app.notice.model.AppNoticeSnoozeType

/** An app notice to show as a popup: HTML or image content, an optional action and a snooze link. */
data class AppNotice(
    val id: String,
    val seqText: Long,
    val title: String,
    val content: String,
    val contentType: AppNoticeContentType,
    val actionLabelText: String,
    val actionUrlText: String,
    val exposureStartDateTime: String,
    val exposureEndDateTime: String,
    val snoozeType: AppNoticeSnoozeType,
    val exposurePath: String,
)
