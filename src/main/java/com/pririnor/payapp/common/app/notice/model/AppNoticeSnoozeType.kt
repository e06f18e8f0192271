package com.pririnor.payapp.common.app.notice.model

import androidx.annotation.StringRes
import com.pririnor.payapp.R
import java.util.concurrent.TimeUnit

/** How long a notice the user closed with the snooze link stays hidden, and that link's label. */
enum class AppNoticeSnoozeType(val value: String, @StringRes val resId: Int, val snoozeTimeMillis: Long) {
    NONE("NONE", 0, 0L),
    ONE_DAY("ONE_DAY", R.string.app_notice_snooze_one_day, TimeUnit.DAYS.toMillis(1)),
    SEVEN_DAYS("SEVEN_DAYS", R.string.app_notice_snooze_seven_days, TimeUnit.DAYS.toMillis(7)),
    PERMANENT("PERMANENT", R.string.app_notice_snooze_permanent, Long.MAX_VALUE),
    ;

    companion object {
        fun fromValue(value: String?): AppNoticeSnoozeType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
