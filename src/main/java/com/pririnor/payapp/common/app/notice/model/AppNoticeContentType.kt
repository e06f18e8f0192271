package com.pririnor.payapp.common.app.notice.model

/** How an app notice's content is given: an HTML page or an image URL. */
enum class AppNoticeContentType(val value: String) {
    HTML("HTML"),
    IMAGE("IMAGE"),
    UNKNOWN(""),
    ;

    companion object {
        fun fromValue(value: String?): AppNoticeContentType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
