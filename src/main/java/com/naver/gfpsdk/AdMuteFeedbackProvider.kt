package com.naver.gfpsdk

/**
 * Gives the ad mute feedbacks a user can choose from.
 */
interface AdMuteFeedbackProvider {
    val adMuteFeedbacks: List<AdMuteReason>
}
