package com.pririnor.payapp.feature.wallet.core.domain.entity

/**
 * How a participant of a split request was notified; talk talk wins when both channels were used.
 */
enum class VelsaTroNotificationStatus {
    NOTIFIED_TALKTALK,
    NOTIFIED_SMS,
    NOTIFICATION_FAILED;

    companion object {
        fun fromChannels(hasSms: Boolean, hasFriendTalk: Boolean): VelsaTroNotificationStatus = when {
            hasFriendTalk -> NOTIFIED_TALKTALK
            hasSms -> NOTIFIED_SMS
            else -> NOTIFICATION_FAILED
        }
    }
}
