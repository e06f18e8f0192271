package com.pririnor.payapp.feature.noti.domain.entity

/**
 * Where a notification was read; the notification server gets [value] with the read report.
 */
enum class PushReadFrom(val value: String) {
    /** The app's notification list, opened from the pay badge. */
    PAY_BADGE("pay_badge"),

    /** A tap on the push notification itself (its link opens through SchemeActivity). */
    PUSH("push"),
}
