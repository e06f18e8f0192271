/*
 * Describes the result of a finished split-payment request: an animation resource URL, the numeric
 * request key, a link to share, and the outcome for each participant. The companion object holds
 * two prebuilt values. One has blank strings and no participants, and the other is fully filled in
 * with nine participants. Each participant pairs a notification status with its own display text,
 * and the two are set independently, so changing a status also needs matching text.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.VelsaTroNotificationStatus

/**
 * 더치페이 요청 완료 정보.
 *
 * @property remitRequestKey 정산 요청 시 생성된 더치페이 키
 * @property shareLinkUrl 수금 요청 완료 후 사용자가 공유할 수금 링크 URL
 * @property participants 더치페이 요청자에게 수금 요청을 받는 친구 목록
 * */
data class VelsaTroRequestFinished(
    /**
     * 애니메이션 로티
     * */
    val lottieUrl: String,
    val remitRequestKey: Long,
    val shareLinkUrl: String,
    val participants: List<VelsaTroRequestFinishedParticipant>
) {
    /**
     * Both values are created once, when the companion object is first used, and are shared; every
     * property is a val and the participant lists come from listOf or emptyList, so neither can be
     * modified.
     */
    companion object {
        /**
         * Holds -1L as the request key, with blank strings and no participants; because data class
         * equality checks every field, a value can be tested against this one directly with ==.
         */
        val empty = VelsaTroRequestFinished(
            lottieUrl = "",
            remitRequestKey = -1L,
            shareLinkUrl = "",
            participants = emptyList()
        )

        /**
         * Each of the nine participants owes 10000L, so the amounts add up to 90000. The statuses
         * are one NOTIFICATION_FAILED first, one NOTIFIED_SMS sixth, and seven NOTIFIED_TALKTALK.
         * Every description writes the amount as "10,000" to match amount. The talkTalkLink values
         * cycle through three values in turn, so a link repeats across participants and cannot
         * serve as a unique key for one of them.
         */
        val sample = VelsaTroRequestFinished(
            lottieUrl = "https://fc-qa.pay.example/contents/resource/mobile/payapp-youth-velsatro-template/template-001/0/1757573395541/mock_card_bg.json",
            remitRequestKey = 1234567890L,
            shareLinkUrl = "https://pay.example/velsatro/share/1234567890",
            participants = listOf(
                VelsaTroRequestFinishedParticipant(
                    displayName = "홍길동",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1234567890",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFICATION_FAILED,
                    notificationDescription = "10,000원 요청 알림 전송 실패"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "김철수",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/0987654321",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "이영희",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1122334455",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "서하늘",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1234567890",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "남기쁨",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/0987654321",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "오바다",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1122334455",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_SMS,
                    notificationDescription = "문자로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "차누리",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1234567890",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "문가람",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/0987654321",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                ),
                VelsaTroRequestFinishedParticipant(
                    displayName = "한별빛",
                    profileImageUrl = "",
                    amount = 10000L,
                    talkTalkLink = "https://talk.example/1122334455",
                    velsaTroNotificationStatus = VelsaTroNotificationStatus.NOTIFIED_TALKTALK,
                    notificationDescription = "톡톡으로 10,000원 요청완료"
                )
            )
        )
    }
}
