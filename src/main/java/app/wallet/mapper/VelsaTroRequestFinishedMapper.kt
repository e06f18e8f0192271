package app.wallet.mapper

import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestFinishedData
import com.pririnor.payapp.feature.wallet.core.domain.entity.VelsaTroNotificationStatus
import velsatro.VelsaTroRequestFinished
import velsatro.VelsaTroRequestFinishedParticipant

internal object VelsaTroRequestFinishedMapper {
    /**
     * These channel names are looked up in each participant's notified channels.
     */
    const val SMS_TYPE = "SMS"
    const val FRIEND_TALK_TYPE = "FRIEND_TALK"

    fun mapFinished(from: VelsaTroRequestFinishedData): VelsaTroRequestFinished =
        VelsaTroRequestFinished(
            messageCardUrl = from.messageCardValue.lottieUrl,
            sessionKey = from.remitRequestKeyValue,
            shareLink = from.shareLinkValue,
            participants = from.participantsList
                .filter { it.isHostRaw.not() }
                .map { participant ->
                    VelsaTroRequestFinishedParticipant(
                        displayName = participant.displayNameRaw,
                        profileImageUrl = participant.profileImageUrlRaw,
                        amount = participant.amountRaw,
                        ttLink = participant.talkTalkLinkRaw,
                        notificationStatus = VelsaTroNotificationStatus.fromChannels(
                            hasSms = participant.notifiedChannelsRaw.contains(SMS_TYPE),
                            hasFriendTalk = participant.notifiedChannelsRaw.contains(FRIEND_TALK_TYPE)
                        ),
                        notificationDescription = participant.notificationDescriptionRaw
                    )
                }
        )
}
