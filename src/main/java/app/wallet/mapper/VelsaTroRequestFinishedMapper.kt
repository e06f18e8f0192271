/*
 * Builds the finished-request screen model from the request result. It copies the card animation,
 * request key and share link, and turns every non-host participant into a row whose notification
 * status is derived from the channels that participant was notified on.
 */
package app.wallet.mapper

import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestFinishedData
import com.pririnor.payapp.feature.wallet.core.domain.entity.VelsaTroNotificationStatus
import velsatro.VelsaTroRequestFinished
import velsatro.VelsaTroRequestFinishedParticipant

internal object VelsaTroRequestFinishedMapper {
    const val SMS_TYPE = "SMS"
    const val FRIEND_TALK_TYPE = "FRIEND_TALK"

    /**
     * Hosts are filtered out before mapping. A participant whose notifiedChannels holds both "SMS"
     * and "FRIEND_TALK" passes two true flags to fromChannels, and a participant with neither
     * passes two false flags.
     */
    fun mapFinished(from: VelsaTroRequestFinishedData): VelsaTroRequestFinished =
        VelsaTroRequestFinished(
            lottieUrl = from.messageCard.lottieUrl,
            remitRequestKey = from.remitRequestKey,
            shareLinkUrl = from.shareLink,
            participants = from.participants
                .filter { it.isHost.not() }
                .map { participant ->
                    VelsaTroRequestFinishedParticipant(
                        displayName = participant.displayName,
                        profileImageUrl = participant.profileImageUrl,
                        amount = participant.amount,
                        talkTalkLink = participant.talkTalkLink,
                        velsaTroNotificationStatus = VelsaTroNotificationStatus.fromChannels(
                            hasSms = participant.notifiedChannels.contains(SMS_TYPE),
                            hasFriendTalk = participant.notifiedChannels.contains(FRIEND_TALK_TYPE)
                        ),
                        notificationDescription = participant.notificationDescription
                    )
                }
        )
}
