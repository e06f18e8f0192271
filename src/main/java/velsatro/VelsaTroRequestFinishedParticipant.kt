package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.VelsaTroNotificationStatus

/**
 * notificationDescription is display text stored apart from velsaTroNotificationStatus.
 */
data class VelsaTroRequestFinishedParticipant(
    val displayName: String,
    val profileImageUrl: String,
    val amount: Long,
    val talkTalkLink: String,
    val velsaTroNotificationStatus: VelsaTroNotificationStatus,
    val notificationDescription: String
)
